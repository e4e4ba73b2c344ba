/*
 * Connects LeiLeiTestActivity's annotated fields and its click handler to views, and disconnects
 * them again. The constructor finds each required view under the source view, stores it in the
 * activity's field and forwards tv1's clicks to the activity's onClick; unbind reverses each of
 * those steps. The binding keeps references to the activity and to the tv1 view until unbind runs,
 * and unbind may be called only once.
 */
package com.sytevio.yydj.ui.main_activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.sytevio.yydj.R;
import com.sytevio.yydj.view.ItemDataCardViewNew;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

public class LeiLeiTestActivity_ViewBinding implements Unbinder {
  private LeiLeiTestActivity target;

  /**
   * Kept so that unbind can remove the click listener placed on tv1.
   */
  private View tv1View;

  @UiThread
  public LeiLeiTestActivity_ViewBinding(LeiLeiTestActivity target) {
    // When no source view is given, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeiLeiTestActivity_ViewBinding(final LeiLeiTestActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing or the view has a different type, and
    // names the field in the error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", NormalTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onClick'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    tv1View = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the clicked view
    // to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.dataChart = Utils.findRequiredViewAsType(source, R.id.data_chart, "field 'dataChart'", LineChart.class);
    // All fourteen cards are looked up as required, so the list holds them in the same order as
    // the @BindViews ids. A missing card makes binding fail rather than shortening the list, which
    // keeps the enum indices lined up.
    target.itemDataCardViewList = Utils.listFilteringNull(new ItemDataCardViewNew[]{Utils.findRequiredViewAsType(source, R.id.item_xinlv, "field 'itemDataCardViewList'", ItemDataCardViewNew.class), Utils.findRequiredViewAsType(source, R.id.item_yundong, "field 'itemDataCardViewList'", ItemDataCardViewNew.class), Utils.findRequiredViewAsType(source, R.id.item_shuai_dao, "field 'itemDataCardViewList'", ItemDataCardViewNew.class), Utils.findRequiredViewAsType(source, R.id.item_xueyang, "field 'itemDataCardViewList'", ItemDataCardViewNew.class), Utils.findRequiredViewAsType(source, R.id.item_tibiao_wendu, "field 'itemDataCardViewList'", ItemDataCardViewNew.class), Utils.findRequiredViewAsType(source, R.id.item_shuimian, "field 'itemDataCardViewList'", ItemDataCardViewNew.class), Utils.findRequiredViewAsType(source, R.id.item_gaoya, "field 'itemDataCardViewList'", ItemDataCardViewNew.class), Utils.findRequiredViewAsType(source, R.id.item_diya, "field 'itemDataCardViewList'", ItemDataCardViewNew.class), Utils.findRequiredViewAsType(source, R.id.item_canhou_xuetang, "field 'itemDataCardViewList'", ItemDataCardViewNew.class), Utils.findRequiredViewAsType(source, R.id.item_canqian_xuetang, "field 'itemDataCardViewList'", ItemDataCardViewNew.class), Utils.findRequiredViewAsType(source, R.id.item_niaosuan, "field 'itemDataCardViewList'", ItemDataCardViewNew.class), Utils.findRequiredViewAsType(source, R.id.item_ganyou_sanzhi, "field 'itemDataCardViewList'", ItemDataCardViewNew.class), Utils.findRequiredViewAsType(source, R.id.item_danguchumn, "field 'itemDataCardViewList'", ItemDataCardViewNew.class), Utils.findRequiredViewAsType(source, R.id.item_xinfang_chandong, "field 'itemDataCardViewList'", ItemDataCardViewNew.class)});
  }

  @Override
  @CallSuper
  public void unbind() {
    LeiLeiTestActivity target = this.target;
    if (target == null) {
      // A second unbind fails here because the first call already set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.title = null;
    target.tv1 = null;
    target.dataChart = null;
    target.itemDataCardViewList = null;

    // Removing the listener drops its reference to the activity; clearing the fields above
    // releases the bound views.
    tv1View.setOnClickListener(null);
    tv1View = null;
  }
}
