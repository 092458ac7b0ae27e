/*
 * A serializable update descriptor with a description, an int sign flag, a download URL, and a
 * version id and name.
 */
package com.elveria.zx.business.bean;

import java.io.Serializable;

public class Upgrade implements Serializable{
    public String upgrade_desc;
    public int upgrade_sign;
    public String download_url;
    public int version_id;
    public String version_name;
}
