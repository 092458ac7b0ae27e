/*
 * Lets the user claim or bind a company. initViews reads the company id, name and apply type from
 * the arguments and sets the labels and the landline row to match. onResume fills name, phone and
 * email from the first locally stored UserInfo. Tapping the image opens a dialog to pick a camera
 * or gallery photo, and onActivityResult hands the picked path to the ApplyPresenter for upload
 * tagged "claim" or "bind". The presenter reports back through onText, which stores the image path
 * and enables submit, and then through onFinish after a submission.
 */
package com.elveria.zx.business.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.db.UserInfo;
import com.elveria.zx.business.presenter.ApplyPresenter;
import com.elveria.zx.business.view.TextCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.GlideUtils;
import com.elveria.zx.utils.StringUtils;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.photo.PhotoPicker;
import com.elveria.zx.widgets.PermissionHelper;

import org.litepal.crud.DataSupport;

/**
 * Implements TextCallback so the ApplyPresenter can hand back the uploaded image path through
 * onText and report a completed submission through onFinish.
 */
public class ChaimAndBindCompanyFragment extends BaseFragment implements TextCallback{

    @BindView(R.id.tv_img_info)
    TextView tv_img_info;
    @BindView(R.id.et_chaim_and_bind_compname)
    TextView et_chaim_and_bind_compname;//认领企业名称
    @BindView(R.id.et_chaim_and_bind_name)
    TextView et_chaim_and_bind_name;//联系人真实姓名
    @BindView(R.id.et_email)
    TextView et_email;//联系人邮件
    @BindView(R.id.btn_submit_apply)
    Button btn_submit_apply;//提交认领
    @BindView(R.id.et_phone_card)
    TextView et_phone_card;//手机号码
    @BindView(R.id.et_offphone)
    EditText et_offphone;//座机电话
    @BindView(R.id.iv_img_info)
    ImageView iv_img_info;//名片
    @BindView(R.id.linearlayout_offphone)
    LinearLayout linearlayout_offphone;


    /**
     * Read from the "compId" argument in initViews and sent with both kinds of submission.
     */
    public int companyId;
    private String companyName;
    /**
     * Stays null until onText delivers a path; both submit branches refuse while it is empty.
     */
    private String imagePath;
    /**
     * Several checks below compare applyType with the literals 1 and 2 instead of these fields, so
     * these values must stay 1 and 2.
     */
    public static int TYPE_CLAIM = 1;
    public static int TYPE_BIND = 2;
    public int applyType = TYPE_CLAIM;
    private View dialogView;
    /**
     * A new dialog and view are built on every image tap; the option listeners dismiss whichever
     * dialog was built last.
     */
    private Dialog dialog;

    @Override
    public BasePresenter createPresenter() {
        // The presenter is always an ApplyPresenter, which the casts in the submit and upload code
        // depend on.
        return onViewBound();
    }

    @OnClick(R.id.iv_img_info)
    void  ChaimAndBind(){
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialogView = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_bindclaimcompany, null);
        TextView dbc = (TextView) dialogView.findViewById(R.id.tv_bindclaim);
        // Type 1 is a claim, so the picker title names business papers; any other type names a
        // business card.
        if(applyType == 1) {
            dbc.setText("营业资质");
        }else {
            dbc.setText("名片");
        }
        dialog.setContentView(dialogView);
        // Tapping outside does not close the dialog; only the cancel row or a picked option
        // dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        dialogView.findViewById(R.id.layout_photo_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.layout_takephoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From API 23 the camera permission is requested at runtime through Dexter. The
                // dialog closes and the camera opens only on grant, so a denial leaves the dialog
                // showing. Older versions skip the check because the permission is granted at
                // install.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Dexter.checkPermission(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            dialog.dismiss();
                            // The fragment found in the activity's R.id.base container is passed
                            // to the picker as the one that receives the photo result.
                            PhotoPicker.getInstance().openCamera(getActivity(), getActivity().getSupportFragmentManager().findFragmentById(R.id.base));
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {

                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            // PermissionHelper gets the token so it can continue or cancel the
                            // pending request after explaining why it is needed.
                            PermissionHelper.handlePermissionDenied(context, permission, token);
                        }
                    }, Manifest.permission.CAMERA);
                } else {
                    dialog.dismiss();
                    PhotoPicker.getInstance().openCamera(getActivity(), getActivity().getSupportFragmentManager().findFragmentById(R.id.base));

                }
            }
        });

        dialogView.findViewById(R.id.layout_photo_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery picking asks for storage write access instead of the camera permission;
                // otherwise it follows the camera flow.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Dexter.checkPermission(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            dialog.dismiss();
                            PhotoPicker.getInstance().openGallery(getActivity().getSupportFragmentManager().findFragmentById(R.id.base));
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {

                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            PermissionHelper.handlePermissionDenied(context, permission, token);
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    dialog.dismiss();
                    PhotoPicker.getInstance().openGallery(getActivity().getSupportFragmentManager().findFragmentById(R.id.base));
                }
            }
        });
    }

    @OnClick(R.id.btn_submit_apply)
    void clickChaimAndBind(){

        // Clicks do nothing while the button is disabled; onText is what enables it after an image
        // upload.
        if(btn_submit_apply.isEnabled()) {

            String Name = et_chaim_and_bind_name.getText().toString();
            et_phone_card.getText().toString();
            String Email = et_email.getText().toString();
            String offPhone = et_offphone.getText().toString();

            // Claim branch: name, a valid email and an image are required. The name and email come
            // from the stored user profile, so a missing one opens the personal settings screen,
            // and onResume refills the fields on return.
            if (applyType == 1) {
                if (TextUtils.isEmpty(Name)) {
                    ToastUtils.showToast(context, "请设置真实姓名");
                    DispatcherActivity.startFragment(context, R.layout.fragment_person_setting, new Bundle());

                } else if (!StringUtils.isEmail(Email)) {
                    ToastUtils.showToast(context, "请设置邮箱");
                    DispatcherActivity.startFragment(context, R.layout.fragment_person_setting, new Bundle());

                } else if (TextUtils.isEmpty(imagePath)) {
                    ToastUtils.showToast(context, "请添加营业资质");
                } else {
                    ((ApplyPresenter)presenter).submitApplication(companyId, imagePath);
                }
            }else {
                    // Bind branch: same name and email checks, then the landline must be non-empty
                    // and pass StringUtils.isPhone before the image is checked. For example, an
                    // empty landline stops at the first of these toasts and never reaches the
                    // image check.
                    if (TextUtils.isEmpty(Name)) {
                        ToastUtils.showToast(context, "请设置真实姓名");
                        DispatcherActivity.startFragment(context, R.layout.fragment_person_setting, new Bundle());

                    } else if (!StringUtils.isEmail(Email)) {
                        ToastUtils.showToast(context, "请设置邮箱");
                        DispatcherActivity.startFragment(context, R.layout.fragment_person_setting, new Bundle());

                    } else if (TextUtils.isEmpty(offPhone)) {
                        ToastUtils.showToast(context, "请填写座机电话");
                    }else if (!StringUtils.isPhone(offPhone)) {
                        ToastUtils.showToast(context, "请填写正确电话");
                    } else if (TextUtils.isEmpty(imagePath)) {
                        ToastUtils.showToast(context, "请添加名片");
                    } else {
                        ((ApplyPresenter)presenter).submitApplicationWithPhone(companyId, imagePath, offPhone);
                    }
            }
        }
    }

    public ApplyPresenter onViewBound() {
        return  new ApplyPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chaim_and_bind_company;
    }

    @Override
    public void initViews(View view) {
        showContent();
        // The arguments must be present and carry "compId"; "applyType" falls back to TYPE_CLAIM
        // when absent.
        companyId = getArguments().getInt("compId");
        companyName = getArguments().getString("compName");
        applyType = getArguments().getInt("applyType", TYPE_CLAIM);
        titleText.setText(applyType == TYPE_CLAIM ? "认领企业" : "绑定企业");
        tv_img_info.setText(applyType == TYPE_CLAIM ? "营业执照" : "名片");

        // The landline row is shown only for binding; for a claim it keeps its visibility from the
        // layout.
        if (applyType != TYPE_CLAIM){
            linearlayout_offphone.setVisibility(View.VISIBLE);
        }
        et_chaim_and_bind_compname.setText(companyName);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Refilled on every resume so details edited on the personal settings screen appear when
        // the user comes back.
        fillUserInfo();
    }

    //用户信息
    private void fillUserInfo() {
        // Only non-null fields overwrite the views; a null field leaves whatever text the view
        // already holds.
        UserInfo userInfo = DataSupport.findFirst(UserInfo.class);
        if (userInfo.name != null) {
            et_chaim_and_bind_name.setText(userInfo.name);
        }


        if (userInfo.telephone != null){
            et_phone_card.setText(userInfo.telephone);
        }

        if (userInfo.email != null){
            et_email.setText(userInfo.email);
        }
    }

    @Override
    public void initTitleBar(View titleBar) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoPicker picks which callback to run. Camera, gallery and crop results are all
        // uploaded the same way, tagged by applyType, and an applyType other than 1 or 2 uploads
        // nothing.
        PhotoPicker.getInstance().onActivityResult(getActivity(),requestCode, resultCode, data, new PhotoPicker.PickerListener() {
            @Override
            public void onCameraResult(String path) {
                if (applyType == 1) {
                    ((ApplyPresenter) presenter).uploadImage(path, "claim");
                } else if (applyType == 2) {
                    ((ApplyPresenter) presenter).uploadImage(path, "bind");
                }
            }

            @Override
            public void onGalleryResult(String path) {
                if (applyType == 1) {
                    ((ApplyPresenter) presenter).uploadImage(path, "claim");
                } else if (applyType == 2) {
                    ((ApplyPresenter) presenter).uploadImage(path, "bind");
                }
            }

            @Override
            public void onCropResult(String path) {
                if (applyType == 1) {
                    ((ApplyPresenter) presenter).uploadImage(path, "claim");
                } else if (applyType == 2) {
                    ((ApplyPresenter) presenter).uploadImage(path, "bind");
                }
            }
        });
    }

    @Override
    public void onText(String imagePath) {
        // The path handed back by the presenter is kept for submission and shown as a preview in
        // the image view.
        this.imagePath = imagePath;
        GlideUtils.loadImage(context,imagePath,iv_img_info);
        btn_submit_apply.setBackgroundResource(R.drawable.bg_btn_sure);
        btn_submit_apply.setEnabled(true);
    }

    @Override
    public void onFinish() {
        ToastUtils.showToast(context, "已提交申请!");
        // Finishing the host activity closes this screen after the confirmation toast.
        getActivity().finish();
    }
}
