/*
 * Connects ActivityDeviceSetting to its layout by looking up the title bar, empty layout, tab
 * list, pager, save text and save bar by id and storing them in the activity's fields. The save
 * text also gets a debounced click listener that passes the clicked view to onClick. The unbind
 * method clears every field and removes that listener, and a second call to unbind throws.
 */
package com.sytevio.yydj.ui.me_activity.middle;

import android.view.View;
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
import com.sytevio.yydj.view.EmptyLayout;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class ActivityDeviceSetting_ViewBinding implements Unbinder {
  private ActivityDeviceSetting target;

  private View tvSaveView;

  @UiThread
  public ActivityDeviceSetting_ViewBinding(ActivityDeviceSetting target) {
    // Views are searched from the window's decor view, so the activity's content must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDeviceSetting_ViewBinding(final ActivityDeviceSetting target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", EmptyLayout.class);
    target.rv_watch = Utils.findRequiredViewAsType(source, R.id.rv_watch, "field 'rv_watch'", RecyclerView.class);
    target.view_page = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'view_page'", ViewPager2.class);
    // The save text is both a field and a click source, so it is found once, cast to TextView for
    // the field, and kept in tvSaveView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view is passed on because onClick checks its id before acting.
        target.onClick(v);
      }
    });
    target.ll_save = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'll_save'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDeviceSetting target = this.target;
    // Clearing target before anything else means the bindings can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.empty_layout = null;
    target.rv_watch = null;
    target.view_page = null;
    target.tv_save = null;
    target.ll_save = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
