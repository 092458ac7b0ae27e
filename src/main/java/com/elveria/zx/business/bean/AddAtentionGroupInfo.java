/*
 * Carries one group id, read either through the public field or getGzgroup_id and printed by
 * toString.
 */
package com.elveria.zx.business.bean;

public class AddAtentionGroupInfo {

    public Integer gzgroup_id;

    public Integer getGzgroup_id() {
        return gzgroup_id;
    }

    @Override
    public String toString() {
        return "AddAtentionGroupInfo{" +
                "gzgroup_id=" + gzgroup_id +
                '}';
    }

}
