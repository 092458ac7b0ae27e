/*
 * Groups ListBean entries under a year as an expandable header; it reports item type 0 so the
 * adapter can tell it apart from the entries, which report 1.
 */
package com.elveria.zx.business.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ListBeanX extends AbstractExpandableItem<ListBean> implements MultiItemEntity {

    public String year;
    public List<ListBean> list;

    @Override
    public int getItemType() {
        return 0;
    }


}
