package com.jaydenxiao.common.commonwidget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jaydenxiao.common.R;

/**
 * Title bar with a back button, a centred title, and a right text or image; setters chain.
 */
public class NormalTitleBar extends RelativeLayout {
    /** NORMAL: coloured bar with white title and icons; WHITE: white bar with dark title and icons. */
    public enum TITLE_MODE {NORMAL, WHITE}

    private final ImageView back;
    private final TextView title;
    private final TextView rightText;
    private final ImageView rightImage;

    public NormalTitleBar(Context context) {
        this(context, null);
    }

    public NormalTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.common_normal_title_bar, this, true);
        back = findViewById(R.id.common_title_back);
        title = findViewById(R.id.common_title_text);
        rightText = findViewById(R.id.common_title_right_text);
        rightImage = findViewById(R.id.common_title_right_image);
        setTitleMode(TITLE_MODE.NORMAL);
    }

    public NormalTitleBar setTitleMode(TITLE_MODE mode) {
        boolean white = mode == TITLE_MODE.WHITE;
        int fg = ContextCompat.getColor(getContext(), white ? R.color.common_title_dark : R.color.common_white);
        setBackgroundColor(ContextCompat.getColor(getContext(), white ? R.color.common_white : R.color.common_title_bar_bg));
        title.setTextColor(fg);
        rightText.setTextColor(fg);
        back.setColorFilter(fg);
        return this;
    }

    public NormalTitleBar setBarBackgroundColor(int color) {
        setBackgroundColor(color);
        return this;
    }

    public NormalTitleBar setTitleText(String text) {
        title.setText(text);
        return this;
    }

    public NormalTitleBar setTitle(String text) {
        return setTitleText(text);
    }

    public NormalTitleBar setTitleRes(int resId) {
        title.setText(resId);
        return this;
    }

    /** Back finishes the activity. */
    public NormalTitleBar setOnBackFinish(final Activity activity) {
        back.setOnClickListener(v -> activity.finish());
        return this;
    }

    public NormalTitleBar setOnBackListener(OnClickListener listener) {
        back.setOnClickListener(listener);
        return this;
    }

    public NormalTitleBar setRightImageResource(int resId) {
        rightImage.setImageResource(resId);
        rightImage.setVisibility(VISIBLE);
        return this;
    }

    public NormalTitleBar setRightImage(int resId) {
        return setRightImageResource(resId);
    }

    public NormalTitleBar setOnRightImageListener(OnClickListener listener) {
        rightImage.setOnClickListener(listener);
        return this;
    }

    public View getRightImage() {
        return rightImage;
    }

    public NormalTitleBar setRightTitle(String text) {
        rightText.setText(text);
        rightText.setVisibility(VISIBLE);
        return this;
    }

    public NormalTitleBar setRightText(String text) {
        return setRightTitle(text);
    }

    public NormalTitleBar setRightTextVisibility(boolean visible) {
        rightText.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public NormalTitleBar setOnRightTextListener(OnClickListener listener) {
        rightText.setOnClickListener(listener);
        return this;
    }
}
