/*
 * Runs a paged nearby-company search through NearCompanyApi and reports to a SearchResultCallback
 * the total and the page of results, each tagged with the page number requested. The page is
 * captured as a final int, so every callback path reports the page it was asked for, even if a
 * later request has started.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.NearCompanyApi;
import com.elveria.zx.business.api2.SearchService;
import com.elveria.zx.business.bean.SearchResult;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.view.SearchResultCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 附近企业 (company/nearCompanyList2). The page asked for is sent as pageNumber and handed back
 * with the result, so a reload of page 1 never repeats a later page left in the params.
 */
public class SearchPresenter4 extends BasePresenter<SearchResultCallback> {
    private SearchService searchModel = new NearCompanyApi();

    /**
     * A success without data reports setSearchLoading(page, true) (nothing found); both failures
     * report false.
     */
    public void searchCompanies(final int page, HashMap<String, String> params) {
        // A non-null map is used as is, so pageNumber is written into the caller's map; with null,
        // a fresh map carries only pageNumber.
        HashMap<String, String> body = params == null ? new HashMap<String, String>() : params;
        body.put("pageNumber", String.valueOf(page));
        searchModel.searchCompanies(body, new JsonCallback<BaseEntryBean<BaseListBean<SearchResult>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<SearchResult>> entry, int id) {
                if (getView() == null) {
                    return;
                }
                // Returning here skips onSearchResultCount, so an empty reply reports no total.
                if (entry.data == null) {
                    getView().setSearchLoading(page, true);
                    return;
                }
                // The total goes out before the page itself.
                getView().onSearchResultCount(entry.data.total);
                getView().onSearchResultsLoaded(page, entry.data);
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<SearchResult>> entry, int id) {
                super.onBusinessError(entry, id);
                if (getView() != null) {
                    // Both failures report the captured page, e.g. 2, with false.
                    getView().setSearchLoading(page, false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().setSearchLoading(page, false);
                }
            }
        });
    }
}
