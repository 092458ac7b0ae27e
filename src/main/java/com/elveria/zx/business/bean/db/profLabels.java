/*
 * A profession label made of an id and a name, which UserInfo keeps in a list; LitePal persists it
 * and Gson exposes both fields.
 */
package com.elveria.zx.business.bean.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class profLabels extends DataSupport {
    /**
     * Gson maps the JSON key id onto this field. It is a String here, whereas the id fields of
     * eduExps and workExps are Integer.
     */
    @Expose
    @SerializedName("id")
    public String pl_id; //id(string, optional),
    @Expose
    public String name; //职业标签名(string, optional)

    public profLabels() {
    }

    @Override
    public String toString() {
        return "profLabels{" +
                "pl_id='" + pl_id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    public profLabels(String pl_id, String name) {

        this.pl_id = pl_id;
        this.name = name;
    }
}
