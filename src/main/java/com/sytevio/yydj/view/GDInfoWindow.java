package com.sytevio.yydj.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

/**
 * The bubble shown over a map marker: its title (the outlet's name) and, if set, its snippet, on a
 * white rounded card.
 */
public class GDInfoWindow implements AMap.InfoWindowAdapter {
    private final Context context;

    public GDInfoWindow(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (10 * density);
        card.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        card.setBackground(background);
        TextView title = new TextView(context);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(14);
        title.setText(marker.getTitle());
        card.addView(title);
        if (!TextUtils.isEmpty(marker.getSnippet())) {
            TextView snippet = new TextView(context);
            snippet.setTextColor(Color.parseColor("#666666"));
            snippet.setTextSize(12);
            snippet.setText(marker.getSnippet());
            card.addView(snippet);
        }
        return card;
    }

    /**
     * Not used: getInfoWindow draws the whole bubble.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
