/*
 * A simple pair of an Integer id, which may be null, and a name, with both constructors and a
 * toString that prints both fields.
 */
package com.elveria.zx.business.bean;

public class industries {


    /*
id: 主键
name：名称
 */

    public Integer id;
    public String name;

    @Override
    public String toString() {
        return "industries{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }

    public industries(Integer id, String name) {

        this.id = id;
        this.name = name;
    }

    public industries() {
    }
}
