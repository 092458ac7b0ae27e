/*
 * Loads pages of law firm records and saves an opened firm into the local browse history. The
 * caller's type value is not sent with the request. The callback captures it and passes it back
 * with the result or with the loading reset, so the view can tell which list a response belongs
 * to. History writes go through the same company search service and ignore negative search types.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CompanySearchApi;
import com.elveria.zx.business.api2.CompanySearchService;
import com.elveria.zx.business.bean.LawFirmInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.DBsearchCompany;
import com.elveria.zx.business.view.LawFirmCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.LogUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class LawFirmPresenter extends BasePresenter<LawFirmCallback> {
    private CompanySearchService companyRepository;

    public LawFirmPresenter() {
        this.companyRepository = new CompanySearchApi();
    }

    public void loadLawFirms(int type, HashMap<String, String> map) {
        // type is captured by this anonymous callback, so it must stay effectively final. Each
        // call builds its own callback, so overlapping requests for different types report back
        // separately.
        companyRepository.loadLawFirms(map, new JsonCallback<BaseEntryBean<BaseListBean<LawFirmInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<LawFirmInfo>> response, int id) {
                if (getView() != null) {
                    getView().onLawFirmsLoaded(type, response.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<LawFirmInfo>> response, int id) {
                // A failure clears the loading flag for the same type only, and no data call is
                // made.
                super.onBusinessError(response, id);
                if (getView() != null) {
                    getView().setLawFirmLoading(type, false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().setLawFirmLoading(type, false);
                }
            }
        });
    }

    public void saveLawFirmHistory(int searchType, LawFirmInfo item) {
        // Types 0 and above are saved, and item must then be non-null because its fields are read
        // without a check.
        if (searchType <= -1) {
            LogUtils.log("搜索历史为空或搜索类型是-1");
        } else {
            DBsearchCompany company = new DBsearchCompany();
            company.setSearchType(searchType);
            // ls_name fills the name column. The numeric gs_id is stored as its decimal string, so
            // 1007 becomes "1007".
            company.setCompanyName(item.ls_name);
            company.setGs_id("" + item.gs_id);
            companyRepository.insertCompanySearch(company);
        }
    }
}
