/*
 * Binds each TcmModel to an item_add_ai_card row in a BaseQuickAdapter list with load-more
 * support. It sets the title, hides the divider under the last row, styles the choose button from
 * the item's isAdd flag, and picks an icon by matching the title text. All row state comes from
 * the item and the adapter's data list, and the adapter keeps no fields of its own.
 */
package com.sytevio.yydj.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.TcmModel;

public class AddAiCardAdapter extends BaseQuickAdapter<TcmModel, BaseViewHolder> implements LoadMoreModule {
    public AddAiCardAdapter() {
        super(R.layout.item_add_ai_card);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TcmModel item) {
        ImageView img = helper.getView(R.id.img);
        View line = helper.getView(R.id.line);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_choose = helper.getView(R.id.tv_choose);
        tv_title.setText(item.getTitle());

        // getItemPosition finds the item in the data list, so the test is true only for the final
        // row. With 5 items, index 4 gets an INVISIBLE divider that still takes its space, while
        // indices 0 to 3 show it.
        if (getItemPosition(item) == (getData().size()-1)){
            line.setVisibility(View.INVISIBLE);
        }else {
            line.setVisibility(View.VISIBLE);
        }
        // An isAdd of 0 gives the blue outline, blue text and the add label. Any other value, not
        // only 1, gives the grey outline, black text and the cancel label.
        tv_choose.setBackgroundResource(item.getIsAdd() == 0?R.drawable.round_stroke_1d7dee_1dp:R.drawable.round_stroke_999999);
        tv_choose.setTextColor(getContext().getResources().getColor(item.getIsAdd() == 0?R.color.color_1D7DEE:R.color.black));
        tv_choose.setText(item.getIsAdd()== 0?"添加":"取消");

        // Titles are compared as exact strings, and a title with no matching case sets no image in
        // this call.
        switch (item.getTitle()) {
            case "咽炎": img.setImageResource(R.drawable.ic_yanyan); break;
            case "心梗": img.setImageResource(R.drawable.ic_xingeng); break;
            case "抑郁": img.setImageResource(R.drawable.ic_yiyu); break;
            case "焦虑": img.setImageResource(R.drawable.ic_jiaolv); break;
            case "疲劳": img.setImageResource(R.drawable.ic_pilao); break;
            case "睡眠": img.setImageResource(R.drawable.ic_shuimian); break;
            case "胃炎": img.setImageResource(R.drawable.ic_weiyan); break;
            case "血压": img.setImageResource(R.drawable.ic_xueya); break;
            case "血糖": img.setImageResource(R.drawable.ic_xuetang); break;
            case "血脂": img.setImageResource(R.drawable.ic_xuezhi); break;
            case "免疫力": img.setImageResource(R.drawable.ic_mianyili); break;
            case "颈椎病": img.setImageResource(R.drawable.ic_jingzhui); break;
            case "脊柱不正": img.setImageResource(R.drawable.ic_jizhu); break;
            case "胃动力不足": img.setImageResource(R.drawable.ic_weidongli); break;
            case "肾功能减退": img.setImageResource(R.drawable.ic_shengongneng); break;
            case "脑供血不足": img.setImageResource(R.drawable.ic_naogongxue); break;
        }
    }
}
