/*
 * Binds CareModel entries to rows with an avatar, a nickname, an owner-dependent pair of views, a
 * delete button and a location switch. Each tap goes to a CareActionListener with the bind-time
 * position and the model. Click handlers are replaced on every bind, so they always refer to the
 * model currently in the row. getImageLoader returns a loader that fetches a URL with Glide and
 * shows a default user icon until it loads.
 */
package com.sytevio.yydj.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.CareModel;
import com.sytevio.yydj.view.MyTextView;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.jaydenxiao.common.recyclerbase.EasyRVHolder;

public class CareMeAdapter extends EasyRVAdapter<CareModel> {

    /**
     * Null until setListener is called; each handler checks for null, so taps before then do
     * nothing.
     */
    private CareActionListener listener;

    public CareMeAdapter(Context context, RecyclerView recyclerView, int... itemLayoutId) {
        super(context, recyclerView, itemLayoutId);
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, final CareModel model) {
        holder.setImageUrl(R.id.me_care_item_icon, model.getAvatar());
        holder.setText(R.id.me_care_item_name, model.getNikeName());

        View turnBackView = holder.getView(R.id.me_care_turn_back);
        View turnBackStatusView = holder.getView(R.id.me_care_turn_back_status);
        // Only an isOwner of exactly "1" shows the status view, and null or any other value shows
        // the turn-back view. Exactly one of the two is visible in each row.
        if (model.getIsOwner() == null || !model.getIsOwner().equals("1")) {
            turnBackView.setVisibility(View.VISIBLE);
            turnBackStatusView.setVisibility(View.GONE);
        } else {
            turnBackView.setVisibility(View.GONE);
            turnBackStatusView.setVisibility(View.VISIBLE);
        }

        // The turn-back, status and location handlers use the NoDoubleClickListener wrapper, while
        // the icon and delete handlers use a plain View.OnClickListener.
        turnBackView.setOnClickListener(new com.jaydenxiao.common.commonwidget.NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null) {
                    // position is the value captured when this row was bound, not looked up at tap
                    // time.
                    listener.onTurnBackClick(position, model);
                }
            }
        });

        turnBackStatusView.setOnClickListener(new com.jaydenxiao.common.commonwidget.NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.onTurnBackStatusClick(position, model);
                }
            }
        });

        holder.getView(R.id.me_care_item_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onIconClick(position, model);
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

        // 20 dp converted to pixels, used as both the width and the height of the location icon.
        int args = com.jaydenxiao.common.commonutils.DensityUtils.dp2px(mContext, 20.0F);
        //定位开关
        MyTextView locationTv = holder.getView(R.id.care_me_location_switch);
        // A locationStatus of "0" gets grey text, the off icon and an outlined background. Any
        // other value gets white text, the on icon and a solid background.
        if (model.getLocationStatus().equals("0")) {
            locationTv.setText("关");
            locationTv.setTextColor(mContext.getResources().getColor(R.color.c999999));
            Drawable dr = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.care_me_location_off, null);
            // setCompoundDrawables draws with the bounds already set on the drawable, unlike the
            // intrinsic-bounds variant, so setBounds must come first to size the icon.
            dr.setBounds(0, 0, args, args);
            locationTv.setCompoundDrawables(dr, null, null, null);
            locationTv.setBackgroundResource(R.drawable.shape_btn_stroke_c99);
        } else {
            locationTv.setText("开");
            locationTv.setTextColor(mContext.getResources().getColor(R.color.white));
            Drawable dr = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.care_me_location_on, null);
            dr.setBounds(0, 0, args, args);
            locationTv.setCompoundDrawables(dr, null, null, null);
            locationTv.setBackgroundResource(R.drawable.shape_btn_solid_cp);
        }

        locationTv.setOnClickListener(new com.jaydenxiao.common.commonwidget.NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.onLocationSwitchClick(position, model);
                }
            }
        });


    }

    public void setListener(CareActionListener listener) {
        this.listener = listener;
    }

    @Override
    public com.jaydenxiao.common.recyclerbase.ImageLoaderSupport.ImageLoader getImageLoader() {
        // Each call returns a new lambda that delegates to loadAvatar.
        return (context, url, imageView) -> loadAvatar(context, url, imageView);
    }

    /**
     * Loads the URL with Glide into the view and shows comm_user_icon as the placeholder while it
     * loads.
     */
    private static void loadAvatar(Context context, String url, ImageView imageView) {
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(url).placeholder(R.mipmap.comm_user_icon)).into(imageView);
    }


    /**
     * None of the five callbacks has a default, so an implementer must handle all of them. Each
     * receives the row's bind-time position and its model.
     */
    public interface CareActionListener {
        void onTurnBackClick(int position, CareModel model);

        void onTurnBackStatusClick(int position, CareModel model);

        void onIconClick(int position, CareModel model);

        void onLocationSwitchClick(int position, CareModel model);

        void onDeleteClick(int position, CareModel model);
    }
}
