/*
 * Reports a string result through onSuccess, or a failure with no details through onError.
 */
package com.elveria.zx.kaoshi.callback;

public interface ResultCallback {
    void onSuccess(String result);

    void onError();
}
