/*
 * Tag entry with id, name and value, plus a local checked flag.
 */
package com.elveria.zx.business.bean;

import com.google.gson.annotations.Expose;

public class BiaoQianVo {

    public int bqId;
    public String bqName;
    public String val;

    /**
     * With expose filtering on, Gson never reads this from input, so it stays false until set in
     * code, yet it is still written on output.
     */
    @Expose(deserialize = false)
    public boolean isChecked = false;

}
