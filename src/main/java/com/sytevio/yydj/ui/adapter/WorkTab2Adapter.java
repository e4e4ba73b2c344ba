/*
 * Shows CommVideoInfoModel entries as a cover, a title and a "提交时间：" time line, with only delete
 * and look buttons. Both buttons hand the bound model to a WorkTab2Listener. Click handlers are
 * rebuilt at each bind, so they always report the item currently in the row, and taps are ignored
 * until setListener supplies a listener.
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

public class WorkTab2Adapter extends EasyRVAdapter<CommVideoInfoModel> {

    public interface WorkTab2Listener {
        public void onLookClick(CommVideoInfoModel model);

        public void onDeleteClick(CommVideoInfoModel model);
    }

    private WorkTab2Listener listener;

    /**
     * The handlers read this field when tapped, so replacing or clearing it takes effect without a
     * rebind.
     */
    public void setListener(WorkTab2Listener listener) {
        this.listener = listener;
    }

    public WorkTab2Adapter(Context context, RecyclerView recyclerView, int... layoutId) {
        super(context, recyclerView, layoutId);
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, final CommVideoInfoModel item) {
        holder.setImageUrl(R.id.item_icon, item.getBgurl());
        holder.setText(R.id.item_title, item.getTitle());
        // The creation time is shown unformatted after the label; a null value shows as "null".
        holder.setText(R.id.item_time, "提交时间：" + item.getCreateTime());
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
                // The default user icon serves as the placeholder while the cover loads.
                Glide.with(context).load(url).placeholder(R.mipmap.comm_user_icon).into(imageView);
            }
        };
    }
}
