package com.elveria.zx.business.view;

/**
 * Besides onStart and onComplete, each of the two texts has its own method.
 */
public interface TextPairCallback {

    void onStart();

    void onFirstText(String text);

    void onSecondText(String text);

    void onComplete();
}
