/*
 * Static helpers for device location. Three methods read a last known fix and return null when the
 * needed permission is missing or no provider is usable, and requestLocation and stopLocation
 * manage live updates. All update requests share one static listener that forwards each fix to one
 * static callback. A newer request that passes a callback therefore replaces an earlier caller's
 * callback, and stopLocation clears it for everyone.
 */
package com.elveria.zx.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

public class LocationUtils {

    /**
     * Defaults used by the short requestLocation: at most one update every 5000 ms, and with a 0 m
     * distance only time limits the updates.
     */
    private static final long minTime = 5000;   //更新周期
    private static final float minDistance = 0; //位置移动大于等于0米
    private static LocationListener listener = new CallbackLocationListener();
    private static LocationCallback callback;

    public static Location getLastGpsLocation(@NonNull Context context) {
        LocationManager locationManager = getLocationManager(context);
        // Needs fine permission and an enabled GPS provider; even then getLastKnownLocation
        // returns null if that provider has no fix yet.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } else {
            return null;
        }
    }

    public static Location getLastNetworkLocation(Context context) {
        LocationManager locationManager = getLocationManager(context);
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } else {
            return null;
        }
    }

    public static Location getBestLastLocation(Context context, Criteria criteria) {
        LocationManager locationManager = getLocationManager(context);
        // A null criteria becomes an empty Criteria, and true limits the choice to enabled
        // providers.
        String bestProvider = locationManager.getBestProvider((criteria == null) ? new Criteria() : criteria, true/*OnOff*/);

        // With no enabled provider it falls back to the network fix, which itself is null if the
        // network provider is off or coarse permission is missing.
        if (TextUtils.isEmpty(bestProvider)) {  //没有可用的provider时使用NETWORK
            return getLastNetworkLocation(context);
        } else {
            // Either permission is enough here.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                return locationManager.getLastKnownLocation(bestProvider);
            } else {
                return null;
            }
        }
    }

    /**
     * 请求更新位置
     */

    public static void requestLocation(Context context, String provider, LocationCallback callback) {
        requestLocation(context, provider, minTime, minDistance, callback);
    }

    public static void requestLocation(Context context, String provider, long timeInterval, float minDistance, LocationCallback callback) {
        // A null callback keeps the previously stored one, so updates keep going to it.
        if (callback != null) LocationUtils.callback = callback;
        if (listener == null) listener = new CallbackLocationListener();
        LocationManager locationManager = getLocationManager(context);
        // Without either permission the request is skipped and nothing signals it, even though the
        // callback was already stored.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager.requestLocationUpdates(provider, timeInterval, minDistance, listener);
        }
    }

    public static void stopLocation(Context context) {
        if (listener != null) {
            LocationManager locationManager = getLocationManager(context);
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Removes the shared listener, ending updates from every provider it was
                // registered with.
                locationManager.removeUpdates(listener);
            }
        }
        // The callback is cleared even when the permission check fails, so later fixes are
        // dropped.
        callback = null;
    }

    private static LocationManager getLocationManager(@NonNull Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public interface LocationCallback {
        void onLocation(Location location);
    }

    private static class CallbackLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            // Fixes arriving after stopLocation, or before any callback is set, are discarded.
            if (callback != null) callback.onLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }

}
