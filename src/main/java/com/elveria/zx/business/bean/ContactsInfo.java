package com.elveria.zx.business.bean;

/**
 * A phone contact offered for inviting or adding: type "-1" invite, "0" add, "1" already added.
 */
public class ContactsInfo {
    public String name;
    public String phone;
    public String type;
}
