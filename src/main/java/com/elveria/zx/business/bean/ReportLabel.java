/*
 * A serializable pair of a label name and its numeric id, read and written through public fields.
 */
package com.elveria.zx.business.bean;

import java.io.Serializable;

public class ReportLabel implements Serializable{
    //"bq_name": "全部",
    //"bgbq_id": 0
    public String bq_name;
    public int bgbq_id;
}
