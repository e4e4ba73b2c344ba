package com.sytevio.yydj.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;
import com.sytevio.yydj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked pictures (or videos, with their length) of a form, as a grid of thumbnails with a
 * delete mark each, followed by an "add" tile while fewer than selectMax are picked.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;
    private final LayoutInflater inflater;
    private final ArrayList<LocalMedia> data;
    private int selectMax = 9;
    private OnItemActionListener onItemActionListener;

    public interface OnItemActionListener {
        void onItemClick(View v, int position);

        void onAddClick();

        void onItemDelete(int position);
    }

    public GridImageAdapter(Context context, List<LocalMedia> result) {
        inflater = LayoutInflater.from(context);
        data = result instanceof ArrayList ? (ArrayList<LocalMedia>) result : new ArrayList<>(result);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public int getSelectMax() {
        return selectMax;
    }

    public ArrayList<LocalMedia> getData() {
        return data;
    }

    /**
     * Removes the picture at position; the caller notifies the removal. A full grid has no add
     * tile, so when this frees a slot the tile's return is notified here, at the old list's end.
     */
    public void remove(int position) {
        if (position >= 0 && position < data.size()) {
            if (data.size() == selectMax) {
                notifyItemInserted(selectMax);
            }
            data.remove(position);
        }
    }

    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        this.onItemActionListener = onItemActionListener;
    }

    @Override
    public int getItemCount() {
        return data.size() < selectMax ? data.size() + 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == data.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setImageResource(android.R.drawable.ic_input_add);
            holder.image.setScaleType(ImageView.ScaleType.CENTER);
            holder.delete.setVisibility(View.GONE);
            holder.duration.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (onItemActionListener != null) {
                    onItemActionListener.onAddClick();
                }
            });
            return;
        }
        LocalMedia media = data.get(position);
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String path = media.getCompressPath() != null ? media.getCompressPath() : media.getAvailablePath();
        Glide.with(holder.itemView.getContext()).load(path).centerCrop().into(holder.image);
        holder.delete.setVisibility(View.VISIBLE);
        holder.duration.setVisibility(media.getDuration() > 0 ? View.VISIBLE : View.GONE);
        holder.duration.setText(DateUtils.formatDurationTime(media.getDuration()));
        holder.delete.setOnClickListener(v -> {
            int index = holder.getAbsoluteAdapterPosition();
            if (onItemActionListener != null && index != RecyclerView.NO_POSITION && index < data.size()) {
                onItemActionListener.onItemDelete(index);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (onItemActionListener != null) {
                onItemActionListener.onItemClick(v, holder.getAbsoluteAdapterPosition());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;
        final TextView duration;

        ViewHolder(View view) {
            super(view);
            duration = view.findViewById(R.id.duration);
            image = view.findViewById(R.id.iv_photo);
            delete = view.findViewById(R.id.iv_close);
        }
    }
}
