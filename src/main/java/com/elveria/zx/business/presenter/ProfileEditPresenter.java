/*
 * Edits the user's profile: work and education history, job labels, job title, industry, QQ,
 * email, open flag, ID card, nickname and real name. It does this by sending key/value maps to the
 * server. Every edit except changeIdCard shows LoadingDialog2, sends its map through one method of
 * the UserProfileService, and on success calls refreshUserInfo. refreshUserInfo reloads the user
 * record, replaces the locally stored UserInfo, label, education and work rows through LitePal,
 * and then tells the view to reset. Every failure path dismisses the dialog and toasts either the
 * server's errorMessage or a fixed message. changeIdCard alone bypasses the service, posts a form
 * with FormPostTask and does not refresh the profile.
 */
package com.elveria.zx.business.presenter;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.elveria.zx.business.api.FileUploadApi;
import com.elveria.zx.business.api.UserProfileApi;
import com.elveria.zx.business.api2.FileUploadService;
import com.elveria.zx.business.api2.UserProfileService;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.db.JOBTITLE;
import com.elveria.zx.business.bean.db.UserInfo;
import com.elveria.zx.business.bean.db.WorkLabel;
import com.elveria.zx.business.bean.db.eduExps;
import com.elveria.zx.business.bean.db.profLabels;
import com.elveria.zx.business.bean.db.workExps;
import com.elveria.zx.business.view.ActivityCallback;
import com.elveria.zx.kaoshi.AppConfig;
import com.elveria.zx.kaoshi.task.FormPostTask;
import com.elveria.zx.kaoshi.callback.ResultCallback;
import com.elveria.zx.kaoshi.model.Json;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.StringUtils;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

public class ProfileEditPresenter extends BasePresenter<ActivityCallback> {
    /**
     * Backs every map-based request in this presenter; several operations send near-identical
     * keys, so which of its methods a caller invokes is what tells one request from another.
     */
    private UserProfileService userService = new UserProfileApi();
    private FileUploadService jobService = new FileUploadApi();

    /**
     * 添加工作经验
     */
    public void addWorkExperience(String companyName, String industry, String department, String position, String startDate, String endDate, String job) {
        // Dates go as plain strings, each paired with a *_pattern entry of yyyy-MM-dd, so
        // startDate and endDate are expected as four-digit year, two-digit month and two-digit day
        // joined by dashes; null arguments simply become null map values.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("companyName", companyName);
        map.put("industry", industry);
        map.put("department", department);
        map.put("position", position);
        map.put("startDate", startDate);
        map.put("startDate_pattern", "yyyy-MM-dd");
        map.put("endDate", endDate);
        map.put("endDate_pattern", "yyyy-MM-dd");
        map.put("job", job);

        // Opened before the request; every callback below dismisses it, the success path before
        // toasting and reloading the profile.
        LoadingDialog2.show(context, "正在添加工作经验...");
        // Sent through userService.updateNickname; the response is read as a generic HashMap whose
        // contents are not used.
        userService.updateNickname(map, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "添加成功");
                // Reloads the profile so the local LitePal copy and the view pick up the new
                // entry.
                refreshUserInfo();
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                // super runs JsonCallback's own business-error handling before this presenter
                // closes the dialog and toasts.
                super.onBusinessError(hashMapBaseEntryBean, id);
                LoadingDialog2.dismiss();
                // Shows the server-supplied message rather than a fixed one.
                ToastUtils.show(context, hashMapBaseEntryBean.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Receives the okhttp Call and the exception; after the default handling the user
                // only sees a fixed message.
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "添加工作经验失败");
            }
        });
    }

    /**
     * 修改工作经验
     */
    public void updateWorkExperience(String companyName, int id, String industry, String department, String position, String startDate, String endDate, String job) {
        // Same keys as addWorkExperience plus id, which is turned into text with "" + id, e.g. 42
        // becomes "42", so every map value is a String.
        HashMap map = new HashMap<>();
        map.put("companyName", companyName);
        map.put("id", "" + id);
        map.put("industry", industry);
        map.put("department", department);
        map.put("position", position);
        map.put("startDate", startDate);
        map.put("startDate_pattern", "yyyy-MM-dd");
        map.put("endDate", endDate);
        map.put("endDate_pattern", "yyyy-MM-dd");
        map.put("job", job);

        LoadingDialog2.show(context, "正在修改...");
        // Routed through userService.updateAddress; the id entry is the only key this map has
        // beyond those of addWorkExperience.
        userService.updateAddress(map, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "修改成功");
                refreshUserInfo();
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                super.onBusinessError(hashMapBaseEntryBean, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, hashMapBaseEntryBean.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "修改失败");
            }
        });
    }

    /**
     * 添加教育经历
     */
    public void addEducation(String schoolName, String profession, String edu, String level, String startDate, String endDate, String detail) {
        // Follows the same date convention as the work-experience methods: start and end strings
        // with yyyy-MM-dd pattern entries.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("schoolName", schoolName);
        map.put("profession", profession);
        map.put("edu", edu);
        map.put("level", level);
        map.put("startDate", startDate);
        map.put("startDate_pattern", "yyyy-MM-dd");
        map.put("endDate", endDate);
        map.put("endDate_pattern", "yyyy-MM-dd");
        map.put("detail", detail);

        LoadingDialog2.show(context, "正在添加教育经历...");
        // Sent through userService.bindEmail; the callbacks mirror addWorkExperience apart from
        // the failure text.
        userService.bindEmail(map, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "添加成功");
                refreshUserInfo();
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                super.onBusinessError(hashMapBaseEntryBean, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, hashMapBaseEntryBean.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "添加教育经历失败");
            }
        });
    }

    /**
     * 修改教育经历
     */
    public void updateEducation(String schoolName, int id, String profession, String edu, String level, String startDate, String endDate, String detail) {
        // id is stringified as in updateWorkExperience, e.g. 7 becomes "7".
        HashMap map = new HashMap<>();
        map.put("schoolName", schoolName);
        map.put("id", "" + id);
        map.put("profession", profession);
        map.put("edu", edu);
        map.put("level", level);
        map.put("startDate", startDate);
        map.put("startDate_pattern", "yyyy-MM-dd");
        map.put("endDate", endDate);
        map.put("endDate_pattern", "yyyy-MM-dd");
        map.put("detail", detail);

        LoadingDialog2.show(context, "正在修改...");
        // Sent through userService.unbindEmail.
        userService.unbindEmail(map, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "修改成功");
                refreshUserInfo();
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                super.onBusinessError(hashMapBaseEntryBean, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, hashMapBaseEntryBean.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "修改失败");
            }
        });
    }


    /**
     * 设置职业标签
     */
    public void setJobLabels(final List<String> labels) {
        // labels must not be null, since size() is called on it; an empty list only toasts and
        // sends nothing.
        if (labels.size() == 0) {
            ToastUtils.show(context, "未职业标签!");
        } else {
            List<String> jobLabels = new ArrayList<String>();
            jobLabels.clear();
            // Maps each display label to its stored value through the local JOBTITLE table, taking
            // the first match's val; labels with no row are dropped without notice.
            for (int i = 0; i < labels.size(); i++) {
                String x = labels.get(i);
                // One synchronous LitePal query per label, run on the calling thread before any
                // network work starts.
                List<JOBTITLE> jabt = DataSupport.where("label = ?", x).find(JOBTITLE.class);
                if (jabt.size() != 0) {
                    jobLabels.add(jabt.get(0).val);
                }
            }
            // If no label matched, nothing is sent, so the server never receives an empty
            // labelIds.
            if (jobLabels.size() == 0) {
                ToastUtils.show(context, "未职业标签!");
                return;
            }
            // Joins the values with commas and no trailing comma: the loop appends all but the
            // last with a separator, then the last alone. For values a, b, c the result is
            // "a,b,c"; a single value gives just "a".
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < jobLabels.size() - 1; i++) {
                stringBuffer.append(jobLabels.get(i)).append(",");
            }
            stringBuffer.append(jobLabels.get(jobLabels.size() - 1));


            HashMap<String, String> map = new HashMap<String, String>();
            map.put("labelIds", stringBuffer.toString());
            // Opened only after at least one label has been resolved locally.
            LoadingDialog2.show(context, "正在设置职业标签...");
            // Sent through userService.unbindPhone with the joined values under the single key
            // labelIds.
            userService.unbindPhone(map, new JsonCallback<BaseEntryBean<HashMap>>(context) {
                @Override
                public void handleSuccess(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                    LoadingDialog2.dismiss();
                    ToastUtils.show(context, "添加成功");
                    refreshUserInfo();
                }

                @Override
                public void onBusinessError(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                    super.onBusinessError(hashMapBaseEntryBean, id);
                    LoadingDialog2.dismiss();
                    ToastUtils.show(context, hashMapBaseEntryBean.errorMessage);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    LoadingDialog2.dismiss();
                    ToastUtils.show(context, "设置职业标签失败");
                }
            });
        }
    }

    /**
     * 设置职务
     */
    public void setJobTitle(String workTitle) {
        // workTitle must not be null, as equals is called on it; only the exact empty string is
        // rejected, so whitespace-only text is sent.
        if (workTitle.equals("")) {
            ToastUtils.show(context, "请填写职务");
        } else {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("zhiwu", workTitle);
            LoadingDialog2.show(context, "正在设置职务...");
            // Sent through userService.login with the title under the key zhiwu.
            userService.login(map, new JsonCallback<BaseEntryBean<HashMap>>(context) {
                @Override
                public void handleSuccess(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                    LoadingDialog2.dismiss();
                    ToastUtils.show(context, "设置成功");
                    refreshUserInfo();
                }

                @Override
                public void onBusinessError(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                    super.onBusinessError(hashMapBaseEntryBean, id);
                    LoadingDialog2.dismiss();
                    ToastUtils.show(context, hashMapBaseEntryBean.errorMessage);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    LoadingDialog2.dismiss();
                    ToastUtils.show(context, "设置职务失败");
                }
            });
        }
    }

    /**
     * 设置行业
     */
    public void setIndustry(String industry) {
        // Same check as setJobTitle: only "" is rejected, and a null argument would throw.
        if (industry.equals("")) {
            ToastUtils.show(context, "请填写行业");
        } else {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("industry", industry);

            LoadingDialog2.show(context, "正在设置行业标签...");
            // Sent through userService.bindPhone.
            userService.bindPhone(map, new JsonCallback<BaseEntryBean<HashMap>>(context) {
                @Override
                public void handleSuccess(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                    LoadingDialog2.dismiss();
                    ToastUtils.show(context, "修改成功");
                    refreshUserInfo();
                }

                @Override
                public void onBusinessError(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                    super.onBusinessError(hashMapBaseEntryBean, id);
                    LoadingDialog2.dismiss();
                    ToastUtils.show(context, hashMapBaseEntryBean.errorMessage);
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

    public void bindQq(String qqNum, boolean isOpen) {
        // Null and then StringUtils.isQqNumber are checked before any dialog opens, so input
        // rejected here never reaches the server.
        if (qqNum == null) {
            ToastUtils.show(context, "请输入QQ号码");
        } else if (!StringUtils.isQqNumber(qqNum)) {
            ToastUtils.show(context, "请输入正确的QQ号码");
        } else {
            HashMap map = new HashMap<>();
            map.put("qq", qqNum);
            // The flag travels as the text "true" or "false".
            map.put("open", "" + isOpen);
            LoadingDialog2.show(context, "正在验证...");
            // Sent through userService.uploadAvatar.
            userService.uploadAvatar(map, new JsonCallback<BaseEntryBean<HashMap>>(context) {
                @Override
                public void handleSuccess(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                    // The dialog stays open here; refreshUserInfo's callbacks dismiss it whether
                    // the reload succeeds or fails, and no success toast is shown.
                    refreshUserInfo();
                }

                @Override
                public void onBusinessError(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                    super.onBusinessError(hashMapBaseEntryBean, id);
                    LoadingDialog2.dismiss();
                    ToastUtils.show(context, hashMapBaseEntryBean.errorMessage);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    LoadingDialog2.dismiss();
                    ToastUtils.show(context, "绑定失败");
                }
            });
        }
    }

    public void setOpenStatus(boolean isOpen) {
        HashMap map = new HashMap<>();
        // Sends only the open flag, as "true" or "false".
        map.put("open", "" + isOpen);
        // No argument checks; the dialog opens immediately.
        LoadingDialog2.show(context, "正在设置...");
        // Sent through userService.deleteAccount.
        userService.deleteAccount(map, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                LoadingDialog2.dismiss();
                refreshUserInfo();
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                super.onBusinessError(hashMapBaseEntryBean, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, hashMapBaseEntryBean.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "设置失败");
            }
        });
    }

    public void bindEmail(String emailAddress, boolean isOpen) {
        // The address goes into the map without a null or format check here, unlike bindQq's
        // input.
        HashMap map = new HashMap<>();
        map.put("email", emailAddress);
        map.put("open", "" + isOpen);
        LoadingDialog2.show(context, "正在验证...");
        // Sent through userService.updateProfile.
        userService.updateProfile(map, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                // As in bindQq, the loading dialog is left for refreshUserInfo to dismiss.
                refreshUserInfo();
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                super.onBusinessError(hashMapBaseEntryBean, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, hashMapBaseEntryBean.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "绑定失败");
            }
        });
    }

    public void changeIdCard(String idCardNum) {
        // Posts a form body instead of a parameter map; Uri.encode percent-escapes the number so
        // characters such as & or = cannot split the idCard field.
        new FormPostTask(context, AppConfig.baseUrl + "/web/zhongshengqt/userInfoAction!changeUserCardInfo.action", "idCard=" + Uri.encode(idCardNum), new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // Gson maps the response body onto Json; a body that is not valid JSON makes
                // fromJson throw before either toast is reached.
                Gson gson = new Gson();
                Json json = gson.fromJson(response, Json.class);
                // Only the parsed isSuccess flag picks the toast; nothing is reloaded, so the
                // locally stored profile is unchanged by this call.
                if (json.isSuccess()) {
                    ToastUtils.show(context, "修改成功");
                } else {
                    ToastUtils.show(context, "设置失败,请稍后再试");
                }
            }

            @Override
            public void onError() {
                // Request failures get the same message as a negative server reply; no loading
                // dialog is involved.
                ToastUtils.show(context, "设置失败,请稍后再试");
            }
        }).execute();
    }

    public void setNickname(String str) {
        // Only null is rejected; an empty nickname is sent.
        if (str == null) {
            ToastUtils.show(context, "请输入昵称");
        } else {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("nickname", str);
            LoadingDialog2.show(context, "正在设置昵称...");
            // Sent through userService.changePassword.
            userService.changePassword(map, new JsonCallback<BaseEntryBean<HashMap>>(context) {
                @Override
                public void handleSuccess(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                    // The dialog is closed before the broadcast, so the profile reload that
                    // follows runs without it.
                    LoadingDialog2.dismiss();
                    // Broadcasts a reloadPage action carrying gerenxinxi.html as its url extra, so
                    // any receiver registered for that action can reload the page.
                    Intent intent = new Intent("reloadPage");
                    intent.putExtra("url", "gerenxinxi.html");
                    context.sendBroadcast(intent);
                    refreshUserInfo();
                }

                @Override
                public void onBusinessError(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                    super.onBusinessError(hashMapBaseEntryBean, id);
                    LoadingDialog2.dismiss();
                    ToastUtils.show(context, hashMapBaseEntryBean.errorMessage);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    LoadingDialog2.dismiss();
                    ToastUtils.show(context, "修改失败");
                }
            });
        }
    }

    public void setRealName(String str) {
        // Only null is rejected, as in setNickname.
        if (str == null) {
            ToastUtils.show(context, "请输入真实名称");
        } else {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("name", str);
            LoadingDialog2.show(context, "正在设置真实名称...");
            // Sent through userService.resetPassword with the value under the key name.
            userService.resetPassword(map, new JsonCallback<BaseEntryBean<HashMap>>(context) {
                @Override
                public void handleSuccess(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                    // The dialog stays open until refreshUserInfo's callback dismisses it.
                    refreshUserInfo();
                }

                @Override
                public void onBusinessError(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                    super.onBusinessError(hashMapBaseEntryBean, id);
                    LoadingDialog2.dismiss();
                    ToastUtils.show(context, hashMapBaseEntryBean.errorMessage);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    LoadingDialog2.dismiss();
                    ToastUtils.show(context, "设置真实名称失败");
                }
            });
        }
    }

    /**
     * 刷新用户信息
     */
    public void refreshUserInfo() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("user", "");
        map.put("getUserInfo", "");
        // Parsed as a UserInfo, which carries the profLabels, eduExps and workExps lists stored
        // below.
        userService.loadUserInfo(map, new JsonCallback<BaseEntryBean<UserInfo>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<UserInfo> listBaseEntryBean, int id) {
                // Dismisses the dialog that callers such as bindQq, bindEmail and setRealName
                // leave open.
                LoadingDialog2.dismiss();
                // A null data leaves the stored profile untouched and skips onReset.
                if (listBaseEntryBean.data != null) {
                    // Clears all four tables before saving, so the local copy is a full
                    // replacement and rows from earlier loads do not pile up beside the new ones.
                    DataSupport.deleteAll(UserInfo.class);
                    DataSupport.deleteAll(WorkLabel.class);
                    DataSupport.deleteAll(eduExps.class);
                    DataSupport.deleteAll(workExps.class);
                    listBaseEntryBean.data.save();
                    // Each profile label is copied into a new WorkLabel with its pl_id and name;
                    // all three lists must be non-null, as size() is called on each after the
                    // tables have been cleared.
                    List<profLabels> x = listBaseEntryBean.data.profLabels;
                    for (int i = 0; i < x.size(); i++) {
                        WorkLabel wl = new WorkLabel(x.get(i).pl_id, x.get(i).name);
                        wl.save();
                    }
                    List<eduExps> y = listBaseEntryBean.data.eduExps;
                    for (int i = 0; i < y.size(); i++) {
                        y.get(i).save();
                    }
                    List<workExps> z = listBaseEntryBean.data.workExps;
                    for (int i = 0; i < z.size(); i++) {
                        z.get(i).save();
                    }
                    // The view is notified only once the whole replacement is stored.
                    if (getView() != null) {
                        getView().onReset();
                    }
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<UserInfo> userInfoBaseEntryBean, int id) {
                super.onBusinessError(userInfoBaseEntryBean, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, userInfoBaseEntryBean.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "获取个人信息失败");
            }
        });
    }
}
