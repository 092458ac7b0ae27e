/*
 * Collects a correction report for one company and hands it to
 * FeedbackPresenter.uploadImageAndSubmit. The report holds one correction type, a description, a
 * contact string and an optional photo. initViews reads the compId argument and asks the presenter
 * for the types, and onJiucuoTypesLoaded turns them into checkable tags whose clicks keep
 * selectedType in step with the single checked tag. The photo comes from a dialog offering camera
 * or gallery, and onActivityResult stores the resulting file path in photoPath and previews it.
 * The submit handler checks the fields in a fixed order and stops with a toast at the first
 * failure.
 */
package com.elveria.zx.business.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.PermissionToken;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyJiucuoType;
import com.elveria.zx.business.view.CompanyJiucuoTypeCallback;
import com.elveria.zx.business.presenter.FeedbackPresenter;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.GlideUtils;
import com.elveria.zx.utils.LogUtils;
import com.elveria.zx.utils.StringUtils;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.widgets.PermissionHelper;
import com.zhy.view.flowlayout.FlowLayout;

import java.io.File;
import java.util.List;

public class CompanyJiucuoFragment extends BaseFragment
        implements CompanyJiucuoTypeCallback {

    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.et_jiucuo_contact)
    EditText et_jiucuo_contact;
    @BindView(R.id.et_jiucuo_content)
    EditText et_jiucuo_content;
    @BindView(R.id.flow_layout)
    FlowLayout flow_layout;

    /**
     * Starts empty, so a report without a picture passes an empty path to the presenter; a result
     * with an unrecognised request code sets it to null instead.
     */
    String photoPath = "";
    /**
     * Kept as the string read from the arguments; clickRenling parses it, so "123" becomes 123
     * while null or "abc" throws NumberFormatException there.
     */
    private String compId;
    /**
     * Null means no type is chosen, and the submit handler refuses to send in that case.
     */
    private CompanyJiucuoType selectedType;
    /**
     * Held in a field so onActivityResult can dismiss the dialog once a picture arrives; each
     * showPhotoDialog call replaces it with a new one.
     */
    private Dialog photoDialog;

    @OnClick(R.id.tv_renling)
    void clickRenling() {
        Bundle bundle = new Bundle();
        // The claim screen is opened in claim mode through the applyType key, for this company.
        bundle.putInt("applyType", ChaimAndBindCompanyFragment.TYPE_CLAIM);
        bundle.putInt("compId", Integer.parseInt(compId));
        DispatcherActivity.startFragment(context, R.layout.fragment_chaim_and_bind_company, bundle);
    }

    /**
     * The base class stores this as presenter, and the code later casts it to FeedbackPresenter,
     * so createPresenter must keep returning that type.
     */
    public BasePresenter onViewBound() {
        return createPresenter();
    }

    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    public void initViews(View view) {
        // The form is shown at once rather than a loading state; the tags fill in later when
        // onJiucuoTypesLoaded runs.
        showContent();

        // getArguments() must be non-null here; compId is read once and reused by clickRenling and
        // the submit handler.
        compId = getArguments().getString("compId");
        ((FeedbackPresenter) presenter).loadJiucuoTypes();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_jiucuo;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("纠错");
    }

    @Override
    public void onJiucuoTypesLoaded(List<CompanyJiucuoType> typeList) {
        // A null or empty list returns before removeAllViews, so any tags already shown stay in
        // place.
        if (typeList == null || typeList.size() <= 0)
            return;

        // Clearing first keeps a second load from adding a duplicate set of tags.
        flow_layout.removeAllViews();

        int size = typeList.size();
        for (int i = 0; i < size; i++) {
            CompanyJiucuoType type = typeList.get(i);
            // attachToRoot is false because the row is added with addView at the end of each pass.
            LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.view_search_choose_item_label, flow_layout, false);
            CheckedTextView checkTextView = (CheckedTextView) linearLayout.findViewById(R.id.tv_choose_label_name);

            checkTextView.setText(type.bq_name);
            checkTextView.setChecked(type.isChecked);
            // The tag carries the bean itself, so the click listener recovers the type from the
            // view without indexing the list.
            checkTextView.setTag(type);
            // The label's id is set to its position, so the third tag gets id 2; the deselect loop
            // finds child i's label with findViewById(i), which relies on child order matching
            // this index.
            checkTextView.setId(i);

            checkTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckedTextView checkTextView1 = (CheckedTextView) v;
                    // Tapping the checked tag clears the choice; tapping any other tag selects it
                    // and unchecks the rest.
                    if (checkTextView1.isChecked()) {
                        checkTextView1.setChecked(false);
                        selectedType = null;
                    } else {
                        selectedType = (CompanyJiucuoType) checkTextView1.getTag();
                        checkTextView1.setChecked(true);

                        // only one type may stay checked
                        int childCount = flow_layout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View child = flow_layout.getChildAt(i);
                            // For child 2 this finds the label whose id was set to 2 in the
                            // building loop.
                            CheckedTextView cb = (CheckedTextView) child.findViewById(i);

                            // Ids are positions, so comparing them leaves only the tapped label
                            // checked.
                            if (cb.getId() != checkTextView1.getId()) {
                                cb.setChecked(false);
                            }
                        }
                    }
                }
            });

            flow_layout.addView(linearLayout);
        }
    }

    @OnClick(R.id.iv_photo)
    void clickPhoto() {
        showPhotoDialog();
    }

    public void showPhotoDialog() {
        photoDialog = new Dialog(getActivity());
        photoDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        View view = layoutInflater.inflate(R.layout.layout_dialog_setphoto, null);
        photoDialog.setContentView(view);
        // Touching outside does not close the dialog; the cancel row or a picture result in
        // onActivityResult dismisses it.
        photoDialog.setCanceledOnTouchOutside(false);
        photoDialog.show();

        view.findViewById(R.id.layout_photo_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
            }
        });

        view.findViewById(R.id.layout_takephoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On API 23 and above, the capture intent is started from the onPermissionGranted callback
                // handed to Dexter.checkPermission together with CAMERA. Older versions start it directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Dexter.checkPermission(new com.karumi.dexter.listener.single.PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The camera writes to the fixed file jiucuo.jpg in the external
                            // storage root, and case 2 of onActivityResult rebuilds this same
                            // path, so the two must change together.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "jiucuo.jpg")));
                            startActivityForResult(intent, 2);
                        }

                        // A denial does nothing, and the dialog stays open.
                        @Override
                        public void onPermissionDenied(com.karumi.dexter.listener.PermissionDeniedResponse permission) {

                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(com.karumi.dexter.listener.PermissionRequest permission, PermissionToken response) {
                            // Rationale handling is passed to PermissionHelper along with the
                            // token Dexter supplies.
                            PermissionHelper.showRationale(context, permission, response);
                        }
                    }, Manifest.permission.CAMERA);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "jiucuo.jpg")));
                    startActivityForResult(intent, 2);
                }
            }
        });

        view.findViewById(R.id.layout_photo_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On API 23 and above the gallery pick waits for WRITE_EXTERNAL_STORAGE to be
                // granted; older versions start it directly below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Dexter.checkPermission(new com.karumi.dexter.listener.single.PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            Intent intent = new Intent(Intent.ACTION_PICK, null);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            // Request code 1 routes the picked image to case 1 of
                            // onActivityResult.
                            startActivityForResult(intent, 1);
                        }

                        @Override
                        public void onPermissionDenied(com.karumi.dexter.listener.PermissionDeniedResponse permission) {

                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(com.karumi.dexter.listener.PermissionRequest permission, PermissionToken response) {
                            PermissionHelper.showRationale(context, permission, response);
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    // request code 1: picked from album, 2: taken with camera
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == android.app.Activity.RESULT_OK) {
                    // With RESULT_OK the returned intent is expected to carry the picked image's
                    // content Uri.
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    // The null projection returns every column; the DATA column is then looked up
                    // by the name held in filePathColumn.
                    Cursor cursor = getActivity().getContentResolver().query(selectedImage, null, null, null, null);
                    if (cursor == null) {
                        LogUtils.log("cursor == null");
                        // Returning here skips super.onActivityResult and leaves the dialog open.
                        return;
                    }

                    // Each row overwrites photoPath, so the last row wins; an empty cursor leaves
                    // the previous path in place.
                    while (cursor.moveToNext()) {
                        photoPath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                    }
                    cursor.close();

                    GlideUtils.loadImage(this, photoPath, iv_photo);
                    // Keyed, since Glide keeps its own request in the view's plain tag.
                    iv_photo.setTag(R.id.iv_photo, photoPath);

                    // The dialog is closed only after the preview has been started.
                    photoDialog.dismiss();
                }
                break;

            case 2:
                if (resultCode == android.app.Activity.RESULT_OK) {
                    // The capture result carries no path, so it is rebuilt from the same file the
                    // capture intent was told to write to.
                    photoPath = Environment.getExternalStorageDirectory() + "/jiucuo.jpg";
                    GlideUtils.loadImage(this, photoPath, iv_photo);
                    iv_photo.setTag(R.id.iv_photo, photoPath);

                    photoDialog.dismiss();
                }
                break;

            default:
                // Any other request code clears photoPath, so a photo chosen earlier is not sent
                // with the next submit.
                photoPath = null;
                break;
        }

        // Every result reaches the base class except the cursor-null case, which returns early.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.btn_submit)
    void clickJiucuoSubmit() {
        // The checks run in order: type, description, contact present, then contact format.
        if (selectedType == null) {
            ToastUtils.show(context, "请选择纠错类型");
            return;
        }

        String content = et_jiucuo_content.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(context, "请填写不足之处");
            return;
        }

        String contact = et_jiucuo_contact.getText().toString();
        if (TextUtils.isEmpty(contact)) {
            ToastUtils.show(context, "请填写联系方式");
            return;
        }

        // The format rule lives in StringUtils.isValidContact. Only when all four checks pass is
        // the report sent, with selectedType.val and the current photoPath, which may be empty or
        // null.
        if (!StringUtils.isValidContact(contact)) {
            ToastUtils.show(context, "请填写合法的联系方式");
            return;
        }

        ((FeedbackPresenter) presenter).uploadImageAndSubmit(compId, selectedType.val, content, photoPath, contact);
    }

}
