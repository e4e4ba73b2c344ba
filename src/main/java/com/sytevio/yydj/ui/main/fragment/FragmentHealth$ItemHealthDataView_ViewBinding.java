/*
 * ButterKnife binding for FragmentHealth.ItemHealthDataView. The constructor finds each required
 * view under the source view, checks its type and stores it in a field of the target. It also
 * attaches debouncing click listeners that forward to the target's handler methods. Every view
 * that gets a listener is also kept in this binder so unbind can detach it. unbind may run once
 * after construction: it clears the target's fields, removes the listeners and drops the binder's
 * own references, and a second call throws IllegalStateException.
 */
package com.sytevio.yydj.ui.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;
import com.sytevio.yydj.view.CircleImageView;
import com.sytevio.yydj.view.GridViewNoScroll;
import com.sytevio.yydj.view.ItemDataCardViewNew;
import com.sytevio.yydj.view.MarqueeTextView;
import com.sytevio.yydj.view.UMExpandLayout;
import com.sytevio.yydj.view.fun_tab.ItemItemMeasureCardView;
import com.sytevio.yydj.view.fun_tab.ItemItemMeasureCardView2;

public class FragmentHealth$ItemHealthDataView_ViewBinding implements Unbinder {
  /**
   * The holder being bound. The constructor sets it and unbind nulls it, which is how a repeated
   * unbind is detected.
   */
  private FragmentHealth.ItemHealthDataView target;

  /**
   * This field and the eleven View fields after it each hold one view that received a click
   * listener. They exist only so unbind can remove those listeners.
   */
  private View expandContentView;

  private View lishiJianKangView;

  private View annuityGroupView;

  private View historyWellView;

  private View historySubView;

  private View historyPoorView;

  private View historyBadView;

  private View statisticsView;

  private View dataSteward1View;

  private View dataSteward2View;

  private View dataSteward3View;

  private View dataSteward4View;

  @UiThread
  public FragmentHealth$ItemHealthDataView_ViewBinding(FragmentHealth.ItemHealthDataView target,
      View source) {
    this.target = target;

    // A scratch variable, reused for each view that needs both a field and a listener, or only a
    // listener.
    View view;
    // findRequiredViewAsType throws if the ID is missing under source or the view has another
    // type. The quoted text names the field in that error message, so a layout that lacks any of
    // these IDs fails here at bind time.
    target.remoteView = Utils.findRequiredViewAsType(source, R.id.remote_view, "field 'remoteView'", LinearLayout.class);
    target.measureCardView1 = Utils.findRequiredViewAsType(source, R.id.item_measure_xinlv, "field 'measureCardView1'", ItemItemMeasureCardView.class);
    target.measureCardView2 = Utils.findRequiredViewAsType(source, R.id.item_measure_xueya, "field 'measureCardView2'", ItemItemMeasureCardView2.class);
    target.measureCardView3 = Utils.findRequiredViewAsType(source, R.id.item_measure_xueyang, "field 'measureCardView3'", ItemItemMeasureCardView2.class);
    target.measureCardView4 = Utils.findRequiredViewAsType(source, R.id.item_measure_tiwen, "field 'measureCardView4'", ItemItemMeasureCardView.class);
    target.alertMeasureGroup = Utils.findRequiredViewAsType(source, R.id.alert_measure_group, "field 'alertMeasureGroup'", FrameLayout.class);
    target.alertMeasureBt = Utils.findRequiredViewAsType(source, R.id.alert_measure_bt, "field 'alertMeasureBt'", TextView.class);
    target.funLine = Utils.findRequiredViewAsType(source, R.id.health_fun_line, "field 'funLine'", LinearLayout.class);
    target.gv_no_sc = Utils.findRequiredViewAsType(source, R.id.gv_no_sc, "field 'gv_no_sc'", GridViewNoScroll.class);
    target.annuityTv = Utils.findRequiredViewAsType(source, R.id.old_age_money, "field 'annuityTv'", TextView.class);
    target.iv_ad = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'iv_ad'", CircleImageView.class);
    target.annuityIntoImg = Utils.findRequiredViewAsType(source, R.id.annuity_into_img, "field 'annuityIntoImg'", ImageView.class);
    // For a view that fills a field and also gets a listener, findRequiredView fetches the plain
    // View and castView then checks its type for the field. The same View is kept in
    // expandContentView so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.expand_content, "field 'expandContent' and method 'otherClick'");
    target.expandContent = Utils.castView(view, R.id.expand_content, "field 'expandContent'", RelativeLayout.class);
    expandContentView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its re-enable step has run
    // on the main thread, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // otherClick receives the clicked view. onLiShiJianKangClick and onAnnuityClick take no
        // argument.
        target.otherClick(p0);
      }
    });
    target.expandLayout = Utils.findRequiredViewAsType(source, R.id.expand_layout, "field 'expandLayout'", UMExpandLayout.class);
    target.upAndExpandModulesTv = Utils.findRequiredViewAsType(source, R.id.up_and_expand_modules, "field 'upAndExpandModulesTv'", TextView.class);
    target.expandContentIcon = Utils.findRequiredViewAsType(source, R.id.expand_content_icon, "field 'expandContentIcon'", ImageView.class);
    // These two are bound as plain View with no cast, so any view type at these IDs is accepted.
    target.measureGroupClose = Utils.findRequiredView(source, R.id.measure_group_close, "field 'measureGroupClose'");
    target.alertMeasureProcessing = Utils.findRequiredView(source, R.id.alert_measure_processing, "field 'alertMeasureProcessing'");
    target.historyValue1 = Utils.findRequiredViewAsType(source, R.id.history1_value, "field 'historyValue1'", TextView.class);
    target.historyValue2 = Utils.findRequiredViewAsType(source, R.id.history2_value, "field 'historyValue2'", TextView.class);
    target.historyValue3 = Utils.findRequiredViewAsType(source, R.id.history3_value, "field 'historyValue3'", TextView.class);
    target.historyValue4 = Utils.findRequiredViewAsType(source, R.id.history4_value, "field 'historyValue4'", TextView.class);
    target.shishishujuTip = Utils.findRequiredViewAsType(source, R.id.shishishuju_tip, "field 'shishishujuTip'", MarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_lishi_jiankang, "field 'iv_lishi_jiankang' and method 'onLiShiJianKangClick'");
    target.iv_lishi_jiankang = Utils.castView(view, R.id.iv_lishi_jiankang, "field 'iv_lishi_jiankang'", ImageView.class);
    lishiJianKangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLiShiJianKangClick();
      }
    });
    target.hscroll = Utils.findRequiredViewAsType(source, R.id.hscroll, "field 'hscroll'", HorizontalScrollView.class);
    target.ll_manbing = Utils.findRequiredViewAsType(source, R.id.ll_manbing, "field 'll_manbing'", LinearLayout.class);
    // into_annuity_group gets a listener but no target field, so only annuityGroupView refers to
    // it.
    view = Utils.findRequiredView(source, R.id.into_annuity_group, "method 'onAnnuityClick'");
    annuityGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnnuityClick();
      }
    });
    // The five history and statistics views share dataItemClick and each passes itself in, so the
    // handler must tell them apart by the view it is given.
    view = Utils.findRequiredView(source, R.id.health_history_well, "method 'dataItemClick'");
    historyWellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dataItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_history_sub, "method 'dataItemClick'");
    historySubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dataItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_history_poor, "method 'dataItemClick'");
    historyPoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dataItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_history_bad, "method 'dataItemClick'");
    historyBadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dataItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_statistics, "method 'dataItemClick'");
    statisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dataItemClick(p0);
      }
    });
    // The four steward views likewise share dataStewardClick, each passing itself in.
    view = Utils.findRequiredView(source, R.id.health_data_steward1, "method 'dataStewardClick'");
    dataSteward1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dataStewardClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_data_steward2, "method 'dataStewardClick'");
    dataSteward2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dataStewardClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_data_steward3, "method 'dataStewardClick'");
    dataSteward3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dataStewardClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_data_steward4, "method 'dataStewardClick'");
    dataSteward4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dataStewardClick(p0);
      }
    });
    // Builds a fourteen-entry list in this fixed argument order, from item_xinlv first to
    // item_xinfang_chandong last. listFilteringNull skips nulls, but every lookup here is required
    // and cannot return null. The list therefore always has all fourteen cards, and any index into
    // it follows this order.
    target.itemDataCardViewListNew = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.item_xinlv, "field 'itemDataCardViewListNew'", ItemDataCardViewNew.class), Utils.findRequiredViewAsType(source, R.id.item_yundong, "field 'itemDataCardViewListNew'", ItemDataCardViewNew.class), Utils.findRequiredViewAsType(source, R.id.item_shuai_dao, "field 'itemDataCardViewListNew'", ItemDataCardViewNew.class), Utils.findRequiredViewAsType(source, R.id.item_xueyang, "field 'itemDataCardViewListNew'", ItemDataCardViewNew.class), Utils.findRequiredViewAsType(source, R.id.item_tibiao_wendu, "field 'itemDataCardViewListNew'", ItemDataCardViewNew.class), Utils.findRequiredViewAsType(source, R.id.item_shuimian, "field 'itemDataCardViewListNew'", ItemDataCardViewNew.class), Utils.findRequiredViewAsType(source, R.id.item_gaoya, "field 'itemDataCardViewListNew'", ItemDataCardViewNew.class), Utils.findRequiredViewAsType(source, R.id.item_diya, "field 'itemDataCardViewListNew'", ItemDataCardViewNew.class), Utils.findRequiredViewAsType(source, R.id.item_canhou_xuetang, "field 'itemDataCardViewListNew'", ItemDataCardViewNew.class), Utils.findRequiredViewAsType(source, R.id.item_canqian_xuetang, "field 'itemDataCardViewListNew'", ItemDataCardViewNew.class), Utils.findRequiredViewAsType(source, R.id.item_niaosuan, "field 'itemDataCardViewListNew'", ItemDataCardViewNew.class), Utils.findRequiredViewAsType(source, R.id.item_ganyou_sanzhi, "field 'itemDataCardViewListNew'", ItemDataCardViewNew.class), Utils.findRequiredViewAsType(source, R.id.item_danguchumn, "field 'itemDataCardViewListNew'", ItemDataCardViewNew.class), Utils.findRequiredViewAsType(source, R.id.item_xinfang_chandong, "field 'itemDataCardViewListNew'", ItemDataCardViewNew.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHealth.ItemHealthDataView target = this.target;
    // A null target marks the binder as already unbound, so a second unbind fails at once instead
    // of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field stops the holder from keeping the view hierarchy alive after
    // unbinding. Any later use of these fields throws NullPointerException.
    target.remoteView = null;
    target.measureCardView1 = null;
    target.measureCardView2 = null;
    target.measureCardView3 = null;
    target.measureCardView4 = null;
    target.alertMeasureGroup = null;
    target.alertMeasureBt = null;
    target.funLine = null;
    target.gv_no_sc = null;
    target.annuityTv = null;
    target.iv_ad = null;
    target.annuityIntoImg = null;
    target.expandContent = null;
    target.expandLayout = null;
    target.upAndExpandModulesTv = null;
    target.expandContentIcon = null;
    target.measureGroupClose = null;
    target.alertMeasureProcessing = null;
    target.historyValue1 = null;
    target.historyValue2 = null;
    target.historyValue3 = null;
    target.historyValue4 = null;
    target.shishishujuTip = null;
    target.iv_lishi_jiankang = null;
    target.hscroll = null;
    target.ll_manbing = null;
    target.itemDataCardViewListNew = null;

    // Each anonymous listener captured target, so the listeners are removed too. Otherwise the
    // views would keep the holder reachable and could still call its handlers after unbind.
    expandContentView.setOnClickListener(null);
    expandContentView = null;
    lishiJianKangView.setOnClickListener(null);
    lishiJianKangView = null;
    annuityGroupView.setOnClickListener(null);
    annuityGroupView = null;
    historyWellView.setOnClickListener(null);
    historyWellView = null;
    historySubView.setOnClickListener(null);
    historySubView = null;
    historyPoorView.setOnClickListener(null);
    historyPoorView = null;
    historyBadView.setOnClickListener(null);
    historyBadView = null;
    statisticsView.setOnClickListener(null);
    statisticsView = null;
    dataSteward1View.setOnClickListener(null);
    dataSteward1View = null;
    dataSteward2View.setOnClickListener(null);
    dataSteward2View = null;
    dataSteward3View.setOnClickListener(null);
    dataSteward3View = null;
    dataSteward4View.setOnClickListener(null);
    dataSteward4View = null;
  }
}
