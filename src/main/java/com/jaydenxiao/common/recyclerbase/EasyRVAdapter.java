package com.jaydenxiao.common.recyclerbase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaydenxiao.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list, one of the given item layouts per row (getLayoutIndex), with
 * item click listeners and a load-more footer: when the last row is shown in state normal,
 * onLoadMore() is called once until the caller sets the next state.
 */
public abstract class EasyRVAdapter<T> extends RecyclerView.Adapter<EasyRVHolder> {
    public enum LoadMoreState {normal, nomore, error}

    private static final int TYPE_FOOTER = -1;

    protected Context mContext;
    protected RecyclerView recyclerView;
    protected final int[] layoutIds;
    protected final List<T> mList = new ArrayList<>();
    private LoadMoreState loadMoreState = LoadMoreState.normal;
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener<T> onItemClickListener;
    private OnItemLongClickListener<T> onItemLongClickListener;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(View view, int position, T item);
    }

    public EasyRVAdapter(Context context, RecyclerView recyclerView, int... layoutIds) {
        this.mContext = context;
        this.recyclerView = recyclerView;
        this.layoutIds = layoutIds;
    }

    /** Binds one row. */
    protected abstract void onBindData(EasyRVHolder holder, int position, T item);

    /** Index into the constructor's layouts for this row. */
    public int getLayoutIndex(int position, T item) {
        return 0;
    }

    /** Loader for EasyRVHolder.setImageUrl; plain Glide unless overridden. */
    public ImageLoaderSupport.ImageLoader getImageLoader() {
        return ImageLoaderSupport.DEFAULT;
    }

    /** Whether the load-more footer row is shown; paging still runs from the last row when not. */
    public boolean showFooter() {
        return true;
    }

    private boolean hasFooter() {
        return onLoadMoreListener != null && showFooter() && !mList.isEmpty();
    }

    @Override
    public int getItemCount() {
        return mList.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= mList.size()) return TYPE_FOOTER;
        return getLayoutIndex(position, mList.get(position));
    }

    @Override
    public EasyRVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_FOOTER ? R.layout.common_load_more_footer : layoutIds[viewType];
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        return new EasyRVHolder(mContext, view, getImageLoader());
    }

    @Override
    public void onBindViewHolder(EasyRVHolder holder, int position) {
        if (position >= mList.size()) {
            bindFooter(holder);
            return;
        }
        final T item = mList.get(position);
        holder.itemView.setOnClickListener(v -> {
            int p = holder.getAdapterPosition();
            if (onItemClickListener != null && p >= 0 && p < mList.size()) onItemClickListener.onItemClick(v, p, mList.get(p));
        });
        holder.itemView.setOnLongClickListener(v -> {
            int p = holder.getAdapterPosition();
            if (onItemLongClickListener == null || p < 0 || p >= mList.size()) return false;
            onItemLongClickListener.onItemLongClick(v, p, mList.get(p));
            return true;
        });
        onBindData(holder, position, item);
        if (position == mList.size() - 1 && !showFooter()) requestMore();
    }

    private void bindFooter(EasyRVHolder holder) {
        TextView text = holder.getView(R.id.common_load_more_text);
        holder.setVisible(R.id.common_load_more_progress, loadMoreState == LoadMoreState.normal);
        text.setText(loadMoreState == LoadMoreState.nomore ? R.string.common_load_more_none
                : loadMoreState == LoadMoreState.error ? R.string.common_load_more_error : R.string.common_loading);
        holder.itemView.setOnClickListener(loadMoreState != LoadMoreState.error ? null : v -> {
            loadMoreState = LoadMoreState.normal;
            notifyItemChanged(mList.size());
        });
        requestMore();
    }

    private void requestMore() {
        if (onLoadMoreListener == null || loading || loadMoreState != LoadMoreState.normal) return;
        loading = true;
        recyclerView.post(() -> {
            if (onLoadMoreListener != null) onLoadMoreListener.onLoadMore();
        });
    }

    /** Ends the current load-more round: normal allows the next one, nomore and error stop paging. */
    public void setLoadMoreState(LoadMoreState state) {
        loading = false;
        loadMoreState = state;
        if (hasFooter()) notifyItemChanged(mList.size());
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        onItemLongClickListener = listener;
    }

    public List<T> getData() {
        return mList;
    }

    public T getData(int position) {
        return mList.get(position);
    }

    /** Replaces the rows. */
    public void setData(List<T> data) {
        mList.clear();
        if (data != null) mList.addAll(data);
        notifyDataSetChanged();
    }

    /** Appends the rows. */
    public void addData(List<T> data) {
        addAll(data);
    }

    public void addAll(List<T> data) {
        if (data == null || data.isEmpty()) return;
        mList.addAll(data);
        notifyDataSetChanged();
    }

    public void add(int position, T item) {
        mList.add(position, item);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        if (mList.remove(item)) notifyDataSetChanged();
    }

    public void remove(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

    public void updateItem(int position, T item) {
        mList.set(position, item);
        notifyItemChanged(position);
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }
}
