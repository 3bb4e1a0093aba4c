/*
 * Android countdown that ticks once per second and sends each tick to callback as (false, millis
 * left) and the end as (true, 0); callback must be set before start().
 */
package app.main;

import android.os.CountDownTimer;

import app.common.TimerListener;

public final class CountdownTimer extends CountDownTimer {
    public TimerListener callback;

    public CountdownTimer(long startTime) {
        super(startTime, 1000L);
    }

    @Override
    public void onFinish() {
        callback.onTimerUpdate(true, 0L);
        cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        callback.onTimerUpdate(false, millisUntilFinished);
    }
}
