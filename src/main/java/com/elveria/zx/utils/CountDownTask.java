package com.elveria.zx.utils;

import android.app.Activity;
import android.widget.TextView;

import java.util.TimerTask;

/**
 * The countdown on a "get code" button, run by a Timer once a second: the button shows the
 * seconds left ("60秒", "59秒" …) and takes no taps; at 0 it reads "免费获取" again, takes taps and
 * the task ends.
 */
public class CountDownTask extends TimerTask {
    private final Activity activity;
    private final TextView button;
    private int secondsLeft;

    public CountDownTask(Activity activity, int seconds, TextView button) {
        this.activity = activity;
        this.secondsLeft = seconds;
        this.button = button;
    }

    @Override
    public void run() {
        final int shown = secondsLeft--;
        if (shown <= 0) {
            cancel();
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (shown > 0) {
                    button.setEnabled(false);
                    button.setText(shown + "秒");
                } else {
                    button.setEnabled(true);
                    button.setText("免费获取");
                }
            }
        });
    }
}
