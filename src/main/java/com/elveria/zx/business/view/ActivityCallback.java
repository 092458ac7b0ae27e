/*
 * Listener for activity lifecycle events, each passing the Activity, plus a reset call and a plain
 * string message notification.
 */
package com.elveria.zx.business.view;

import android.app.Activity;

public interface ActivityCallback {
    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivityDestroyed(Activity activity);

    void onReset();

    void onActivityMessage(final String message);
}
