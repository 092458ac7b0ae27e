package com.elveria.zx.business.view;

/**
 * Implementers must handle all three stages: onLoadFailed, the text result and onComplete.
 */
public interface TextActionCallback {
    void onLoadFailed();

    void onTextAction(String text);

    void onComplete();
}
