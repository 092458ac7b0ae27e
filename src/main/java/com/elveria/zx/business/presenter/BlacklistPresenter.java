/*
 * Requests one page of a company's blacklist entries through CompanyInfoApi and passes the
 * resulting list page to the attached BlacklistCallback. Each call builds its own parameter map.
 * Each callback path first checks getView(), since the view may have been detached before the
 * reply arrives, and a reply for a detached view is dropped.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CompanyApi;
import com.elveria.zx.business.api2.CompanyInfoApi;
import com.elveria.zx.business.bean.CompanyHeiMingDan;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.view.BlacklistCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 企业黑名单 (company/hmd_page), one page at a time.
 */
public class BlacklistPresenter extends BasePresenter<BlacklistCallback> {
    private CompanyInfoApi repository = new CompanyApi();

    /**
     * A success without data reports setLoading(true) (nothing found); both failures report false.
     */
    public void loadBlacklist(String compId, int pageNumber, int pageSize) {
        // A new map per call, so nothing from an earlier page is resent; page 3 of 10 sends
        // pageNumber "3" and pageSize "10".
        HashMap<String, String> params = new HashMap<>();
        params.put("compId", compId);
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", String.valueOf(pageSize));
        repository.loadBlacklist(params, new JsonCallback<BaseEntryBean<BaseListBean<CompanyHeiMingDan>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<CompanyHeiMingDan>> entry, int id) {
                if (getView() == null) {
                    return;
                }
                if (entry.data == null) {
                    getView().setLoading(true);
                } else {
                    getView().onBlacklistLoaded(entry.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<CompanyHeiMingDan>> entry, int id) {
                // The base handler runs first, whether or not a view is attached.
                super.onBusinessError(entry, id);
                if (getView() != null) {
                    getView().setLoading(false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().setLoading(false);
                }
            }
        });
    }
}
