/*
 * Receives RelationInfo results tagged with their page number, and a separate integer count.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.RelationInfo;

public interface RelationCallback {

    void onRelationsLoaded(int page, BaseListBean<RelationInfo> baseListBean);

    void onRelationCount(int count);
}
