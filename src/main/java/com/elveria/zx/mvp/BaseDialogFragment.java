/*
 * Base for dialog fragments that show an untitled dialog with a transparent window background,
 * cancelable by back or by a touch outside, sized to three quarters of the screen width. onAttach
 * keeps the context. onCreateView inflates the subclass layout from getLayoutId, binds it with
 * ButterKnife and hands it to initViews. onDismiss releases that binding.
 */
package com.elveria.zx.mvp;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elveria.zx.utils.AppUtils;
import com.elveria.zx.utils.LogUtils;

public abstract class BaseDialogFragment extends DialogFragment {


	protected Context context;
	protected Unbinder unbinder;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A window feature must be requested before the dialog's content is set, so it is done
		// here, before the view is returned.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		getDialog().setCancelable(true);
		getDialog().setCanceledOnTouchOutside(true);

		View view = inflater.inflate(getLayoutId(), container, false);
		unbinder = ButterKnife.bind(this, view);
		initViews(view);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		final int screenWidth = AppUtils.getScreenWidth(getActivity());
		// Integer division runs first: a 1080-pixel screen gives 1080 / 4 * 3 = 810, and a
		// 1081-pixel screen also gives 810. The height follows the content.
		getDialog().getWindow().setLayout(screenWidth / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		LogUtils.log("BaseDialogFragment onDismiss");
		// unbinder is only set in onCreateView, so this relies on the view having been created
		// before the dialog is dismissed.
		unbinder.unbind();
	}

	public abstract int getLayoutId();

	protected abstract void initViews(View view);

}
