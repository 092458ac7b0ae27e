/*
 * Loads paged lists of several record categories through infoModel and hands each page to its own
 * CompanyRecordsCallback method. It also keeps, through historyModel, a per-type history of
 * records the user opened. All eight load methods build a fresh map, call one endpoint, and
 * forward entry.data on success or clear loading on failure, each only while a view is attached.
 * The saveHistory overloads differ only in which bean fields fill the name and id columns.
 * loadHistory reads rows back by type, so saving and loading must use the same type number.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.bean.CompanyAnnouncement;
import com.elveria.zx.business.bean.CompanyAnnouncementTotal;
import com.elveria.zx.business.bean.CompanyDecision;
import com.elveria.zx.business.bean.CompanySearchError;
import com.elveria.zx.business.bean.CompanySearchZhiJian;
import com.elveria.zx.business.bean.CompanyShixbzxr;
import com.elveria.zx.business.bean.QianShui;
import com.elveria.zx.business.bean.WenShuInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.DBsearchCompany;
import com.elveria.zx.business.api.CompanySearchApi;
import com.elveria.zx.business.api.SearchApi;
import com.elveria.zx.business.api2.CompanyInfoService;
import com.elveria.zx.business.api2.CompanySearchService;
import com.elveria.zx.business.view.CompanyRecordsCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.LogUtils;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 信息查询
 */

public class CompanyInfoPresenter2 extends BasePresenter<CompanyRecordsCallback> {
    /**
     * infoModel serves all the list requests. historyModel both stores tapped records and reads
     * them back in loadHistory.
     */
    private CompanyInfoService infoModel = new SearchApi();
    private CompanySearchService historyModel = new CompanySearchApi();

    /**
     * Every load method sends paging as decimal strings with an always-empty keyword. Page 2 of 20
     * sends pageNumber "2" and pageSize "20". Both failure paths only clear the loading flag.
     */
    public void loadShixin(int pageNumber, int pageSize) {
        // A fresh map each call, so one request's params never leak into the next.
        HashMap<String, String> params = new HashMap<>();

        // Concatenation turns the ints into text: pageNumber 0 gives "0", and a negative number is
        // sent as is, e.g. "-1".
        params.put("pageNumber", pageNumber + "");
        params.put("pageSize", pageSize + "");
        params.put("keyword", "");

        // The reply is typed as pages of CompanyShixbzxr, the same bean loadShixinRecords uses.
        infoModel.getDishonestList(params, new JsonCallback<BaseEntryBean<BaseListBean<CompanyShixbzxr>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<CompanyShixbzxr>> entry, int id) {
                // Checked inside the callback because the reply arrives after loadShixin has
                // returned.
                if (getView() != null) {
                    // entry.data is forwarded unchecked, so a success without data reaches
                    // onShixinLoaded as null rather than as a loading signal.
                    getView().onShixinLoaded(entry.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<CompanyShixbzxr>> entry, int id) {
                // The base handler runs first, whether or not a view is attached.
                super.onBusinessError(entry, id);
                if (getView() != null) {
                    getView().setLoading(false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The Call and exception go only to the base handler; the view just stops loading.
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().setLoading(false);
                }
            }
        });
    }

    /**
     * Fetches one page of decisions from getDecisionList and forwards it to onDecisionsLoaded; its
     * params match loadShixin exactly.
     */
    public void loadDecisionList(int pageNumber, int pageSize) {
        HashMap<String, String> params = new HashMap<>();

        // Each load builds its own map, so loads of different lists share no params.
        params.put("pageNumber", pageNumber + "");
        params.put("pageSize", pageSize + "");
        params.put("keyword", "");

        infoModel.getDecisionList(params, new JsonCallback<BaseEntryBean<BaseListBean<CompanyDecision>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<CompanyDecision>> entry, int id) {
                if (getView() != null) {
                    // As in loadShixin, a null data field is passed to the view as is.
                    getView().onDecisionsLoaded(entry.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<CompanyDecision>> entry, int id) {
                super.onBusinessError(entry, id);
                if (getView() != null) {
                    // Failures only call setLoading(false); onDecisionsLoaded is not called.
                    getView().setLoading(false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().setLoading(false);
                }
            }
        });
    }

    /**
     * Only this request adds "newtemp" = "true". Its reply is a plain List rather than a
     * BaseListBean.
     */
    public void loadWenShu(int pageNumber, int pageSize) {
        HashMap<String, String> params = new HashMap<>();

        // loadWenShu is the only load that sends four params.
        params.put("pageNumber", pageNumber + "");
        params.put("pageSize", pageSize + "");
        params.put("keyword", "");
        params.put("newtemp", "true");

        // The plain List reply has no BaseListBean wrapper, so the view gets the items without the
        // total field that wrapper carries.
        infoModel.getWenShuList(params, new JsonCallback<BaseEntryBean<List<WenShuInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<List<WenShuInfo>> entry, int id) {
                if (getView() != null) {
                    // A null list is forwarded unchanged.
                    getView().onWenShuLoaded(entry.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<List<WenShuInfo>> entry, int id) {
                // The base handler runs before loading is cleared.
                super.onBusinessError(entry, id);
                if (getView() != null) {
                    getView().setLoading(false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().setLoading(false);
                }
            }
        });
    }

    /**
     * Fetches a page of search-error records and forwards it to onSearchErrorsLoaded.
     */
    public void loadSearchErrors(int pageNumber, int pageSize) {
        HashMap<String, String> params = new HashMap<>();

        params.put("pageNumber", pageNumber + "");
        params.put("pageSize", pageSize + "");
        params.put("keyword", "");

        // Pages of CompanySearchError arrive wrapped in BaseListBean.
        infoModel.getSearchErrors(params,
                new JsonCallback<BaseEntryBean<BaseListBean<CompanySearchError>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<CompanySearchError>> entry, int id) {
                if (getView() != null) {
                    // No null check on entry.data; the view must accept null.
                    getView().onSearchErrorsLoaded(entry.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<CompanySearchError>> entry, int id) {
                super.onBusinessError(entry, id);
                if (getView() != null) {
                    getView().setLoading(false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().setLoading(false);
                }
            }
        });
    }

    /**
     * The reply wraps the list, and only its page field reaches the view. entry.data must be
     * non-null.
     */
    public void loadAnnouncements(int pageNumber, int pageSize) {
        HashMap<String, String> params = new HashMap<>();

        params.put("pageNumber", pageNumber + "");
        params.put("pageSize", pageSize + "");
        params.put("keyword", "");

        infoModel.getAnnouncementTotal(params, new JsonCallback<BaseEntryBean<CompanyAnnouncementTotal>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<CompanyAnnouncementTotal> entry, int id) {
                // The view check comes first, so with no view attached entry.data.page is never
                // read.
                if (getView() != null) {
                    getView().onAnnouncementsLoaded(entry.data.page);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<CompanyAnnouncementTotal> entry, int id) {
                super.onBusinessError(entry, id);
                if (getView() != null) {
                    getView().setLoading(false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().setLoading(false);
                }
            }
        });
    }

    /**
     * Fetches a page of CompanySearchZhiJian records for onZhiJianLoaded with the shared paging
     * params.
     */
    public void loadZhiJian(int pageNumber, int pageSize) {
        HashMap<String, String> params = new HashMap<>();

        params.put("pageNumber", pageNumber + "");
        params.put("pageSize", pageSize + "");
        params.put("keyword", "");

        // Same three params as loadShixin.
        infoModel.getZhiJianList(params,
                new JsonCallback<BaseEntryBean<BaseListBean<CompanySearchZhiJian>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<CompanySearchZhiJian>> entry, int id) {
                if (getView() != null) {
                    // Forwarded unchecked, like the other list loads.
                    getView().onZhiJianLoaded(entry.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<CompanySearchZhiJian>> entry, int id) {
                super.onBusinessError(entry, id);
                if (getView() != null) {
                    getView().setLoading(false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().setLoading(false);
                }
            }
        });
    }

    /**
     * Fetches a page of QianShui records from getQianShuiList and forwards it to onQianShuiLoaded.
     */
    public void loadQianShui(int pageNumber, int pageSize) {
        HashMap<String, String> params = new HashMap<>();

        params.put("pageNumber", pageNumber + "");
        params.put("pageSize", pageSize + "");
        params.put("keyword", "");

        infoModel.getQianShuiList(params, new JsonCallback<BaseEntryBean<BaseListBean<QianShui>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<QianShui>> entry, int id) {
                if (getView() != null) {
                    // A reply without data reaches the view as null.
                    getView().onQianShuiLoaded(entry.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<QianShui>> entry, int id) {
                super.onBusinessError(entry, id);
                if (getView() != null) {
                    getView().setLoading(false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().setLoading(false);
                }
            }
        });
    }

    /**
     * Same params as loadShixin but a different endpoint. Results go to
     * onShixinRecordsLoaded instead.
     */
    public void loadShixinRecords(int pageNumber, int pageSize) {
        HashMap<String, String> params = new HashMap<>();

        // Same map as loadShixin: pageNumber, pageSize and an empty keyword.
        params.put("pageNumber", pageNumber + "");
        params.put("pageSize", pageSize + "");
        params.put("keyword", "");

        // getDishonestRecords is a separate endpoint from loadShixin's getDishonestList, though
        // both replies parse into CompanyShixbzxr pages.
        infoModel.getDishonestRecords(params,
                new JsonCallback<BaseEntryBean<BaseListBean<CompanyShixbzxr>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<CompanyShixbzxr>> entry, int id) {
                if (getView() != null) {
                    // The two Shixin loads report to different view methods, so the view can tell
                    // which list a page belongs to.
                    getView().onShixinRecordsLoaded(entry.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<CompanyShixbzxr>> entry, int id) {
                super.onBusinessError(entry, id);
                if (getView() != null) {
                    getView().setLoading(false);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (getView() != null) {
                    getView().setLoading(false);
                }
            }
        });
    }

    /**
     * Every saveHistory overload follows one rule. The type must be 0 or more, and -1 only logs.
     * The item must be non-null. Each bean maps its own fields onto the company-name and gs_id
     * columns. Ids are concatenated with "" to become text.
     */
    public void saveHistory(int searchType, CompanyShixbzxr shixbzxr) {
        // Any negative type, such as -2, takes the log branch, not just -1; 0 and up are stored.
        if (searchType > -1) {
            // A new row per call is passed to insertCompanySearch; whether a repeat of the same
            // gs_id is merged depends on that method.
            DBsearchCompany history = new DBsearchCompany();
            history.setSearchType(searchType);
            // The name is stored as is, so a null name stays null here.
            history.setCompanyName(shixbzxr.name);
            // Concatenation makes the id text: an id of 1024 is stored as "1024".
            history.setGs_id(shixbzxr.sxbzxr_id + "");
            historyModel.insertCompanySearch(history);
        } else {
            // Every overload logs this same text, so the log does not say which bean was refused.
            LogUtils.log("搜索历史为空或搜索类型是-1");
        }
    }

    public void saveHistory(int searchType, CompanyDecision decision) {
        if (searchType > -1) {
            // Decisions follow the same steps as the other overloads; only the source fields
            // change.
            DBsearchCompany history = new DBsearchCompany();
            history.setSearchType(searchType);
            // For decisions, wenshuming fills the company-name column.
            history.setCompanyName(decision.wenshuming);
            // pjs_id becomes the stored id for decisions.
            history.setGs_id(decision.pjs_id + "");
            historyModel.insertCompanySearch(history);
        } else {
            LogUtils.log("搜索历史为空或搜索类型是-1");
        }
    }

    public void saveHistory(int searchType, CompanySearchError searchError) {
        if (searchType > -1) {
            DBsearchCompany history = new DBsearchCompany();
            history.setSearchType(searchType);
            // compName is stored as is, so a null stays null.
            history.setCompanyName(searchError.compName);
            // yc_id is the key stored for search-error entries.
            history.setGs_id(searchError.yc_id + "");
            // The row goes into the same store loadHistory reads, keyed by searchType.
            historyModel.insertCompanySearch(history);
        } else {
            LogUtils.log("搜索历史为空或搜索类型是-1");
        }
    }

    public void saveHistory(int searchType, CompanyAnnouncement announcement) {
        if (searchType > -1) {
            DBsearchCompany history = new DBsearchCompany();
            history.setSearchType(searchType);
            // Announcements store gs_name and ktgg_id.
            history.setCompanyName(announcement.gs_name);
            history.setGs_id(announcement.ktgg_id + "");
            // One insertCompanySearch call per save; no result is read here.
            historyModel.insertCompanySearch(history);
        } else {
            LogUtils.log("搜索历史为空或搜索类型是-1");
        }
    }

    public void saveHistory(int searchType, CompanySearchZhiJian zhiJian) {
        if (searchType > -1) {
            DBsearchCompany history = new DBsearchCompany();
            history.setSearchType(searchType);
            // cydw fills the company-name column for these entries.
            history.setCompanyName(zhiJian.cydw);
            // zj_id becomes the stored id for these entries.
            history.setGs_id(zhiJian.zj_id + "");
            historyModel.insertCompanySearch(history);
        } else {
            LogUtils.log("搜索历史为空或搜索类型是-1");
        }
    }

    public void saveHistory(int searchType, QianShui qianShui) {
        if (searchType > -1) {
            DBsearchCompany history = new DBsearchCompany();
            history.setSearchType(searchType);
            // Unlike the other savers, the name is concatenated with "", so a null name is stored
            // as "null". This matches SearchPresenter5.saveCompanyHistory.
            history.setCompanyName(qianShui.gs_name + "");
            // qsgg_id is stored as text the same way as the other ids.
            history.setGs_id(qianShui.qsgg_id + "");
            historyModel.insertCompanySearch(history);
        } else {
            LogUtils.log("搜索历史为空或搜索类型是-1");
        }
    }

    public void saveHistory(int searchType, WenShuInfo wenshu) {
        if (searchType > -1) {
            DBsearchCompany history = new DBsearchCompany();
            history.setSearchType(searchType);
            // wenshuming fills the name column, as for decisions.
            history.setCompanyName(wenshu.wenshuming);
            // key is already a String and is stored without conversion, so a null key stays null.
            history.setGs_id(wenshu.key);
            historyModel.insertCompanySearch(history);
        } else {
            LogUtils.log("搜索历史为空或搜索类型是-1");
        }
    }

    /**
     * Loads the stored history for one type. A null or empty list shows a toast instead of calling
     * the view. The toast appears only while a view is attached. A negative type only logs.
     */
    public void loadHistory(int searchType) {
        // A negative type is refused before the store is queried.
        if (searchType > -1) {
            // The store returns the list directly, so this read runs on the calling thread with no
            // callback.
            List<DBsearchCompany> searchCompanies = historyModel.listCompanySearchHistory(searchType);

            // Both a null and an empty list fall to the toast branch; a single row is enough to
            // reach the view.
            if (searchCompanies != null && searchCompanies.size() != 0) {
                if (getView() != null) {
                    // The list is handed over as returned, in whatever order
                    // listCompanySearchHistory gives.
                    getView().onHistoryLoaded(searchCompanies);
                }
            } else {
                if (getView() != null) {
                    // The toast uses context but is still guarded by getView(), so a detached view
                    // gets neither toast nor list.
                    ToastUtils.show(context, "无浏览历史");
                }
            }
        } else {
            // Same log text as the saveHistory overloads.
            LogUtils.log("搜索历史为空或搜索类型是-1");
        }
    }
}
