/*
 * Shrinks an image file so its longer side is at most 800 px and turns it upright from its EXIF
 * orientation. It writes the result as JPEG and returns the bitmap. A bounds-only decode reads the
 * size first, then a full decode in RGB_565 is passed through one matrix that holds both the
 * rotation and the scale. loadScaledBitmap writes over the source file.
 */
package com.elveria.zx.kaoshi.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
    
    @SuppressWarnings("deprecation")
    public static Bitmap loadScaledBitmap(String path) {
        // A null output path makes scaleAndSaveBitmap overwrite the file at path.
        return scaleAndSaveBitmap(path, null);
    }
    
    /**
     * When outPath is null or empty the result is written back to path. If decoding fails, nothing
     * is written and null is returned.
     */
    public static Bitmap scaleAndSaveBitmap(String path, String outPath) {
        Bitmap bitmap = null;
        int degree  = readExifRotation(path);
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        BitmapFactory.Options opts = new BitmapFactory.Options();//只读取图片尺寸
        opts.inJustDecodeBounds = true;
        // In bounds-only mode only outWidth and outHeight are filled and no bitmap is returned, so
        // bf holds nothing until it is decoded again below.
        Bitmap bf = BitmapFactory.decodeFile(path, opts);
        opts.inJustDecodeBounds = false;
        opts.inDither = true;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        float sourceWidth = opts.outWidth;
        float sourceHeight = opts.outHeight;
        float radio = 1.0f;
        float maxLen = 800.0f;
        // Example: for 3000x2000, radio is 800/3000 ≈ 0.267, giving 800x533. Square and portrait
        // images use the height. A 600x400 image keeps 1.0.
        if (sourceWidth > sourceHeight) {
            if (sourceWidth > maxLen) {
                radio = maxLen / sourceWidth;
            }
        } else {
            if (sourceHeight > maxLen) {
                radio = maxLen / sourceHeight;
            }
        }
        if (radio <= 0) {
            radio = 1.0f;
        }
        File tmp = new File(path);
        FileOutputStream fos = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(tmp);
            // Decodes at full size with no sampling, so memory holds the whole source at 2 bytes
            // per pixel.
            bf = BitmapFactory.decodeStream(fis, null, opts);
            matrix.postScale(radio, radio);
            // The first pass's dimensions are used as the crop, so the whole image is transformed.
            // Filtering smooths the scaling.
            bitmap = Bitmap.createBitmap(bf, 0, 0, (int) sourceWidth, (int) sourceHeight,matrix, true);
            String fileName = !ObjectChecker.isNotEmpty(outPath) ? path : outPath;
            fos = new FileOutputStream(fileName);
            if (bitmap != null) {
                // Quality is 100, so the file shrinks only through fewer pixels. The rotation is
                // applied to the pixels themselves.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
            }
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
            }
        }
        // createBitmap can return the source itself when no change is needed. The identity check
        // keeps the returned bitmap from being recycled.
        bitmap = (bitmap == null ? bf : bitmap);//如果新位图为null则使用老位图
        if(bf != bitmap) {
            bf.recycle();
            bf = null;
        }
        return bitmap;
    }
    
    /**
     * Maps EXIF orientation to clockwise degrees. Any other value, mirrored ones included, and any
     * read failure give 0.
     */
    private static int readExifRotation(String filePath) {
        int rotationAngle = 0;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationAngle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationAngle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationAngle = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotationAngle;
    }
}
