package com.elveria.zx.business.view;

/**
 * Besides onOrderSubmitted and onComplete, each of the two texts has its own method.
 */
public interface TextPairCallback {

    void onOrderSubmitted();

    void onFirstText(String text);

    void onSecondText(String text);

    void onComplete();
}
