/*
 * Loads one CompanyShixbzxr record by id and reports it to CompanyShixbzxrCallback. The type picks
 * one of two request paths, and the path goes to the repository with the parameter map, so both
 * sources share the same callback handling. A non-null record goes to onShixbzxrLoaded and null
 * data to onLoadingChanged(true). Network and business errors call onLoadingChanged(false).
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CompanyShixbzxrApi;
import com.elveria.zx.business.api2.CompanyShixinApi;
import com.elveria.zx.business.bean.CompanyShixbzxr;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.constant.CompanyFilterConstants;
import com.elveria.zx.business.view.CompanyShixbzxrCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

import okhttp3.Call;

public class CompanyShixbzxrDetailPresenter extends BasePresenter<CompanyShixbzxrCallback> {

    private CompanyShixinApi repository = new CompanyShixbzxrApi();

    public void loadShixbzxrDetail(int type, String id){
        // the request path depends on the type
        String url = "company/sxbzxrInfo";
        if(type == CompanyFilterConstants.TYPE_COMPANY_SXBZXR){
            url = "company/sxbzxrInfo";
        }else if(type == CompanyFilterConstants.TYPE_SEARCH_BEIZHIXINGREN){
            // TYPE_SEARCH_BEIZHIXINGREN switches to the search path, and the id is sent under the
            // same "id" key either way.
            url = "search/queryBeizhixingren";
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);

        repository.loadShixinDetail(url, map, new JsonCallback<BaseEntryBean<CompanyShixbzxr>>(context){
            // In these handlers the int id belongs to the callback and hides the method's String
            // id.
            @Override
            public void handleSuccess(BaseEntryBean<CompanyShixbzxr> bean, int id) {
                if(getView() != null){
                    if(bean.data != null) {
                        getView().onShixbzxrLoaded(bean.data);
                    } else {
                        getView().onLoadingChanged(true);
                    }
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<CompanyShixbzxr> bean, int id) {
                super.onBusinessError(bean, id);
                if(getView() != null){
                    getView().onLoadingChanged(false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if(getView() != null){
                    getView().onLoadingChanged(false);
                }
            }
        });
    }

}
