/*
 * Looks up investment relationships for one company and hands the list to an
 * InvestRelationCallback view through onInvestRelationsLoaded. Only success is handled here;
 * errors fall to the base JsonCallback.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api2.InvestRelationApi;
import com.elveria.zx.business.api.InvestServiceImpl;
import com.elveria.zx.business.bean.InvestRelationship;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.InvestRelationCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public class InvestRelationPresenter extends BasePresenter<InvestRelationCallback> {
    private InvestRelationApi model = new InvestServiceImpl();


    public void loadInvestRelations(String companyId) {
        HashMap<String, String> params=new HashMap<>();
        // The company id is sent under the "compId" key exactly as given.
        params.put("compId",companyId);
        model.loadInvestRelations(params, new JsonCallback<BaseEntryBean<List<InvestRelationship>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<List<InvestRelationship>> response, int id) {
               if (getView() != null)
                   getView().onInvestRelationsLoaded(response.data);
            }
        });
    }
}
