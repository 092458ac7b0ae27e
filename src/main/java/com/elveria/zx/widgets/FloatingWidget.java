package com.elveria.zx.widgets;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * The app's one location client (AppContext.instance.floatWidget), shared by the screens that
 * search near the user. defaultOption asks GPS as well as the network for one fix;
 * alternateOption asks the network only.
 */
public class FloatingWidget extends LocationClient {

    public FloatingWidget(Context context) {
        super(context);
    }

    public LocationClientOption defaultOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setScanSpan(0);
        return option;
    }

    public LocationClientOption alternateOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(false);
        option.setScanSpan(0);
        return option;
    }
}
