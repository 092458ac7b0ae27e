package com.elveria.zx.business.view;

/**
 * Implementers must handle all three stages: onStart, the text result and onComplete.
 */
public interface TextActionCallback {
    void onStart();

    void onTextAction(String text);

    void onComplete();
}
