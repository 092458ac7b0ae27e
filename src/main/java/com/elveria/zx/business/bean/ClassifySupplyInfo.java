/*
 * Classification node carrying child classifications, names, dates and a version. Serializable
 * only holds at runtime if every child's class is serializable too.
 */
package com.elveria.zx.business.bean;

import java.io.Serializable;
import java.util.List;

public class ClassifySupplyInfo implements Serializable {

    public List<ServiceProductClassifyInfo> children;
    public String createDate;
    public String detail;
    public int id;
    public String lifeCycle;
    public String name;
    public String updateDate;
    public int version;

}
