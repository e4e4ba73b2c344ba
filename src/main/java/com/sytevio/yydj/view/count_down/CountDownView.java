package com.sytevio.yydj.view.count_down;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "get code" button of the SMS screens: after a code was sent it counts down 60 s, disabled,
 * then offers to send again.
 */
public class CountDownView extends AppCompatTextView {
    private static final int COUNT_DOWN_SECONDS = 60;
    private CountDownTimer timer;
    private CaptchaListener captchaListener;

    public interface CaptchaListener {
        void onPre();

        /**
         * The countdown ended; the view knows no code id, so uuid is null.
         */
        void onComplete(String uuid);
    }

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getText().length() == 0) {
            setText("获取验证码");
        }
    }

    public void setCaptchaListener(CaptchaListener captchaListener) {
        this.captchaListener = captchaListener;
    }

    /**
     * Editing the phone number stops a running countdown: a new number needs a new code. The
     * privacy box is checked by the screen itself when the button is pressed.
     */
    public void setInputEdit(EditText phoneInput, CompoundButton privacyCheck) {
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (timer != null) {
                    finishCountDown();
                }
            }
        });
    }

    public void startCountDown() {
        if (timer != null) {
            timer.cancel();
        }
        setEnabled(false);
        if (captchaListener != null) {
            captchaListener.onPre();
        }
        timer = new CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                finishCountDown();
            }
        };
        timer.start();
    }

    private void finishCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        setEnabled(true);
        setText("重新获取");
        if (captchaListener != null) {
            captchaListener.onComplete(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            setEnabled(true);
            setText("重新获取");
        }
        super.onDetachedFromWindow();
    }
}
