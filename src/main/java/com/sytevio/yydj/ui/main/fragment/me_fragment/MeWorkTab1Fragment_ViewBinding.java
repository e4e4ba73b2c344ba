/*
 * Connects MeWorkTab1Fragment's five view fields to the inflated layout by id and routes clicks on
 * ll_look_to_position to viewClick. The constructor fails if any id is missing or has another view
 * type. unbind clears the fields, removes the click listener and drops the held view; a second
 * call throws IllegalStateException because target is already null.
 */
package com.sytevio.yydj.ui.main.fragment.me_fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;

public class MeWorkTab1Fragment_ViewBinding implements Unbinder {
  private MeWorkTab1Fragment target;

  /**
   * Keeps the clickable view so unbind can remove its listener after the target's fields are
   * cleared.
   */
  private View view2131363028;

  @UiThread
  public MeWorkTab1Fragment_ViewBinding(final MeWorkTab1Fragment target, View source) {
    this.target = target;

    View view;
    target.myWorksRv = Utils.findRequiredViewAsType(source, R.id.my_works_rv, "field 'myWorksRv'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
    target.lookToPositionView = Utils.findRequiredViewAsType(source, R.id.look_to_position, "field 'lookToPositionView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_look_to_position, "field 'll_look_to_position' and method 'viewClick'");
    target.ll_look_to_position = Utils.castView(view, R.id.ll_look_to_position, "field 'll_look_to_position'", LinearLayout.class);
    view2131363028 = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread
    // re-enables clicks, so a quick double tap calls viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick();
      }
    });
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeWorkTab1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWorksRv = null;
    target.emptyLayout = null;
    target.lookToPositionView = null;
    target.ll_look_to_position = null;
    target.pb = null;

    view2131363028.setOnClickListener(null);
    view2131363028 = null;
  }
}
