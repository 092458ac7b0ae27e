/*
 * Declares the same three methods as InputCallback: entered text, cleared text, and reset.
 */
package com.elveria.zx.business.view;

public interface SearchInputCallback {
    void onTextEntered(String text);

    void onTextCleared(String text);

    void onReset();
}
