/*
 * Loads the contact list of one company and hands it to CompContactCallback, showing
 * LoadingDialog2 while the request runs. All three outcomes dismiss the dialog. Errors are
 * reported with a toast and never reach a view callback.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.contract.CompContactApi;
import com.elveria.zx.business.bean.CompContact;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.CompContactCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CompanyContactPresenter2 extends BasePresenter<CompContactCallback> {

    /**
     * The field is declared as the contract interface CompContactApi and built from the class of
     * the same name in the api package, which is why the full name is spelled out.
     */
    private CompContactApi repository = new com.elveria.zx.business.api.CompContactApi();

    public void loadContacts(int compId){
        HashMap<String, String> map = new HashMap<>();
        // The int id is sent as text, e.g. 42 becomes "42".
        map.put("compId", ""+compId);
        LoadingDialog2.show(context, "正在加载数据...");
        repository.loadCompContacts(map, new JsonCallback<BaseEntryBean<List<CompContact>>>(context){
            @Override
            public void handleSuccess(BaseEntryBean<List<CompContact>> bean, int id) {
                LoadingDialog2.dismiss();

                // The list is passed on as received, null or empty included, so the view has to
                // cope with both.
                List<CompContact> list = bean.data;

                if(getView() != null){
                    getView().onContactsLoaded(list);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<List<CompContact>> bean, int id) {
                super.onBusinessError(bean, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, bean.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "正在加载数据失败");
            }
        });
    }
}
