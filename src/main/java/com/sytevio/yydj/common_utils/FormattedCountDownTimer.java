/*
 * CountDownTimer that delivers each tick as m:ss text through onFormattedTick; subclasses still
 * implement onFinish.
 */
package com.sytevio.yydj.common_utils;

import android.os.CountDownTimer;

public abstract class FormattedCountDownTimer extends CountDownTimer {
    public FormattedCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Truncates to whole seconds; for example, 125999 ms gives 125 s, shown as "2:05". Minutes
        // are not capped at 59.
        long seconds = millisUntilFinished / 1000;
        long minutes = seconds / 60;
        seconds = seconds % 60;
        String formattedTime = String.format("%d:%02d", minutes, seconds);
        onFormattedTick(formattedTime);
    }

    public abstract void onFormattedTick(String formattedTime);
}
