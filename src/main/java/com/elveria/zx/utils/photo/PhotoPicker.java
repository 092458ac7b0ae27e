package com.elveria.zx.utils.photo;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a picture with the camera or picks one from the gallery for the screen's fragment, and
 * hands the picture's file path to a PickerListener when the fragment's onActivityResult passes
 * the result on. The picture is copied into the app's cache, so the path is always a plain file.
 */
public class PhotoPicker {
    private static final int REQUEST_CAMERA = 0x3A1;
    private static final int REQUEST_GALLERY = 0x3A2;
    private static final PhotoPicker INSTANCE = new PhotoPicker();

    private Uri cameraUri;

    /** Told the file path of the picture taken, picked or cropped. */
    public interface PickerListener {
        void onCameraResult(String path);

        void onGalleryResult(String path);

        void onCropResult(String path);
    }

    public static PhotoPicker getInstance() {
        return INSTANCE;
    }

    /** Opens the camera; the result comes back to fragment (or to the activity without one). */
    public void openCamera(Activity activity, Fragment fragment) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    public void openGallery(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, REQUEST_GALLERY);
    }

    /** Passes a finished camera or gallery request on to listener; other results are not its. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, PickerListener listener) {
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMERA && cameraUri != null) {
                activity.getContentResolver().delete(cameraUri, null, null);
                cameraUri = null;
            }
            return;
        }
        if (requestCode == REQUEST_CAMERA && cameraUri != null) {
            String path = copyToCache(activity, cameraUri);
            if (path != null) {
                listener.onCameraResult(path);
            }
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            String path = copyToCache(activity, data.getData());
            if (path != null) {
                listener.onGalleryResult(path);
            }
        }
    }

    private static String copyToCache(Context context, Uri uri) {
        File file = new File(context.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
