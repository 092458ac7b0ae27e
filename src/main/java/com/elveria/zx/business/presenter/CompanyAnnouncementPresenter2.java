/*
 * Pages through a company's announcements and reports each page to a
 * CompanyAnnouncementListCallback view. Page size, page number and company id go out as string
 * parameters through a CompanyAnnouncementListService. On success the page number is passed back
 * with the BaseListBean payload, and any failure calls onStatus(false).
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CompanyAnnouncementApi;
import com.elveria.zx.business.api2.CompanyAnnouncementListService;
import com.elveria.zx.business.bean.CompanyAnnouncement;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.view.CompanyAnnouncementListCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class CompanyAnnouncementPresenter2 extends BasePresenter<CompanyAnnouncementListCallback> {

    private CompanyAnnouncementListService companyAnnouncementApi = new CompanyAnnouncementApi();

    /**
     * pageNumber is final so the callback can echo it back, which lets the view match each result
     * to the page that was requested.
     */
    public void loadCompanyAnnouncements(int pageSize, final int pageNumber, String compId) {
        HashMap<String, String> params = new HashMap<>();
        // Integers become decimal strings, so pageSize 20 and pageNumber 1 are sent as "20" and
        // "1".
        params.put("pageSize", "" + pageSize);
        params.put("pageNumber", "" + pageNumber);
        params.put("compId", compId);
        companyAnnouncementApi.getAnnouncements(params, new JsonCallback<BaseEntryBean<BaseListBean<CompanyAnnouncement>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<CompanyAnnouncement>> response, int requestCode) {
                // getView() can be null when the reply arrives, so each callback checks it before
                // use.
                if (getView() != null) {
                    getView().onListLoaded(pageNumber, response.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<CompanyAnnouncement>> response, int requestCode) {
                super.onBusinessError(response, requestCode);
                if (getView() != null) {
                    // Unlike the success path, failures do not carry the page number, so the view
                    // gets only a plain false status.
                    getView().onStatus(false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().onStatus(false);
                }
            }
        });
    }
}
