/*
 * Binds each health record into a table-style item: a score, a shortened time and ten readings as
 * text, then recolors each reading's row from its warning flag. A single reading owns a whole
 * TableRow. The two blood sugar readings share one row, so bindPairRow runs for the pre reading
 * and then the post reading, and the second call looks at the other reading's flag. Tapping a
 * visible action cell sends that reading's ITEM_INDEX and the record to the listener set through
 * setListener.
 */
package com.sytevio.yydj.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.PublicEnumData;
import com.sytevio.yydj.http.model.HealthyManagerItemModel;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.jaydenxiao.common.recyclerbase.EasyRVHolder;

public class HealthyManagerAdapter extends EasyRVAdapter<HealthyManagerItemModel> {

    /**
     * Receives which reading's action cell was tapped, together with the record that row was bound
     * to.
     */
    public interface ItemActionListener {
        void onItemAction(PublicEnumData.ITEM_INDEX index, HealthyManagerItemModel model);
    }
    private ItemActionListener listener;
    public HealthyManagerAdapter(Context context, RecyclerView recyclerView, int... layoutId) {
        super(context, recyclerView, layoutId);
        // Kept for the color lookups in the two row-binding helpers.
        this.context = context;
    }
    private final Context context;

    @Override
    protected void onBindData(EasyRVHolder holder, int position, final HealthyManagerItemModel mod) {
        // Each numeric value is concatenated with an empty string so the String overload of
        // setText is used.
        holder.setText(R.id.manager_data_score, mod.getHealthValue()+"");
        // Drops the last three characters of createTime, so a 19-character string keeps its first
        // 16; a value that is null or shorter than 3 throws.
        holder.setText(R.id.manager_data_time, mod.getCreateTime().substring(0, mod.getCreateTime().length() - 3));



        holder.setText(R.id.manager_data_xinlv,mod.getHeartRate()+"");
        holder.setText(R.id.manager_data_diyazhi,mod.getDbp()+"");
        holder.setText(R.id.manager_data_gaoyazhi,mod.getSdp()+"");
        holder.setText(R.id.manager_data_xueyang,mod.getOxygen()+"");
        holder.setText(R.id.manager_data_tiwen,mod.getTemperature()+"");
        holder.setText(R.id.manager_data_xuetang1,mod.getBloodSugarPre()+"");
        holder.setText(R.id.manager_data_xuetang2,mod.getBloodSugar()+"");
        holder.setText(R.id.manager_data_danguchun,mod.getCho()+"");
        holder.setText(R.id.manager_data_ganyou,mod.getTri()+"");
        holder.setText(R.id.manager_data_niaosuan,mod.getUri()+"");

        /**
         * 以下需要根据警告值  改变布局样式
         */
        //心率
        bindSingleRow(mod, PublicEnumData.ITEM_INDEX.DATAXINLV, holder.getView(R.id.manager_data_xinlv),mod.getHeartRateWarning() == 0);
        //低压
        bindSingleRow(mod, PublicEnumData.ITEM_INDEX.DATADIYA, holder.getView(R.id.manager_data_diyazhi),mod.getDbpWarning() == 0);
        //高压
        bindSingleRow(mod, PublicEnumData.ITEM_INDEX.DATAGAOYA, holder.getView(R.id.manager_data_gaoyazhi),mod.getSdpWarning() == 0);
        //血氧
        bindSingleRow(mod, PublicEnumData.ITEM_INDEX.DATAXUEYANG, holder.getView(R.id.manager_data_xueyang),mod.getOxygenWarning() == 0);
        //体温
        bindSingleRow(mod, PublicEnumData.ITEM_INDEX.DATATIWEN, holder.getView(R.id.manager_data_tiwen),mod.getTemperatureWarning() == 0);
        //血糖1
        bindPairRow(mod, 0,PublicEnumData.ITEM_INDEX.DATAXUETANG_PRE, holder.getView(R.id.manager_data_xuetang1),mod.getBloodSugarPreWarning() == 0);
        //血糖2
        bindPairRow(mod, 1,PublicEnumData.ITEM_INDEX.DATAXUETANG, holder.getView(R.id.manager_data_xuetang2),mod.getBloodSugarWarning() == 0);
        //胆固醇
        bindSingleRow(mod, PublicEnumData.ITEM_INDEX.DATADANGUCHUN, holder.getView(R.id.manager_data_danguchun),mod.getChoWarning() == 0);
        //甘油
        bindSingleRow(mod, PublicEnumData.ITEM_INDEX.DATAGANYOU, holder.getView(R.id.manager_data_ganyou),mod.getTriWarning() == 0);
        //尿酸
        bindSingleRow(mod, PublicEnumData.ITEM_INDEX.DATANIAOSUAN, holder.getView(R.id.manager_data_niaosuan),mod.getUriWarning() == 0);
    }

    /**
     * Only one listener is held. Clicks do nothing until it is set, and because it is read at
     * click time, setting it after binding still works.
     */
    public void setListener(ItemActionListener listener){
        this.listener = listener;
    }

    /**
     * Colors every child of the TableRow holding the given value cell red when abnormal or grey
     * when normal, which assumes all children are TextViews. The last child is the action cell:
     * visible and clickable when abnormal, gone when normal.
     */
    private void bindSingleRow(HealthyManagerItemModel model, PublicEnumData.ITEM_INDEX index, View textView, boolean normal){
        TableRow parent = (TableRow)textView.getParent();
        TextView tv = null;
        int n = parent.getChildCount();
        for(int i=0;i<n;i++){
            tv = (TextView)parent.getChildAt(i);
            if(!normal)//异常
                tv.setTextColor(context.getResources().getColor(R.color.red));
            else{
                tv.setTextColor(context.getResources().getColor(R.color.c666666));
            }
            if(i == (n - 1)){
                if(!normal){//异常
                    tv.setVisibility(View.VISIBLE);
                    // A new listener is attached on each bind, capturing this index and model, so
                    // a recycled row reports the record it now shows.
                    tv.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            if(listener != null)
                                listener.onItemAction(index, model);
                        }
                    });
                }
                else
                    tv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Walks up from the value view to its LinearLayout and then to the shared TableRow. tvLeft 0
     * selects the first text in each of the two inner LinearLayouts and 1 selects the second; any
     * other value recolors only the shared cells.
     */
    private void bindPairRow(HealthyManagerItemModel model, int tvLeft, PublicEnumData.ITEM_INDEX index, View textView, boolean normal){
        LinearLayout child = (LinearLayout)textView.getParent();
        TableRow parent = (TableRow)child.getParent();
        // The casts and indexes assume the row is two TextViews, two two-text LinearLayouts and
        // the action TextView, in that order.
        TextView tv_1 = (TextView)parent.getChildAt(0);
        TextView tv_2 = (TextView)parent.getChildAt(1);
        LinearLayout tv_3_child = (LinearLayout)parent.getChildAt(2);
        TextView tv_3_child_1 = (TextView)tv_3_child.getChildAt(0);
        TextView tv_3_child_2 = (TextView)tv_3_child.getChildAt(1);
        LinearLayout tv_4_child = (LinearLayout)parent.getChildAt(3);
        TextView tv_4_child_1 = (TextView)tv_4_child.getChildAt(0);
        TextView tv_4_child_2 = (TextView)tv_4_child.getChildAt(1);
        TextView operate = (TextView)parent.getChildAt(4);
        // An abnormal reading marks the shared cells and its own sub-cells red and always shows
        // the action cell, whatever the other reading is.
        if(!normal){//异常
            tv_1.setTextColor(context.getResources().getColor(R.color.red));
            tv_2.setTextColor(context.getResources().getColor(R.color.red));
            if(tvLeft == 0){
                tv_3_child_1.setTextColor(context.getResources().getColor(R.color.red));
                tv_4_child_1.setTextColor(context.getResources().getColor(R.color.red));
            }
            else if(tvLeft == 1){
                tv_3_child_2.setTextColor(context.getResources().getColor(R.color.red));
                tv_4_child_2.setTextColor(context.getResources().getColor(R.color.red));
            }
            operate.setVisibility(View.VISIBLE);
            operate.setTextColor(context.getResources().getColor(R.color.red));
            operate.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                            if(listener != null)
                                listener.onItemAction(index, model);
                        }
            });
        }
        else{
            // The normal branch greys only the sub-column tvLeft names; the shared cells are greyed
            // and the action cell hidden only when the other reading of the pair is normal too.
            boolean otherNormal = (tvLeft == 0 ? model.getBloodSugarWarning() : model.getBloodSugarPreWarning()) == 0;
            // Example: pre is abnormal and post is normal. The first call turns the row red and
            // shows the action cell. The second call finds the pre warning nonzero, so the shared
            // cells stay red and the action stays visible, while only the post sub-cells turn
            // grey.
            if(otherNormal){
                tv_1.setTextColor(context.getResources().getColor(R.color.c666666));
                tv_2.setTextColor(context.getResources().getColor(R.color.c666666));
                // The click listener is left attached, but a gone view takes no clicks.
                operate.setVisibility(View.GONE);
            }
            if(tvLeft == 0){
                tv_3_child_1.setTextColor(context.getResources().getColor(R.color.c666666));
                tv_4_child_1.setTextColor(context.getResources().getColor(R.color.c666666));
            }
            else if(tvLeft == 1){
                tv_3_child_2.setTextColor(context.getResources().getColor(R.color.c666666));
                tv_4_child_2.setTextColor(context.getResources().getColor(R.color.c666666));
            }
        }
    }
}
