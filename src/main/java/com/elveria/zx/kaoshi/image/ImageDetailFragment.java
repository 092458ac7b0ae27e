/*
 * Displays one image from a URL with a progress spinner and a PhotoViewAttacher on its ImageView.
 * newInstance stores the URL in the arguments and onCreate reads it back. onCreateView builds the
 * views and the attacher. onActivityCreated then starts the Universal Image Loader request, whose
 * listener toggles the spinner and reports failures. Tapping the photo closes the hosting
 * activity.
 */
package com.elveria.zx.kaoshi.image;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elveria.zx.R;
import com.elveria.zx.kaoshi.photoview.PhotoViewAttacher;
import com.elveria.zx.kaoshi.util.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class ImageDetailFragment extends Fragment {
    private String imageUrl;
    private ImageView imageView;
    private PhotoViewAttacher photoAttacher;
    private ProgressBar progressBar;

    /**
     * 创建ImageDetailFragment工厂
     */
    public static ImageDetailFragment newInstance(String imageUrl) {
        // Keeping the URL in the argument bundle lets it survive when the system recreates the
        // fragment.
        final ImageDetailFragment f = new ImageDetailFragment();
        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one written in newInstance; when there are no arguments, the URL
        // stays null.
        imageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View mainView = inflater.inflate(R.layout.image_detail_fragment, container, false);
        imageView = (ImageView) mainView.findViewById(R.id.image);
        // The attacher wraps the ImageView before any image has loaded, and onLoadingComplete
        // updates it once a bitmap is shown.
        photoAttacher = new PhotoViewAttacher(imageView);

        photoAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // A tap on the photo finishes the whole host activity, which closes the viewer
                // rather than just this page.
                getActivity().finish();
            }
        });

        progressBar = (ProgressBar) mainView.findViewById(R.id.loading);
        return mainView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here because onCreateView has already assigned imageView and progressBar,
        // which the listener callbacks below use.
        ImageLoader.getInstance().displayImage(imageUrl, imageView, MyApplication.instance.displayOptions, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                String message = null;
                // Each failure type maps to a user-facing message, and the spinner is hidden after
                // the toast whatever the cause.
                switch (failReason.getType()) {
                    case IO_ERROR:
                        message = "下载错误";
                        break;
                    case DECODING_ERROR:
                        message = "图片无法显示";
                        break;
                    case NETWORK_DENIED:
                        message = "网络有问题，无法下载";
                        break;
                    case OUT_OF_MEMORY:
                        message = "图片太大无法显示";
                        break;
                    case UNKNOWN:
                        message = "未知的错误";
                        break;
                }
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                progressBar.setVisibility(View.GONE);
                // The attacher is updated only after the bitmap has been set on the view.
                photoAttacher.update();
            }
        });
    }
}
