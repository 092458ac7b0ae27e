/*
 * Loads shiming comments through CommentServiceImpl and uses CompanySearchApi for browsing history
 * and a total count, reporting to a ShimingCommentCallback. Comment pages arrive through an
 * asynchronous JsonCallback. Saved history, by contrast, is read by a direct call that returns the
 * list at once. saveShimingComment writes the chosen comment's company name and gs_id as a company
 * search record. loadSearchHistory reads records of the same searchType back and either hands them
 * to the view or shows a toast when none exist. loadSearchCount reads the count field from the
 * statistics map.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CommentServiceImpl;
import com.elveria.zx.business.api.CompanySearchApi;
import com.elveria.zx.business.api2.CompanySearchService;
import com.elveria.zx.business.api2.MineCommentService;
import com.elveria.zx.business.bean.ShimingComment;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.DBsearchCompany;
import com.elveria.zx.business.view.ShimingCommentCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.LogUtils;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ShimingCommentPresenter extends BasePresenter<ShimingCommentCallback> {

    /**
     * Comment model, used only for the network comment query.
     */
    private MineCommentService shimingModel;
    /**
     * Company model: inserts and lists search records and loads the statistics count.
     */
    private CompanySearchService companyModel;

    public ShimingCommentPresenter() {
        shimingModel = new CommentServiceImpl();
        companyModel = new CompanySearchApi();
    }

    public void loadShimingComments(HashMap<String, String> params) {
        shimingModel.loadShimingComments(params, new JsonCallback<BaseEntryBean<BaseListBean<ShimingComment>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<ShimingComment>> response, int id) {
                if (getView() != null) {
                    // A non-null page goes to the view; a null page calls setLoading(true) instead
                    // of delivering a list.
                    if (response.data != null) {
                        getView().onShimingCommentsLoaded(response.data);
                    } else {
                        getView().setLoading(true);
                    }
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<ShimingComment>> response, int id) {
                super.onBusinessError(response, id);
                // Either failure path runs the base JsonCallback handling first and then calls
                // setLoading(false).
                if (getView() != null)
                    getView().setLoading(false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null)
                    getView().setLoading(false);
            }
        });
    }

    public void saveShimingComment(int searchType, ShimingComment shimingComment) {
        // Only the search type is checked; a negative type is logged and nothing is saved.
        if (searchType <= -1) {
            LogUtils.error("搜索历史为空或搜索类型是-1");
            return;
        }
        DBsearchCompany search = new DBsearchCompany();
        search.setSearchType(searchType);
        search.setCompanyName(shimingComment.gs_name);
        // gs_id is stored as text through concatenation, e.g. 77 becomes "77".
        search.setGs_id(shimingComment.gs_id + "");
        companyModel.insertCompanySearch(search);
    }

    public void loadSearchHistory(int searchType) {
        if (searchType <= -1) {
            LogUtils.error("搜索历史为空或搜索类型是-1");
            return;
        }
        // The list is returned directly, so the view is updated within this same call rather than
        // in a callback.
        List<DBsearchCompany> searchList = companyModel.listCompanySearchHistory(searchType);
        // A null or empty list shows the "无浏览历史" toast, and only while a view is attached; the
        // view itself is not called in that case.
        if (searchList == null || searchList.size() == 0) {
            if (getView() != null)
                ToastUtils.show(context, "无浏览历史");
            return;
        }
        if (getView() != null)
            getView().onCompaniesLoaded(searchList);
    }


    public void loadSearchCount() {
        HashMap<String, String> params = new HashMap<>();
        companyModel.loadCompanyStats(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int id) {
                if (getView() != null) {
                    // The map is wrapped in a JSONObject and count is read as an int; if the read
                    // fails the error is printed and no count is delivered.
                    if (response.data != null && !response.data.equals("")) {
                        JSONObject json = new JSONObject(response.data);
                        try {
                            getView().onShimingCommentCount(json.getInt("count"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // Failures only run the base JsonCallback handling; the view hears nothing.
            @Override
            public void onBusinessError(BaseEntryBean<HashMap> response, int id) {
                super.onBusinessError(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
