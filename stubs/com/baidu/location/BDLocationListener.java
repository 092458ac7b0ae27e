/*
 * Stand-in for Baidu's BDLocationListener (com.baidu.location, not served here): told of each
 * location a LocationClient reports.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
