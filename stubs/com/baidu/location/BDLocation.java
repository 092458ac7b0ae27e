/*
 * Stand-in for Baidu's BDLocation (com.baidu.location, not served here): one location report,
 * made from an Android fix. The address, place and operator fields that Baidu's servers would
 * fill stay empty; with no fix the type is TypeServerError.
 */
package com.baidu.location;

import android.location.Location;
import android.location.LocationManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BDLocation {
    /**
     * Baidu's own type numbers differ (61 for GPS, 161 for network, 167 for a server error), so
     * only comparisons by constant name carry over.
     */
    public static final int TypeGpsLocation = 1;
    public static final int TypeNetWorkLocation = 2;
    public static final int TypeOffLineLocation = 3;
    public static final int TypeCriteriaException = 4;
    public static final int TypeNetWorkException = 5;
    public static final int TypeServerError = 6;

    private final Location fix;
    private final int locType;

    BDLocation(Location fix) {
        this.fix = fix;
        if (fix == null) {
            locType = TypeServerError;
        } else if (LocationManager.GPS_PROVIDER.equals(fix.getProvider())) {
            locType = TypeGpsLocation;
        } else {
            locType = TypeNetWorkLocation;
        }
    }

    public int getLocType() {
        return locType;
    }

    public String getLocTypeDescription() {
        switch (locType) {
            case TypeGpsLocation:
                return "GPS location";
            case TypeNetWorkLocation:
                return "network location";
            default:
                return "no location fix";
        }
    }

    public String getTime() {
        long time = fix != null ? fix.getTime() : System.currentTimeMillis();
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
    }

    public double getLatitude() {
        return fix != null ? fix.getLatitude() : 0;
    }

    public double getLongitude() {
        return fix != null ? fix.getLongitude() : 0;
    }

    public float getRadius() {
        return fix != null ? fix.getAccuracy() : 0;
    }

    public boolean hasAltitude() {
        return fix != null && fix.hasAltitude();
    }

    public double getAltitude() {
        return fix != null ? fix.getAltitude() : 0;
    }

    public float getSpeed() {
        return fix != null ? fix.getSpeed() : 0;
    }

    public float getDirection() {
        return fix != null ? fix.getBearing() : 0;
    }

    /**
     * Always 0 here; Baidu's counts the satellites behind a GPS fix.
     */
    public int getSatelliteNumber() {
        return 0;
    }

    public int getGpsAccuracyStatus() {
        return 0;
    }

    public int getUserIndoorState() {
        return 0;
    }

    public int getOperators() {
        return 0;
    }

    public String getCountryCode() {
        return null;
    }

    public String getCountry() {
        return null;
    }

    public String getCityCode() {
        return null;
    }

    /**
     * Null here; Baidu's fills the city when addresses are asked for in the option.
     */
    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public String getAddrStr() {
        return null;
    }

    public String getLocationDescribe() {
        return null;
    }

    public List<Poi> getPoiList() {
        return new ArrayList<>();
    }
}
