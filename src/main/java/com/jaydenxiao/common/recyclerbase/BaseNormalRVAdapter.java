package com.jaydenxiao.common.recyclerbase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list with one item layout, an optional header and footer row, item
 * click and long-press listeners. Positions handed to the hooks and listeners are list positions.
 */
public abstract class BaseNormalRVAdapter<T> extends RecyclerView.Adapter<EasyRVHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;

    protected Context mContext;
    protected final int[] layoutIds;
    protected List<T> mList;
    private View headerView;
    private View footerView;
    private int headerViewType = TYPE_HEADER;
    private int footerViewType = TYPE_FOOTER;
    private OnItemClickListener<T> onItemClickListener;
    private OnItemScrollListener<T> onItemScrollListener;

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }

    /** Called when a row is long-pressed. */
    public interface OnItemScrollListener<T> {
        void onItemScroll(View view, int position, T item);
    }

    public BaseNormalRVAdapter(Context context, List<T> list, int... layoutIds) {
        this.mContext = context;
        this.mList = list != null ? list : new ArrayList<>();
        this.layoutIds = layoutIds;
    }

    protected abstract void onBindData(EasyRVHolder holder, int position, T item);

    public ImageLoaderSupport.ImageLoader getImageLoader() {
        return ImageLoaderSupport.DEFAULT;
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return headerCount() + mList.size() + (footerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) return headerViewType;
        return position - headerCount() < mList.size() ? TYPE_ITEM : footerViewType;
    }

    @Override
    public EasyRVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == headerViewType ? headerView : viewType == footerViewType ? footerView
                : LayoutInflater.from(mContext).inflate(layoutIds[0], parent, false);
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        return new EasyRVHolder(mContext, view, getImageLoader());
    }

    @Override
    public void onBindViewHolder(EasyRVHolder holder, int position) {
        if (getItemViewType(position) != TYPE_ITEM) return;
        holder.itemView.setOnClickListener(v -> {
            int p = holder.getAdapterPosition() - headerCount();
            if (onItemClickListener != null && p >= 0 && p < mList.size()) onItemClickListener.onItemClick(v, p, mList.get(p));
        });
        holder.itemView.setOnLongClickListener(v -> {
            int p = holder.getAdapterPosition() - headerCount();
            if (onItemScrollListener == null || p < 0 || p >= mList.size()) return false;
            onItemScrollListener.onItemScroll(v, p, mList.get(p));
            return true;
        });
        int p = position - headerCount();
        onBindData(holder, p, mList.get(p));
    }

    private View inflateRow(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    public void setHeaderLayout(int layoutId) {
        headerView = inflateRow(layoutId);
        headerViewType += 2;
        notifyDataSetChanged();
    }

    /** Inflates the layout as the footer row and returns it, so its views can be set up. */
    public View getFooterView(int layoutId) {
        footerView = inflateRow(layoutId);
        footerViewType += 2;
        notifyDataSetChanged();
        return footerView;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    public void setOnItemScrollListener(OnItemScrollListener<T> listener) {
        onItemScrollListener = listener;
    }

    public List<T> getData() {
        return mList;
    }

    public T getData(int position) {
        return mList.get(position);
    }

    public void setData(List<T> data) {
        mList = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }
}
