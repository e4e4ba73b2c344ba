/*
 * Lists the people the user cares for, with each row showing an avatar, a remark, a nickname, an
 * importance check mark and a location on/off chip. Each tap is routed to the CareActionListener
 * set via setListener. The check mark is the only control this adapter also changes itself: it
 * flips the model's imp between 0 and 1 and rebinds. Avatars load through Glide via the image
 * loader the adapter supplies.
 */
package com.sytevio.yydj.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.CareModel;
import com.sytevio.yydj.view.MyTextView;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.jaydenxiao.common.recyclerbase.EasyRVHolder;

public class MeCareAdapter extends EasyRVAdapter<CareModel> {
    /**
     * Row callbacks; each receives the position the row had when bound and that row's model.
     */
    public interface CareActionListener{
        void onLocationClick(int position,CareModel model);
        void onDeleteClick(int position,CareModel model);
        void onAvatarClick(int position,CareModel model);
        void onCheckChanged(int status,int position,CareModel model);
        void onEditClick(int position,CareModel model);
    }

    /**
     * Null until setListener is called. Every tap handler checks it and does nothing while it is
     * null, including the check-mark flip.
     */
    private MeCareAdapter.CareActionListener listener;

    public MeCareAdapter(Context context, RecyclerView recyclerView, int... layoutRes) {
        super(context, recyclerView, layoutRes);
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, CareModel model) {
        holder.setImageUrl(R.id.me_care_item_icon,model.getAvatar());

        holder.setText(R.id.tv_beizhu,model.getSalName());
        holder.setText(R.id.me_care_item_name,"昵称："+model.getNikeName());
        // Checked only when imp is exactly 1; any other value shows unchecked.
        holder.setChecked(R.id.me_care_item_check,model.getImp().intValue()==1);

        holder.getView(R.id.me_care_item_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAvatarClick(position, model);
                }
            }
        });

        holder.getView(R.id.me_care_item_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener gets imp as it was before the tap, and the model is flipped
                    // afterwards, so 1 is reported and then set to 0. notifyDataSetChanged then
                    // rebinds so the check mark follows the new value.
                    listener.onCheckChanged(model.getImp(),position, model);
                    if(model.getImp().intValue()==1){
                        model.setImp(0);
                    }else{
                        model.setImp(1);
                    }

                    notifyDataSetChanged();
                }
            }
        });

        holder.getView(R.id.me_care_item_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEditClick(position, model);
                }
            }
        });

        holder.getView(R.id.me_care_item_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClick(position, model);
                }
            }
        });

        // The chip icon is sized to 20 dp in pixels. setCompoundDrawables draws nothing for a
        // drawable without bounds, hence the setBounds calls below.
        int padding = com.jaydenxiao.common.commonutils.DensityUtils.dp2px(mContext, 20.f);
        MyTextView locationSwitch = (MyTextView) holder.getView(R.id.care_me_location_switch);
        // Only the exact string "0" counts as off; any other status shows the on style.
        if(model.getLocationStatus().equals("0")){
            //关闭状态
            locationSwitch.setText("关");
            locationSwitch.setTextColor(mContext.getResources().getColor(R.color.black));
            Drawable close = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_dingwei_black, null);
            close.setBounds(0,0,padding,padding);
            locationSwitch.setCompoundDrawables(close,null,null,null);
            locationSwitch.setBackgroundResource(R.drawable.round_stroke_999999);
        }else {
            //打开状态
            locationSwitch.setText("开");
            locationSwitch.setTextColor(mContext.getResources().getColor(R.color.white));
            Drawable close = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_dingwei_white, null);
            close.setBounds(0,0,padding,padding);
            locationSwitch.setCompoundDrawables(close,null,null,null);
            locationSwitch.setBackgroundResource(R.drawable.round_1d7dee);
        }

        // The chip never changes its own status; it only reports the tap, and the next bind shows
        // whatever status the model then holds.
        locationSwitch.setOnClickListener(new com.jaydenxiao.common.commonwidget.NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (listener != null) {
                    listener.onLocationClick(position,model);
                }
            }
        });
    }

    @Override
    public com.jaydenxiao.common.recyclerbase.ImageLoaderSupport.ImageLoader getImageLoader() {
        // Loader handed to EasyRVAdapter's image support; every URL it receives goes through
        // loadAvatar.
        return (context, url, imageView) -> {
            loadAvatar(context,url,imageView);
        };
    }

    /**
     * Glide shows comm_user_icon until the image at url has loaded into imageView.
     */
    private static void loadAvatar(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.comm_user_icon).into(imageView);
    }

    public void setListener(MeCareAdapter.CareActionListener listener) {
        this.listener = listener;
    }
}
