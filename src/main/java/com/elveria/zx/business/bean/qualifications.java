/*
 * Holds an Integer id and a url string. toString quotes the url but not the id, and the id may be
 * null.
 */
package com.elveria.zx.business.bean;

public class qualifications {
    /*
        id: 主键
        url 图片链接

     */
    public Integer id;
    public String url;

    @Override
    public String toString() {
        return "qualifications{" +
                "id=" + id +
                ", url='" + url + '\'' +
                '}';
    }

    public qualifications(Integer id, String url) {

        this.id = id;
        this.url = url;
    }

    public qualifications() {
    }
}
