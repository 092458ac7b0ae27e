/*
 * A single callback that receives a list of SearchChooseInfo items.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.SearchChooseInfo;

import java.util.List;

public interface SearchChooseCallback {
    void onChooseItems(List<SearchChooseInfo> list);
}
