/*
 * Posts a scored comment on a company and loads that company's score breakdown for a
 * LayoutCallback view. submitCompanyComment sends compId, content and the score as "point" through
 * loadCommentStats, shows LoadingDialog2 until the reply arrives, and calls onCommentSubmitted on
 * success. loadCompanyScore sends compId through likeComment and converts the returned map into
 * four integers for onLayoutChanged. Failures of loadCompanyScore reach only the base JsonCallback
 * handling.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CommentServiceImpl;
import com.elveria.zx.business.api2.MineCommentService;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.LayoutCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;

import okhttp3.Call;

public class CompanyCommentPresenter extends BasePresenter<LayoutCallback> {

    private MineCommentService commentApi = new CommentServiceImpl();

    public void submitCompanyComment(String compId, String content, String score) {
        HashMap<String, String> params = new HashMap<>();
        params.put("compId", compId);
        params.put("content", content);
        // The score is already a string and is passed through as given, with no range check here.
        params.put("point", score);
        LoadingDialog2.show(context, "评论中...");
        commentApi.loadCommentStats(params, new JsonCallback<BaseEntryBean<HashMap<String, String>>>(context) {

            @Override
            public void handleSuccess(BaseEntryBean<HashMap<String, String>> response, int requestCode) {
                LoadingDialog2.dismiss();
                if (getView() != null) {
                    getView().onCommentSubmitted();
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap<String, String>> response, int requestCode) {
                super.onBusinessError(response, requestCode);
                LoadingDialog2.dismiss();
                // Business errors pass both the server message and a fixed failure text to the
                // toast helper, while transport errors below use the fixed text alone.
                ToastUtils.show(CompanyCommentPresenter.this.context, response.errorMessage, "评论失败");
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(CompanyCommentPresenter.this.context, "评论失败");
            }
        });
    }

    public void loadCompanyScore(String compId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("compId", compId);
        commentApi.likeComment(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int requestCode) {
                if (getView() != null) {
                    // A null payload is replaced by an empty map, so every field below falls back
                    // to 0.
                    HashMap data = response.data != null ? response.data : new HashMap();
                    // The cast unboxes, so each value present in the parsed map must be a Double.
                    // A missing key gives 0.
                    double total = data.get("total") != null ? (double) data.get("total") : 0;
                    double p1 = data.get("p1") != null ? (double) data.get("p1") : 0;
                    double p2 = data.get("p2") != null ? (double) data.get("p2") : 0;
                    double p3 = data.get("p3") != null ? (double) data.get("p3") : 0;
                    // intValue truncates toward zero, so a total of 4.8 becomes 4 and a p1 of 2.0
                    // becomes 2.
                    getView().onLayoutChanged(
                            new Double(total).intValue(),
                            new Double(p1).intValue(),
                            new Double(p2).intValue(),
                            new Double(p3).intValue());
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> response, int requestCode) {
                super.onBusinessError(response, requestCode);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
