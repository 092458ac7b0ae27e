/*
 * A record stored through LitePal that links two ids and two names, with a type string and a long
 * time value.
 */
package com.elveria.zx.business.bean.db;

import org.litepal.crud.DataSupport;

/*------由于关系的数据必须保存--------*/
public class RelationHistoryInfo extends DataSupport {

    public int id1;
    public int id2;
    public String name1;
    public String name2;
    public String type;
    public long time;

    public RelationHistoryInfo() {
    }

    /**
     * Arguments come type first and names before ids, which differs from the field order. time is
     * stored as the raw long passed in.
     */
    public RelationHistoryInfo(String type, String name1, String name2, int id1, int id2, long time) {

        this.type = type;
        this.name1 = name1;
        this.name2 = name2;
        this.id1 = id1;
        this.id2 = id2;
        this.time = time;
    }
}
