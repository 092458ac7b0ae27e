/*
 * Loads a company's monitoring details in pages through MonitorDetailService. loadMonitorList and
 * loadMonitorData send identical requests and differ only in how the result reaches the
 * MonitorDetailCallback view. The first reports totalPages and then the list, while the second
 * passes only the list to onMonitorDetailsAppended. Both show LoadingDialog2, dismiss it in each
 * callback branch and show a toast on failure.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.bean.MonitorDetail;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.api.MonitorDetailApi;
import com.elveria.zx.business.api2.MonitorDetailService;
import com.elveria.zx.business.view.MonitorDetailCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;

import okhttp3.Call;

public class MonitorDetailPresenter extends BasePresenter<MonitorDetailCallback> {
    private MonitorDetailService monitorApi = new MonitorDetailApi();

    /**
     * Example: pageSize 20, pageIndex 1, compId 5 are sent as pageSize "20", pageNumber "1",
     * compId "5".
     */
    public void loadMonitorList(int pageSize, int pageIndex, int compId) {
        HashMap map = new HashMap();
        map.put("pageSize", pageSize + "");
        map.put("pageNumber", pageIndex + "");
        map.put("compId", compId + "");
        LoadingDialog2.show(context, "正在获取列表...");
        monitorApi.loadMonitorDetail(map, new JsonCallback<BaseEntryBean<MonitorDetail>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<MonitorDetail> monitorDetailBaseEntryBean, int id) {
                LoadingDialog2.dismiss();
                // Both view calls are skipped together when data is null or the view is detached.
                // When they run, the page count is reported before the list.
                if (monitorDetailBaseEntryBean.data != null && getView() != null) {
                    getView().onMonitorDetailCount(monitorDetailBaseEntryBean.data.totalPages);
                    getView().onMonitorDetailsLoaded(monitorDetailBaseEntryBean.data.list);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<MonitorDetail> monitorDetailBaseEntryBean, int id) {
                super.onBusinessError(monitorDetailBaseEntryBean, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, monitorDetailBaseEntryBean.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "获取列表失败");
            }
        });
    }

    /**
     * Sends the same request as loadMonitorList, but the page count is not reported again.
     */
    public void loadMonitorData(int pageSize, int pageIndex, int compId) {
        HashMap map = new HashMap();
        map.put("pageSize", pageSize + "");
        map.put("pageNumber", pageIndex + "");
        map.put("compId", compId + "");
        LoadingDialog2.show(context, "正在加载数据...");
        monitorApi.loadMonitorDetail(map, new JsonCallback<BaseEntryBean<MonitorDetail>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<MonitorDetail> monitorDetailBaseEntryBean, int id) {
                LoadingDialog2.dismiss();
                // A null data or a detached view drops the page without notice after the dialog
                // has closed.
                if (monitorDetailBaseEntryBean.data != null && getView() != null) {
                    getView().onMonitorDetailsAppended(monitorDetailBaseEntryBean.data.list);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<MonitorDetail> monitorDetailBaseEntryBean, int id) {
                super.onBusinessError(monitorDetailBaseEntryBean,id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, monitorDetailBaseEntryBean.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "加载数据失败");
            }
        });
    }
}
