/*
 * A serializable document record with key, type, number, name, content and city, plus a follow
 * count stored as a String.
 */
package com.elveria.zx.business.bean;

import java.io.Serializable;

public class WenShuInfo implements Serializable {
    public String key;
    public String type;//文书类型
    public String wenshuhao;//文书号
    public String wenshuming;
    public String content;
    public String city;
    public String guanzhucishu;//关注次数
}
