/*
 * Holds an id together with a name and a job title.
 */
package com.elveria.zx.business.bean;

public class Manager {

    public int id;
    public String name;
    public String jobTitle;
}
