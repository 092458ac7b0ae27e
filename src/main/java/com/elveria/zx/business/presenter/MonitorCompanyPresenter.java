/*
 * Manages the list of monitored companies: loading a page, reloading a page under a progress
 * dialog, and cancelling monitoring of one company. All three methods send a map of strings to the
 * shared MonitorService and report through the MonitorCompanyCallback view while getView() is
 * non-null. Failures show a toast, using the server's errorMessage for business errors and a fixed
 * text otherwise.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.bean.MonitorCompanyInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.api.MonitorApi;
import com.elveria.zx.business.api2.MonitorService;
import com.elveria.zx.business.view.MonitorCompanyCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;

import okhttp3.Call;

public class MonitorCompanyPresenter extends BasePresenter<MonitorCompanyCallback> {
    private MonitorService monitorCompanyApi = new MonitorApi();

    /**
     * Shows no loading dialog. pageIndex is final and is returned with the data, so the view
     * learns which requested page each asynchronous response belongs to.
     */
    public void loadMonitorCompanies(final int pageSize, final int pageIndex) {
        HashMap map = new HashMap();
        map.put("pageSize", pageSize + "");
        map.put("pageNumber", pageIndex + "");
        monitorCompanyApi.loadMonitorCompanies(map, new JsonCallback<BaseEntryBean<BaseListBean<MonitorCompanyInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<MonitorCompanyInfo>> baseListBeanBaseEntryBean, int id) {
                if (getView() != null)
                    getView().onMonitorCompaniesLoaded(pageIndex, baseListBeanBaseEntryBean.data);
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<MonitorCompanyInfo>> baseListBeanBaseEntryBean, int id) {
                super.onBusinessError(baseListBeanBaseEntryBean, id);
                ToastUtils.show(context, baseListBeanBaseEntryBean.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                ToastUtils.show(context, "获取列表失败");
            }
        });
    }

    /**
     * Sends the same paged request as loadMonitorCompanies while LoadingDialog2 is shown, and
     * every callback branch dismisses it.
     */
    public void refreshMonitorCompanies(int pageSize, int pageIndex) {
        HashMap map = new HashMap();
        map.put("pageSize", pageSize + "");
        map.put("pageNumber", pageIndex + "");
        LoadingDialog2.show(context, "正在加载数据...");
        monitorCompanyApi.loadMonitorCompanies(map, new JsonCallback<BaseEntryBean<BaseListBean<MonitorCompanyInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<MonitorCompanyInfo>> baseListBeanBaseEntryBean, int id) {
                LoadingDialog2.dismiss();
                if (baseListBeanBaseEntryBean.data != null) {

                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<MonitorCompanyInfo>> baseListBeanBaseEntryBean, int id) {
                super.onBusinessError(baseListBeanBaseEntryBean, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, baseListBeanBaseEntryBean.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "加载数据失败");
            }
        });
    }

    /**
     * compId is sent as a string; for example, 42 becomes "42". pos is never sent but is kept
     * final so that success can hand the list position to onMonitorCompanyCount.
     */
    public void cancelMonitor(int compId, final int pos) {
        HashMap map = new HashMap();
        map.put("compId", compId + "");
        LoadingDialog2.show(context, "正在取消监控...");
        monitorCompanyApi.updateMonitorSettings(map, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                LoadingDialog2.dismiss();
                if (getView() != null)
                    getView().onMonitorCompanyCount(pos);
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                super.onBusinessError(hashMapBaseEntryBean, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, hashMapBaseEntryBean.errorMessage);
            }

            // The dialog is closed before the toast in both failure branches, so the message is
            // not hidden behind it.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "取消监控失败");
            }
        });
    }
}
