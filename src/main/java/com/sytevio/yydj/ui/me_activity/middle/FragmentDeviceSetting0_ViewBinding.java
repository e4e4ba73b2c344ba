/*
 * Binds views found under an inflated view hierarchy onto thirty fields of a
 * FragmentDeviceSetting0 and sends clicks on fifteen of those views to the fragment's one
 * onClick(View) method. The constructor does every lookup and listener hookup at once. unbind
 * reverses all of it: it nulls the fragment fields and removes each listener. Each
 * listener-bearing view is also held in a private field of this class, so unbind can reach it.
 * Build the binding once, on the UI thread, and unbind it at most once; a second unbind throws.
 */
package com.sytevio.yydj.ui.me_activity.middle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.sytevio.yydj.view.EmptyLayout;
import com.sytevio.yydj.view.OpenSettingsLine1View;
import com.jaydenxiao.common.shape.layout.ShapeLinearLayout;

public class FragmentDeviceSetting0_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and a null value marks the bindings as already
   * cleared.
   */
  private FragmentDeviceSetting0 target;

  /**
   * Each view with a click listener is kept in a field like this one so that unbind can detach the
   * listener, including views the fragment has no field for.
   */
  private View naozhongLayout;

  private View gaoya1Layout;

  private View diya1Layout;

  private View ai1Layout;

  private View ai2Layout;

  private View ai3Layout;

  private View celiangTimeLayout;

  private View dingweiView;

  private View yijianShengdianView;

  private View chongzhiView;

  private View tipsView;

  private View gaoya2Layout;

  private View gaoya3Layout;

  private View diya2Layout;

  private View diya3Layout;

  /**
   * Must run on the main thread because it reads the view tree and sets listeners; source must be
   * the root that contains every id looked up below.
   */
  @UiThread
  public FragmentDeviceSetting0_ViewBinding(final FragmentDeviceSetting0 target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the same found instance gets
    // the cast, the stored reference and the click handler.
    View view;
    // findRequiredViewAsType throws instead of returning null when the id is absent or the view
    // has another class; the quoted text names the field in that error.
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", EmptyLayout.class);
    target.xinlv = Utils.findRequiredViewAsType(source, R.id.xinlv, "field 'xinlv'", OpenSettingsLine1View.class);
    target.xueyang = Utils.findRequiredViewAsType(source, R.id.xueyang, "field 'xueyang'", OpenSettingsLine1View.class);
    target.tiwen = Utils.findRequiredViewAsType(source, R.id.tiwen, "field 'tiwen'", OpenSettingsLine1View.class);
    target.shuimian = Utils.findRequiredViewAsType(source, R.id.shuimian, "field 'shuimian'", OpenSettingsLine1View.class);
    target.tuowan = Utils.findRequiredViewAsType(source, R.id.tuowan, "field 'tuowan'", OpenSettingsLine1View.class);
    // The description names both the field and the method, because this one view serves both; a
    // missing id fails here before any cast.
    view = Utils.findRequiredView(source, R.id.naozhong, "field 'naozhong' and method 'onClick'");
    // castView checks the found view against ShapeLinearLayout and throws on a mismatch, so the
    // fragment field is never a wrongly typed view.
    target.naozhong = Utils.castView(view, R.id.naozhong, "field 'naozhong'", ShapeLinearLayout.class);
    naozhongLayout = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, which stops a fast double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same handler, and the view passed in is the only thing that
        // tells the clicked view apart.
        target.onClick(v);
      }
    });
    // The switches are only bound to fields; no listener is attached to them in this class.
    target.switch_dingshi = Utils.findRequiredViewAsType(source, R.id.switch_dingshi, "field 'switch_dingshi'", SwitchCompat.class);
    target.switch_gaoya = Utils.findRequiredViewAsType(source, R.id.switch_gaoya, "field 'switch_gaoya'", SwitchCompat.class);
    target.switch_diya = Utils.findRequiredViewAsType(source, R.id.switch_diya, "field 'switch_diya'", SwitchCompat.class);
    target.switch_ai_zhongyi = Utils.findRequiredViewAsType(source, R.id.switch_ai_zhongyi, "field 'switch_ai_zhongyi'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.ll_gaoya1, "field 'll_gaoya1' and method 'onClick'");
    target.ll_gaoya1 = Utils.castView(view, R.id.ll_gaoya1, "field 'll_gaoya1'", LinearLayout.class);
    gaoya1Layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_diya1, "field 'll_diya1' and method 'onClick'");
    target.ll_diya1 = Utils.castView(view, R.id.ll_diya1, "field 'll_diya1'", LinearLayout.class);
    diya1Layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ai1, "field 'll_ai1' and method 'onClick'");
    target.ll_ai1 = Utils.castView(view, R.id.ll_ai1, "field 'll_ai1'", LinearLayout.class);
    ai1Layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ai2, "field 'll_ai2' and method 'onClick'");
    target.ll_ai2 = Utils.castView(view, R.id.ll_ai2, "field 'll_ai2'", LinearLayout.class);
    ai2Layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ai3, "field 'll_ai3' and method 'onClick'");
    target.ll_ai3 = Utils.castView(view, R.id.ll_ai3, "field 'll_ai3'", LinearLayout.class);
    ai3Layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These text and image views get fields but no click handling; their enclosing layouts carry
    // the listeners.
    target.tv_ai1 = Utils.findRequiredViewAsType(source, R.id.tv_ai1, "field 'tv_ai1'", TextView.class);
    target.tv_ai2 = Utils.findRequiredViewAsType(source, R.id.tv_ai2, "field 'tv_ai2'", TextView.class);
    target.tv_ai3 = Utils.findRequiredViewAsType(source, R.id.tv_ai3, "field 'tv_ai3'", TextView.class);
    target.iv_gaoya1 = Utils.findRequiredViewAsType(source, R.id.iv_gaoya1, "field 'iv_gaoya1'", ImageView.class);
    target.iv_gaoya2 = Utils.findRequiredViewAsType(source, R.id.iv_gaoya2, "field 'iv_gaoya2'", ImageView.class);
    target.iv_gaoya3 = Utils.findRequiredViewAsType(source, R.id.iv_gaoya3, "field 'iv_gaoya3'", ImageView.class);
    target.iv_diya1 = Utils.findRequiredViewAsType(source, R.id.iv_diya1, "field 'iv_diya1'", ImageView.class);
    target.iv_diya2 = Utils.findRequiredViewAsType(source, R.id.iv_diya2, "field 'iv_diya2'", ImageView.class);
    target.iv_diya3 = Utils.findRequiredViewAsType(source, R.id.iv_diya3, "field 'iv_diya3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_celiang_time, "field 'll_celiang_time' and method 'onClick'");
    target.ll_celiang_time = Utils.castView(view, R.id.ll_celiang_time, "field 'll_celiang_time'", LinearLayout.class);
    celiangTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dingwei, "field 'dingwei' and method 'onClick'");
    target.dingwei = Utils.castView(view, R.id.dingwei, "field 'dingwei'", ShapeLinearLayout.class);
    dingweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yijian_shengdian, "field 'yijian_shengdian' and method 'onClick'");
    target.yijian_shengdian = Utils.castView(view, R.id.yijian_shengdian, "field 'yijian_shengdian'", ShapeLinearLayout.class);
    yijianShengdianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chongzhi, "field 'chongzhi' and method 'onClick'");
    target.chongzhi = Utils.castView(view, R.id.chongzhi, "field 'chongzhi'", ShapeLinearLayout.class);
    chongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shuaidao = Utils.findRequiredViewAsType(source, R.id.shuaidao, "field 'shuaidao'", OpenSettingsLine1View.class);
    // tv_tips has no fragment field, so the description mentions only the method; the view is
    // still stored locally so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_tips, "method 'onClick'");
    tipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_gaoya2, ll_gaoya3, ll_diya2 and ll_diya3 are clickable without fragment fields, unlike
    // ll_gaoya1 and ll_diya1, which are bound above with fields.
    view = Utils.findRequiredView(source, R.id.ll_gaoya2, "method 'onClick'");
    gaoya2Layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gaoya3, "method 'onClick'");
    gaoya3Layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_diya2, "method 'onClick'");
    diya2Layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_diya3, "method 'onClick'");
    diya3Layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first so the clear below can happen before the fields are
    // nulled through the local.
    FragmentDeviceSetting0 target = this.target;
    // A second call finds target already null and throws, so bindings cannot be cleared twice
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the fields makes any later unbind fail fast even if a step below
    // throws.
    this.target = null;

    // Nulling all thirty fields stops the fragment from holding views after the hierarchy they
    // came from is gone; the fragment must not touch these fields after unbind.
    target.empty_layout = null;
    target.xinlv = null;
    target.xueyang = null;
    target.tiwen = null;
    target.shuimian = null;
    target.tuowan = null;
    target.naozhong = null;
    target.switch_dingshi = null;
    target.switch_gaoya = null;
    target.switch_diya = null;
    target.switch_ai_zhongyi = null;
    target.ll_gaoya1 = null;
    target.ll_diya1 = null;
    target.ll_ai1 = null;
    target.ll_ai2 = null;
    target.ll_ai3 = null;
    target.tv_ai1 = null;
    target.tv_ai2 = null;
    target.tv_ai3 = null;
    target.iv_gaoya1 = null;
    target.iv_gaoya2 = null;
    target.iv_gaoya3 = null;
    target.iv_diya1 = null;
    target.iv_diya2 = null;
    target.iv_diya3 = null;
    target.ll_celiang_time = null;
    target.dingwei = null;
    target.yijian_shengdian = null;
    target.chongzhi = null;
    target.shuaidao = null;

    // Each anonymous listener holds the fragment through the captured constructor parameter, so
    // removing the listeners cuts the path from the views back to the fragment.
    naozhongLayout.setOnClickListener(null);
    naozhongLayout = null;
    gaoya1Layout.setOnClickListener(null);
    gaoya1Layout = null;
    diya1Layout.setOnClickListener(null);
    diya1Layout = null;
    ai1Layout.setOnClickListener(null);
    ai1Layout = null;
    ai2Layout.setOnClickListener(null);
    ai2Layout = null;
    ai3Layout.setOnClickListener(null);
    ai3Layout = null;
    celiangTimeLayout.setOnClickListener(null);
    celiangTimeLayout = null;
    dingweiView.setOnClickListener(null);
    dingweiView = null;
    yijianShengdianView.setOnClickListener(null);
    yijianShengdianView = null;
    chongzhiView.setOnClickListener(null);
    chongzhiView = null;
    // The views with no fragment field are cleared the same way, through the references this class
    // stored for them.
    tipsView.setOnClickListener(null);
    tipsView = null;
    gaoya2Layout.setOnClickListener(null);
    gaoya2Layout = null;
    gaoya3Layout.setOnClickListener(null);
    gaoya3Layout = null;
    diya2Layout.setOnClickListener(null);
    diya2Layout = null;
    // After the last listener is removed, this binding holds no views and no fragment.
    diya3Layout.setOnClickListener(null);
    diya3Layout = null;
  }
}
