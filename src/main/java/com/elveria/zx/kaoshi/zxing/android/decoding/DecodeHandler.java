package com.elveria.zx.kaoshi.zxing.android.decoding;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.elveria.zx.kaoshi.zxing.android.camera.CaptureCameraManager;

import java.util.Map;

/**
 * Runs on DecodeThread: decodes one preview frame inside the framing rectangle and answers
 * DECODE_SUCCEEDED (obj the Result, data the cropped frame as a Bitmap) or DECODE_FAILED to the
 * result handler (the CaptureActivityHandler).
 */
final class DecodeHandler extends Handler {

	private final CaptureCameraManager cameraManager;
	private final Handler resultHandler;
	private final MultiFormatReader reader = new MultiFormatReader();
	private boolean running = true;

	DecodeHandler(CaptureCameraManager cameraManager, Handler resultHandler, Map<DecodeHintType, Object> hints) {
		super(Looper.myLooper());
		this.cameraManager = cameraManager;
		this.resultHandler = resultHandler;
		reader.setHints(hints);
	}

	@Override
	public void handleMessage(Message message) {
		if (!running) {
			return;
		}
		switch (message.what) {
		case DecodeThread.DECODE:
			decode((byte[]) message.obj, message.arg1, message.arg2);
			break;
		case DecodeThread.QUIT:
			running = false;
			Looper.myLooper().quit();
			break;
		default:
			break;
		}
	}

	/**
	 * @param data   the frame's NV21 bytes; only the luminance plane (the first width * height) is read
	 * @param width  the frame's width as the camera delivers it
	 * @param height its height
	 */
	private void decode(byte[] data, int width, int height) {
		Result rawResult = null;
		PlanarYUVLuminanceSource source = null;
		Rect rect = cameraManager.getFramingRectInPreview();
		if (data != null && rect != null && !rect.isEmpty()) {
			int orientation = cameraManager.getCameraOrientation();
			byte[] upright = rotate(data, width, height, orientation);
			int w = orientation % 180 == 0 ? width : height;
			int h = orientation % 180 == 0 ? height : width;
			try {
				source = new PlanarYUVLuminanceSource(upright, w, h, rect.left, rect.top,
						rect.width(), rect.height(), false);
				rawResult = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
			} catch (ReaderException notFound) {
				// no code in this frame
			} catch (IllegalArgumentException badCrop) {
				// the rectangle does not fit this frame
			} finally {
				reader.reset();
			}
		}

		if (rawResult != null) {
			Message message = Message.obtain(resultHandler, DecodeThread.DECODE_SUCCEEDED, rawResult);
			Bundle bundle = new Bundle();
			bundle.putParcelable(DecodeThread.BARCODE_BITMAP, toBitmap(source));
			message.setData(bundle);
			message.sendToTarget();
		} else {
			Message.obtain(resultHandler, DecodeThread.DECODE_FAILED).sendToTarget();
		}
	}

	/**
	 * Turns the luminance plane clockwise by degrees (0, 90, 180 or 270); a quarter turn swaps
	 * width and height.
	 */
	static byte[] rotate(byte[] data, int width, int height, int degrees) {
		if (degrees % 360 == 0) {
			return data;
		}
		byte[] out = new byte[width * height];
		for (int y = 0; y < height; y++) {
			int row = y * width;
			for (int x = 0; x < width; x++) {
				byte b = data[row + x];
				switch (degrees % 360) {
				case 90:
					out[x * height + (height - 1 - y)] = b;
					break;
				case 180:
					out[(height - 1 - y) * width + (width - 1 - x)] = b;
					break;
				default: // 270
					out[(width - 1 - x) * height + y] = b;
					break;
				}
			}
		}
		return out;
	}

	/** The decoded area in grey at half size, as the activity receives it. */
	private static Bitmap toBitmap(PlanarYUVLuminanceSource source) {
		int[] pixels = source.renderThumbnail();
		int width = source.getThumbnailWidth();
		int height = source.getThumbnailHeight();
		return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.ARGB_8888);
	}
}
