/*
 * Looks up FragmentJianKang's status bar view, refresh layout, empty layout, list, pager and
 * logout container by id and stores them in its fields. Clicks on the logout button are routed to
 * the fragment's onClick. unbind reverses all of this: it may run only once, nulls each field and
 * removes the click listener.
 */
package com.sytevio.yydj.ui.main.newmain;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.sytevio.yydj.view.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentJianKang_ViewBinding implements Unbinder {
  private FragmentJianKang target;

  /**
   * The button is kept here only so that unbind can remove the listener from the same view.
   */
  private View healthLogoutBt;

  @UiThread
  public FragmentJianKang_ViewBinding(final FragmentJianKang target, View source) {
    this.target = target;

    target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", EmptyLayout.class);
    target.rv_first_tab = Utils.findRequiredViewAsType(source, R.id.rv_first_tab, "field 'rv_first_tab'", RecyclerView.class);
    target.view_page = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'view_page'", ViewPager2.class);
    target.health_logout = Utils.findRequiredViewAsType(source, R.id.health_logout, "field 'health_logout'", LinearLayout.class);
    // The description string names the method that the button feeds and appears in the error if
    // the view is missing.
    View view = Utils.findRequiredView(source, R.id.health_logout_bt, "method 'onClick'");
    healthLogoutBt = view;
    // A debouncing listener ignores further clicks until the main thread resets it, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentJianKang target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_status_bar = null;
    target.smartRefreshLayout = null;
    target.empty_layout = null;
    target.rv_first_tab = null;
    target.view_page = null;
    target.health_logout = null;

    // Clearing the listener drops the button's reference to the anonymous listener, which holds
    // the fragment.
    healthLogoutBt.setOnClickListener(null);
    healthLogoutBt = null;
  }
}
