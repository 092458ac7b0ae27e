/*
 * Declares the same three methods as SearchResultCallback: paged results, an int count, and an
 * int-tagged loading toggle.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.SearchResult;
import com.elveria.zx.business.bean.base.BaseListBean;

public interface SearchResultListCallback {
    void onSearchResultsLoaded(int page, BaseListBean<SearchResult> baseListBean);

    void onSearchResultCount(int count);

    void setSearchLoading(int searchLoading, boolean isLoading);
}
