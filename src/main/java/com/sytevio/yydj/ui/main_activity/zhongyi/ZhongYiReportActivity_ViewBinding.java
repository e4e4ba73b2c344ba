/*
 * Binds the report activity's layout views to its fields and sends clicks on eight of them to its
 * onClick, then releases all of it on unbind. The two-argument constructor looks up each id under
 * source with Butter Knife's required-view helpers and writes the cast view into the matching
 * activity field. For each clickable view it also keeps the raw View in a field of this binder and
 * attaches a debouncing listener. The one-argument constructor searches the window's decor view,
 * so the layout must already be set. unbind nulls the activity fields, then detaches and drops the
 * listeners, and it may run only once per binding.
 */
package com.sytevio.yydj.ui.main_activity.zhongyi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytevio.yydj.R;

public class ZhongYiReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private ZhongYiReportActivity target;

  /**
   * Each of the eight view* fields holds the raw view found for one clickable id, kept only so
   * unbind can clear its listener; each is set once in the constructor and nulled in unbind.
   */
  private View viewLlRight1;

  private View viewLlRight2;

  private View viewTvLiliao11;

  private View viewTvLiliao21;

  private View viewTvShiqiTips;

  private View viewTvXueyvTips;

  private View viewDataClose;

  private View viewOpenAll;

  @UiThread
  public ZhongYiReportActivity_ViewBinding(ZhongYiReportActivity target) {
    // Uses the decor view as the search root, so every id below is looked up in the activity's
    // whole view tree; since each lookup is required, call this only after the content view is in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread because it reads views and sets listeners. A missing id makes Butter
   * Knife throw IllegalStateException with the quoted description in its message, and a view of
   * another class fails the cast the same way, so layout and field types must agree.
   */
  @UiThread
  public ZhongYiReportActivity_ViewBinding(final ZhongYiReportActivity target, View source) {
    this.target = target;

    // Plain fields are found and cast in one step and get no listener.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_right1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'iv_right1'", ImageView.class);
    target.iv_right2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'iv_right2'", ImageView.class);
    View view;
    // Clickable views take three steps: find once, cast into the activity field, then keep the raw
    // view here and attach the listener; the local 'view' is reused for each of them.
    view = Utils.findRequiredView(source, R.id.ll_right1, "field 'll_right1' and method 'onClick'");
    target.ll_right1 = Utils.castView(view, R.id.ll_right1, "field 'll_right1'", LinearLayout.class);
    viewLlRight1 = view;
    // DebouncingOnClickListener drops a click that comes before its posted re-enable has run, so a
    // fast double tap reaches onClick once. Every clickable view forwards to the same
    // target.onClick, which has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right2, "field 'll_right2' and method 'onClick'");
    target.ll_right2 = Utils.castView(view, R.id.ll_right2, "field 'll_right2'", LinearLayout.class);
    viewLlRight2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // view_my_bar is declared as a plain View, so findRequiredView is used without a cast.
    target.view_my_bar = Utils.findRequiredView(source, R.id.view_my_bar, "field 'view_my_bar'");
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    target.rl_xinlv_card = Utils.findRequiredViewAsType(source, R.id.rl_xinlv_card, "field 'rl_xinlv_card'" , RelativeLayout.class);
    target.tv_xinlv_card = Utils.findRequiredViewAsType(source, R.id.tv_xinlv_card, "field 'tv_xinlv_card'", TextView.class);
    target.tv_xinlv_type = Utils.findRequiredViewAsType(source, R.id.tv_xinlv_type, "field 'tv_xinlv_type'", TextView.class);
    target.tv_xinlv = Utils.findRequiredViewAsType(source, R.id.tv_xinlv, "field 'tv_xinlv'", TextView.class);
    // WaveLoadingView and WaveLoadingViewAll come from this package, so the layout must declare
    // those classes, or subclasses of them, for the casts to pass.
    target.mWaveLoadingView = Utils.findRequiredViewAsType(source, R.id.waveLoading, "field 'mWaveLoadingView'", WaveLoadingView.class);
    target.mWaveLoadingView1 = Utils.findRequiredViewAsType(source, R.id.waveLoading1, "field 'mWaveLoadingView1'", WaveLoadingViewAll.class);
    target.mSeekBar1 = Utils.findRequiredViewAsType(source, R.id.seekBar1, "field 'mSeekBar1'", SeekBar.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv21 = Utils.findRequiredViewAsType(source, R.id.tv21, "field 'tv21'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv31 = Utils.findRequiredViewAsType(source, R.id.tv31, "field 'tv31'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv41 = Utils.findRequiredViewAsType(source, R.id.tv41, "field 'tv41'", TextView.class);
    target.recyclerViewFengXian = Utils.findRequiredViewAsType(source, R.id.recyclerViewFengXian, "field 'recyclerViewFengXian'", RecyclerView.class);
    target.recyclerViewZangFu = Utils.findRequiredViewAsType(source, R.id.recyclerViewZangFu, "field 'recyclerViewZangFu'", RecyclerView.class);
    target.tv_liliao1 = Utils.findRequiredViewAsType(source, R.id.tv_liliao1, "field 'tv_liliao1'", TextView.class);
    // tv_liliao11 and tv_liliao21 are clickable, while their neighbours tv_liliao1 and tv_liliao2
    // are bound as plain text views.
    view = Utils.findRequiredView(source, R.id.tv_liliao11, "field 'tv_liliao11' and method 'onClick'");
    target.tv_liliao11 = Utils.castView(view, R.id.tv_liliao11, "field 'tv_liliao11'", TextView.class);
    viewTvLiliao11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_liliao2 = Utils.findRequiredViewAsType(source, R.id.tv_liliao2, "field 'tv_liliao2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_liliao21, "field 'tv_liliao21' and method 'onClick'");
    target.tv_liliao21 = Utils.castView(view, R.id.tv_liliao21, "field 'tv_liliao21'", TextView.class);
    viewTvLiliao21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_tizhi_bianzheng = Utils.findRequiredViewAsType(source, R.id.tv_tizhi_bianzheng, "field 'tv_tizhi_bianzheng'", TextView.class);
    target.tv_shiqi = Utils.findRequiredViewAsType(source, R.id.tv_shiqi, "field 'tv_shiqi'", TextView.class);
    target.tv_shiqi_type = Utils.findRequiredViewAsType(source, R.id.tv_shiqi_type, "field 'tv_shiqi_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shiqi_tips, "field 'tv_shiqi_tips' and method 'onClick'");
    target.tv_shiqi_tips = Utils.castView(view, R.id.tv_shiqi_tips, "field 'tv_shiqi_tips'", TextView.class);
    viewTvShiqiTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pb_shiqi = Utils.findRequiredViewAsType(source, R.id.pb_shiqi, "field 'pb_shiqi'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_xueyv_tips, "field 'tv_xueyv_tips' and method 'onClick'");
    target.tv_xueyv_tips = Utils.castView(view, R.id.tv_xueyv_tips, "field 'tv_xueyv_tips'", TextView.class);
    viewTvXueyvTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_xueyv = Utils.findRequiredViewAsType(source, R.id.tv_xueyv, "field 'tv_xueyv'", TextView.class);
    target.tv_xueyv_type = Utils.findRequiredViewAsType(source, R.id.tv_xueyv_type, "field 'tv_xueyv_type'", TextView.class);
    target.pb_xueyv = Utils.findRequiredViewAsType(source, R.id.pb_xueyv, "field 'pb_xueyv'", ProgressBar.class);
    target.ll_tiaoli_jianyi = Utils.findRequiredViewAsType(source, R.id.ll_tiaoli_jianyi, "field 'll_tiaoli_jianyi'", LinearLayout.class);
    target.ll_shiliao = Utils.findRequiredViewAsType(source, R.id.ll_shiliao, "field 'll_shiliao'", LinearLayout.class);
    target.ll_yundong = Utils.findRequiredViewAsType(source, R.id.ll_yundong, "field 'll_yundong'", LinearLayout.class);
    target.ll_liliao = Utils.findRequiredViewAsType(source, R.id.ll_liliao, "field 'll_liliao'", LinearLayout.class);
    target.tv_liliao = Utils.findRequiredViewAsType(source, R.id.tv_liliao, "field 'tv_liliao'", TextView.class);
    target.tv_shiliao = Utils.findRequiredViewAsType(source, R.id.tv_shiliao, "field 'tv_shiliao'", TextView.class);
    target.tv_yundong = Utils.findRequiredViewAsType(source, R.id.tv_yundong, "field 'tv_yundong'", TextView.class);
    target.ll_jingluo_add = Utils.findRequiredViewAsType(source, R.id.ll_jingluo_add, "field 'll_jingluo_add'", LinearLayout.class);
    target.tv_tips_content = Utils.findRequiredViewAsType(source, R.id.tv_tips_content, "field 'tv_tips_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.data_close, "field 'data_close' and method 'onClick'");
    target.data_close = Utils.castView(view, R.id.data_close, "field 'data_close'", TextView.class);
    viewDataClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // open_all is cast to AppCompatButton, so the layout element must be that class or a subclass
    // of it.
    view = Utils.findRequiredView(source, R.id.open_all, "field 'open_all' and method 'onClick'");
    target.open_all = Utils.castView(view, R.id.open_all, "field 'open_all'", AppCompatButton.class);
    viewOpenAll = view;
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
    ZhongYiReportActivity target = this.target;
    // A second call finds target already null and fails here before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a later call fails at the check above.
    this.target = null;

    // Nulling every bound field lets the views be collected while the activity object lives on;
    // activity code that runs after unbind sees null in these fields.
    target.iv_back = null;
    target.iv_right1 = null;
    target.iv_right2 = null;
    target.ll_right1 = null;
    target.ll_right2 = null;
    target.view_my_bar = null;
    target.tv_time = null;
    target.tv_time1 = null;
    target.rl_xinlv_card = null;
    target.tv_xinlv_card = null;
    target.tv_xinlv_type = null;
    target.tv_xinlv = null;
    target.mWaveLoadingView = null;
    target.mWaveLoadingView1 = null;
    target.mSeekBar1 = null;
    target.tv1 = null;
    target.tv11 = null;
    target.tv2 = null;
    target.tv21 = null;
    target.tv3 = null;
    target.tv31 = null;
    target.tv4 = null;
    target.tv41 = null;
    target.recyclerViewFengXian = null;
    target.recyclerViewZangFu = null;
    target.tv_liliao1 = null;
    target.tv_liliao11 = null;
    target.tv_liliao2 = null;
    target.tv_liliao21 = null;
    target.tv_tizhi_bianzheng = null;
    target.tv_shiqi = null;
    target.tv_shiqi_type = null;
    target.tv_shiqi_tips = null;
    target.pb_shiqi = null;
    target.tv_xueyv_tips = null;
    target.tv_xueyv = null;
    target.tv_xueyv_type = null;
    target.pb_xueyv = null;
    target.ll_tiaoli_jianyi = null;
    target.ll_shiliao = null;
    target.ll_yundong = null;
    target.ll_liliao = null;
    target.tv_liliao = null;
    target.tv_shiliao = null;
    target.tv_yundong = null;
    target.ll_jingluo_add = null;
    target.tv_tips_content = null;
    target.data_close = null;
    target.open_all = null;

    // Listeners are removed through the views saved in this binder, because the activity fields
    // were just nulled. Each anonymous listener holds the activity, so leaving them attached would
    // keep it reachable from the views.
    viewLlRight1.setOnClickListener(null);
    viewLlRight1 = null;
    viewLlRight2.setOnClickListener(null);
    viewLlRight2 = null;
    viewTvLiliao11.setOnClickListener(null);
    viewTvLiliao11 = null;
    viewTvLiliao21.setOnClickListener(null);
    viewTvLiliao21 = null;
    viewTvShiqiTips.setOnClickListener(null);
    viewTvShiqiTips = null;
    viewTvXueyvTips.setOnClickListener(null);
    viewTvXueyvTips = null;
    viewDataClose.setOnClickListener(null);
    viewDataClose = null;
    viewOpenAll.setOnClickListener(null);
    viewOpenAll = null;
  }
}
