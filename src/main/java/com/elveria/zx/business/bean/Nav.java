/*
 * Bundles a Class, an int drawable id and a display name, all given to the one constructor.
 */
package com.elveria.zx.business.bean;

public class Nav {

    public Class clazz;
    public int drawableId;
    public String name;

    public Nav(Class clazz, int drawableId, String name) {
        this.clazz = clazz;
        this.drawableId = drawableId;
        this.name = name;
    }
}
