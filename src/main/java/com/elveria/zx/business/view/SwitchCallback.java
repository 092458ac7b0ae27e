/*
 * Passes switch text, a boolean switch state, and an argument-free reset call.
 */
package com.elveria.zx.business.view;

public interface SwitchCallback {
    void onSwitchText(String text);

    void setSwitch(boolean isSwitch);

    void onSwitchReset();
}
