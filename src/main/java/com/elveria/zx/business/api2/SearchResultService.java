/*
 * Declares one search call. String parameters go in, and SearchResult items come back through the
 * callback inside BaseListBean and BaseEntryBean.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.SearchResult;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

/**
 * 描述 搜索结果返回
 */
public interface SearchResultService {

    void search(HashMap<String, String> params,
                JsonCallback<BaseEntryBean<BaseListBean<SearchResult>>> callback);

}
