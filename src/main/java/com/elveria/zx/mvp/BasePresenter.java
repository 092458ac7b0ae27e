/*
 * Holds the view through a WeakReference so the presenter does not keep it alive. attach sets the
 * reference and detach clears it, and getView returns null when the view is detached or collected.
 */
package com.elveria.zx.mvp;

import android.content.Context;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<T> {

	protected Context context;
	public WeakReference<T> viewRef;

	/**
	 * 先使用attach方法后,将V与Presenter绑定
	 */
	public void attach(Context context, T view) {
		this.context = context;
		viewRef = new WeakReference<>(view);
	}

	/**
	 * fragment的onDestroyView中解绑
	 */
	public void detach() {
		if (viewRef != null) {
			viewRef.clear();
			viewRef = null;
		}
	}

	/**
	 * 业务回调的View
	 */
	protected T getView() {
		if (viewRef != null)
			return viewRef.get();
		return null;
	}

}
