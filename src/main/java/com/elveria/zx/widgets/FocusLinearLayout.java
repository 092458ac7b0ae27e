package com.elveria.zx.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout used as one tappable entry (an icon and a label) on the find and follow
 * screens: it takes clicks and focus, and its children show its pressed state.
 */
public class FocusLinearLayout extends LinearLayout {

    public FocusLinearLayout(Context context) {
        this(context, null);
    }

    public FocusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setFocusable(true);
    }
}
