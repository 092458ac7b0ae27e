/*
 * A container for four option lists, each a list of val/label pairs, that is also a LitePal model.
 * Gson can fill it, and only @Expose fields take part when Gson is set to require that annotation.
 * @SerializedName maps the JSON keys EDU_LEVEL and JOB_TITLE onto these field names, while EDU and
 * INDUSTRY match their keys directly.
 */
package com.elveria.zx.business.bean.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/*
	val:枚举值label:名称
 */
public class Basedate extends DataSupport {
    /**
     * Each list starts empty rather than null, so code reading a Basedate built with the empty
     * constructor can iterate at once.
     */
    @Expose
    @SerializedName("EDU_LEVEL")
    public List<EDULEVEL> EDULEVEL = new ArrayList<EDULEVEL>();
    @Expose
    @SerializedName("JOB_TITLE")
    public List<JOBTITLE> JOBTITLE = new ArrayList<JOBTITLE>();
    @Expose
    public List<EDU> EDU = new ArrayList<EDU>();
    @Expose
    public List<INDUSTRY> INDUSTRY = new ArrayList<INDUSTRY>();

    public Basedate() {
    }

    /**
     * Stores the given lists as they are, replacing the empty defaults, so passing null leaves
     * that field null.
     */
    public Basedate(List<EDULEVEL> EDULEVEL, List<JOBTITLE> JOBTITLE, List<EDU> EDU, List<INDUSTRY> INDUSTRY) {
        this.EDULEVEL = EDULEVEL;
        this.JOBTITLE = JOBTITLE;
        this.EDU = EDU;
        this.INDUSTRY = INDUSTRY;
    }

    @Override
    public String toString() {
        return "Basedate{" +
                "EDULEVEL=" + EDULEVEL +
                ", JOBTITLE=" + JOBTITLE +
                ", EDU=" + EDU +
                ", INDUSTRY=" + INDUSTRY +
                '}';
    }
}
