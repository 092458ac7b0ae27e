/*
 * Passes two int values in one call, declared as a change notification.
 */
package com.elveria.zx.business.view;

public interface IntPairCallbackTwo {
    void onIntPairValueChanged(int value, int value1);
}
