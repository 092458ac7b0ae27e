/*
 * A minimal pair of a company id and a name.
 */
package com.elveria.zx.business.bean;

public class SupplyCompanyInfo {
    public int gs_id;
    public String gs_name;
}
