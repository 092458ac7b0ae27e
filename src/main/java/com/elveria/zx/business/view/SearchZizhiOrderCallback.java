/*
 * Receives a plain list of SearchZizhiOrder results through its single method.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.SearchZizhiOrder;

import java.util.List;

public interface SearchZizhiOrderCallback {
    void onSearchZizhiOrdersLoaded(List<SearchZizhiOrder> result);
}
