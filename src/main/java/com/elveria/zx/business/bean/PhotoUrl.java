/*
 * Wraps a single url string, with one constructor that sets it and one that leaves it null.
 */
package com.elveria.zx.business.bean;

public class PhotoUrl {

    public PhotoUrl(String url) {
        this.url = url;
    }

    public PhotoUrl() {
    }

    public String url;

    @Override
    public String toString() {
        return "PhotoUrl{" +
                "url='" + url + '\'' +
                '}';
    }
}
