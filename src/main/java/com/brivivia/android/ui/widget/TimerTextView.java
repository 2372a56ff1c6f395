package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the time left, counting down once a second from startCountDown until zero or
 * stopCountDown. The time is given in seconds, the way the server sends it (remaining_time,
 * endtime), and shown as "HH:mm:ss", with "N天 " in front when a day or more is left.
 */
public class TimerTextView extends AppCompatTextView {

    private long secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft > 0) {
                secondsLeft--;
            }
            setText(formatTime(secondsLeft));
            if (secondsLeft > 0) {
                postDelayed(this, 1000);
            }
        }
    };

    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the seconds left and shows them; the count starts with startCountDown. */
    public void setEndTime(long seconds) {
        secondsLeft = Math.max(0, seconds);
        setText(formatTime(secondsLeft));
    }

    public void startCountDown() {
        removeCallbacks(tick);
        if (secondsLeft > 0) {
            postDelayed(tick, 1000);
        }
    }

    public void stopCountDown() {
        removeCallbacks(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }

    /** For example 90061 seconds gives "1天 01:01:01" and 59 gives "00:00:59". */
    static String formatTime(long seconds) {
        long day = seconds / 86400;
        long hour = seconds % 86400 / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        String time = String.format("%02d:%02d:%02d", hour, minute, second);
        return day > 0 ? day + "天 " + time : time;
    }
}
