/*
 * The base result holder: an error code of 0 means success, and errorMessage, when present, is
 * shown in a toast.
 */
package com.elveria.zx.business.bean.base;

import android.content.Context;
import android.text.TextUtils;

import com.elveria.zx.utils.ToastUtils;

public class BaseBean {
    public int error;
    public String errorMessage;


    public BaseBean(int error, String errorMessage) {
        this.error = error;
        this.errorMessage = errorMessage;
    }

    /**
     * Any non-zero error, including a negative one, counts as failure.
     */
    public boolean isSuccess() {
        return error == 0;
    }

    public BaseBean() {
    }

    /**
     * Prefers errorMessage. content is the fallback shown when errorMessage is null or empty.
     */
    public void showErrorMessage(Context context, String content) {
        if (!TextUtils.isEmpty(errorMessage)) {
            ToastUtils.show(context, errorMessage);
        } else {
            ToastUtils.show(context, content);
        }
    }
}
