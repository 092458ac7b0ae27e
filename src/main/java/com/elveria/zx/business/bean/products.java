/*
 * A simple pair of an Integer id, which may be null, and a name, with an empty and a full
 * constructor and a toString that quotes only the name.
 */
package com.elveria.zx.business.bean;

public class products {
    /*
id: 主键
name:名称
 */

    public Integer id;
    public String name;

    @Override
    public String toString() {
        return "products{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }

    public products() {
    }

    public products(Integer id, String name) {

        this.id = id;
        this.name = name;
    }
}
