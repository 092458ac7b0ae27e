/*
 * Shows one of two sample report images, chosen by the "previewstyle" fragment argument. initViews
 * decodes the chosen raw resource with decodeSpecimen and puts the bitmap into the bound
 * ImageView.
 */
package com.elveria.zx.business.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elveria.zx.R;
import com.elveria.zx.business.presenter.ProvinceCityPresenter;
import com.elveria.zx.business.view.ReservedCallbackThirteen;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;

import java.io.IOException;
import java.io.InputStream;

public class PreviewSpecimenFragment extends BaseFragment implements ReservedCallbackThirteen {
    @BindView(R.id.img_specimen)
    ImageView imgSpecimen;


    /**
     * Holds the decoded image; it stays null when previewstyle matches neither branch.
     */
    private Bitmap specimenBitmap;

    public BasePresenter onViewBound() {
        return createPresenter();
    }

    public ProvinceCityPresenter createPresenter() {
        return new ProvinceCityPresenter();
    }


    @Override
    public void initViews(View root) {
        showContent();
        // getArguments() must not be null; a missing "previewstyle" key reads as "", which selects
        // the professional image.
        Bundle bundle = getArguments();
        String previewstyle = bundle.getString("previewstyle", "");
        if (previewstyle.equals("FREE")) {
            specimenBitmap = decodeSpecimen(getContext(), R.drawable.zx_specimen_free);
        }
        // Any value other than "", "FREE" or "PROFESSIONAL" leaves specimenBitmap null, so the
        // ImageView is cleared.
        if (previewstyle.equals("") || previewstyle.equals("PROFESSIONAL")) {
            specimenBitmap = decodeSpecimen(getContext(), R.drawable.zx_specimen_professional);
        }
        imgSpecimen.setImageBitmap(specimenBitmap);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_preview_specimen;
    }

    @Override
    public void initTitleBar(View titleBar) {
        titleText.setText(R.string.previewspecimen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view built by the base class, before initViews uses
        // imgSpecimen.
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Decodes a raw resource as an RGB_565 bitmap to keep memory use low.
     */
    public static Bitmap decodeSpecimen(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();

        // RGB_565 takes 2 bytes per pixel with no alpha, so a 1000×1000 image needs about 2 MB
        // instead of about 4 MB with ARGB_8888.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;

        InputStream is = context.getResources().openRawResource(resId);
        // The stream is closed even if decoding throws; an error while closing is ignored, so the
        // decoded bitmap is still returned.
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }
}
