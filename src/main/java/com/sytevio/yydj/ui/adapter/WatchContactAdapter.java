/*
 * Lists WatchContactsModel entries with a name, a phone number, edit and delete controls, and a
 * checkbox shown only while the entry's longClick flag is set. The model's up flag drives both the
 * card background and the checkbox. Ticking the box writes the new state back into the model and
 * repaints the card at once. Edit and delete taps go to a WatchContactListener given through
 * setListener.
 */
package com.sytevio.yydj.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.WatchContactsModel;
import com.jaydenxiao.common.recyclerbase.EasyRVAdapter;
import com.jaydenxiao.common.recyclerbase.EasyRVHolder;

public class WatchContactAdapter extends EasyRVAdapter<WatchContactsModel> {
    private final Context context;

    public interface WatchContactListener {
        public void onEditClick(WatchContactsModel model);

        public void onDeleteClick(WatchContactsModel model);
    }

    private WatchContactListener listener;

    public void setListener(WatchContactListener listener) {
        this.listener = listener;
    }

    public WatchContactAdapter(Context context, RecyclerView recyclerView, int... layoutId) {
        super(context, recyclerView, layoutId);
        this.context = context;
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, final WatchContactsModel item) {
        CardView cardView = (CardView) holder.getView(R.id.item_root);
        // When up is set the card uses shape_item_sel_bg1, otherwise shape_item_sel_bg2; the
        // checkbox handler below applies the same mapping.
        boolean up = item.isUp();
        if (up) {
            cardView.setBackgroundResource(R.drawable.shape_item_sel_bg1);
        } else {
            cardView.setBackgroundResource(R.drawable.shape_item_sel_bg2);
        }
        holder.setText(R.id.item_watch_name, item.getName());
        holder.setText(R.id.item_watch_num, item.getPhone());
        CheckBox checkBox = (CheckBox) holder.getView(R.id.item_select);
        if (item.isLongClick()) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        // The old handler is removed before setChecked, so restoring this item's state on a
        // recycled row cannot fire the previous row's handler and overwrite that item's up flag.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(up);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The model is updated here, so the state survives scrolling and the next bind
                // restores it.
                item.setUp(b);
                if (b) {
                    cardView.setBackgroundResource(R.drawable.shape_item_sel_bg1);
                } else {
                    cardView.setBackgroundResource(R.drawable.shape_item_sel_bg2);
                }
            }
        });
        holder.getView(R.id.item_watch_edit).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // Taps are dropped while no listener is set.
                if (listener != null)
                    listener.onEditClick(item);
            }
        });
        holder.getView(R.id.item_watch_delete).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                if (listener != null)
                    listener.onDeleteClick(item);
            }
        });
    }
}
