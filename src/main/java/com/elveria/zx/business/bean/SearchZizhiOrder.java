/*
 * A selectable option with an id and a name, starting unchecked.
 */
package com.elveria.zx.business.bean;

public class SearchZizhiOrder {
    public int id;
    public String name;
    public boolean isCheck = false;
}
