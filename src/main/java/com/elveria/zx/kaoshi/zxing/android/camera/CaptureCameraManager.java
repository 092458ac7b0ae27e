package com.elveria.zx.kaoshi.zxing.android.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;

/**
 * Opens the device's back camera for the portrait scan screen, runs its preview and hands
 * single preview frames and auto-focus rounds to a Handler.
 */
@SuppressWarnings("deprecation")
public class CaptureCameraManager {

	private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;
	private static final int MAX_PREVIEW_PIXELS = 1920 * 1080;

	private final Point screenResolution;
	private Camera camera;
	private int cameraOrientation;
	private Point cameraResolution;
	private boolean previewing;
	private boolean useAutoFocus;
	private Rect framingRect;
	private Rect framingRectInPreview;

	private Handler previewHandler;
	private int previewMessage;
	private Handler focusHandler;
	private int focusMessage;

	/** Hands the next preview frame to previewHandler as (what, width, height, data). */
	private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
		@Override
		public void onPreviewFrame(byte[] data, Camera camera) {
			Handler handler = previewHandler;
			previewHandler = null;
			if (handler != null && cameraResolution != null) {
				handler.obtainMessage(previewMessage, cameraResolution.x, cameraResolution.y, data).sendToTarget();
			}
		}
	};

	/** Asks for the next focus round a little later. */
	private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
		@Override
		public void onAutoFocus(boolean success, Camera camera) {
			Handler handler = focusHandler;
			focusHandler = null;
			if (handler != null) {
				handler.sendEmptyMessageDelayed(focusMessage, AUTO_FOCUS_INTERVAL_MS);
			}
		}
	};

	public CaptureCameraManager(Context context) {
		WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// the scan screen is portrait
		screenResolution = new Point(Math.min(size.x, size.y), Math.max(size.x, size.y));
	}

	/**
	 * Opens the back camera (the first one when there is none facing back) and shows its preview
	 * on holder, turned upright.
	 */
	public synchronized void openDriver(SurfaceHolder holder) throws IOException {
		if (camera == null) {
			int count = Camera.getNumberOfCameras();
			if (count == 0) {
				throw new IOException("no camera");
			}
			int id = 0;
			Camera.CameraInfo info = new Camera.CameraInfo();
			for (int i = 0; i < count; i++) {
				Camera.getCameraInfo(i, info);
				if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
					id = i;
					break;
				}
			}
			Camera.getCameraInfo(id, info);
			Camera opened = Camera.open(id);
			if (opened == null) {
				throw new IOException("camera " + id + " did not open");
			}
			camera = opened;
			cameraOrientation = info.orientation;
			configure();
		}
		camera.setPreviewDisplay(holder);
	}

	private void configure() {
		Camera.Parameters parameters = camera.getParameters();
		Camera.Size best = choosePreviewSize(parameters.getSupportedPreviewSizes());
		if (best != null) {
			parameters.setPreviewSize(best.width, best.height);
		}
		List<String> focusModes = parameters.getSupportedFocusModes();
		useAutoFocus = false;
		if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
		} else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			useAutoFocus = true;
		}
		camera.setParameters(parameters);
		Camera.Size size = camera.getParameters().getPreviewSize();
		cameraResolution = new Point(size.width, size.height);
		camera.setDisplayOrientation(cameraOrientation);
		framingRectInPreview = null;
	}

	/**
	 * The preview size whose shape is nearest the screen's (both read landscape), the larger one
	 * on a tie, up to MAX_PREVIEW_PIXELS.
	 */
	private Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
		if (sizes == null) {
			return null;
		}
		float screenRatio = (float) screenResolution.y / screenResolution.x;
		Camera.Size best = null;
		float bestDiff = Float.MAX_VALUE;
		for (Camera.Size s : sizes) {
			int pixels = s.width * s.height;
			if (pixels > MAX_PREVIEW_PIXELS || s.height == 0) {
				continue;
			}
			float ratio = (float) Math.max(s.width, s.height) / Math.min(s.width, s.height);
			float diff = Math.abs(ratio - screenRatio);
			if (best == null || diff < bestDiff - 0.01f
					|| (Math.abs(diff - bestDiff) <= 0.01f && pixels > best.width * best.height)) {
				best = s;
				bestDiff = diff;
			}
		}
		return best;
	}

	public synchronized void closeDriver() {
		if (camera != null) {
			stopPreview();
			camera.release();
			camera = null;
			framingRectInPreview = null;
		}
	}

	public synchronized void startPreview() {
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	public synchronized void stopPreview() {
		if (camera != null && previewing) {
			if (useAutoFocus) {
				try {
					camera.cancelAutoFocus();
				} catch (RuntimeException ignored) {
					// some devices refuse while no focus round runs
				}
			}
			camera.setOneShotPreviewCallback(null);
			camera.stopPreview();
			previewing = false;
		}
		previewHandler = null;
		focusHandler = null;
	}

	/**
	 * Sends the next preview frame to handler as message what: arg1 width, arg2 height and obj
	 * the NV21 bytes, all as the camera delivers them (landscape).
	 */
	public synchronized void requestPreviewFrame(Handler handler, int what) {
		if (camera != null && previewing) {
			previewHandler = handler;
			previewMessage = what;
			camera.setOneShotPreviewCallback(previewCallback);
		}
	}

	/**
	 * Runs one focus round, then sends what to handler a little later, when the camera focuses
	 * on request; a camera that focuses continuously needs no rounds.
	 */
	public synchronized void requestAutoFocus(Handler handler, int what) {
		if (camera != null && previewing && useAutoFocus) {
			focusHandler = handler;
			focusMessage = what;
			try {
				camera.autoFocus(autoFocusCallback);
			} catch (RuntimeException e) {
				focusHandler = null;
				handler.sendEmptyMessageDelayed(what, AUTO_FOCUS_INTERVAL_MS);
			}
		}
	}

	/**
	 * The square on screen, centred, where the code is looked for; ViewfinderView frames it.
	 */
	public synchronized Rect getFramingRect() {
		if (framingRect == null) {
			int side = screenResolution.x * 5 / 8;
			int left = (screenResolution.x - side) / 2;
			int top = (screenResolution.y - side) / 3;
			framingRect = new Rect(left, top, left + side, top + side);
		}
		return framingRect;
	}

	/**
	 * getFramingRect() in the coordinates of a preview frame turned upright by
	 * getCameraOrientation(): cameraResolution.y wide and cameraResolution.x high when it turns a
	 * quarter.
	 */
	public synchronized Rect getFramingRectInPreview() {
		if (framingRectInPreview == null && cameraResolution != null) {
			Rect rect = new Rect(getFramingRect());
			boolean quarter = cameraOrientation % 180 != 0;
			int width = quarter ? cameraResolution.y : cameraResolution.x;
			int height = quarter ? cameraResolution.x : cameraResolution.y;
			rect.left = rect.left * width / screenResolution.x;
			rect.right = rect.right * width / screenResolution.x;
			rect.top = rect.top * height / screenResolution.y;
			rect.bottom = rect.bottom * height / screenResolution.y;
			rect.intersect(0, 0, width, height);
			framingRectInPreview = rect;
		}
		return framingRectInPreview;
	}

	/** Degrees the preview frames must turn clockwise to stand upright (0, 90, 180 or 270). */
	public int getCameraOrientation() {
		return cameraOrientation;
	}
}
