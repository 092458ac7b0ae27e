/*
 * Passes one int value to the implementer through a single method.
 */
package com.elveria.zx.business.view;

public interface IntCallback {
    void onIntValue(int value);
}
