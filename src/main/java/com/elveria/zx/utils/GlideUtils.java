/*
 * Static Glide helpers that load a URL or drawable resource into an ImageView as a center-cropped
 * image, a circle or a rounded-corner rectangle. Two more helpers read an image's pixel size
 * without decoding its pixels. Loads given a Fragment or Activity pass it to Glide.with, so the
 * request follows that lifecycle. The two nested BitmapTransformation classes draw the source onto
 * a pooled ARGB_8888 bitmap through a clamped BitmapShader. Their getId values identify the
 * transformation in Glide's cache keys.
 */
package com.elveria.zx.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.elveria.zx.R;

public class GlideUtils {

    //正常载图方式
    public static void loadImage(Context context, String url, ImageView imageView) {
        // The gray logo shows while loading; centerCrop fills the view and trims the excess.
        Glide.with(context).load(url).centerCrop().placeholder(R.drawable.zx_logo_gray).into(imageView);
    }

    /**
     * Same as loadImage with a URL.
     */
    public static void displayImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    //本地资源图片方式
    public static void loadImage(Context context, Integer resId, ImageView imageView) {
        Glide.with(context).load(resId).centerCrop().placeholder(R.drawable.zx_logo_gray).into(imageView);
    }

    public static void loadImage(Activity activity, String url, ImageView imageView) {
        Glide.with(activity).load(url).centerCrop().placeholder(R.drawable.zx_logo_gray).into(imageView);
    }

    public static void loadImage(Fragment fragment, String url, ImageView imageView) {
        Glide.with(fragment).load(url).centerCrop().placeholder(R.drawable.zx_logo_gray).into(imageView);
    }

    //圆形载图方式
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        // The circle's diameter is the shorter side of the bitmap handed to the transformation.
        Glide.with(context).load(url).centerCrop().placeholder(R.drawable.zx_logo_gray)
                .transform(new BitmapTransformation[]{new CircleTransformation(context)})
                .into(imageView);
    }

    public static void loadCircleImage(Activity activity, String url, ImageView imageView) {
        Glide.with(activity).load(url).centerCrop().placeholder(R.drawable.zx_logo_gray)
                .transform(new BitmapTransformation[]{new CircleTransformation(activity)})
                .into(imageView);
    }

    /**
     * The fragment scopes the request, while the context is only needed to build the
     * transformation.
     */
    public static void loadCircleImage(Fragment fragment, Context context, String url, ImageView imageView) {
        Glide.with(fragment).load(url).centerCrop().placeholder(R.drawable.zx_logo_gray)
                .transform(new BitmapTransformation[]{new CircleTransformation(context)})
                .into(imageView);
    }

    /**
     * 圆角
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadRoundedImage(Context context, String url, ImageView imageView) {
        // Unlike the other loaders, this one sets no placeholder or centerCrop; the gray logo
        // appears only when the load fails.
        Glide.with(context).load(url).error(R.drawable.zx_logo_gray)
                .transform(new BitmapTransformation[]{new RoundedCornersTransformation(context)})
                .into(imageView);
    }

    public static void loadRoundedImage(Activity activity, String url, ImageView imageView) {
        Glide.with(activity).load(url).error(R.drawable.zx_logo_gray)
                .transform(new BitmapTransformation[]{new RoundedCornersTransformation(activity)})
                .into(imageView);
    }

    public static void loadRoundedImage(Fragment fragment, Context context, String url, ImageView imageView) {
        Glide.with(fragment).load(url).error(R.drawable.zx_logo_gray)
                .transform(new BitmapTransformation[]{new RoundedCornersTransformation(context)})
                .into(imageView);
    }

    /**
     * 获取图片的宽高
     */
    public static int[]getImageSize(String path){

        int[] size=new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeFile read only the header, so no pixels are allocated and
        // its return value is ignored. A file that cannot be decoded leaves the sizes at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);//加载图片信息

        LogUtils.log("Bitmap Height == " + options.outWidth);
        LogUtils.log("Bitmap Height == " + options.outHeight);
        // Index 0 holds the width and index 1 the height.
        size[0]=options.outWidth;
        size[1]=options.outHeight;
        return size;
    }

    /**
     * 获取本地图片的宽高
     */
    public static int[]getImageSize(Context context, int resId){
        int[] size=new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Same bounds-only read as above, applied to a drawable resource.
        BitmapFactory.decodeResource(context.getResources(), resId, options);//加载图片信息

        LogUtils.log("Bitmap Height == " + options.outWidth);
        LogUtils.log("Bitmap Height == " + options.outHeight);
        size[0]=options.outWidth;
        size[1]=options.outHeight;
        return size;
    }

    /*自定义glide transformation*/
    public static class CircleTransformation extends BitmapTransformation {

        public CircleTransformation(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return circleCrop(pool, toTransform);
        }

        private static Bitmap circleCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            // Takes the largest centered square: a 300 x 200 source gives size 200, x = 50 and y =
            // 0.
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

            // Reuses a pooled bitmap of the right size when one is available; otherwise it
            // allocates a new one.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            // Draws a circle of radius size / 2 centred in the square. For size 200 that is radius
            // 100 at (100, 100), leaving the corners undrawn.
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // The id carries no parameters, so every CircleTransformation contributes the same
            // cache key part.
            return getClass().getName();
        }
    }


    public static class RoundedCornersTransformation extends BitmapTransformation {

        /**
         * Corner radius, passed straight to drawRoundRect, so it is measured in bitmap pixels.
         */
        private float radius = 0f;

        public RoundedCornersTransformation(Context context) {
            // Defaults to a radius of 4.
            this(context, 4);
        }

        public RoundedCornersTransformation(Context context, int dp) {
            super(context);
            this.radius = dp;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            return roundCorners(pool, source);
        }

        private Bitmap roundCorners(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            // The output keeps the source size; only the corners change.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The rounded radius is part of the id so different radii cache separately; the
            // default gives the class name followed by 4.
            return getClass().getName() + Math.round(radius);
        }
    }

}
