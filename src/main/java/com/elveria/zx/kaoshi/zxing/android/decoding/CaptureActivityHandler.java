package com.elveria.zx.kaoshi.zxing.android.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.elveria.zx.kaoshi.activity.CaptureActivity;

import java.util.Vector;

/**
 * The scan screen's state on the UI thread: asks the camera for one preview frame at a time,
 * has DecodeThread decode it, and hands a found code to CaptureActivity.handleDecode.
 * After a code it waits for RESTART_PREVIEW (CaptureActivity.restartPreviewAfterDelay).
 */
public final class CaptureActivityHandler extends Handler {

	// its messages; DecodeThread numbers the decoder's
	static final int AUTO_FOCUS = 1;
	/** The number CaptureActivity sends to scan again. */
	public static final int RESTART_PREVIEW = 8;

	private enum State {
		PREVIEW, SUCCESS, DONE
	}

	private final CaptureActivity activity;
	private final DecodeThread decodeThread;
	private State state;

	public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
		super(Looper.getMainLooper());
		this.activity = activity;
		decodeThread = new DecodeThread(activity.getCameraManager(), this, decodeFormats, characterSet);
		decodeThread.start();
		state = State.SUCCESS;
		activity.getCameraManager().startPreview();
		restartPreviewAndDecode();
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case AUTO_FOCUS:
			// focus again only while looking for a code
			if (state == State.PREVIEW) {
				activity.getCameraManager().requestAutoFocus(this, AUTO_FOCUS);
			}
			break;
		case RESTART_PREVIEW:
			restartPreviewAndDecode();
			break;
		case DecodeThread.DECODE_SUCCEEDED:
			if (state == State.DONE) {
				break;
			}
			state = State.SUCCESS;
			Bitmap barcode = message.getData() == null ? null
					: (Bitmap) message.getData().getParcelable(DecodeThread.BARCODE_BITMAP);
			activity.handleDecode((Result) message.obj, barcode);
			break;
		case DecodeThread.DECODE_FAILED:
			// no code in that frame: try the next one
			if (state == State.PREVIEW) {
				activity.getCameraManager().requestPreviewFrame(decodeThread.getHandler(), DecodeThread.DECODE);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Stops the preview and the decode thread; no result reaches the activity afterwards.
	 */
	public void quitSynchronously() {
		state = State.DONE;
		activity.getCameraManager().stopPreview();
		Message.obtain(decodeThread.getHandler(), DecodeThread.QUIT).sendToTarget();
		try {
			decodeThread.join(500L);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		removeMessages(AUTO_FOCUS);
		removeMessages(RESTART_PREVIEW);
		removeMessages(DecodeThread.DECODE_SUCCEEDED);
		removeMessages(DecodeThread.DECODE_FAILED);
	}

	private void restartPreviewAndDecode() {
		if (state == State.SUCCESS) {
			state = State.PREVIEW;
			activity.getCameraManager().requestPreviewFrame(decodeThread.getHandler(), DecodeThread.DECODE);
			// one focus round at a time
			removeMessages(AUTO_FOCUS);
			activity.getCameraManager().requestAutoFocus(this, AUTO_FOCUS);
			activity.drawViewfinder();
		}
	}
}
