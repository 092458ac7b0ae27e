package com.elveria.zx.app;

import com.elveria.zx.kaoshi.util.MyApplication;
import com.elveria.zx.widgets.FloatingWidget;

/**
 * What the app keeps beside the application: the location client the nearby search uses.
 */
public class AppContext {
    public static AppContext instance = new AppContext();

    public FloatingWidget floatWidget = new FloatingWidget(MyApplication.instance);
}
