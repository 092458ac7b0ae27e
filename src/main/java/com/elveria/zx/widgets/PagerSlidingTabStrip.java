/*
 * Builds a row of equal-width text tabs from a ViewPager's adapter and keeps the row in step with
 * the pager. setViewPager must come after the pager has its adapter: it registers a page listener
 * and builds the tabs from the adapter's count and titles. While the pager scrolls, the listener
 * stores the left page and its offset, scrolls the row to keep that tab centred, and redraws.
 * onDraw reads the same two fields to slide the indicator between neighbouring tabs. Only a page
 * selection changes which title takes the selected colour.
 */
package com.elveria.zx.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The tab row over a ViewPager: one tab per page, titled with the adapter's page title. The tabs
 * share the width, the current one is drawn in the accent colour with a line under it that
 * follows the pager while it scrolls, and a tap on a tab shows its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private static final int TEXT_COLOR = 0xFF666666;
    private static final int SELECTED_TEXT_COLOR = 0xFFD74E3C;

    /**
     * The scroll view's only child. It holds only the TextViews made by addTab, which
     * updateTabStyles relies on when it casts each child.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint underlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int underlineHeight;
    private final int tabPadding;
    private ViewPager pager;
    /**
     * Together with currentOffset, this is the left page of the current scroll and how far (0 to
     * 1) it has moved toward the next page. Both are set on every scroll callback and read by
     * onDraw.
     */
    private int currentPosition;
    private float currentOffset;
    /**
     * The page whose title is coloured. It changes on selection, not during a swipe, so it can
     * differ from currentPosition.
     */
    private int selectedPosition;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips onDraw by default, so without this the underline and indicator would
        // not be painted.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        indicatorHeight = DensityUtil.dp2px(context, 2);
        // Kept at one pixel or more so the hairline still shows on screens where 0.5 dp rounds to
        // zero.
        underlineHeight = Math.max(1, DensityUtil.dp2px(context, 0.5f));
        tabPadding = DensityUtil.dp2px(context, 12);
        indicatorPaint.setColor(SELECTED_TEXT_COLOR);
        underlinePaint.setColor(Color.parseColor("#e5e5e5"));
    }

    /**
     * The tabs are built from the adapter only here, and each call adds another page listener.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentOffset = positionOffset;
                scrollToTab(position, positionOffset);
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                updateTabStyles();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // When a swipe settles, snap the row to the page that ended up current, with no
                // offset.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    scrollToTab(PagerSlidingTabStrip.this.pager.getCurrentItem(), 0);
                }
            }
        });
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title != null ? title.toString() : "");
        }
        // Start with the pager's current page both for the indicator and for the coloured title.
        currentPosition = pager.getCurrentItem();
        selectedPosition = currentPosition;
        updateTabStyles();
    }

    private void addTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(position);
            }
        });
        // A width of 0 with weight 1 gives every tab an equal share of the row, which fillViewport
        // stretches to the view's width.
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == selectedPosition ? SELECTED_TEXT_COLOR : TEXT_COLOR);
        }
    }

    private void scrollToTab(int position, float offset) {
        View tab = tabsContainer.getChildAt(position);
        if (tab == null) {
            return;
        }
        // The scroll target centres the tab, shifted by the swipe offset. A 100 px tab at left 300
        // with offset 0.5, in a 360 px strip, gives 350 − 130 = 220.
        int left = tab.getLeft() + (int) (offset * tab.getWidth());
        smoothScrollTo(Math.max(0, left - (getWidth() - tab.getWidth()) / 2), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || tabsContainer.getChildCount() == 0) {
            return;
        }
        int height = getHeight();
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, underlinePaint);
        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        // During a swipe the indicator's edges are blended between this tab and the next. Tabs at
        // 0–120 and 120–240 with offset 0.25 give an indicator from 30 to 150.
        if (currentOffset > 0f && next != null) {
            left = currentOffset * next.getLeft() + (1f - currentOffset) * left;
            right = currentOffset * next.getRight() + (1f - currentOffset) * right;
        }
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }
}
