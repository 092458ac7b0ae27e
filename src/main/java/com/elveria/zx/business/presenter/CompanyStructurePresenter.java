/*
 * Loads two lists for a company through one repository: shareholders with loadGuDongStructure and
 * managers with loadGaoGuanStructure. The two methods are independent and can be called in either
 * order, and each delivers its own callback on GuDongGaoGuanCallback, onGuDongLoaded or
 * onGaoGuanLoaded. A business error runs only the base JsonCallback handling and tells the view
 * nothing. A network failure shows a toast, again with no view callback.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.GuDongGaoGuanApi;
import com.elveria.zx.business.api2.ShareholderManagerApi;
import com.elveria.zx.business.bean.GaoGuanJiegouInfo;
import com.elveria.zx.business.bean.GuDongJiegouInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.GuDongGaoGuanCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CompanyStructurePresenter extends BasePresenter<GuDongGaoGuanCallback> {

    /**
     * The field is typed by the ShareholderManagerApi interface, implemented by GuDongGaoGuanApi,
     * and shared by both load methods.
     */
    private ShareholderManagerApi repository = new GuDongGaoGuanApi();

    public void loadGuDongStructure(String compId){
        HashMap<String, String> map = new HashMap<>();
        map.put("compId", compId);

        repository.loadShareholderList(map, new JsonCallback<BaseEntryBean<List<GuDongJiegouInfo>>>(context){
            @Override
            public void handleSuccess(BaseEntryBean<List<GuDongJiegouInfo>> bean, int id) {
                if(getView() != null){
                    // bean.data is forwarded without a check, so null reaches the view as is.
                    getView().onGuDongLoaded(bean.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<List<GuDongJiegouInfo>> bean, int id) {
                super.onBusinessError(bean, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                // The toast uses the presenter's context and is shown whether or not a view is
                // attached.
                ToastUtils.show(context, "网络不给力");

            }
        });
    }

    public void loadGaoGuanStructure(String compId){
        HashMap<String, String> map = new HashMap<>();
        map.put("compId", compId);

        repository.loadManagerList(map, new JsonCallback<BaseEntryBean<List<GaoGuanJiegouInfo>>>(context){
            @Override
            public void handleSuccess(BaseEntryBean<List<GaoGuanJiegouInfo>> bean, int id) {
                if(getView() != null){
                    // This mirrors the shareholder path: the list is forwarded as received, null
                    // included.
                    getView().onGaoGuanLoaded(bean.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<List<GaoGuanJiegouInfo>> bean, int id) {
                super.onBusinessError(bean, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                ToastUtils.show(context, "网络不给力");

            }
        });
    }
}
