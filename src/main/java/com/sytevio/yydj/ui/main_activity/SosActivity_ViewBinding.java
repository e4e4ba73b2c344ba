/*
 * Connects an SosActivity to its layout. The constructor finds each view id in the source view,
 * casts it into the matching activity field, and routes clicks on the confirm and phone views to
 * the activity's onClick through debouncing listeners. unbind reverses this by clearing the fields
 * and listeners, and it may be called only once per binding.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class SosActivity_ViewBinding implements Unbinder {
  private SosActivity target;

  /**
   * These two views are kept so unbind can remove the click listeners set on them.
   */
  private View sosConfirmView;

  private View sosTelView;

  @UiThread
  public SosActivity_ViewBinding(SosActivity target) {
    // When no source view is given, the activity's decor view is searched, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SosActivity_ViewBinding(final SosActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted description goes into the error message.
    target.sosTitle = Utils.findRequiredViewAsType(source, R.id.sos_title, "field 'sosTitle'", NormalTitleBar.class);
    view = Utils.findRequiredView(source, R.id.sos_confirm, "field 'sosConfirm' and method 'onClick'");
    target.sosConfirm = Utils.castView(view, R.id.sos_confirm, "field 'sosConfirm'", AppCompatButton.class);
    sosConfirmView = view;
    // The debouncing listener ignores clicks that arrive too soon after one already handled, so a
    // quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sos_tel, "field 'sosTel' and method 'onClick'");
    target.sosTel = Utils.castView(view, R.id.sos_tel, "field 'sosTel'", TextView.class);
    sosTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sosSelf = Utils.findRequiredViewAsType(source, R.id.sos_self, "field 'sosSelf'", LinearLayout.class);
    target.sosOther = Utils.findRequiredViewAsType(source, R.id.sos_other, "field 'sosOther'", LinearLayout.class);
    target.sosT1InputName = Utils.findRequiredViewAsType(source, R.id.sos_t1_input_name, "field 'sosT1InputName'", EditText.class);
    target.sosT1InputPhone = Utils.findRequiredViewAsType(source, R.id.sos_t1_input_phone, "field 'sosT1InputPhone'", EditText.class);
    target.sosT2InputName = Utils.findRequiredViewAsType(source, R.id.sos_t2_input_name, "field 'sosT2InputName'", EditText.class);
    target.sosT2InputPhone = Utils.findRequiredViewAsType(source, R.id.sos_t2_input_phone, "field 'sosT2InputPhone'", EditText.class);
    target.sosT1ShowName = Utils.findRequiredViewAsType(source, R.id.sos_t1_show_name, "field 'sosT1ShowName'", TextView.class);
    target.sosT1ShowPhone = Utils.findRequiredViewAsType(source, R.id.sos_t1_show_phone, "field 'sosT1ShowPhone'", TextView.class);
    target.sosT2ShowName = Utils.findRequiredViewAsType(source, R.id.sos_t2_show_name, "field 'sosT2ShowName'", TextView.class);
    target.sosT2ShowPhone = Utils.findRequiredViewAsType(source, R.id.sos_t2_show_phone, "field 'sosT2ShowPhone'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SosActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sosTitle = null;
    target.sosConfirm = null;
    target.sosTel = null;
    target.sosSelf = null;
    target.sosOther = null;
    target.sosT1InputName = null;
    target.sosT1InputPhone = null;
    target.sosT2InputName = null;
    target.sosT2InputPhone = null;
    target.sosT1ShowName = null;
    target.sosT1ShowPhone = null;
    target.sosT2ShowName = null;
    target.sosT2ShowPhone = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    sosConfirmView.setOnClickListener(null);
    sosConfirmView = null;
    sosTelView.setOnClickListener(null);
    sosTelView = null;
  }
}
