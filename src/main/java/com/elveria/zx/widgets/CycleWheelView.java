/*
 * Turns a ListView into a wheel picker. In plain mode the adapter pads wheelSize/2 blank rows
 * before and after the labels, so the first and last labels can reach the middle. In cycle mode it
 * reports Integer.MAX_VALUE rows, maps each position to a label by modulo and starts near the
 * middle of that range. On every scroll the rows are recoloured and faded. Once the list stops,
 * settle snaps it to whole rows and then calls select. onMeasure fixes the height at wheelSize
 * rows.
 */
package com.elveria.zx.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker: wheelSize rows of labels show at a time and the middle row is the selected one,
 * drawn in the select colour between two divider lines; rows further from the middle fade by
 * alphaGradual per row. After a scroll the wheel settles on the nearest row and tells its
 * listener the selected label. With cycle on, the labels repeat without end. Each row is the
 * caller's item layout (setWheelItemLayout) with the label in the given TextView.
 */
public class CycleWheelView extends ListView {
    /**
     * The cycle-mode starting point, halfway through the adapter's Integer.MAX_VALUE rows, so the
     * wheel can turn a very long way either way.
     */
    private static final int CYCLE_BASE = Integer.MAX_VALUE / 2;

    private final WheelAdapter wheelAdapter = new WheelAdapter();
    private final Paint paint = new Paint();
    private List<String> labels = new ArrayList<>();
    private int wheelSize = 5;
    private boolean cycleEnable;
    private float alphaGradual = 0.7f;
    private int dividerColor = Color.BLACK;
    private int dividerHeight = 1;
    private int solidColor = Color.TRANSPARENT;
    private int selectedSolidColor = Color.TRANSPARENT;
    private int labelColor = Color.GRAY;
    private int labelSelectColor = Color.BLACK;
    private int itemLayoutId;
    private int itemLabelId;
    private int itemHeight;
    private int currentIndex = -1;
    private OnWheelItemSelectedListener onWheelItemSelectedListener;

    /** Told the index and text of the label the wheel settles on. */
    public interface OnWheelItemSelectedListener {
        void onItemSelected(int position, String label);
    }

    /** A wheel size that is not an odd number of at least 3. */
    public static class CycleWheelViewException extends Exception {
        public CycleWheelViewException(String message) {
            super(message);
        }
    }

    public CycleWheelView(Context context) {
        this(context, null);
    }

    public CycleWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ListView's own row dividers are turned off; dispatchDraw draws the band lines instead.
        super.setDivider(null);
        setDividerHeight(0);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setWillNotDraw(false);
        setAdapter(wheelAdapter);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Settling only when idle lets a fling run out first. If settle starts a snapping
                // scroll, that scroll ends idle again and the second call selects.
                if (scrollState == SCROLL_STATE_IDLE) {
                    settle();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                refreshRows();
            }
        });
    }

    public void setLabels(List<String> labels) {
        this.labels = labels != null ? labels : new ArrayList<String>();
        refresh();
    }

    public void setWheelSize(int wheelSize) throws CycleWheelViewException {
        if (wheelSize < 3 || wheelSize % 2 == 0) {
            throw new CycleWheelViewException("Wheel size must be an odd number of at least 3");
        }
        this.wheelSize = wheelSize;
        refresh();
    }

    public void setCycleEnable(boolean cycleEnable) {
        this.cycleEnable = cycleEnable;
        refresh();
    }

    public void setAlphaGradual(float alphaGradual) {
        this.alphaGradual = alphaGradual;
        refreshRows();
    }

    public void setDivider(int color, int height) {
        this.dividerColor = color;
        this.dividerHeight = height;
        invalidate();
    }

    /** Background colours of the rows around the selection and of the selected row. */
    public void setSolid(int unselectedColor, int selectedColor) {
        this.solidColor = unselectedColor;
        this.selectedSolidColor = selectedColor;
        invalidate();
    }

    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
        refreshRows();
    }

    public void setLabelSelectColor(int labelSelectColor) {
        this.labelSelectColor = labelSelectColor;
        refreshRows();
    }

    /** The row layout, and the id of the TextView in it that shows the label. */
    public void setWheelItemLayout(int itemLayoutId, int itemLabelId) {
        this.itemLayoutId = itemLayoutId;
        this.itemLabelId = itemLabelId;
        itemHeight = 0;
        refresh();
    }

    /** The listener is told at once of a selection made before it was set. */
    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.onWheelItemSelectedListener = listener;
        if (listener != null && currentIndex >= 0) {
            listener.onItemSelected(currentIndex, labels.get(currentIndex));
        }
    }

    /** Shows the label at index in the middle row. */
    @Override
    public void setSelection(int index) {
        if (labels.isEmpty()) {
            return;
        }
        index = Math.max(0, Math.min(index, labels.size() - 1));
        // In cycle mode the position is rounded down to a multiple of the label count, so position
        // % count equals index, then lowered by wheelSize/2 so that row lands in the middle. For
        // example, with 7 labels, size 5 and index 2: CYCLE_BASE 1073741823 is a multiple of 7,
        // the first visible position is 1073741823, and the middle 1073741825 % 7 is 2. Plain mode
        // needs no offset, because the blank rows in front already put label i in the middle when
        // i is first visible.
        super.setSelection(cycleEnable ? CYCLE_BASE - CYCLE_BASE % labels.size() + index - wheelSize / 2 : index);
        select(index);
    }

    private void refresh() {
        wheelAdapter.notifyDataSetChanged();
        requestLayout();
        if (!labels.isEmpty()) {
            // Keeps the selected index across changes and starts at 0; setSelection clamps the
            // index if the list got shorter.
            setSelection(currentIndex < 0 ? 0 : currentIndex);
        }
    }

    /** The label index a list position shows, or -1 for the blank rows before and after. */
    private int labelIndexAt(int position) {
        int count = labels.size();
        if (count == 0) {
            return -1;
        }
        if (cycleEnable) {
            // The double modulo keeps the result in 0..count-1, even for a negative position.
            return ((position % count) + count) % count;
        }
        int index = position - wheelSize / 2;
        return index >= 0 && index < count ? index : -1;
    }

    private int middlePosition() {
        View first = getChildAt(0);
        int position = getFirstVisiblePosition() + wheelSize / 2;
        // If the first row is more than half scrolled out, the next row is nearer the band. For
        // example, itemHeight 100 and a top of -60 move the middle down one position.
        if (first != null && itemHeight > 0 && -first.getTop() > itemHeight / 2) {
            position++;
        }
        return position;
    }

    private void settle() {
        View first = getChildAt(0);
        if (first == null) {
            return;
        }
        int top = first.getTop();
        if (top != 0 && itemHeight > 0) {
            // Scrolls to the nearest row boundary. With itemHeight 100, a top of -30 scrolls -30
            // back, and a top of -70 scrolls 30 on to the next row. Selection waits for the idle
            // call that follows.
            smoothScrollBy(-top > itemHeight / 2 ? itemHeight + top : top, 100);
            return;
        }
        int index = labelIndexAt(middlePosition());
        if (index >= 0) {
            select(index);
        }
    }

    private void select(int index) {
        // The listener hears only real changes, so settling again on the same row stays silent.
        boolean changed = index != currentIndex;
        currentIndex = index;
        refreshRows();
        if (changed && onWheelItemSelectedListener != null) {
            onWheelItemSelectedListener.onItemSelected(index, labels.get(index));
        }
    }

    private void refreshRows() {
        int middle = middlePosition();
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            // The row's distance from the middle; its alpha is alphaGradual raised to that power.
            // With 0.7 on a five-row wheel, the rows get 1, 0.7 and 0.49.
            int distance = Math.abs(getFirstVisiblePosition() + i - middle);
            TextView label = labelView(row);
            if (label != null) {
                label.setTextColor(distance == 0 ? labelSelectColor : labelColor);
            }
            row.setAlpha((float) Math.pow(alphaGradual, distance));
        }
    }

    private TextView labelView(View row) {
        // With no label id, the row itself must be the TextView, as with the default rows that
        // getView builds.
        View label = itemLabelId != 0 ? row.findViewById(itemLabelId) : row;
        return label instanceof TextView ? (TextView) label : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight == 0) {
            // Measures one sample row with no limits, so the height comes from the item layout; a
            // zero height falls back to DensityUtil.dp2px(40).
            View row = wheelAdapter.getView(0, null, this);
            row.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = row.getMeasuredHeight() > 0 ? row.getMeasuredHeight() : DensityUtil.dp2px(getContext(), 40);
        }
        // Forces the height to exactly wheelSize rows whatever the parent asks. For example, 5
        // rows of 100 px give 500 px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * wheelSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        refreshRows();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The band starts wheelSize/2 rows down, 200 px for 5 rows of 100 px, which matches the
        // rows once settle has aligned them.
        int bandTop = itemHeight * (wheelSize / 2);
        int bandBottom = bandTop + itemHeight;
        paint.setColor(solidColor);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(selectedSolidColor);
        canvas.drawRect(0, bandTop, getWidth(), bandBottom, paint);
        // Backgrounds are drawn before the rows and the divider lines after, so the lines stay on
        // top of the labels.
        super.dispatchDraw(canvas);
        paint.setColor(dividerColor);
        canvas.drawRect(0, bandTop, getWidth(), bandTop + dividerHeight, paint);
        canvas.drawRect(0, bandBottom - dividerHeight, getWidth(), bandBottom, paint);
    }

    private class WheelAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (labels.isEmpty()) {
                return 0;
            }
            // Plain mode adds wheelSize - 1 blank rows, wheelSize/2 at each end. For example, 7
            // labels and size 5 give 11 rows.
            return cycleEnable ? Integer.MAX_VALUE : labels.size() + wheelSize - 1;
        }

        @Override
        public Object getItem(int position) {
            int index = labelIndexAt(position);
            return index >= 0 ? labels.get(index) : "";
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            if (row == null) {
                if (itemLayoutId != 0) {
                    row = LayoutInflater.from(getContext()).inflate(itemLayoutId, parent, false);
                } else {
                    TextView text = new TextView(getContext());
                    int padding = DensityUtil.dp2px(getContext(), 10);
                    text.setPadding(0, padding, 0, padding);
                    text.setGravity(android.view.Gravity.CENTER);
                    row = text;
                }
            }
            TextView label = labelView(row);
            if (label != null) {
                // Blank padding rows get "" from getItem, and a reused row always receives fresh
                // text.
                label.setText(labels.isEmpty() ? "" : (String) getItem(position));
            }
            return row;
        }
    }
}
