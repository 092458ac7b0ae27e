/*
 * Holds one note tied to a company; it can be serialized because every field is a String or an
 * int.
 */
package com.elveria.zx.business.bean;

import java.io.Serializable;

public class NoteInfo implements Serializable {

    /**
     * Leaves gs_id at 0 and updatetime null.
     */
    public NoteInfo(String gs_name, String content, String createtime, int ubq_id) {
        this.gs_name = gs_name;
        this.content = content;
        this.createtime = createtime;
        this.ubq_id = ubq_id;
    }

    /**
     * Argument order differs from the four-argument form: here gs_id comes first and gs_name last.
     */
    public NoteInfo(int gs_id, String createtime, String updatetime, int ubq_id, String content, String gs_name) {
        this.gs_id = gs_id;
        this.createtime = createtime;
        this.updatetime = updatetime;
        this.ubq_id = ubq_id;
        this.content = content;
        this.gs_name = gs_name;
    }

    public NoteInfo() {
    }

    public int gs_id;
    public String createtime;
    public String updatetime;
    public int ubq_id;
    public String content;
    public String gs_name;
}
