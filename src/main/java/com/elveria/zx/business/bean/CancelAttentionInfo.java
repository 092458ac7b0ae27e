/*
 * Carries a single id, set by constructor or field and printed by toString.
 */
package com.elveria.zx.business.bean;

public class CancelAttentionInfo {

    public Integer wdgz_id;

    /**
     * Stores the boxed id as given, so it may be null.
     */
    public CancelAttentionInfo(Integer wdgz_id) {
        this.wdgz_id = wdgz_id;
    }

    public CancelAttentionInfo() {
    }

    @Override
    public String toString() {
        return "CancelAttentionInfo{" +
                "wdgz_id=" + wdgz_id +
                '}';
    }
}
