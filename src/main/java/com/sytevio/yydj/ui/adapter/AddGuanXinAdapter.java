/*
 * Fills search-result rows for AddGuanXinModel entries through EasyRVAdapter with avatar, nickname
 * and phone. The overridden getImageLoader supplies a Glide-based loader for image URLs.
 */
package com.sytevio.yydj.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.AddGuanXinSearchListModel;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.jaydenxiao.common.recyclerbase.EasyRVHolder;

public class AddGuanXinAdapter extends EasyRVAdapter<AddGuanXinSearchListModel.AddGuanXinModel> {
    public AddGuanXinAdapter(Context context, RecyclerView recyclerView, int... itemLayoutId) {
        super(context, recyclerView, itemLayoutId);
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, final AddGuanXinSearchListModel.AddGuanXinModel item) {
        holder.setImageUrl(R.id.search_result_user_img, item.getAvatar());
        // TextUtils.isEmpty is true for both null and "", so either case shows a fixed fallback
        // text instead of a blank name.
        holder.setText(R.id.search_result_user_name_tv, TextUtils.isEmpty(item.getNikeName()) ? "用户未设置昵称" : item.getNikeName()
        );
        holder.setText(R.id.search_result_user_phone, item.getPhone());
    }


    @Override
    public com.jaydenxiao.common.recyclerbase.ImageLoaderSupport.ImageLoader getImageLoader() {
        // Each call returns a new loader. It loads the URL with Glide and shows comm_user_icon
        // until the image arrives.
        return new com.jaydenxiao.common.recyclerbase.ImageLoaderSupport.ImageLoader() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(url).placeholder(R.mipmap.comm_user_icon)).into(imageView);

            }
        };
    }
}
