/*
 * Stand-in for Baidu's Poi (com.baidu.location, not served here): a named place near a location.
 * The platform fix this stand-in reports names none, so BDLocation's list stays empty.
 */
package com.baidu.location;

public class Poi {
    private String name;

    public String getName() {
        return name;
    }
}
