/*
 * Passes two int values together to the implementer in one call.
 */
package com.elveria.zx.business.view;

public interface IntPairCallback {
    void onIntPairValue(int value1, int value2);
}
