/*
 * Loads listed-company records through two service endpoints and saves an opened company into
 * browse history. loadListedCompanies and loadListedCompanyPage share one result shape and report
 * to the same view methods. The view therefore cannot tell which endpoint answered; it only sees
 * the type passed in. A failure on either path resets that type's loading state. The save method
 * skips negative search types and otherwise writes the name and id into a company history row.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CompanySearchApi;
import com.elveria.zx.business.api2.CompanySearchService;
import com.elveria.zx.business.bean.ListedCompanyInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.DBsearchCompany;
import com.elveria.zx.business.view.ListedCompanyCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.LogUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class ListedCompanyPresenter extends BasePresenter<ListedCompanyCallback> {
    private CompanySearchService companyRepository;

    public ListedCompanyPresenter() {
        this.companyRepository = new CompanySearchApi();
    }

    public void loadListedCompanies(int type, HashMap<String, String> map) {
        // Calls the service's loadListedCompanies with the caller's map unchanged. type stays on
        // the client side and is echoed back to the view.
        companyRepository.loadListedCompanies(map, new JsonCallback<BaseEntryBean<BaseListBean<ListedCompanyInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<ListedCompanyInfo>> response, int id) {
                if (getView() != null) {
                    getView().onListedCompaniesLoaded(type, response.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<ListedCompanyInfo>> response, int id) {
                // super runs first to keep the base error handling, and the view then clears
                // loading for this type only.
                super.onBusinessError(response, id);
                if (getView() != null) {
                    getView().setListedCompanyLoading(type, false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().setListedCompanyLoading(type, false);
                }
            }
        });
    }

    public void loadListedCompanyPage(int type, HashMap<String, String> map) {
        // Same flow as loadListedCompanies but against loadListedCompanyDetails. Results still
        // land in onListedCompaniesLoaded with the given type, so type 3 gives
        // onListedCompaniesLoaded(3, data).
        companyRepository.loadListedCompanyDetails(map, new JsonCallback<BaseEntryBean<BaseListBean<ListedCompanyInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<ListedCompanyInfo>> response, int id) {
                if (getView() != null) {
                    getView().onListedCompaniesLoaded(type, response.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<ListedCompanyInfo>> response, int id) {
                super.onBusinessError(response, id);
                if (getView() != null) {
                    // Failures reset only this type's loading flag, matching the other load
                    // method.
                    getView().setListedCompanyLoading(type, false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().setListedCompanyLoading(type, false);
                }
            }
        });
    }

    public void saveListedCompanyHistory(int searchType, ListedCompanyInfo item) {
        // Negative types are only logged. For types 0 and above, item must be non-null because its
        // fields are read directly.
        if (searchType <= -1) {
            LogUtils.log("搜索历史为空或搜索类型是-1");
        } else {
            DBsearchCompany company = new DBsearchCompany();
            company.setSearchType(searchType);
            company.setCompanyName(item.name);
            // The numeric id is stored as its decimal string, so 15 becomes "15".
            company.setGs_id("" + item.id);
            companyRepository.insertCompanySearch(company);
        }
    }
}
