/*
 * Shows a skip button that counts down whole seconds and reports to a listener when the countdown
 * ends or the user taps it. The constructor creates and starts a CountDownTimer at once, and each
 * tick rewrites the button text. Both the timer's finish and a tap go through onComplete to the
 * listener.
 */
package com.sytevio.yydj.view.count_down;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;

import java.util.Locale;

/**
 * 跳过倒计时
 */
public class SplashCountDownView extends AppCompatButton {
    private MyCountTimer mMyCountTimer;
    /**
     * Shared by every instance and read only in the constructor, so setCountDownTime affects only
     * views created after the call; a value of 5 gives a 5000 ms timer ticking every 1000 ms.
     */
    private static int DEFAULT_COUNT_DOWN_TIME = 5;

    private CaptchaListener mCaptchaListener;

    public SplashCountDownView(Context context) {
        this(context, null);
    }

    public SplashCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SplashCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The timer is null once onFinish has run, so a tap after the countdown ends does
                // not report completion a second time; cancelling first keeps onFinish from also
                // firing after a skip.
                if (mMyCountTimer != null) {
                    mMyCountTimer.cancel();
                    onComplete();
                }
            }
        });

        if (mMyCountTimer == null) {
            mMyCountTimer = new MyCountTimer(DEFAULT_COUNT_DOWN_TIME * 1000, 1000);
        }
        mMyCountTimer.start();

        // No listener can be set before the constructor returns, so this call reaches nobody;
        // setCaptchaListener calls onPre again once a listener exists.
        onPre();
    }

    public static void setCountDownTime(int defCountDownTime) {
        DEFAULT_COUNT_DOWN_TIME = defCountDownTime;
    }

    public void onComplete() {
        if (mCaptchaListener != null) {
            mCaptchaListener.onComplete();
        }
    }

    public void onPre() {
        if (mCaptchaListener != null) {
            mCaptchaListener.onPre();
        }
    }

    public void setCaptchaListener(CaptchaListener captchaListener) {
        this.mCaptchaListener = captchaListener;
        onPre();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A cancelled timer never reaches onFinish, so onComplete is not reported after the view
        // leaves the window.
        if (mMyCountTimer != null) {
            //取消，防止内存泄漏
            mMyCountTimer.cancel();
        }
    }

    public interface CaptchaListener {
        //准备
        void onPre();

        //完成
        void onComplete();
    }

    class MyCountTimer extends CountDownTimer {
        public MyCountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mMyCountTimer = null;
            onComplete();
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Whole seconds left, rounded down: 4999 ms gives 4 and the text "4 s 跳过", while
            // anything under 1000 ms gives 0 and shows only "跳过".
            long value = millisUntilFinished / 1000;
            if (value > 0) {
                setText(String.format(Locale.getDefault(), "%s s 跳过", value));
            } else {
                setText("跳过");
            }

        }
    }

}
