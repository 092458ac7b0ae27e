/*
 * Draws nothing until setCameraManager supplies the camera manager, and reads the framing
 * rectangle from it on every draw, so the overlay always matches the area the decoder crops. Each
 * onDraw moves the scan line one step and schedules the next redraw, so the view keeps animating
 * for as long as it is shown. drawViewfinder sends the line back to the top.
 */
package com.elveria.zx.kaoshi.zxing.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.elveria.zx.R;
import com.elveria.zx.kaoshi.zxing.android.camera.CaptureCameraManager;

/**
 * Drawn over the camera preview: dims everything outside the framing rectangle, marks its corners
 * and sweeps a scan line down it.
 */
public final class ViewfinderView extends View {

	private static final long ANIMATION_DELAY = 16L;
	/**
	 * Black at partial alpha, so the preview still shows through the dimmed bands.
	 */
	private static final int MASK_COLOR = 0x60000000;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float density;
	private final int frameColor;
	private CaptureCameraManager cameraManager;
	/** How far the scan line is down the frame, in pixels. */
	private int lineOffset;

	public ViewfinderView(Context context) {
		this(context, null);
	}

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = context.getResources().getDisplayMetrics().density;
		// Used for the corner marks and the scan line.
		frameColor = ContextCompat.getColor(context, R.color.title_bg);
	}

	public void setCameraManager(CaptureCameraManager cameraManager) {
		this.cameraManager = cameraManager;
		invalidate();
	}

	/** Starts the scan line again from the top. */
	public void drawViewfinder() {
		lineOffset = 0;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Until setCameraManager is called, the view stays blank and schedules no further redraws.
		if (cameraManager == null) {
			return;
		}
		Rect frame = cameraManager.getFramingRect();
		if (frame == null) {
			return;
		}
		int width = getWidth();
		int height = getHeight();

		paint.setColor(MASK_COLOR);
		// Four bands around the frame: the full-width bands above and below it, and side bands
		// only over the frame's rows, so no band overlaps another.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
		canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
		canvas.drawRect(0, frame.bottom, width, height, paint);

		// the four corners
		int len = (int) (20 * density);
		int thick = (int) (4 * density);
		paint.setColor(frameColor);
		canvas.drawRect(frame.left, frame.top, frame.left + len, frame.top + thick, paint);
		canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + len, paint);
		canvas.drawRect(frame.right - len, frame.top, frame.right, frame.top + thick, paint);
		canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + len, paint);
		canvas.drawRect(frame.left, frame.bottom - thick, frame.left + len, frame.bottom, paint);
		canvas.drawRect(frame.left, frame.bottom - len, frame.left + thick, frame.bottom, paint);
		canvas.drawRect(frame.right - len, frame.bottom - thick, frame.right, frame.bottom, paint);
		canvas.drawRect(frame.right - thick, frame.bottom - len, frame.right, frame.bottom, paint);

		// the scan line, moving down and starting over at the bottom
		int step = Math.max(1, (int) (3 * density));
		// The line wraps at the frame height less the corner thickness. With density 2 the step is
		// 6 and thick is 8; a 450-pixel frame wraps at 442, so an offset of 438 becomes 444 % 442
		// = 2.
		lineOffset = (lineOffset + step) % Math.max(1, frame.height() - thick);
		int lineTop = frame.top + thick / 2 + lineOffset;
		// This must follow setColor, because setColor also sets the alpha. The next draw's
		// setColor(MASK_COLOR) replaces it again.
		paint.setAlpha(0xCC);
		canvas.drawRect(frame.left + thick, lineTop, frame.right - thick, lineTop + Math.max(1, thick / 2), paint);

		// Only the frame area is redrawn about every 16 ms, which moves the line by one step each
		// time.
		postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
	}
}
