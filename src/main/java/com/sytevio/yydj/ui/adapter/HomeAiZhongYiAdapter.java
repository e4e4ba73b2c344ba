/*
 * Draws each item as a tile whose height comes from the screen width, styles it by risk level from
 * warningType, and picks an icon by title. The "自定义" title is an add tile: it skips risk styling,
 * shows the add panel instead of data and hides the icon. Each bind first resets the label,
 * background and icon visibility, because holders are reused and would otherwise keep the previous
 * item's look.
 */
package com.sytevio.yydj.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.HealthMainDataModel;
import com.sytevio.yydj.http.model.TcmModel;
import com.jaydenxiao.common.commonutils.NumberUtils;
import com.jaydenxiao.common.commonutils.DisplayUtils;

import java.util.List;

public class HomeAiZhongYiAdapter extends BaseQuickAdapter<TcmModel, BaseViewHolder> implements LoadMoreModule {

    private String type;
    private HealthMainDataModel healthData;


    public HomeAiZhongYiAdapter(@Nullable List<TcmModel> data,String type) {
        super(R.layout.item_home_ai_zhongyi, data);
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, TcmModel mod) {
        LinearLayout ll_data= baseViewHolder.getView(R.id.ll_data);
        LinearLayout ll_add= baseViewHolder.getView(R.id.ll_add);
        RelativeLayout rl_all = baseViewHolder.getView(R.id.rl_all);
        ImageView iv = baseViewHolder.getView(R.id.iv);
        TextView tv_look = baseViewHolder.getView(R.id.tv_look);

        // Usable width is the screen width minus 21dp on each side.
        int w = DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(21 * 2);
        // The result of NumberUtils.divide must parse as a number or parseDouble throws; the int cast drops the
        // fraction, e.g. 123.9 becomes 123.
        int ww = (int)Double.parseDouble(NumberUtils.divide(NumberUtils.divide("" + w, "2"), NumberUtils.divide("166", "86")));

        // The cast assumes rl_all sits in a LinearLayout; width is forced to match_parent and
        // height to the computed value.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_all.getLayoutParams();
        layoutParams.height = ww;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rl_all.setLayoutParams(layoutParams);

        baseViewHolder.setText(R.id.tv_title,mod.getTitle());
        // setGone with false makes the label visible again. This reset, together with the white
        // background and visible icon, runs before any branch changes them.
        baseViewHolder.setGone(R.id.tv_type,false);
        rl_all.setBackgroundResource(R.drawable.roundbackground_white_white_8dp);
        iv.setVisibility(View.VISIBLE);
        // equals is called on the title, so it must be non-null; the switch below needs the same.
        if(!mod.getTitle().equals("自定义")){
            // warningType values 3, 2, 1 and 0 map to high, medium, low and normal. Each sets
            // matching label text and color, tile gradient and button stroke.
            if(mod.getWarningType() == 3){//高风险
                baseViewHolder.setText(R.id.tv_type,"高风险");
                baseViewHolder.setTextColor(R.id.tv_type,getContext().getResources().getColor(R.color.color_FF0103));
                rl_all.setBackgroundResource(R.drawable.roundbackground_gradient_gaofengxian_8dp);
                tv_look.setTextColor(getContext().getResources().getColor(R.color.color_FF0103));
                tv_look.setBackgroundResource(R.drawable.round_stroke_ff0103);
            }else if(mod.getWarningType() == 2){
                baseViewHolder.setText(R.id.tv_type,"中风险");
                baseViewHolder.setTextColor(R.id.tv_type,getContext().getResources().getColor(R.color.color_FF872B));
                rl_all.setBackgroundResource(R.drawable.roundbackground_gradient_zhongfengxian_8dp);
                tv_look.setTextColor(getContext().getResources().getColor(R.color.color_FF872B));
                tv_look.setBackgroundResource(R.drawable.round_stroke_ff872b);
            }else if(mod.getWarningType() == 1){
                baseViewHolder.setText(R.id.tv_type,"低风险");
                baseViewHolder.setTextColor(R.id.tv_type,getContext().getResources().getColor(R.color.color_FFD85D));
                rl_all.setBackgroundResource(R.drawable.roundbackground_gradient_difengxian_8dp);
                tv_look.setTextColor(getContext().getResources().getColor(R.color.color_FFD85D));
                tv_look.setBackgroundResource(R.drawable.round_stroke_ffd85d);
            }else if(mod.getWarningType() == 0){
                baseViewHolder.setText(R.id.tv_type,"正常");
                baseViewHolder.setTextColor(R.id.tv_type,getContext().getResources().getColor(R.color.color_0FC396));
                rl_all.setBackgroundResource(R.drawable.roundbackground_gradient_zhengchang_8dp);
                tv_look.setTextColor(getContext().getResources().getColor(R.color.color_0FC396));
                tv_look.setBackgroundResource(R.drawable.round_stroke_0fc396);
            }else{
                // Any other warningType hides the label and falls back to the white tile and a
                // black button.
                baseViewHolder.setGone(R.id.tv_type,true);
                rl_all.setBackgroundResource(R.drawable.roundbackground_white_white_8dp);
                tv_look.setTextColor(getContext().getResources().getColor(R.color.black));
                tv_look.setBackgroundResource(R.drawable.round_stroke_000000);
            }
        }
        // Data is shown and the add panel hidden by default; only the "自定义" case reverses this.
        ll_data.setVisibility(View.VISIBLE);
        ll_add.setVisibility(View.GONE);
        switch (mod.getTitle()){
            case "咽炎":
                iv.setImageResource(R.drawable.ic_logo_yany);
                break;
            case "心梗":
                iv.setImageResource(R.drawable.ic_logo_xg);
                break;
            case "抑郁":
                iv.setImageResource(R.drawable.ic_logo_yy);
                break;
            case "焦虑":
                iv.setImageResource(R.drawable.ic_logo_jl);
                break;
            case "疲劳":
                iv.setImageResource(R.drawable.ic_logo_pl);
                break;
            case "睡眠":
                iv.setImageResource(R.drawable.ic_logo_sm);
                break;
            case "胃炎":
                iv.setImageResource(R.drawable.ic_logo_wy);
                break;
            case "血糖":
                iv.setImageResource(R.drawable.ic_logo_xt);
                break;
            case "血脂":
                iv.setImageResource(R.drawable.ic_logo_xz);
                break;
            case "免疫力":
                iv.setImageResource(R.drawable.ic_logo_myl);
                break;
            // The add tile hides the icon and data and resets to the white background, overriding
            // whatever the risk branch would set.
            case "自定义":
                ll_data.setVisibility(View.GONE);
                ll_add.setVisibility(View.VISIBLE);
                iv.setVisibility(View.GONE);
                rl_all.setBackgroundResource(R.drawable.roundbackground_white_white_8dp);
                break;
            case "颈椎病":
                iv.setImageResource(R.drawable.ic_logo_jzb);
                break;
            case "脊柱不正":
                iv.setImageResource(R.drawable.ic_logo_jz);
                break;
            case "胃动力不足":
                iv.setImageResource(R.drawable.ic_logo_wdl);
                break;
            case "肾功能减退":
                iv.setImageResource(R.drawable.ic_logo_sgn);
                break;
            case "脑供血不足":
                iv.setImageResource(R.drawable.ic_logo_ngx);
                break;
        }
    }
}
