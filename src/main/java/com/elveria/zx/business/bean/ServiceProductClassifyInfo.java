/*
 * A serializable category record that carries its own fields and a list of ClassifyUnitInfo
 * children, so one object holds a category together with its units.
 */
package com.elveria.zx.business.bean;

import java.io.Serializable;
import java.util.List;

public class ServiceProductClassifyInfo implements Serializable{
    public int id;
    public String name;
    public String detail;
    public String createDate;
    public String updateDate;
    public int version;
    public String lifeCycle;//1正常使用0停用

    /**
     * Not initialized here, so it stays null until assigned.
     */
    public List<ClassifyUnitInfo> children;

}
