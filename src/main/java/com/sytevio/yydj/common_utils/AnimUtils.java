/*
 * Builds ready-to-start view animations and runs two value-driven effects. The fade and pulse
 * factories return a new Animation on each call, and the caller starts it on a view; the pulses
 * repeat until the caller cancels or clears them. animateTextNumber and flashBackground start a
 * ValueAnimator immediately and drive the view from its listeners. ValueAnimator needs a thread
 * with a Looper, normally the UI thread.
 */
package com.sytevio.yydj.common_utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.sytevio.yydj.R;

import java.util.Locale;

public class AnimUtils {

    /**
     * 淡出动画（慢）
     */
    public static Animation fadeOutSlow() {
        // Alpha goes from fully opaque to transparent over 800 ms; the decelerate curve puts most
        // of the change at the start.
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(800);
        return animation;
    }

    /**
     * 淡出动画（快）
     */
    public static Animation fadeOutFast() {
        // Same fade as fadeOutSlow but in 400 ms, half the time.
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(400);
        return animation;
    }

    /**
     * 淡入动画（慢）
     */
    public static Animation fadeInSlow() {
        // Reverse of fadeOutSlow: transparent to opaque over 800 ms.
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(800);
        return animation;
    }

    /**
     * 淡入动画（快）
     */
    public static Animation fadeInFast() {
        // Same fade-in as fadeInSlow but in 400 ms.
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(400);
        return animation;
    }


    /**
     * 呼吸
     */
    public static Animation pulseScaleSlow() {
        // Scales to 110% on both axes around the view's own center (pivot 0.5 of its width and
        // height), so it swells in place instead of growing toward the bottom-right from the
        // top-left corner.
        ScaleAnimation animation = new ScaleAnimation(
                1.0f,  // fromXScale
                1.1f,  // toXScale
                1.0f,  // fromYScale
                1.1f,  // toYScale
                Animation.RELATIVE_TO_SELF,  // pivotXType
                0.5f,                        // pivotXValue
                Animation.RELATIVE_TO_SELF,  // pivotYType
                0.5f                         // pivotYValue
        );

        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(1000); // 1秒动画


        // With INFINITE repeats in REVERSE mode, each 1000 ms pass alternates between 1.0 to 1.1
        // and 1.1 to 1.0. One full breath therefore takes 2 seconds, and the animation does not
        // end by itself.
        animation.setRepeatCount(Animation.INFINITE); // 无限重复
        animation.setRepeatMode(Animation.REVERSE);   // 来回伸缩
        return animation;
    }

    /**
     * 呼吸（快）
     */
    public static Animation pulseScaleFast() {
        ScaleAnimation animation = new ScaleAnimation(
                1.0f,  // fromXScale
                1.1f,  // toXScale
                1.0f,  // fromYScale
                1.1f,  // toYScale
                Animation.RELATIVE_TO_SELF,  // pivotXType
                0.5f,                        // pivotXValue
                Animation.RELATIVE_TO_SELF,  // pivotYType
                0.5f                         // pivotYValue
        );

        animation.setInterpolator(new DecelerateInterpolator());
        // Only the duration differs from pulseScaleSlow: 400 ms per half, so 800 ms per full
        // breath.
        animation.setDuration(400);


        animation.setRepeatCount(Animation.INFINITE); // 无限重复
        animation.setRepeatMode(Animation.REVERSE);   // 来回伸缩
        return animation;
    }

    /**
     * 数字增长动画
     *
     * @param targetNumber 目标数字
     * @param tvNum        展示数字的TextView
     */
    public static void animateTextNumber(TextView tvNum, float targetNumber) {
        // 创建数字动画
        ValueAnimator animator = ValueAnimator.ofFloat(0, targetNumber);
        // The value runs from 0 to targetNumber over one second, so the first frame shows 0
        // whatever the view showed before.
        animator.setDuration(1000); // 动画时长（毫秒）
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 更新TextView的数字
                float value = (float) animation.getAnimatedValue();
                // Rounds each frame's value to the nearest whole number before showing it. For
                // example, 41.6 shows as 42, and a target of 99.5 ends at 100.
                String hourString = String.format(Locale.getDefault(), "%s", Math.round(value));
                tvNum.setText(hourString);
            }
        });
        animator.start();
    }


    /**
     * 背景闪烁动画
     *
     * @param ctx  上下文
     * @param view 背景区域
     */
    public static void flashBackground(Context ctx, View view) {
        // Both colors are read once, before the animator starts, and the listener below uses them.
        int flashColor = ctx.getResources().getColor(R.color.gray);
        int normalColor = ctx.getResources().getColor(R.color.white);

        // 创建颜色渐变动画
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(1000); // 动画时长（毫秒）


        // A repeat count of 1 plays the 0-to-1 run twice, so the effect lasts about 2 seconds. The
        // listener only reacts to start and end: the view turns gray at start and white at end,
        // and nothing is set per frame.
        animator.setRepeatCount(1); // 重复一次


        // onAnimationCancel only calls super. When a ValueAnimator is cancelled, Android still
        // calls onAnimationEnd afterwards, so a cancelled flash also ends on white.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Always ends on white, whatever background the view had before the flash.
                view.setBackgroundColor(normalColor);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                view.setBackgroundColor(flashColor);
            }
        });


        animator.start();
    }

}
