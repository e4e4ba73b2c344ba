package com.jaydenxiao.common.recyclerbase;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that caches its views by id; the setters return the holder so calls can be chained.
 */
public class EasyRVHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;
    private final ImageLoaderSupport.ImageLoader imageLoader;

    public EasyRVHolder(Context context, View itemView, ImageLoaderSupport.ImageLoader imageLoader) {
        super(itemView);
        this.context = context;
        this.imageLoader = imageLoader != null ? imageLoader : ImageLoaderSupport.DEFAULT;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public EasyRVHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public EasyRVHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /** Loads the url through the adapter's image loader (Glide unless the adapter supplies one). */
    public EasyRVHolder setImageUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        imageLoader.loadImage(context, url, view);
        return this;
    }

    /** VISIBLE when true, GONE when false. */
    public EasyRVHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public EasyRVHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public EasyRVHolder setChecked(int viewId, boolean checked) {
        CompoundButton view = getView(viewId);
        view.setChecked(checked);
        return this;
    }

    public EasyRVHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
