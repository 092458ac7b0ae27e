package com.elveria.zx.kaoshi.zxing.android.decoding;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.elveria.zx.kaoshi.zxing.android.camera.CaptureCameraManager;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * The thread that decodes preview frames, off the UI thread, through its DecodeHandler.
 */
final class DecodeThread extends Thread {

	/** To the decoder: obj a preview frame, arg1 its width, arg2 its height. */
	static final int DECODE = 2;
	/** To the decoder: stop the thread. */
	static final int QUIT = 5;
	/** From the decoder: obj the Result, data BARCODE_BITMAP the decoded area. */
	static final int DECODE_SUCCEEDED = 3;
	/** From the decoder: no code in that frame. */
	static final int DECODE_FAILED = 4;
	static final String BARCODE_BITMAP = "barcode_bitmap";

	private final CaptureCameraManager cameraManager;
	private final Handler resultHandler;
	private final Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
	private final CountDownLatch handlerReady = new CountDownLatch(1);
	private Handler handler;

	/**
	 * @param cameraManager the camera the frames come from
	 * @param resultHandler receives DECODE_SUCCEEDED and DECODE_FAILED
	 * @param decodeFormats the formats to look for; null or empty means QR codes, Data Matrix and
	 *                      the common 1D codes
	 * @param characterSet  the text encoding to assume, or null to let zxing guess
	 */
	DecodeThread(CaptureCameraManager cameraManager, Handler resultHandler,
			Collection<BarcodeFormat> decodeFormats, String characterSet) {
		super("DecodeThread");
		this.cameraManager = cameraManager;
		this.resultHandler = resultHandler;
		if (decodeFormats == null || decodeFormats.isEmpty()) {
			decodeFormats = EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
					BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
					BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128,
					BarcodeFormat.ITF, BarcodeFormat.CODABAR);
		}
		hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
	}

	/** Waits until run() has made the handler. */
	Handler getHandler() {
		try {
			handlerReady.await();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return handler;
	}

	@Override
	public void run() {
		Looper.prepare();
		handler = new DecodeHandler(cameraManager, resultHandler, hints);
		handlerReady.countDown();
		Looper.loop();
	}
}
