/*
 * Declares one call that fetches RelationInfo items from the bean.db package, wrapped in
 * BaseListBean inside BaseEntryBean, and passes them to the callback.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.RelationInfo;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

/**
 * @描述 关联信息返回
 */
public interface RelationInfoService {

    void getRelationInfo(HashMap<String, String> params,
                         JsonCallback<BaseEntryBean<BaseListBean<RelationInfo>>> callback);
}
