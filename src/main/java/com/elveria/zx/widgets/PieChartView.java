/*
 * Draws a ring of coloured arcs, each sized by its slice's share of the summed counts, with one
 * legend row per slice beneath it. setData stores the list and asks for a new layout, because
 * onMeasure adds one legend row per slice to a height of 0.6 times the width. onDraw then fits the
 * ring into the space left above the legend.
 */
package com.elveria.zx.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring chart: each slice takes its share of the full circle by count, in its colour, drawn
 * clockwise from the top; the labels are listed under the ring, each beside a dot of its colour.
 * The adapter writes the total in the middle with a TextView over it.
 */
public class PieChartView extends View {
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    /**
     * Never null, because setData swaps null for an empty list.
     */
    private List<PieSlice> slices = new ArrayList<>();

    /** One part of the chart: a count, the colour it is drawn in and its label. */
    public static class PieSlice {
        final float count;
        final int color;
        final String label;

        public PieSlice(float count, int color, String label) {
            this.count = count;
            this.color = color;
            this.label = label;
        }
    }

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke style makes drawArc paint a band rather than filled wedges.
        slicePaint.setStyle(Paint.Style.STROKE);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        labelPaint.setColor(0xFF666666);
    }

    public void setData(List<PieSlice> data) {
        slices = data != null ? data : new ArrayList<PieSlice>();
        requestLayout();
        invalidate();
    }

    private float labelRowHeight() {
        // A legend row is 1.6 times the text size. 12 sp at density 2 is 24 px text, so each row
        // is 38.4 px.
        return labelPaint.getTextSize() * 1.6f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = DensityUtil.dp2px(getContext(), 200);
        }
        // With width 500 and three rows of 38.4 px, this asks for 300 + 115.2, cut to 415, plus
        // padding. resolveSize then applies the parent's limit.
        int wanted = (int) (width * 0.6f + slices.size() * labelRowHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (PieSlice slice : slices) {
            total += slice.count;
        }
        float labelsHeight = slices.size() * labelRowHeight();
        float diameter = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom() - labelsHeight);
        if (diameter <= 0) {
            return;
        }
        // The band is a sixth of the diameter, and the oval is inset by half of that so the stroke
        // stays inside the square. A diameter of 300 in a 500 px view gives a stroke of 50 and an
        // oval from 125 to 375.
        float stroke = diameter / 6f;
        slicePaint.setStrokeWidth(stroke);
        float left = (getWidth() - diameter) / 2f + stroke / 2f;
        float top = getPaddingTop() + stroke / 2f;
        ring.set(left, top, left + diameter - stroke, top + diameter - stroke);
        float start = -90f;
        for (PieSlice slice : slices) {
            // When the counts sum to zero or less, no arcs are drawn, but the legend still is.
            if (total <= 0) {
                break;
            }
            // Sweeps start at −90°, the top of the ring; counts of 1 and 3 give 90° and then 270°.
            float sweep = 360f * slice.count / total;
            slicePaint.setColor(slice.color);
            canvas.drawArc(ring, start, sweep, false, slicePaint);
            start += sweep;
        }
        float dot = labelPaint.getTextSize() / 2f;
        float x = getPaddingLeft() + dot * 2;
        // The first baseline sits one row below the ring. Each dot is centred half a text size
        // above its baseline, to the left of its label.
        float y = getPaddingTop() + diameter + labelRowHeight();
        for (PieSlice slice : slices) {
            labelPaint.setColor(slice.color);
            canvas.drawCircle(x, y - dot, dot, labelPaint);
            labelPaint.setColor(0xFF666666);
            canvas.drawText(slice.label != null ? slice.label : "", x + dot * 2, y, labelPaint);
            y += labelRowHeight();
        }
    }
}
