/*
 * Passes one entered string to the implementer through a single method.
 */
package com.elveria.zx.business.view;

public interface TextOnlyCallback {
    void onTextOnlyEntered(String s);
}
