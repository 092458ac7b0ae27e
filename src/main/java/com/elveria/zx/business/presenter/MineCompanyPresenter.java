/*
 * Drives the company-center screens. Each public method builds a string-keyed parameter map, often
 * shows a LoadingDialog2, and sends one request through the MineCenterService in companyApi, with
 * an anonymous JsonCallback handling the reply. Successful results reach the MineCenterCallback
 * view only when getView() returns non-null, so a reply that arrives with no view attached is
 * dropped. Failures come in two forms: onBusinessError gets the parsed entity, and onError gets
 * the Call and Exception. Every override runs the JsonCallback default first, then usually
 * dismisses the dialog and shows a toast. uploadImage is the only two-stage flow: labelApi uploads
 * the file, then companyApi posts the returned url.
 */
package com.elveria.zx.business.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.elveria.zx.business.api.CompanyUserApi;
import com.elveria.zx.business.api.FileUploadApi;
import com.elveria.zx.business.api2.FileUploadService;
import com.elveria.zx.business.api2.MineCenterService;
import com.elveria.zx.business.bean.ApplyBindMineInfo;
import com.elveria.zx.business.bean.BindMineEmploryer;
import com.elveria.zx.business.bean.MineCompanyInfo;
import com.elveria.zx.business.bean.MyClaimInfo;
import com.elveria.zx.business.bean.SupplyDemandInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.view.MineCenterCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.LogUtils;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * The view type parameter is MineCenterCallback, so getView() returns the interface that receives
 * every result below. context, used for dialogs, toasts and callbacks, is inherited from
 * BasePresenter.
 */
public class MineCompanyPresenter extends BasePresenter<MineCenterCallback> {

    /**
     * Each presenter instance creates its own CompanyUserApi. Every request here goes through it,
     * except the raw file upload in uploadImage.
     */
    private MineCenterService companyApi = new CompanyUserApi();
    /**
     * Used only for the first, multipart stage of uploadImage. The url that the upload returns is
     * then handed to companyApi.
     */
    private FileUploadService labelApi = new FileUploadApi();


    /**
     * Fetches all bound employer applications in one request and hands the list to the view. A
     * null list sends nothing to the view.
     */
    public void loadBindEmployers() {
        HashMap<String, String> params = new HashMap<>();
        // With page 1 at a size of 10000, the whole list arrives in one response as long as it has
        // at most 10000 entries. Anything beyond that is never fetched, because no later page is
        // requested.
        params.put("pageSize", 10000 + "");
        params.put("pageNumber", 1 + "");
        // The dialog is dismissed in all three callbacks below, so it closes whether the load
        // succeeds, gets a business error or fails at the transport level.
        LoadingDialog2.show(context, "正在加载数据...");
        companyApi.bindEmployer(params, new JsonCallback<BaseEntryBean<BindMineEmploryer>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BindMineEmploryer> entity, int totalCount) {
                LoadingDialog2.dismiss();
                // The list sits one level down, in data.list of the BindMineEmploryer payload.
                // totalCount is ignored, because the full list is already in hand.
                List<ApplyBindMineInfo> applyBinds = entity.data.list;
                if (applyBinds != null && getView() != null) {
                    getView().onApplyBindLoaded(applyBinds);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BindMineEmploryer> entity, int id) {
                // Calling super first keeps JsonCallback's default error handling. The local code
                // then only closes the dialog and shows a generic failure toast.
                super.onBusinessError(entity, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "加载数据失败");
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
     * Loads the user's claims with the same single-page request as above. No loading dialog is
     * shown, and neither error callback adds anything to the JsonCallback defaults, so a failed
     * load leaves the view untouched.
     */
    public void loadMyClaims() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", 10000 + "");
        params.put("pageNumber", 1 + "");
        companyApi.loadMyClaims(params, new JsonCallback<BaseEntryBean<BaseListBean<MyClaimInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<MyClaimInfo>> entity, int totalCount) {
                // The payload is a BaseListBean, so the items come from data.list. A null list
                // sends nothing to the view.
                List<MyClaimInfo> myClaims = entity.data.list;
                if (myClaims != null && getView() != null) {
                    getView().onClaimsLoaded(myClaims);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<MyClaimInfo>> entity, int id) {
                super.onBusinessError(entity, id);

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }


    /**
     * Same full-list pattern, but filtered by company. The id is sent under the key compId.
     */
    public void loadSupplyDemands(String companyId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", 10000 + "");
        params.put("pageNumber", 1 + "");
        // companyId is copied into the map without a check. A null id is put in as a null value,
        // and what happens next depends on how companyApi serialises the map.
        params.put("compId", companyId);
        companyApi.loadSupplyDemands(params, new JsonCallback<BaseEntryBean<BaseListBean<SupplyDemandInfo>>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<BaseListBean<SupplyDemandInfo>> entity, int totalCount) {
                List<SupplyDemandInfo> supplyDemands = entity.data.list;
                if (supplyDemands != null && getView() != null) {
                    getView().onSupplyDemandsLoaded(supplyDemands);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<BaseListBean<SupplyDemandInfo>> entity, int id) {
                super.onBusinessError(entity, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }


    /**
     * 按 id 删除记录
     * */
    public void deleteRecord(String item) {
        // A null id stops here with a toast, and no request is made. An empty string is not caught
        // and is sent as is.
        if (item == null) {
            ToastUtils.show(context, "请选择正确操作！");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", item);
            LoadingDialog2.show(context, "正在删除...");
            // The id goes out through submitMineFeedback. On success the view gets onLoadStarted,
            // which the view can use to reload its data.
            companyApi.submitMineFeedback(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
                @Override
                public void handleSuccess(BaseEntryBean<HashMap> entity, int totalCount) {
                    if (getView() != null) {
                        getView().onLoadStarted();
                    }
                }

                @Override
                public void onBusinessError(BaseEntryBean<HashMap> entity, int id) {
                    super.onBusinessError(entity, id);
                    LoadingDialog2.dismiss();
                    // On a business error the toast shows the server's own errorMessage from the
                    // entity, not a fixed text.
                    ToastUtils.show(context, entity.errorMessage);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    LoadingDialog2.dismiss();
                    ToastUtils.show(context, "删除失败");
                }
            });
        }
    }


    /**
     * 删除照片
     * */
    public void deletePhoto(String item) {
        // Same guard as deleteRecord: a null photo id gives a toast and makes no request.
        if (item == null) {
            ToastUtils.show(context, "请选择正确操作！");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", item);
            LoadingDialog2.show(context, "正在删除照片...");
            // The photo id is sent through checkMineStatus under the key id. Success again reports
            // to the view through onLoadStarted.
            companyApi.checkMineStatus(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
                @Override
                public void handleSuccess(BaseEntryBean<HashMap> entity, int totalCount) {
                    if (getView() != null) {
                        getView().onLoadStarted();
                    }
                }

                @Override
                public void onBusinessError(BaseEntryBean<HashMap> entity, int id) {
                    super.onBusinessError(entity, id);
                    LoadingDialog2.dismiss();
                    ToastUtils.show(context, entity.errorMessage);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    LoadingDialog2.dismiss();
                    ToastUtils.show(context, "删除失败");
                }
            });
        }
    }

    /**
     * 解除认领
     * */
    public void cancelClaim() {
        // Both keys are sent with empty values and no caller input. The request body is the same
        // on every call.
        HashMap<String, String> params = new HashMap<>();
        params.put("company", "");
        params.put("release", "");
        LoadingDialog2.show(context, "正在解除认领...");
        // Sent through withdrawClaim. Unlike the delete methods, success closes the dialog itself
        // before telling the view through onRefreshComplete.
        companyApi.withdrawClaim(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> entity, int totalCount) {
                LoadingDialog2.dismiss();
                if (getView() != null) {
                    getView().onRefreshComplete();
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> entity, int id) {
                super.onBusinessError(entity, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, entity.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "解除认领失败");
            }
        });
    }


    /**
     * 添加公司产品
     * */
    public void addCompanyProduct(String title, String content) {
        // Only null title or content is rejected. Empty strings pass this check and are sent, so
        // any length or blank check has to happen in the caller.
        if (title == null || content == null) {
            ToastUtils.show(context, "请填写完整的信息！");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("title", title);
            params.put("content", content);
            LoadingDialog2.show(context, "正在添加公司产品...");
            // The title and content pair goes out through updateMineSettings. Success calls
            // onLoadStarted on the view.
            companyApi.updateMineSettings(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
                @Override
                public void handleSuccess(BaseEntryBean<HashMap> entity, int totalCount) {
                    if (getView() != null) {
                        getView().onLoadStarted();
                    }
                }

                @Override
                public void onBusinessError(BaseEntryBean<HashMap> entity, int id) {
                    super.onBusinessError(entity, id);
                    LoadingDialog2.dismiss();
                    ToastUtils.show(context, entity.errorMessage);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    LoadingDialog2.dismiss();
                    ToastUtils.show(context, "添加产品失败");
                }
            });
        }
    }

    /**
     * 设置公司标签
     * */
    public void setCompanyTag(int scale, int status) {
        // Zero in either argument counts as no selection, and the request is skipped. For example,
        // scale 3 with status 0 only shows the toast.
        if (status == 0 || scale == 0) {
            ToastUtils.show(context, "请选择标签");
        } else {
            HashMap params = new HashMap<>();
            // Both ints are sent as decimal strings. For example, scale 3 and status 2 become "3"
            // and "2" under the keys scale and status.
            params.put("status", status + "");
            params.put("scale", scale + "");
            LoadingDialog2.show(context, "正在设置公司标签...");
            // The tag pair is sent through uploadMineAvatar. Success calls onLoadStarted, and
            // errors close the dialog and show a toast.
            companyApi.uploadMineAvatar(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
                @Override
                public void handleSuccess(BaseEntryBean<HashMap> entity, int totalCount) {
                    if (getView() != null) {
                        getView().onLoadStarted();
                    }
                }

                @Override
                public void onBusinessError(BaseEntryBean<HashMap> entity, int id) {
                    super.onBusinessError(entity, id);
                    LoadingDialog2.dismiss();
                    ToastUtils.show(context, entity.errorMessage);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    LoadingDialog2.dismiss();
                    ToastUtils.show(context, "设置公司标签失败");
                }
            });
        }
    }

    /**
     * 处理提交行业标签
     * */
    public void setIndustryTags(List checkedList) {
        // checkedList must be non-null: size() on null throws a NullPointerException before any
        // toast. An empty list only shows a toast.
        if (checkedList.size() == 0) {
            ToastUtils.show(context, "请选择行业标签");
        } else {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < checkedList.size() - 1; i++) {
                buffer.append(checkedList.get(i)).append(",");
            }
            buffer.append(checkedList.get(checkedList.size() - 1));
            HashMap<String, String> params = new HashMap<>();
            // Each element is turned into text by StringBuffer.append(Object), so the list may
            // hold ids of any type whose string form the server accepts.
            params.put("vals", buffer.toString());
            LoadingDialog2.show(context, "正在设置行业标签...");
            companyApi.updateMineProfile(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
                @Override
                public void handleSuccess(BaseEntryBean<HashMap> entity, int totalCount) {
                    if (getView() != null) {
                        getView().onLoadStarted();
                    }
                }

                @Override
                public void onBusinessError(BaseEntryBean<HashMap> entity, int id) {
                    super.onBusinessError(entity, id);
                    LoadingDialog2.dismiss();
                    ToastUtils.show(context, entity.errorMessage);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    LoadingDialog2.dismiss();
                    ToastUtils.show(context, "设置行业标签失败");
                }
            });
        }
    }


    /**
     * 申请产品标签
     * */
    public void applyProductTag(String tagName) {
        // No check is made on tagName. Whatever is passed, including null, goes into the map under
        // the key Label, with a capital L.
        HashMap<String, String> params = new HashMap<>();
        params.put("Label", tagName);
        LoadingDialog2.show(context, "正在申请产品标签...");
        companyApi.loadMineData(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> entity, int totalCount) {
                // The dialog is closed before the view check. The confirmation toast shows only
                // when a view is attached, and the view itself is never called.
                LoadingDialog2.dismiss();
                if (getView() != null) {
                    ToastUtils.show(context, "申请已提交，审核通过后会在产品标签中展示");
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> entity, int id) {
                super.onBusinessError(entity, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, entity.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "申请产品标签失败");
            }
        });
    }

    /**
     * 处理添加产品标签
     * */
    public void addProductTags(List checkedList) {
        // Same precondition and empty-list handling as setIndustryTags. The join below also builds
        // the same comma-separated vals string.
        if (checkedList.size() == 0) {
            ToastUtils.show(context, "请选择产品标签");
        } else {
            // For a list of [12, 15], this produces "12,15". The result is sent through
            // submitCompanyInfo, and success calls onLoadStarted.
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < checkedList.size() - 1; i++) {
                buffer.append(checkedList.get(i)).append(",");
            }
            buffer.append(checkedList.get(checkedList.size() - 1));
            HashMap<String, String> params = new HashMap<>();
            params.put("vals", buffer.toString());
            LoadingDialog2.show(context, "正在添加产品标签...");
            companyApi.submitCompanyInfo(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
                @Override
                public void handleSuccess(BaseEntryBean<HashMap> entity, int totalCount) {
                    if (getView() != null) {
                        getView().onLoadStarted();
                    }
                }

                @Override
                public void onBusinessError(BaseEntryBean<HashMap> entity, int id) {
                    super.onBusinessError(entity, id);
                    LoadingDialog2.dismiss();
                    ToastUtils.show(context, entity.errorMessage);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    LoadingDialog2.dismiss();
                    ToastUtils.show(context, "添加产品标签失败");
                }
            });
        }
    }


    /**
     * 加载公司信息
     * */
    public void loadCompanyInfo() {
        // Both keys carry empty values. The request takes no caller input and fetches the current
        // user's company as a MineCompanyInfo.
        HashMap<String, String> params = new HashMap<>();
        params.put("user", "");
        params.put("myCompanyInfo", "");
        LoadingDialog2.show(context, "正在加载数据...");
        companyApi.loadMineCompanyInfo(params, new JsonCallback<BaseEntryBean<MineCompanyInfo>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<MineCompanyInfo> entity, int totalCount) {
                LoadingDialog2.dismiss();
                // A null data field on success sends nothing to the view, so the view cannot tell
                // it apart from a response that was never handled.
                if (entity.data != null && getView() != null) {

                    getView().onMineCompanyLoaded(entity.data);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<MineCompanyInfo> entity, int id) {
                super.onBusinessError(entity, id);
                LoadingDialog2.dismiss();
                // Only the error code 1000 reaches the view, through onLoadFinished. Any other
                // business error just closes the dialog after the default handling, with no toast
                // and no view call.
                if (entity.error == 1000 && getView() != null) {
                    getView().onLoadFinished();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                // A transport failure is the only path that reports onLoadFailed to the view. A
                // toast is also shown here, so the user sees the failure even with no view
                // attached.
                if (getView() != null) {
                    getView().onLoadFailed();
                }
                ToastUtils.show(context, "获取公司信息失败");
            }
        });
    }


    /**
     * Removes one member by id through unbindEmployer. item is used without a null check.
     */
    public void removeMember(String item) {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", item);
        // The action field is a fixed "3" on every call. Callers cannot choose any other action
        // through this method.
        params.put("action", "3");
        LoadingDialog2.show(context, "正在删除数据...");
        companyApi.unbindEmployer(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> entity, int totalCount) {
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "已删除！");
                if (getView() != null) {
                    // The same id that was sent is passed back through onShowMessage. This lets
                    // the view find the removed member without parsing the response.
                    getView().onShowMessage(item);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> entity, int id) {
                super.onBusinessError(entity, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, entity.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "删除失败");
            }
        });
    }


    /**
     * 上传图片，再按 type 把返回的地址提交到对应接口
     * */
    public void uploadImage(String filepath, final String type) {
        // A null path gives a toast and stops. A non-null path is wrapped in a File without
        // checking that the file exists, so a bad path only shows up as an upload failure.
        if (filepath == null) {
            ToastUtils.show(context, "图片路径不存在，请查看存储卡");
        } else {
            //创建file对象,将要上传的图片文件放入file文件中
            final File file = new File(filepath);
            if (file != null) {
                LoadingDialog2.show(context, "照片上传中...");
                //调用接口
                Log.e("000000000", file.toString() + "");
                // The file is sent as the multipart part named file. Its remote name is the
                // current epoch milliseconds plus .jpg, for example 1234567890123.jpg, whatever
                // the real format of the file.
                labelApi.uploadFile("file", System.currentTimeMillis() + ".jpg", file, null, new JsonCallback<BaseEntryBean<HashMap<String, String>>>(context) {
                    @Override
                    public void handleSuccess(BaseEntryBean<HashMap<String, String>> entity, int totalCount) {
                        // If data is null, or the url is empty, the second request is never sent.
                        // In that case the dialog is dismissed and a failure toast is shown.
                        if (entity.data != null) {
                            // The upload reply is read as a string map, and only its url entry
                            // matters. Any other keys in the reply are ignored.
                            final String fileUrl = entity.data.get("url");
                            if (!TextUtils.isEmpty(fileUrl)) {
                                HashMap<String, String> params = new HashMap<>();
                                // type picks the parameter name. "addCompanyQualification" sends
                                // the url as url, and "updateCompLogo" sends it as logo. Any other
                                // type still makes the second request, but with an empty map. A
                                // null type throws a NullPointerException here.
                                if (type.equals("addCompanyQualification")) {
                                    params.put("url", fileUrl);
                                } else if (type.equals("updateCompLogo")) {
                                    params.put("logo", fileUrl);
                                }
                                // The dialog is shown again with a new message for the second
                                // stage. The first upload callback does not close it before this
                                // point.
                                LoadingDialog2.show(context, "照片上传服务器中...");
                                // type also serves as the key that loadMineDataByKey uses to pick
                                // its endpoint. The same string therefore controls both the
                                // parameter name and the target of the second request.
                                companyApi.loadMineDataByKey(type, params, new JsonCallback<BaseEntryBean<HashMap>>(context) {

                                    @Override
                                    public void handleSuccess(BaseEntryBean<HashMap> entity, int totalCount) {
                                        if (getView() != null) {
                                            getView().onLoadStarted();
                                        }
                                    }

                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        // A transport failure in the second stage logs and closes
                                        // the dialog. Unlike the business-error branch below, it
                                        // shows no toast.
                                        super.onError(call, e, id);
                                        LogUtils.e("onError 文件上传地址失败");
                                        LoadingDialog2.dismiss();
                                    }

                                    @Override
                                    public void onBusinessError(BaseEntryBean<HashMap> entity, int id) {
                                        super.onBusinessError(entity, id);
                                        // A business error in the second stage logs, shows the
                                        // same generic failure toast as the first stage, and
                                        // closes the dialog. The view is not told.
                                        LogUtils.e("onFlase 文件上传地址失败");
                                        ToastUtils.show(context, "上传失败");
                                        LoadingDialog2.dismiss();
                                    }
                                });
                            } else {
                                // The upload itself succeeded here, but the reply had no usable
                                // url. The uploaded file is left on the server, and no second
                                // request is made.
                                LogUtils.e("图片上传成功，但接口返回的url=null");
                                LoadingDialog2.dismiss();
                                ToastUtils.show(context, "上传失败");
                            }
                        } else {
                            LoadingDialog2.dismiss();
                            ToastUtils.show(context, "上传失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        LogUtils.e("onError 文件上传失败");
                        LoadingDialog2.dismiss();
                        ToastUtils.show(context, "上传失败");
                    }

                    @Override
                    public void onBusinessError(BaseEntryBean<HashMap<String, String>> entity, int id) {
                        super.onBusinessError(entity, id);
                        LogUtils.e("onFlase 文件上传失败");
                        LoadingDialog2.dismiss();
                        ToastUtils.show(context, "上传失败");
                    }
                });
            } else {
                LogUtils.e("文件路径出错");
            }
        }
    }


    /**
     * Updates the contact email through updateEmployerInfo. On success the submitted value is
     * echoed to the view through onWarningMessage, so the view can show it without fetching again.
     */
    public void setEmail(final String email) {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        LoadingDialog2.show(context, "正在设置...");
        // The email is sent without any format check. Validation, if any, is left to the server,
        // whose errorMessage is shown on a business error.
        companyApi.updateEmployerInfo(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> entity, int totalCount) {
                LoadingDialog2.dismiss();
                if (getView() != null) {
                    getView().onWarningMessage(email);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> entity, int id) {
                super.onBusinessError(entity, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, entity.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "设置失败");
            }
        });
    }


    /**
     * Sends the phone number through submitClaim. On success the number that was sent is passed
     * back to the view through onErrorMessage.
     */
    public void setTel(final String tel) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tel", tel);
        LoadingDialog2.show(context, "正在设置...");
        companyApi.submitClaim(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> entity, int totalCount) {
                LoadingDialog2.dismiss();
                if (getView() != null) {
                    getView().onErrorMessage(tel);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> entity, int id) {
                super.onBusinessError(entity, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, entity.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "设置失败");
            }
        });
    }


    /**
     * The text goes out under the key detail through updateClaim. On success the same string is
     * passed back to the view through onNoticeMessage.
     */
    public void setDescription(final String description) {
        HashMap<String, String> params = new HashMap<>();
        params.put("detail", description);
        LoadingDialog2.show(context, "正在设置...");
        companyApi.updateClaim(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> entity, int totalCount) {
                LoadingDialog2.dismiss();
                if (getView() != null) {
                    getView().onNoticeMessage(description);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> entity, int id) {
                super.onBusinessError(entity, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, entity.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "设置失败");
            }
        });
    }


    /**
     * Sends the post under the key post through confirmClaim. On success the value is echoed to
     * the view through onDetailMessage.
     */
    public void setPost(final String post) {
        HashMap<String, String> params = new HashMap<>();
        params.put("post", post);
        LoadingDialog2.show(context, "正在设置...");
        companyApi.confirmClaim(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> entity, int totalCount) {
                LoadingDialog2.dismiss();
                if (getView() != null) {
                    getView().onDetailMessage(post);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> entity, int id) {
                super.onBusinessError(entity, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, entity.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "设置失败");
            }
        });
    }


    /**
     * Sends the address through cancelClaim under the key address. On success the value is echoed
     * through onExtraMessage. Errors follow the same pattern as the other setters: close the
     * dialog, then toast.
     */
    public void setAddress(final String address) {
        HashMap<String, String> params = new HashMap<>();
        params.put("address", address);
        LoadingDialog2.show(context, "正在设置...");
        companyApi.cancelClaim(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> entity, int totalCount) {
                LoadingDialog2.dismiss();
                if (getView() != null) {
                    getView().onExtraMessage(address);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> entity, int id) {
                super.onBusinessError(entity, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, entity.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "设置失败");
            }
        });
    }
}
