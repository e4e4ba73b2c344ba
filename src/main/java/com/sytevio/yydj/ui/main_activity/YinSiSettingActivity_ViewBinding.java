/*
 * Looks up the title bar and the four row layouts in the activity's view tree and stores them in
 * the activity's fields. It also attaches a debouncing click listener to each row that forwards
 * the click to YinSiSettingActivity.onClick. It keeps its own references to the four row views so
 * that unbind can detach those listeners. unbind clears these references and the activity's
 * fields, and it can succeed only once per binding.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class YinSiSettingActivity_ViewBinding implements Unbinder {
  private YinSiSettingActivity target;

  private View quanxianView;
  private View qingdanView;
  private View zhengceView;
  private View chehuiView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public YinSiSettingActivity_ViewBinding(YinSiSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YinSiSettingActivity_ViewBinding(final YinSiSettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view has the wrong type; the quoted string
    // names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    // This lookup serves both a field and a click method, so the error text names both.
    view = Utils.findRequiredView(source, R.id.ll_quanxian_guanli, "field 'll_quanxian_guanli' and method 'onClick'");
    target.ll_quanxian_guanli = Utils.castView(view, R.id.ll_quanxian_guanli, "field 'll_quanxian_guanli'", LinearLayout.class);
    quanxianView = view;
    // The debouncing listener ignores further clicks until the main thread posts back, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinsi_qingdan, "field 'll_yinsi_qingdan' and method 'onClick'");
    target.ll_yinsi_qingdan = Utils.castView(view, R.id.ll_yinsi_qingdan, "field 'll_yinsi_qingdan'", LinearLayout.class);
    qingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinsi_zhengce, "field 'll_yinsi_zhengce' and method 'onClick'");
    target.ll_yinsi_zhengce = Utils.castView(view, R.id.ll_yinsi_zhengce, "field 'll_yinsi_zhengce'", LinearLayout.class);
    zhengceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinsi_chehui, "field 'll_yinsi_chehui' and method 'onClick'");
    target.ll_yinsi_chehui = Utils.castView(view, R.id.ll_yinsi_chehui, "field 'll_yinsi_chehui'", LinearLayout.class);
    chehuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YinSiSettingActivity target = this.target;
    // The first call nulls target, so a second call throws here instead of clearing the bindings
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ll_quanxian_guanli = null;
    target.ll_yinsi_qingdan = null;
    target.ll_yinsi_zhengce = null;
    target.ll_yinsi_chehui = null;

    // Listeners are removed through the stored row references, because the activity's fields
    // pointing to the same views were nulled just above.
    quanxianView.setOnClickListener(null);
    quanxianView = null;
    qingdanView.setOnClickListener(null);
    qingdanView = null;
    zhengceView.setOnClickListener(null);
    zhengceView = null;
    chehuiView.setOnClickListener(null);
    chehuiView = null;
  }
}
