// Stand-in for Tencent LiteAV demo's BitrateView (demo sources, never published): a column of the video's
// bitrate streams (labelled by height, e.g. "720p"); tapping one selects it and tells the listener its index.
package com.tencent.liteav.demo.player.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.rtmp.TXBitrateItem;

import java.util.ArrayList;
import java.util.List;

public class BitrateView extends LinearLayout {
    public interface OnSelectBitrateListener {
        void onBitrateIndex(int index);
    }

    private final List<TXBitrateItem> items = new ArrayList<>();
    private OnSelectBitrateListener listener;
    private int selectedIndex;

    public BitrateView(Context context) {
        this(context, null);
    }

    public BitrateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDataSource(List<TXBitrateItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView label = new TextView(getContext());
            label.setText(items.get(i).height + "p");
            label.setPadding(16, 8, 16, 8);
            label.setOnClickListener(v -> {
                setSelectedIndex(index);
                if (listener != null) {
                    listener.onBitrateIndex(items.get(index).index);
                }
            });
            addView(label);
        }
        setSelectedIndex(selectedIndex);
    }

    public void setListener(OnSelectBitrateListener listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == index ? Color.YELLOW : Color.WHITE);
        }
    }
}
