package com.elveria.zx.kaoshi.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Shows the pages of a PageSource one at a time, like turning the pages of a book: drag
 * sideways or fling to turn, or tap the right or left third of the page for the next or the
 * previous one. Pages are numbered from 1 to getCount(), as PageSource.bindView receives them.
 */
public class ScanView extends FrameLayout {

	private static final long TURN_DURATION = 250L;

	private PageSource source;
	/** The page shown, from 1. */
	private int index;
	private View currentPage;
	/** The neighbour page that slides in during a drag. */
	private View sparePage;
	/** The page bound to sparePage, 0 when none. */
	private int spareIndex;

	private final int touchSlop;
	private final int minFlingVelocity;
	private VelocityTracker velocityTracker;
	private float downX;
	private boolean dragging;
	private boolean animating;

	public ScanView(Context context) {
		this(context, null);
	}

	public ScanView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ViewConfiguration conf = ViewConfiguration.get(context);
		touchSlop = conf.getScaledTouchSlop();
		minFlingVelocity = conf.getScaledMinimumFlingVelocity() * 4;
	}

	/**
	 * Shows the first page of source.
	 */
	public void setAdapter(PageSource source) {
		this.source = source;
		removeAllViews();
		currentPage = null;
		sparePage = null;
		spareIndex = 0;
		index = 0;
		if (source == null || source.getCount() == 0) {
			return;
		}
		currentPage = source.createView();
		sparePage = source.createView();
		addView(sparePage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(currentPage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		sparePage.setVisibility(INVISIBLE);
		index = 1;
		source.bindView(currentPage, index);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// take a sideways drag even from a page view that handles touches itself
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			dragging = false;
			return false;
		}
		return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (currentPage == null || animating) {
			return true;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		float dx = event.getX() - downX;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && Math.abs(dx) > touchSlop) {
				dragging = true;
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			if (dragging) {
				drag(dx);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				velocityTracker.computeCurrentVelocity(1000);
				float velocity = velocityTracker.getXVelocity();
				boolean turn = Math.abs(dx) > getWidth() / 3f || Math.abs(velocity) > minFlingVelocity;
				int direction = dx < 0 ? 1 : -1;
				settle(turn && spareIndex == index + direction ? direction : 0);
			} else {
				tap(event.getX());
			}
			recycleTracker();
			break;
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				settle(0);
			}
			recycleTracker();
			break;
		default:
			break;
		}
		return true;
	}

	private void tap(float x) {
		performClick();
		int width = getWidth();
		if (x > width * 2f / 3f) {
			turnTo(1);
		} else if (x < width / 3f) {
			turnTo(-1);
		}
	}

	/** Turns one page forwards (1) or backwards (-1) when there is one. */
	private void turnTo(int direction) {
		if (prepareSpare(index + direction)) {
			sparePage.setTranslationX(direction * getWidth());
			settle(direction);
		}
	}

	/** Moves the page with the finger, and its neighbour in from the side it leaves. */
	private void drag(float dx) {
		int neighbour = dx < 0 ? index + 1 : index - 1;
		boolean hasNeighbour = prepareSpare(neighbour);
		// at the first or last page the page follows the finger only a little
		float offset = hasNeighbour ? dx : dx / 4;
		currentPage.setTranslationX(offset);
		if (hasNeighbour) {
			sparePage.setTranslationX(offset + (dx < 0 ? getWidth() : -getWidth()));
		}
	}

	/**
	 * Binds the spare view to page when that page exists.
	 *
	 * @return false when there is no such page
	 */
	private boolean prepareSpare(int page) {
		if (page < 1 || page > source.getCount()) {
			if (spareIndex != 0) {
				sparePage.setVisibility(INVISIBLE);
				spareIndex = 0;
			}
			return false;
		}
		if (spareIndex != page) {
			source.bindView(sparePage, page);
			spareIndex = page;
		}
		sparePage.setVisibility(VISIBLE);
		return true;
	}

	/**
	 * Slides the pages to rest: direction 1 shows the next page, -1 the previous one, 0 brings the
	 * current page back.
	 */
	private void settle(final int direction) {
		animating = true;
		int width = getWidth();
		if (spareIndex != 0) {
			float spareTarget = direction != 0 ? 0 : (sparePage.getTranslationX() < 0 ? -width : width);
			sparePage.animate().translationX(spareTarget).setDuration(TURN_DURATION);
		}
		// both slide for the same time: the end of the current page's slide ends the turn
		currentPage.animate().translationX(-direction * width).setDuration(TURN_DURATION).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				currentPage.animate().setListener(null);
				if (direction != 0) {
					View shown = sparePage;
					sparePage = currentPage;
					currentPage = shown;
					index = spareIndex;
					currentPage.bringToFront();
				}
				sparePage.setVisibility(INVISIBLE);
				sparePage.setTranslationX(0);
				currentPage.setTranslationX(0);
				spareIndex = 0;
				animating = false;
			}
		});
	}

	private void recycleTracker() {
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}
}
