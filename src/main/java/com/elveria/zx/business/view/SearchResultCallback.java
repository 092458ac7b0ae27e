/*
 * Paged SearchResult listener with an int count; its loading toggle takes an int first argument
 * alongside the boolean state.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.SearchResult;
import com.elveria.zx.business.bean.base.BaseListBean;

public interface SearchResultCallback {
    void onSearchResultsLoaded(int page, BaseListBean<SearchResult> baseListBean);

    void onSearchResultCount(int count);

    void setSearchLoading(int searchLoading, boolean isLoading);
}
