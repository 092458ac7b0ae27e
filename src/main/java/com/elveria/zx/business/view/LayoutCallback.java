/*
 * Receives a signal that a comment was submitted, and new left, top, right and bottom bounds.
 */
package com.elveria.zx.business.view;

public interface LayoutCallback {
    void onCommentSubmitted();

    void onLayoutChanged(int left, int top, int right, int bottom);
}
