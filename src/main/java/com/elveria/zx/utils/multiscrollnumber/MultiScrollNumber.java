package com.elveria.zx.utils.multiscrollnumber;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A number that rolls up from 0 to the value set (the view counts under the search results).
 * The roll lasts velocity x 10 ms per digit of the number; the final value is its text at once.
 */
public class MultiScrollNumber extends TextView {
    private int velocity = 50;
    private ValueAnimator animator;

    public MultiScrollNumber(Context context) {
        this(context, null);
    }

    public MultiScrollNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollVelocity(int velocity) {
        this.velocity = velocity;
    }

    public void setNumber(final int number) {
        if (animator != null) {
            animator.cancel();
        }
        setText(String.valueOf(number));
        int digits = String.valueOf(Math.abs(number)).length();
        animator = ValueAnimator.ofInt(0, number);
        animator.setDuration((long) velocity * digits * 10);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
