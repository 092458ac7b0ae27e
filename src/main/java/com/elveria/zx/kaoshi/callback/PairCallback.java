/*
 * Delivers two strings, first and last, together in a single callback.
 */
package com.elveria.zx.kaoshi.callback;

public interface PairCallback {

    void onResult(String first, String last);
}
