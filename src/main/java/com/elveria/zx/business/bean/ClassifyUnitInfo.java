/*
 * Classification unit record with a checked flag that starts false. Being Serializable, the flag
 * is carried along when the object is serialized.
 */
package com.elveria.zx.business.bean;

import java.io.Serializable;

public class ClassifyUnitInfo implements Serializable {
    public int id;
    public String createDate;
    public String lifeCycle;
    public String detail;
    public String updateDate;
    public String name;
    public int version;
    public boolean isChecked = false;
}
