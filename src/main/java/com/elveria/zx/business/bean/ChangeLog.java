/*
 * Holds one change entry. Every string field starts as an empty string, so it displays without
 * null checks until reassigned.
 */
package com.elveria.zx.business.bean;

public class ChangeLog {

    public String name = "";
    public String item = "";
    public String changeItem = "";
    public String changeTime = "";
    public String changeAfter = "";
    public String changeBefore = "";
    public int id;

}
