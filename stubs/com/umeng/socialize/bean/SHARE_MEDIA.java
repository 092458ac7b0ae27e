/*
 * Stand-in for Umeng's SHARE_MEDIA (com.umeng.socialize, not served here): the platforms a share
 * board offers.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SMS,
    EMAIL
}
