/*
 * Fetches one company announcement by id and reports the result to a CompanyAnnouncementCallback2
 * view. loadAnnouncement sends the id as the "id" parameter through a CompanyAnnouncementService.
 * The asynchronous JsonCallback then routes a non-null payload to onAnnouncement and every other
 * outcome to onStatus.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CompanyHearingApi;
import com.elveria.zx.business.api2.CompanyAnnouncementService;
import com.elveria.zx.business.bean.CompanyAnnouncement;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.CompanyAnnouncementCallback2;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class AnnouncementPresenter extends BasePresenter<CompanyAnnouncementCallback2> {

    private CompanyAnnouncementService announcementApi = new CompanyHearingApi();

    /**
     * 加载公司公示
     */
    public void loadAnnouncement(String announcementId) {
        HashMap<String, String> params = new HashMap<>();
        // The caller's id goes out unchanged, and a null id is stored in the map as a null value.
        params.put("id", announcementId);
        announcementApi.getAnnouncement(params, new JsonCallback<BaseEntryBean<CompanyAnnouncement>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<CompanyAnnouncement> response, int requestCode) {
                // getView() can be null by the time the response arrives, so every branch checks
                // it before calling the view.
                if (getView() != null) {
                    if (response.data != null) {
                        getView().onAnnouncement(response.data);
                    } else {
                        // onStatus(true) marks an empty result, while both failure paths below
                        // pass false, so the view can tell "nothing found" from "request failed".
                        getView().onStatus(true);//无数据
                    }
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<CompanyAnnouncement> response, int requestCode) {
                super.onBusinessError(response, requestCode);
                if (getView() != null) {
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
