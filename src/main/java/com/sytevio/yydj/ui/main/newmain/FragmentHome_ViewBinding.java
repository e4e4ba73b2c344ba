/*
 * Connects the views of the fragment layout to FragmentHome's fields and sends their clicks to the
 * fragment's onClick or onMenuClick handlers. The constructor does every lookup and wires every
 * listener in a single pass over the source view. It keeps each clickable view in a private field
 * of its own, so unbind can remove the listeners after the target's fields are already cleared.
 * unbind must be called exactly once; a second call throws.
 */
package com.sytevio.yydj.ui.main.newmain;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.sytevio.yydj.view.CustomSideMenu;
import com.sytevio.yydj.view.EmptyLayout;
import com.sytevio.yydj.view.QuanXianDesBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import pl.droidsonroids.gif.GifImageView;

public class FragmentHome_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bindings are live; unbind sets it to null, and the null then marks
   * the bindings as cleared.
   */
  private FragmentHome target;

  /**
   * Each view field below holds a click-wired view only so unbind can remove its listener; for the
   * menu items and rl_menu these fields are the only references kept, since the fragment gets no
   * field for them.
   */
  private View viewTvLeileiHome;

  private View viewIvYindao;

  private View viewIvAdd;

  private View viewHealthLogoutBt;

  private View viewCloseMenu;

  private View viewBindDevice;

  private View viewWatchSettings;

  private View viewCareMe;

  private View viewMeCare;

  private View viewBindAccount;

  private View viewNoticeSettings;

  private View viewNotificationSettings;

  private View viewWatchContacts;

  private View viewInvite;

  private View viewDeviceList;

  private View viewJinjiLianxiren;

  private View viewRlMenu;

  /**
   * Must run on the UI thread with source as the inflated root that contains every id used here; a
   * missing id stops the constructor part-way, so fields bound earlier stay assigned.
   */
  @UiThread
  public FragmentHome_ViewBinding(final FragmentHome target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step; the quoted description names the
    // field in the error ButterKnife raises when the id is absent or has the wrong type.
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", EmptyLayout.class);
    target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
    target.sideMenuLayout = Utils.findRequiredViewAsType(source, R.id.side_menu_layout, "field 'sideMenuLayout'", CustomSideMenu.class);
    // A view that is both a field and a click source is looked up once, then cast separately, so
    // one instance serves the fragment field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_leilei_home, "field 'tv_leilei_home' and method 'onClick'");
    target.tv_leilei_home = Utils.castView(view, R.id.tv_leilei_home, "field 'tv_leilei_home'", TextView.class);
    viewTvLeileiHome = view;
    // DebouncingOnClickListener drops further clicks until its reset is posted on the main thread,
    // so a rapid double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yindao, "field 'iv_yindao' and method 'onClick'");
    target.iv_yindao = Utils.castView(view, R.id.iv_yindao, "field 'iv_yindao'", GifImageView.class);
    viewIvYindao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_menu gets a field but no listener here; the rl_menu binding near the end is the one wired
    // to onClick.
    target.iv_menu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'iv_menu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.quanxian_des_bar = Utils.findRequiredViewAsType(source, R.id.quanxian_des_bar, "field 'quanxian_des_bar'", QuanXianDesBar.class);
    target.rv_first_tab = Utils.findRequiredViewAsType(source, R.id.rv_first_tab, "field 'rv_first_tab'", RecyclerView.class);
    target.health_logout = Utils.findRequiredViewAsType(source, R.id.health_logout, "field 'health_logout'", LinearLayout.class);
    // The logout button's click goes to the same onClick as the header views, so that handler must
    // tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.health_logout_bt, "field 'health_logout_bt' and method 'onClick'");
    target.health_logout_bt = Utils.castView(view, R.id.health_logout_bt, "field 'health_logout_bt'", Button.class);
    viewHealthLogoutBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // view_page is bound last among the fields; everything after this point binds only click
    // methods.
    target.view_page = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'view_page'", ViewPager2.class);
    // From here the side-menu items are method-only bindings: the fragment gets no field, and each
    // listener passes the clicked View to onMenuClick, which has to branch on its id.
    view = Utils.findRequiredView(source, R.id.close_menu, "method 'onMenuClick'");
    viewCloseMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    // Every menu item uses the same debounced forwarding to onMenuClick; adding a menu entry means
    // adding a lookup here, a field above and a matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.menu_item_bind_device, "method 'onMenuClick'");
    viewBindDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_item_watch_settings, "method 'onMenuClick'");
    viewWatchSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_item_care_me, "method 'onMenuClick'");
    viewCareMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_item_me_care, "method 'onMenuClick'");
    viewMeCare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_item_bind_account, "method 'onMenuClick'");
    viewBindAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_item_notice_settings, "method 'onMenuClick'");
    viewNoticeSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_item_notification_settings, "method 'onMenuClick'");
    viewNotificationSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_item_watch_contacts, "method 'onMenuClick'");
    viewWatchContacts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_item_invite, "method 'onMenuClick'");
    viewInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_item_device_list, "method 'onMenuClick'");
    viewDeviceList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_item_jinji_lianxiren, "method 'onMenuClick'");
    viewJinjiLianxiren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClick(v);
      }
    });
    // rl_menu is routed to onClick rather than onMenuClick, sharing the header handler.
    view = Utils.findRequiredView(source, R.id.rl_menu, "method 'onClick'");
    viewRlMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the fragment's view fields and detaches all listeners; subclasses that override must
   * call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentHome target = this.target;
    // A second call finds target already null and fails here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before nulling the fields is what makes any later call hit the
    // guard above.
    this.target = null;

    // Only the fields assigned in the constructor are nulled; method-only bindings have no
    // fragment field to clear.
    target.empty_layout = null;
    target.v_status_bar = null;
    target.smartRefreshLayout = null;
    target.shadow = null;
    target.sideMenuLayout = null;
    target.tv_leilei_home = null;
    target.iv_yindao = null;
    target.iv_menu = null;
    target.iv_add = null;
    target.quanxian_des_bar = null;
    target.rv_first_tab = null;
    target.health_logout = null;
    target.health_logout_bt = null;
    target.view_page = null;

    // Each anonymous listener captures target, so setting it to null lets the fragment be
    // collected even if the views stay alive.
    viewTvLeileiHome.setOnClickListener(null);
    viewTvLeileiHome = null;
    viewIvYindao.setOnClickListener(null);
    viewIvYindao = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewHealthLogoutBt.setOnClickListener(null);
    viewHealthLogoutBt = null;
    viewCloseMenu.setOnClickListener(null);
    viewCloseMenu = null;
    viewBindDevice.setOnClickListener(null);
    viewBindDevice = null;
    viewWatchSettings.setOnClickListener(null);
    viewWatchSettings = null;
    viewCareMe.setOnClickListener(null);
    viewCareMe = null;
    viewMeCare.setOnClickListener(null);
    viewMeCare = null;
    viewBindAccount.setOnClickListener(null);
    viewBindAccount = null;
    viewNoticeSettings.setOnClickListener(null);
    viewNoticeSettings = null;
    viewNotificationSettings.setOnClickListener(null);
    viewNotificationSettings = null;
    viewWatchContacts.setOnClickListener(null);
    viewWatchContacts = null;
    viewInvite.setOnClickListener(null);
    viewInvite = null;
    viewDeviceList.setOnClickListener(null);
    viewDeviceList = null;
    viewJinjiLianxiren.setOnClickListener(null);
    viewJinjiLianxiren = null;
    viewRlMenu.setOnClickListener(null);
    viewRlMenu = null;
  }
}
