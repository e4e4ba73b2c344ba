/*
 * Shows video cards in a staggered grid with the cover, title, author name and avatar, and a
 * formatted view count, and passes card taps to itemClickListener along with the position. When
 * the RecyclerView uses a StaggeredGridLayoutManager, the constructor installs a scroll listener
 * that calls moreDataListener.onLoadMore when scrolling stops at the last item. Both listeners
 * come from BaseStaggeredRvAdapter. The holder's views are filled through the ViewBinding class
 * shown above.
 */
package com.sytevio.yydj.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.utils.CountFormatter;
import com.sytevio.yydj.http.model.CommVideoInfoModel;

import java.util.List;

public class GridVideoAdapter extends BaseStaggeredRvAdapter<CommVideoInfoModel, GridVideoAdapter.GridVideoViewHolder> {

    private final Context context2;

    public GridVideoAdapter(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull RecyclerView recyclerView, @org.jetbrains.annotations.NotNull List<CommVideoInfoModel> list) {
        super(context, list);

        this.context2 = context;

        if(recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager){
            final StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager)recyclerView.getLayoutManager();

            // Removes every scroll listener already on this RecyclerView, including ones added
            // elsewhere, so this listener is the only one afterwards.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Makes the manager recompute span placement on each scroll-state change,
                    // which can close gaps left in the staggered columns.
                    layoutManager.invalidateSpanAssignments();

                    int itemCount = layoutManager.getItemCount();
                    int childCount = layoutManager.getChildCount();

                    switch (newState) {
                        // Only the idle state is checked, so a load request fires once per stop
                        // rather than on every scrolled frame.
                        case RecyclerView.SCROLL_STATE_IDLE:
                            // 最后可见的一条
                            int[] lastVisitPositions = new int[layoutManager.getSpanCount()];
                            layoutManager.findLastVisibleItemPositions(lastVisitPositions);

                            int lastVisitPositionsMax = findMax(lastVisitPositions);
                            // On an empty list the positions can be -1 and itemCount - 1 is also
                            // -1, so the childCount check stops a load request when no rows are
                            // shown.
                            if (childCount > 0 && lastVisitPositionsMax >= itemCount - 1) {
                                if (moreDataListener != null) {
                                    moreDataListener.onLoadMore();
                                }
                            }
                            break;
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }
    }

    /**
     * Reads element 0 first, so the array must not be empty; the span count sizes it to at least
     * one.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    @Override
    protected void bindItem(GridVideoViewHolder holder, CommVideoInfoModel model, int position) {
        holder.title.setText(model.getTitle());
        holder.userName.setText(model.getNikeName());
        // The raw view number is shortened by CountFormatter before display.
        holder.readCount.setText(CountFormatter.formatCount(model.getViewNum()));

        com.bumptech.glide.Glide.with(context2).load(model.getBgurl()).into(holder.titleImage);
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context2).load(model.getAvatar()).placeholder(R.mipmap.comm_user_icon)).into(holder.userIcon);
        // The position captured at bind time is what the click reports.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null)
                    itemClickListener.onItemClick(v,position);
            }
        });
    }

    @NonNull
    @Override
    public GridVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_fragment_circle_hot_item,parent,false);
        return new GridVideoViewHolder(view);
    }

    /**
     * The annotated fields are package-private so the binding class can assign them directly.
     */
    public static class GridVideoViewHolder extends BaseRvViewHolder {

        @BindView(R.id.circle_hot_item_image)
        ImageView titleImage;
        @BindView(R.id.circle_hot_item_user_icon)
        ImageView userIcon;
        @BindView(R.id.circle_hot_item_title)
        TextView title;
        @BindView(R.id.circle_hot_item_user_name)
        TextView userName;
        @BindView(R.id.circle_hot_item_read_count)
        TextView readCount;

        public GridVideoViewHolder(View view) {
            super(view);
        }
    }
}
