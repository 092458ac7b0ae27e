package com.elveria.zx.business.view;

/**
 * Offers one refresh notification, with no arguments, and nothing else.
 */
public interface RefreshOnlyCallback {
    void onRefresh();
}
