/*
 * Receives a SearchResult BaseListBean without a page number, plus a plain boolean loading flag.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.SearchResult;
import com.elveria.zx.business.bean.base.BaseListBean;

public interface SearchResultPageCallback {
    void onSearchResultsLoaded(BaseListBean<SearchResult> baseListBean);

    void setLoading(boolean isLoading);
}
