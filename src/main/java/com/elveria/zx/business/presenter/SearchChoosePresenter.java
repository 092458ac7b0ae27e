/*
 * Fetches the filter choice groups for search and resets each group's selection to its "不限" option
 * before showing them. loadSearchChoose sends an empty parameter map. On success the list passes
 * through checkUnlimitedItems, and only a non-empty result reaches the view. checkUnlimitedItems
 * changes the list in place and returns that same list.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.SearchMoreApi;
import com.elveria.zx.business.api.SearchChooseService;
import com.elveria.zx.business.bean.BiaoQianVo;
import com.elveria.zx.business.bean.SearchChooseInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.SearchChooseCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public class SearchChoosePresenter extends BasePresenter<SearchChooseCallback> {
    private SearchChooseService repository;

    public SearchChoosePresenter() {
        this.repository = new SearchMoreApi();
    }

    public void loadSearchChoose() {
        HashMap<String, String> map = new HashMap<>();
        // Only success is overridden. Failures get just the base callback handling and the view
        // hears nothing.
        repository.fetchSearchChoices(map, new JsonCallback<BaseEntryBean<List<SearchChooseInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<List<SearchChooseInfo>> response, int id) {
                List<SearchChooseInfo> items = checkUnlimitedItems(response.data);
                // A null or empty payload comes back as null from the check, so the view is not
                // called.
                if (items == null) return;
                if (getView() != null) {
                    getView().onChooseItems(items);
                }
            }
        });
    }

    // Marks only the "不限" option of every dictionary list as checked.
    public List<SearchChooseInfo> checkUnlimitedItems(List<SearchChooseInfo> data) {
        // Returns null, not an empty list, for null or empty input.
        if (data != null && data.size() > 0) {
            int count = data.size();
            for (int index = 0; index < count; ++index) {
                List<BiaoQianVo> options = data.get(index).dictList;
                // Groups whose dictList is null or empty are left as they are.
                if (options != null && options.size() > 0) {
                    int optCount = options.size();
                    for (int optIndex = 0; optIndex < optCount; ++optIndex) {
                        BiaoQianVo vo = options.get(optIndex);
                        // Matching is by exact bqName text, and every other option is set to
                        // false. A group of two options where the second is "不限" ends as false,
                        // true. A group without such an option ends with nothing checked.
                        if ("不限".equals(vo.bqName)) {
                            data.get(index).dictList.get(optIndex).isChecked = true;
                        } else {
                            data.get(index).dictList.get(optIndex).isChecked = false;
                        }
                    }
                }
            }
            return data;
        } else {
            return null;
        }
    }
}
