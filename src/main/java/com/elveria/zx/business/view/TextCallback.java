/*
 * Delivers a text string, and has a separate onFinish call that takes no arguments.
 */
package com.elveria.zx.business.view;

public interface TextCallback {
    void onText(String text);
    void onFinish();
}
