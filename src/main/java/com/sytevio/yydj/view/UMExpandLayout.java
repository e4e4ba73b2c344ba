package com.sytevio.yydj.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytevio.yydj.R;

/**
 * A section that folds its content away and opens it again with a height animation; an optional
 * label and arrow show "收起"/"展开" to match.
 */
public class UMExpandLayout extends FrameLayout {
    private static final long DURATION = 300;
    private boolean expanded = true;
    private ValueAnimator animator;

    public UMExpandLayout(Context context) {
        super(context);
    }

    public UMExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UMExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isExpand() {
        return expanded;
    }

    /**
     * Sets the state at once (no animation) and shows it on the label and arrow.
     */
    public void initExpand(boolean expand, TextView label, ImageView icon) {
        expanded = expand;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = expand ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            setLayoutParams(params);
        }
        showState(label, icon);
    }

    public void toggleExpand(TextView label, ImageView icon) {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
        showState(label, icon);
    }

    public void expand() {
        expanded = true;
        int width = getWidth() > 0 ? getWidth() : ((View) getParent()).getWidth();
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        animateHeight(getHeight(), getMeasuredHeight(), true);
    }

    public void collapse() {
        expanded = false;
        animateHeight(getHeight(), 0, false);
    }

    private void animateHeight(int from, int to, boolean wrapAtEnd) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = (int) animation.getAnimatedValue();
            if (wrapAtEnd && animation.getAnimatedFraction() >= 1f) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            setLayoutParams(params);
        });
        animator.start();
    }

    private void showState(TextView label, ImageView icon) {
        if (label != null) {
            label.setText(expanded ? "收起" : "展开");
        }
        if (icon != null) {
            icon.setImageResource(expanded ? R.mipmap.line_zhankai : R.mipmap.line_shouqi);
        }
    }
}
