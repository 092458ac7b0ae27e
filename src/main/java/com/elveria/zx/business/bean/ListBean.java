/*
 * Holds one dated entry with a title, type and content, and reports item type 1 to the multi-type
 * adapter.
 */
package com.elveria.zx.business.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ListBean implements MultiItemEntity {

    public String title;
    public String type;
    public String content;
    public int id;
    public String date;

    @Override
    public int getItemType() {
        return 1;
    }
}
