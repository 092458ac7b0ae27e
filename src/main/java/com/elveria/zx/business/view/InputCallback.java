/*
 * Text input listener: entered and cleared text each pass a string, plus reset.
 */
package com.elveria.zx.business.view;

public interface InputCallback {
    void onTextEntered(String text);

    void onTextCleared(String text);

    void onReset();
}
