/*
 * An industry dictionary row stored by LitePal, made of two Integer ids, a name, a status and a
 * creation time. It has no Gson annotations, so a Gson instance that serializes only exposed
 * fields writes nothing from it.
 */
package com.elveria.zx.business.bean.db;

import org.litepal.crud.DataSupport;

public class industries extends DataSupport {
    public String createtime; //创建时间(string, optional),
    public Integer hy_id; //行业id(integer, optional),
    public String hy_name; //行业名称(string, optional),
    public Integer root_id; //父级id(integer, optional),
    public String status; //状态(string, optional)

    @Override
    public String toString() {
        return "industries{" +
                "createtime='" + createtime + '\'' +
                ", hy_id=" + hy_id +
                ", hy_name='" + hy_name + '\'' +
                ", root_id=" + root_id +
                ", status='" + status + '\'' +
                '}';
    }

    /**
     * Arguments follow declaration order; the no-argument constructor leaves all five fields null.
     */
    public industries(String createtime, Integer hy_id, String hy_name, Integer root_id, String status) {
        this.createtime = createtime;
        this.hy_id = hy_id;
        this.hy_name = hy_name;
        this.root_id = root_id;
        this.status = status;
    }
    public industries(){}
}
