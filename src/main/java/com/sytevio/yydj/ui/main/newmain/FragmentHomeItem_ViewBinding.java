/*
 * Binds a FragmentHomeItem's view fields to views looked up by resource id under one root view,
 * and routes clicks on 23 of those views to the fragment's single onClick(View) handler through
 * ButterKnife's DebouncingOnClickListener. The constructor does every lookup and listener
 * registration in one pass, so the fragment's fields are usable only after it returns. unbind()
 * undoes that work: it drops the stored fragment, nulls each field the constructor set on it, and
 * detaches every listener using the private view references kept for that purpose. A second
 * unbind() throws instead of repeating the cleanup.
 */
package com.sytevio.yydj.ui.main.newmain;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.sytevio.yydj.R;
import com.sytevio.yydj.view.GridViewNoScroll;
import com.sytevio.yydj.view.ItemDataCardViewNew;

import pl.droidsonroids.gif.GifImageView;

/**
 * 首页
 *
 */
public class FragmentHomeItem_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in; unbind() sets it to null, and that null is how a
     * repeated unbind() is detected.
     */
    private FragmentHomeItem target;

    /**
     * Each of these fields keeps one view that got a click listener, so unbind() can remove the
     * listener after the fragment's own field for that view has been nulled; the last one,
     * viewVYichang, has no fragment field at all.
     */
    private View viewLlYichang;
    private View viewPleaseBind;
    private View viewRlArrowDown;
    private View viewHealthLastBattery;
    private View viewHealthLastBattery1;
    private View viewRlZhongyiCard;
    private View viewRlPaizhaoCard;
    private View viewRlSosCard;
    private View viewRlDingweiCard;
    private View viewRlWeilanCard;
    private View viewRlCeliangXinlv;
    private View viewRlSmallXinlvCard;
    private View viewRlCeliangXueyang;
    private View viewRlCeliangTiwen;
    private View viewRlCeliangXinlv2;
    private View viewRlCeliangXueyang2;
    private View viewRlCeliangXueya2;
    private View viewRlCeliangTiwen2;
    private View viewTvMoreAi;
    private View viewIvMoreAi;
    private View viewAlertMeasureBt;
    private View viewLlDianLiangType;
    /**
     * The only reference to the v_yichang view in this class; it is bound for clicks but never
     * stored on the fragment.
     */
    private View viewVYichang;

    /**
     * Must run on the main thread, after the layout holding every id below has been inflated under
     * source. Each lookup uses ButterKnife's required-view helpers, which throw
     * IllegalStateException naming the field from the description string when an id is absent or
     * the view has another type. A layout missing any one of these ids therefore fails the whole
     * binding rather than leaving a field null.
     */
    @UiThread
    public FragmentHomeItem_ViewBinding(final FragmentHomeItem target, View source) {
        // Stored so unbind() can reach the fragment later; the listeners below capture the final
        // parameter instead, so their calls do not depend on this field.
        this.target = target;

        // Scratch slot reused for each view that is both a field and a click target: it is found
        // once, cast for the field, saved for unbind(), then given a listener.
        View view;
        // Plain field bindings: lookup and cast in one call, with no listener attached.
        target.tv_name_page = Utils.findRequiredViewAsType(source, R.id.tv_name_page, "field 'tv_name_page'", TextView.class);
        target.recycler_view_yichang = Utils.findRequiredViewAsType(source, R.id.recycler_view_yichang, "field 'recycler_view_yichang'", RecyclerView.class);
        target.rv_watch = Utils.findRequiredViewAsType(source, R.id.rv_watch, "field 'rv_watch'", RecyclerView.class);
        target.recy_shishi_shuju = Utils.findRequiredViewAsType(source, R.id.recy_shishi_shuju, "field 'recy_shishi_shuju'", RecyclerView.class);
        target.recy_zhongyi = Utils.findRequiredViewAsType(source, R.id.recy_zhongyi, "field 'recy_zhongyi'", RecyclerView.class);
        // The description mentions both the field and the method because this one lookup serves
        // the field assignment and the click binding; the text only feeds the exception message.
        view = Utils.findRequiredView(source, R.id.ll_yichang, "field 'll_yichang' and method 'onClick'");
        // castView checks the type of the view already found, because the same untyped View is
        // also needed for the saved reference and the listener.
        target.ll_yichang = Utils.castView(view, R.id.ll_yichang, "field 'll_yichang'", LinearLayout.class);
        viewLlYichang = view;
        // The debouncing listener drops rapid repeat clicks, so a fast double tap on this or any
        // other bound view is not delivered to onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every click target in this class calls this same onClick, so the View passed in
                // is the only thing telling the fragment which one fired.
                target.onClick(v);
            }
        });
        target.ll_yichang_shuju = Utils.findRequiredViewAsType(source, R.id.ll_yichang_shuju, "field 'll_yichang_shuju'", LinearLayout.class);
        target.tv_zanwu_shuju = Utils.findRequiredViewAsType(source, R.id.tv_zanwu_shuju, "field 'tv_zanwu_shuju'", TextView.class);
        // Id please_bind lands in field pleaseBindTx; a lookup failure reports the field name from
        // the description string, not the id.
        view = Utils.findRequiredView(source, R.id.please_bind, "field 'pleaseBindTx' and method 'onClick'");
        target.pleaseBindTx = Utils.castView(view, R.id.please_bind, "field 'pleaseBindTx'", TextView.class);
        viewPleaseBind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Two Lottie animation views bound as plain fields; this class starts or stops no
        // animation.
        target.outerCircleLottie = Utils.findRequiredViewAsType(source, R.id.outer_circle_lottie, "field 'outerCircleLottie'", LottieAnimationView.class);
        target.innerCircleLottie = Utils.findRequiredViewAsType(source, R.id.inner_circle_lottie, "field 'innerCircleLottie'", LottieAnimationView.class);
        // Id refresh_health is bound to refreshGroup as a LinearLayout; the type check fails if
        // the layout declares an unrelated view class for that id.
        target.refreshGroup = Utils.findRequiredViewAsType(source, R.id.refresh_health, "field 'refreshGroup'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_arrow_down, "field 'rl_arrow_down' and method 'onClick'");
        target.rl_arrow_down = Utils.castView(view, R.id.rl_arrow_down, "field 'rl_arrow_down'", RelativeLayout.class);
        viewRlArrowDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound without a type, so the field receives the view as found with no cast check.
        target.v_watch_zhanwei = Utils.findRequiredView(source, R.id.v_watch_zhanwei, "field 'v_watch_zhanwei'");
        // healthLastBattery and healthLastBattery1 are separate ids with separate listeners, both
        // ending in the same onClick.
        view = Utils.findRequiredView(source, R.id.health_last_battery, "field 'healthLastBattery' and method 'onClick'");
        target.healthLastBattery = Utils.castView(view, R.id.health_last_battery, "field 'healthLastBattery'", TextView.class);
        viewHealthLastBattery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.health_last_battery1, "field 'healthLastBattery1' and method 'onClick'");
        target.healthLastBattery1 = Utils.castView(view, R.id.health_last_battery1, "field 'healthLastBattery1'", TextView.class);
        viewHealthLastBattery1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.healthLastTestTime = Utils.findRequiredViewAsType(source, R.id.health_last_test_time, "field 'healthLastTestTime'", TextView.class);
        // Id refresh_health_values feeds field healthValue.
        target.healthValue = Utils.findRequiredViewAsType(source, R.id.refresh_health_values, "field 'healthValue'", TextView.class);
        // tv_dian_liang and the layouts bound after it get no listener here, so this class sends
        // no clicks from them to onClick.
        target.tv_dian_liang = Utils.findRequiredViewAsType(source, R.id.tv_dian_liang, "field 'tv_dian_liang'", TextView.class);
        target.tv_shishi_shuju = Utils.findRequiredViewAsType(source, R.id.tv_shishi_shuju, "field 'tv_shishi_shuju'", TextView.class);
        target.mtv_tuoshou2 = Utils.findRequiredViewAsType(source, R.id.mtv_tuoshou2, "field 'mtv_tuoshou2'", TextView.class);
        target.mtv_tuoshou1 = Utils.findRequiredViewAsType(source, R.id.mtv_tuoshou1, "field 'mtv_tuoshou1'", TextView.class);
        target.ll_device_time_dianlaing = Utils.findRequiredViewAsType(source, R.id.ll_device_time_dianlaing, "field 'll_device_time_dianlaing'", LinearLayout.class);
        target.ll_watch_menu = Utils.findRequiredViewAsType(source, R.id.ll_watch_menu, "field 'll_watch_menu'", LinearLayout.class);
        target.ll_device_dianliang = Utils.findRequiredViewAsType(source, R.id.ll_device_dianliang, "field 'll_device_dianliang'", LinearLayout.class);
        target.ll_device_dianliang1 = Utils.findRequiredViewAsType(source, R.id.ll_device_dianliang1, "field 'll_device_dianliang1'", LinearLayout.class);
        target.ll_jishi_celiang = Utils.findRequiredViewAsType(source, R.id.ll_jishi_celiang, "field 'll_jishi_celiang'", LinearLayout.class);
        // Five card views in a row, each bound as a RelativeLayout field and as a click target
        // with its own saved reference.
        view = Utils.findRequiredView(source, R.id.rl_zhongyi_card, "field 'rl_zhongyi_card' and method 'onClick'");
        target.rl_zhongyi_card = Utils.castView(view, R.id.rl_zhongyi_card, "field 'rl_zhongyi_card'", RelativeLayout.class);
        viewRlZhongyiCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_paizhao_card, "field 'rl_paizhao_card' and method 'onClick'");
        target.rl_paizhao_card = Utils.castView(view, R.id.rl_paizhao_card, "field 'rl_paizhao_card'", RelativeLayout.class);
        viewRlPaizhaoCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sos_card, "field 'rl_sos_card' and method 'onClick'");
        target.rl_sos_card = Utils.castView(view, R.id.rl_sos_card, "field 'rl_sos_card'", RelativeLayout.class);
        viewRlSosCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_dingwei_card, "field 'rl_dingwei_card' and method 'onClick'");
        target.rl_dingwei_card = Utils.castView(view, R.id.rl_dingwei_card, "field 'rl_dingwei_card'", RelativeLayout.class);
        viewRlDingweiCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_weilan_card, "field 'rl_weilan_card' and method 'onClick'");
        target.rl_weilan_card = Utils.castView(view, R.id.rl_weilan_card, "field 'rl_weilan_card'", RelativeLayout.class);
        viewRlWeilanCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_zhongyi_time = Utils.findRequiredViewAsType(source, R.id.tv_zhongyi_time, "field 'tv_zhongyi_time'", TextView.class);
        target.ll_type_l19 = Utils.findRequiredViewAsType(source, R.id.ll_type_l19, "field 'll_type_l19'", LinearLayout.class);
        // Bound as the project's GridViewNoScroll type, so the view under gv_no_sc must be that
        // class or a subclass.
        target.gv_no_sc = Utils.findRequiredViewAsType(source, R.id.gv_no_sc, "field 'gv_no_sc'", GridViewNoScroll.class);
        target.ll_celiang_type1 = Utils.findRequiredViewAsType(source, R.id.ll_celiang_type1, "field 'll_celiang_type1'", LinearLayout.class);
        target.ll_celiang_type2 = Utils.findRequiredViewAsType(source, R.id.ll_celiang_type2, "field 'll_celiang_type2'", LinearLayout.class);
        target.ll_ai_zhongyi = Utils.findRequiredViewAsType(source, R.id.ll_ai_zhongyi, "field 'll_ai_zhongyi'", LinearLayout.class);
        // The measurement cards below are each a clickable RelativeLayout, with its ImageView,
        // TextView and GifImageView fields bound next to it.
        view = Utils.findRequiredView(source, R.id.rl_celiang_xinlv, "field 'rl_celiang_xinlv' and method 'onClick'");
        target.rl_celiang_xinlv = Utils.castView(view, R.id.rl_celiang_xinlv, "field 'rl_celiang_xinlv'", RelativeLayout.class);
        viewRlCeliangXinlv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rl_small_xinlv_card gets its own listener; its three child fields are bound right after
        // it, ahead of the fields that go with rl_celiang_xinlv.
        view = Utils.findRequiredView(source, R.id.rl_small_xinlv_card, "field 'rl_small_xinlv_card' and method 'onClick'");
        target.rl_small_xinlv_card = Utils.castView(view, R.id.rl_small_xinlv_card, "field 'rl_small_xinlv_card'", RelativeLayout.class);
        viewRlSmallXinlvCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_small_xinlv_word = Utils.findRequiredViewAsType(source, R.id.tv_small_xinlv_word, "field 'tv_small_xinlv_word'", TextView.class);
        target.iv_small_xinlv_in = Utils.findRequiredViewAsType(source, R.id.iv_small_xinlv_in, "field 'iv_small_xinlv_in'", ImageView.class);
        // GifImageView comes from the android-gif-drawable library; the type check requires that
        // class under this id.
        target.gif_small_xinv_ing = Utils.findRequiredViewAsType(source, R.id.gif_small_xinv_ing, "field 'gif_small_xinv_ing'", GifImageView.class);
        target.iv_xinlv_in = Utils.findRequiredViewAsType(source, R.id.iv_xinlv_in, "field 'iv_xinlv_in'", ImageView.class);
        target.tv_xinlv = Utils.findRequiredViewAsType(source, R.id.tv_xinlv, "field 'tv_xinlv'", TextView.class);
        target.gif_xinv_ing = Utils.findRequiredViewAsType(source, R.id.gif_xinv_ing, "field 'gif_xinv_ing'", GifImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_celiang_xueyang, "field 'rl_celiang_xueyang' and method 'onClick'");
        target.rl_celiang_xueyang = Utils.castView(view, R.id.rl_celiang_xueyang, "field 'rl_celiang_xueyang'", RelativeLayout.class);
        viewRlCeliangXueyang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_xueyang_in = Utils.findRequiredViewAsType(source, R.id.iv_xueyang_in, "field 'iv_xueyang_in'", ImageView.class);
        target.tv_xueyang = Utils.findRequiredViewAsType(source, R.id.tv_xueyang, "field 'tv_xueyang'", TextView.class);
        target.gif_xueyang_ing = Utils.findRequiredViewAsType(source, R.id.gif_xueyang_ing, "field 'gif_xueyang_ing'", GifImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_celiang_tiwen, "field 'rl_celiang_tiwen' and method 'onClick'");
        target.rl_celiang_tiwen = Utils.castView(view, R.id.rl_celiang_tiwen, "field 'rl_celiang_tiwen'", RelativeLayout.class);
        viewRlCeliangTiwen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_tiwen_in = Utils.findRequiredViewAsType(source, R.id.iv_tiwen_in, "field 'iv_tiwen_in'", ImageView.class);
        target.tv_tiwen = Utils.findRequiredViewAsType(source, R.id.tv_tiwen, "field 'tv_tiwen'", TextView.class);
        target.gif_tiwen_ing = Utils.findRequiredViewAsType(source, R.id.gif_tiwen_ing, "field 'gif_tiwen_ing'", GifImageView.class);
        // The second set of cards, with ids ending in 2, repeats the pattern and adds
        // rl_celiang_xueya2, which has no counterpart in the first set.
        view = Utils.findRequiredView(source, R.id.rl_celiang_xinlv2, "field 'rl_celiang_xinlv2' and method 'onClick'");
        target.rl_celiang_xinlv2 = Utils.castView(view, R.id.rl_celiang_xinlv2, "field 'rl_celiang_xinlv2'", RelativeLayout.class);
        viewRlCeliangXinlv2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_xinlv_in2 = Utils.findRequiredViewAsType(source, R.id.iv_xinlv_in2, "field 'iv_xinlv_in2'", ImageView.class);
        target.tv_xinlv2 = Utils.findRequiredViewAsType(source, R.id.tv_xinlv2, "field 'tv_xinlv2'", TextView.class);
        target.gif_xinlv_ing2 = Utils.findRequiredViewAsType(source, R.id.gif_xinlv_ing2, "field 'gif_xinlv_ing2'", GifImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_celiang_xueyang2, "field 'rl_celiang_xueyang2' and method 'onClick'");
        target.rl_celiang_xueyang2 = Utils.castView(view, R.id.rl_celiang_xueyang2, "field 'rl_celiang_xueyang2'", RelativeLayout.class);
        viewRlCeliangXueyang2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_xueyang_in2 = Utils.findRequiredViewAsType(source, R.id.iv_xueyang_in2, "field 'iv_xueyang_in2'", ImageView.class);
        target.tv_xueyang2 = Utils.findRequiredViewAsType(source, R.id.tv_xueyang2, "field 'tv_xueyang2'", TextView.class);
        target.gif_xueyang_ing2 = Utils.findRequiredViewAsType(source, R.id.gif_xueyang_ing2, "field 'gif_xueyang_ing2'", GifImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_celiang_xueya2, "field 'rl_celiang_xueya2' and method 'onClick'");
        target.rl_celiang_xueya2 = Utils.castView(view, R.id.rl_celiang_xueya2, "field 'rl_celiang_xueya2'", RelativeLayout.class);
        viewRlCeliangXueya2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_xueya_in2 = Utils.findRequiredViewAsType(source, R.id.iv_xueya_in2, "field 'iv_xueya_in2'", ImageView.class);
        target.tv_xueya2 = Utils.findRequiredViewAsType(source, R.id.tv_xueya2, "field 'tv_xueya2'", TextView.class);
        target.gif_xueya_ing2 = Utils.findRequiredViewAsType(source, R.id.gif_xueya_ing2, "field 'gif_xueya_ing2'", GifImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_celiang_tiwen2, "field 'rl_celiang_tiwen2' and method 'onClick'");
        target.rl_celiang_tiwen2 = Utils.castView(view, R.id.rl_celiang_tiwen2, "field 'rl_celiang_tiwen2'", RelativeLayout.class);
        viewRlCeliangTiwen2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_tiwen_in2 = Utils.findRequiredViewAsType(source, R.id.iv_tiwen_in2, "field 'iv_tiwen_in2'", ImageView.class);
        target.tv_tiwen2 = Utils.findRequiredViewAsType(source, R.id.tv_tiwen2, "field 'tv_tiwen2'", TextView.class);
        target.gif_tiwen_ing2 = Utils.findRequiredViewAsType(source, R.id.gif_tiwen_ing2, "field 'gif_tiwen_ing2'", GifImageView.class);
        // Two views of the project's ItemDataCardViewNew type, bound as fields only.
        target.cardview_zhognyi1 = Utils.findRequiredViewAsType(source, R.id.cardview_zhognyi1, "field 'cardview_zhognyi1'", ItemDataCardViewNew.class);
        target.cardview_zhognyi2 = Utils.findRequiredViewAsType(source, R.id.cardview_zhognyi2, "field 'cardview_zhognyi2'", ItemDataCardViewNew.class);
        target.ll_zhoongyi_xueya = Utils.findRequiredViewAsType(source, R.id.ll_zhoongyi_xueya, "field 'll_zhoongyi_xueya'", LinearLayout.class);
        // The text tv_more_ai and the icon iv_more_ai below are separate click targets with the
        // same handler, so tapping either reaches onClick with a different View.
        view = Utils.findRequiredView(source, R.id.tv_more_ai, "field 'tv_more_ai' and method 'onClick'");
        target.tv_more_ai = Utils.castView(view, R.id.tv_more_ai, "field 'tv_more_ai'", TextView.class);
        viewTvMoreAi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more_ai, "field 'iv_more_ai' and method 'onClick'");
        target.iv_more_ai = Utils.castView(view, R.id.iv_more_ai, "field 'iv_more_ai'", ImageView.class);
        viewIvMoreAi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // alertMeasureGroup is a field only; alert_measure_bt bound next is the clickable part.
        target.alertMeasureGroup = Utils.findRequiredViewAsType(source, R.id.alert_measure_group, "field 'alertMeasureGroup'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.alert_measure_bt, "field 'alertMeasureBt' and method 'onClick'");
        target.alertMeasureBt = Utils.castView(view, R.id.alert_measure_bt, "field 'alertMeasureBt'", TextView.class);
        viewAlertMeasureBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Untyped like v_watch_zhanwei, so any view class is accepted for
        // alert_measure_processing.
        target.alertMeasureProcessing = Utils.findRequiredView(source, R.id.alert_measure_processing, "field 'alertMeasureProcessing'");
        target.tv_dian_liang_type = Utils.findRequiredViewAsType(source, R.id.tv_dian_liang_type, "field 'tv_dian_liang_type'", TextView.class);
        // Only the LinearLayout ll_dian_liang_type receives clicks; the TextView
        // tv_dian_liang_type bound on the line before gets no listener.
        view = Utils.findRequiredView(source, R.id.ll_dian_liang_type, "field 'll_dian_liang_type' and method 'onClick'");
        target.ll_dian_liang_type = Utils.castView(view, R.id.ll_dian_liang_type, "field 'll_dian_liang_type'", LinearLayout.class);
        viewLlDianLiangType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Method-only binding: v_yichang gets a listener but no fragment field, so the description
        // names only the method and the view is kept only in viewVYichang.
        view = Utils.findRequiredView(source, R.id.v_yichang, "method 'onClick'");
        viewVYichang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Reverses the constructor; a subclass overriding it must call through, as CallSuper marks.
     * After it returns the fragment's bound fields are null and none of the 23 views calls onClick
     * any more.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local first lets the null check and the clearing below use one value
        // after the stored field is wiped.
        FragmentHomeItem target = this.target;
        // A second call fails fast here instead of dereferencing the already nulled view fields
        // further down, which would throw NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work, so the binding counts as used even if a later step
        // throws.
        this.target = null;

        // Nulls exactly the fragment fields set in the constructor so the fragment no longer holds
        // views from the bound layout; the fragment must not read them after this point.
        target.tv_name_page = null;
        target.recycler_view_yichang = null;
        target.rv_watch = null;
        target.recy_shishi_shuju = null;
        target.recy_zhongyi = null;
        target.ll_yichang = null;
        target.ll_yichang_shuju = null;
        target.tv_zanwu_shuju = null;
        target.pleaseBindTx = null;
        target.outerCircleLottie = null;
        target.innerCircleLottie = null;
        target.refreshGroup = null;
        target.rl_arrow_down = null;
        target.v_watch_zhanwei = null;
        target.healthLastBattery = null;
        target.healthLastBattery1 = null;
        target.healthLastTestTime = null;
        target.healthValue = null;
        target.tv_dian_liang = null;
        target.tv_shishi_shuju = null;
        target.mtv_tuoshou2 = null;
        target.mtv_tuoshou1 = null;
        target.ll_device_time_dianlaing = null;
        target.ll_watch_menu = null;
        target.ll_device_dianliang = null;
        target.ll_device_dianliang1 = null;
        target.ll_jishi_celiang = null;
        target.rl_zhongyi_card = null;
        target.rl_paizhao_card = null;
        target.rl_sos_card = null;
        target.rl_dingwei_card = null;
        target.rl_weilan_card = null;
        target.tv_zhongyi_time = null;
        target.ll_type_l19 = null;
        target.gv_no_sc = null;
        target.ll_celiang_type1 = null;
        target.ll_celiang_type2 = null;
        target.ll_ai_zhongyi = null;
        target.rl_celiang_xinlv = null;
        target.rl_small_xinlv_card = null;
        target.tv_small_xinlv_word = null;
        target.iv_small_xinlv_in = null;
        target.gif_small_xinv_ing = null;
        target.iv_xinlv_in = null;
        target.tv_xinlv = null;
        target.gif_xinv_ing = null;
        target.rl_celiang_xueyang = null;
        target.iv_xueyang_in = null;
        target.tv_xueyang = null;
        target.gif_xueyang_ing = null;
        target.rl_celiang_tiwen = null;
        target.iv_tiwen_in = null;
        target.tv_tiwen = null;
        target.gif_tiwen_ing = null;
        target.rl_celiang_xinlv2 = null;
        target.iv_xinlv_in2 = null;
        target.tv_xinlv2 = null;
        target.gif_xinlv_ing2 = null;
        target.rl_celiang_xueyang2 = null;
        target.iv_xueyang_in2 = null;
        target.tv_xueyang2 = null;
        target.gif_xueyang_ing2 = null;
        target.rl_celiang_xueya2 = null;
        target.iv_xueya_in2 = null;
        target.tv_xueya2 = null;
        target.gif_xueya_ing2 = null;
        target.rl_celiang_tiwen2 = null;
        target.iv_tiwen_in2 = null;
        target.tv_tiwen2 = null;
        target.gif_tiwen_ing2 = null;
        target.cardview_zhognyi1 = null;
        target.cardview_zhognyi2 = null;
        target.ll_zhoongyi_xueya = null;
        target.tv_more_ai = null;
        target.iv_more_ai = null;
        target.alertMeasureGroup = null;
        target.alertMeasureBt = null;
        target.alertMeasureProcessing = null;
        target.tv_dian_liang_type = null;
        target.ll_dian_liang_type = null;

        // The listeners captured the fragment directly, so nulling fields alone would leave each
        // view referencing it; detaching them breaks that link and stops later clicks from
        // reaching onClick.
        viewLlYichang.setOnClickListener(null);
        viewLlYichang = null;
        viewPleaseBind.setOnClickListener(null);
        viewPleaseBind = null;
        viewRlArrowDown.setOnClickListener(null);
        viewRlArrowDown = null;
        viewHealthLastBattery.setOnClickListener(null);
        viewHealthLastBattery = null;
        viewHealthLastBattery1.setOnClickListener(null);
        viewHealthLastBattery1 = null;
        viewRlZhongyiCard.setOnClickListener(null);
        viewRlZhongyiCard = null;
        viewRlPaizhaoCard.setOnClickListener(null);
        viewRlPaizhaoCard = null;
        viewRlSosCard.setOnClickListener(null);
        viewRlSosCard = null;
        viewRlDingweiCard.setOnClickListener(null);
        viewRlDingweiCard = null;
        viewRlWeilanCard.setOnClickListener(null);
        viewRlWeilanCard = null;
        viewRlCeliangXinlv.setOnClickListener(null);
        viewRlCeliangXinlv = null;
        viewRlSmallXinlvCard.setOnClickListener(null);
        viewRlSmallXinlvCard = null;
        viewRlCeliangXueyang.setOnClickListener(null);
        viewRlCeliangXueyang = null;
        viewRlCeliangTiwen.setOnClickListener(null);
        viewRlCeliangTiwen = null;
        viewRlCeliangXinlv2.setOnClickListener(null);
        viewRlCeliangXinlv2 = null;
        viewRlCeliangXueyang2.setOnClickListener(null);
        viewRlCeliangXueyang2 = null;
        viewRlCeliangXueya2.setOnClickListener(null);
        viewRlCeliangXueya2 = null;
        viewRlCeliangTiwen2.setOnClickListener(null);
        viewRlCeliangTiwen2 = null;
        viewTvMoreAi.setOnClickListener(null);
        viewTvMoreAi = null;
        viewIvMoreAi.setOnClickListener(null);
        viewIvMoreAi = null;
        viewAlertMeasureBt.setOnClickListener(null);
        viewAlertMeasureBt = null;
        viewLlDianLiangType.setOnClickListener(null);
        viewLlDianLiangType = null;

        // v_yichang has no fragment field to null, so this saved reference is the only way its
        // listener gets removed.
        viewVYichang.setOnClickListener(null);
        viewVYichang = null;

    }
}
