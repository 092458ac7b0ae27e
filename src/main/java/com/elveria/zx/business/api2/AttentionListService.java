/*
 * Declares one call that fetches the attention list. Parameters go in as a string map, and
 * AttentionMyListInfo items come back through the callback inside BaseListBean and BaseEntryBean.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.AttentionMyListInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

/**
 * 描述 获取关注列表
 */
public interface AttentionListService {

    void getAttentionList(HashMap<String, String> params,
                          JsonCallback<BaseEntryBean<BaseListBean<AttentionMyListInfo>>> callback);

}
