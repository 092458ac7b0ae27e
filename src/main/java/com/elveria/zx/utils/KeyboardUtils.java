/*
 * Shows or hides the soft keyboard for one EditText through the InputMethodManager from the given
 * context. Showing both requests input for the field and toggles the keyboard with forced flags;
 * hiding uses the field's window token.
 */
package com.elveria.zx.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

	/**
	 * 弹起键盘
	 */
	public static void showKeyboard(EditText editText, Context context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}


	/**
	 * 收起键盘
	 */
	public static void hideKeyboard(EditText editText, Context context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

}
