/*
 * Runs a camera QR scan and posts each decoded code, together with the company id from the "cid"
 * extra, to the server. onResume builds a new camera manager and opens the camera at once if the
 * preview surface still exists; otherwise it waits for surfaceCreated. Opening the camera also
 * creates the CaptureActivityHandler. handleDecode beeps, vibrates and submits the text. Every
 * outcome shows a toast and asks the handler to restart the preview one second later. onPause
 * stops the handler, closes the camera and frees the beep player, and onResume rebuilds all three.
 */
package com.elveria.zx.kaoshi.activity;

import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.elveria.zx.R;
import com.elveria.zx.kaoshi.AppConfig;
import com.elveria.zx.kaoshi.callback.ResultCallback;
import com.elveria.zx.kaoshi.model.Json;
import com.elveria.zx.kaoshi.task.FormPostTask;
import com.elveria.zx.kaoshi.util.ObjectChecker;
import com.elveria.zx.kaoshi.util.StatusBarUtil;
import com.elveria.zx.kaoshi.zxing.android.camera.CaptureCameraManager;
import com.elveria.zx.kaoshi.zxing.android.decoding.CaptureActivityHandler;
import com.elveria.zx.kaoshi.zxing.android.decoding.InactivityTimer;
import com.elveria.zx.kaoshi.zxing.android.view.ViewfinderView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Vector;

/**
 * Scans a QR code with the camera and submits it for the company passed in the "cid" extra.
 */
@SuppressWarnings("deprecation")
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback,View.OnClickListener {
    private TextView titleText;
    private View backButton;

    private static final long VIBRATE_DURATION = 200L;
    private CaptureActivityHandler captureHandler;
    private SurfaceView surfaceView;
    private ViewfinderView viewfinderView;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed. onResume reads it to choose between
     * opening the camera now and waiting for the callback.
     */
    private boolean hasSurface;
    /**
     * Created once in onCreate, told about each decode, and shut down only in onDestroy, so it
     * outlives pause and resume.
     */
    private InactivityTimer inactivityTimer;
    /**
     * Rebuilt in onResume and released in onPause. It stays null when the beep is disabled or the
     * asset fails to load.
     */
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;
    /**
     * A new instance on each resume. It is package-private and also exposed through
     * getCameraManager.
     */
    CaptureCameraManager cameraManager;
    private String companyId;

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    /**
     * Only ever set to null, so the handler always receives null formats and charset.
     */
    private Vector<BarcodeFormat> decodeFormats;

    private String characterSet;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // 隐藏顶部状态栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        companyId = getIntent().getStringExtra("cid");
        // setContentView comes after requestWindowFeature, which Android rejects once content has
        // been set.
        setContentView(R.layout.activity_capture);
        surfaceView = (SurfaceView) findViewById(R.id.surfaceview);
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinderview);
        // Keeps the display awake while the user aims the camera.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        backButton = findViewById(R.id.zx_back);
        backButton.setVisibility(View.VISIBLE);
        findViewById(R.id.zx_back).setOnClickListener(this);

        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);

        View topLayoutView = findViewById(R.id.common_back);
        applyStatusBarPadding(topLayoutView);

        titleText = (TextView) findViewById(R.id.zx_title_text);
        if(titleText != null) titleText.setText("扫码");
    }

    /**
     * On KitKat and later, makes the status bar translucent and pads the top bar down by the
     * status bar height so the bar stays visible. Older versions get no change.
     */
    protected void applyStatusBarPadding(View topLayoutView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            topLayoutView.setPadding(0, StatusBarUtil.getStatusBarHeight(getBaseContext()), 0, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The viewfinder gets the new manager before the camera opens, so it draws against the
        // current instance.
        cameraManager = new CaptureCameraManager(getApplication());

        viewfinderView.setCameraManager(cameraManager);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // Cleared after the camera may already be open. These fields are null anyway, so the order
        // does not change what the handler gets.
        decodeFormats = null;
        characterSet = null;

        // The beep is on only in normal ringer mode; silent and vibrate modes turn it off.
        // Vibration is always on.
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dropping the handler makes restartPreviewAfterDelay a no-op while paused, for example
        // when a network reply lands after the user leaves.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        // cameraManager is non-null here because onResume always runs before onPause.
        cameraManager.closeDriver();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    /**
     * If the camera fails to open with an IOException or RuntimeException, a toast is shown and no
     * handler is created, so no decoding runs until the next resume.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            cameraManager.openDriver(surfaceHolder);
        } catch (IOException ioe) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            return;
        } catch (RuntimeException e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only one handler exists at a time. onPause nulls it, so each resume gets a fresh one.
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(this, decodeFormats,
                    characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard opens the camera once per surface lifetime even if the callback fires again.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    public CaptureCameraManager getCameraManager() {
        return cameraManager;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Returns null before the camera opens, after a failed open, or while paused.
     */
    public Handler getCaptureHandler() {
        return captureHandler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /**
     * Sound and vibration happen before submission, so feedback does not wait for the network.
     */
    public void handleDecode(Result rawResult, Bitmap barcode) {
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        submitCode(rawResult,barcode);
    }

    /**
     * For example, a decoded "A 1&B" is sent as ma=A+1%26B. Each branch shows a toast and
     * schedules a preview restart after 1000 ms, so the scanner keeps running after success, parse
     * failure, network failure or an empty code.
     */
    private void submitCode(Result rawResult, Bitmap barcode) {
        String code = rawResult.getText();
        // A null or empty decoded text skips the request and goes to the "unrecognised" toast
        // below.
        if (ObjectChecker.isNotEmpty((Object) code)) {
            String encodedCode;
            try {
                encodedCode = URLEncoder.encode(code, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                encodedCode = code;
            }
            String url = AppConfig.baseUrl + "/web/zhongshengqt/orderAction!xianxia.action?compid=" + companyId + "&ma=" + encodedCode;
            FormPostTask task = new FormPostTask(this, url, new ResultCallback() {
                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();
                    Json json;
                    try {
                        // Malformed JSON is caught and treated like a null result, so both cases
                        // show the parse-failure toast.
                        json = gson.fromJson(result, Json.class);
                    } catch (JsonSyntaxException e) {
                        json = null;
                    }
                    if (json == null) {
                        Toast.makeText(CaptureActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                        restartPreviewAfterDelay(1000);
                        return;
                    }
                    // On a successful parse, the server's own message is shown as is.
                    Toast.makeText(CaptureActivity.this, json.getMsg(), Toast.LENGTH_SHORT).show();
                    restartPreviewAfterDelay(1000);
                }
                @Override
                public void onError() {
                    Toast.makeText(CaptureActivity.this, "网络连接失败! ", Toast.LENGTH_SHORT).show();
                    restartPreviewAfterDelay(1000);
                }
            });
            task.execute();
        }else{
            Toast.makeText(this, "无法识别的二维码", Toast.LENGTH_SHORT).show();
            restartPreviewAfterDelay(1000);
        }
    }

    /**
     * Builds a random six-digit code without a leading zero.
     */
    public String generateRandomCode() {
        // The first digit is Math.random()*9+1 truncated, giving 1 to 9; for example 0.5 gives
        // 5.5, then 5. Five more digits of 0 to 9 follow, so results fall between 100000 and
        // 999999.
        int random = (int) (Math.random() * 9 + 1);
        String code = "" + random;
        for (int i = 0; i < 5; i++) {
            random = (int) (Math.random() * 10);
            code += random;
        }
        return code;
    }

    /**
     * @param delayMS
     */
    public void restartPreviewAfterDelay(long delayMS) {
        // Does nothing when there is no handler, such as after onPause or when the camera failed
        // to open.
        if (captureHandler != null) {
            // message 8 asks the handler to restart the preview
            captureHandler.sendEmptyMessageDelayed(8,
                    delayMS);
        }
    }

    private void initBeepSound() {
        // Builds the player only once per resume. It prepares synchronously from the qrbeep.ogg
        // asset, and any IOException leaves the player null so no beep plays.
        if (playBeep && mediaPlayer == null) {
            // The volume on STREAM_SYSTEM is not adjustable, and users found it
            // too loud,
            // so we now play on the music stream.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(completionListener);
            try {
                AssetFileDescriptor file = getAssets().openFd("qrbeep.ogg");
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                // Both channels play at a tenth of full volume.
                mediaPlayer.setVolume(0.1f, 0.1f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    private void playBeepAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // A 200 ms vibration on each decode.
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_FOCUS:
            case KeyEvent.KEYCODE_CAMERA:
                // Handle these events so they don't launch
                // the Camera app
                return true;
            case KeyEvent.KEYCODE_BACK:
                // The caller gets RESULT_CANCELED when the hardware back key is pressed. The focus
                // and camera keys above are consumed so they do nothing here.
                setResult(RESULT_CANCELED);
                CaptureActivity.this.finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Only the zx_back button is handled; clicks on any other view are ignored.
        switch (v.getId()) {
            case R.id.zx_back:
                finish();
                break;
            default:
                break;
        }
    }
}
