/*
 * Holds an image URL and an id. The id is a primitive int, so it reads 0 when unset.
 */
package com.elveria.zx.business.bean;

public class BannerInfo {
    public int id;
    public String imageUrl;
}
