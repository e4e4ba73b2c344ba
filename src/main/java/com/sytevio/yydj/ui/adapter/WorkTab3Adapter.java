/*
 * Shows CommVideoInfoModel entries with a cover, a title, a "提交时间：" time line and a "失败原因：" line
 * built from the model's remark. Delete and look buttons forward the bound model to a
 * WorkTab3Listener set through setListener. Handlers are rebuilt on each bind and do nothing while
 * no listener is set.
 */
package com.sytevio.yydj.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.CommVideoInfoModel;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.jaydenxiao.common.recyclerbase.EasyRVHolder;

public class WorkTab3Adapter extends EasyRVAdapter<CommVideoInfoModel> {

    public interface WorkTab3Listener {
        public void onLookClick(CommVideoInfoModel model);

        public void onDeleteClick(CommVideoInfoModel model);
    }

    private WorkTab3Listener listener;

    public void setListener(WorkTab3Listener listener) {
        this.listener = listener;
    }

    public WorkTab3Adapter(Context context, RecyclerView recyclerView, int... layoutId) {
        super(context, recyclerView, layoutId);
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, final CommVideoInfoModel item) {
        holder.setImageUrl(R.id.item_icon, item.getBgurl());
        holder.setText(R.id.item_title, item.getTitle());
        holder.setText(R.id.item_time, "提交时间：" + item.getCreateTime());
        // The remark is appended to the label as it is: an empty remark leaves only the label, and
        // a null one shows "null".
        holder.setText(R.id.item_reason, "失败原因：" + item.getRemark());
        // Each handler captures the final item parameter, so a tap reports the model from this
        // holder's latest bind.
        holder.getView(R.id.item_delete).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                if (listener != null)
                    listener.onDeleteClick(item);
            }
        });
        holder.getView(R.id.item_look).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                if (listener != null)
                    listener.onLookClick(item);
            }
        });
    }

    @Override
    public com.jaydenxiao.common.recyclerbase.ImageLoaderSupport.ImageLoader getImageLoader() {
        return new com.jaydenxiao.common.recyclerbase.ImageLoaderSupport.ImageLoader() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // Glide shows the comm_user_icon placeholder until the cover has loaded.
                Glide.with(context).load(url).placeholder(R.mipmap.comm_user_icon).into(imageView);
            }
        };
    }
}
