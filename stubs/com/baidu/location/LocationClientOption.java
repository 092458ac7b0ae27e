/*
 * Stand-in for Baidu's LocationClientOption (com.baidu.location, not served here): how a
 * LocationClient looks for a fix. Here: whether GPS is asked too, and how often the fix is
 * reported again (0: once per start()).
 */
package com.baidu.location;

public class LocationClientOption {
    boolean openGps;
    int scanSpan;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** Milliseconds between reports; 0 reports once. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
