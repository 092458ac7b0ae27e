/*
 * Collects a supply or demand listing from form fields, selection broadcasts and uploaded photos,
 * then validates it and passes one flat string map to PublishPresenter.publish. initViews
 * registers SelectionReceiver for the "classifychildren" and "selectaddress" actions; each
 * broadcast fills classifyList or addressList and redraws its label row, and onDestroy unregisters
 * the receiver. The company id comes from the "compId" argument or, when that is absent, from the
 * first company that loadSupplyCompanies delivers to onSupplyCompaniesLoaded. Camera and gallery
 * picks come back through onActivityResult and are handed to uploadPhoto, and each returned URL
 * arrives in onSupplyCompanyError, which fills up to three image slots.
 */
package com.elveria.zx.business.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.elveria.zx.business.bean.ClassifyUnitInfo;
import com.elveria.zx.business.bean.SupplyAddressInfo;
import com.elveria.zx.business.bean.SupplyCompanyInfo;
import com.elveria.zx.business.presenter.PublishPresenter;
import com.elveria.zx.business.view.SupplyCompanyCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.GlideUtils;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.photo.PhotoPicker;
import com.elveria.zx.widgets.LabelFlowLayout;
import com.elveria.zx.widgets.PermissionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReleaseSupplyFragment extends BaseFragment implements SupplyCompanyCallback {
    @BindView(R.id.rbt_supply)
    CheckBox rbt_Supply;
    @BindView(R.id.rbt_demand)
    CheckBox rbt_Demand;
    @BindView(R.id.tv_select_address)
    TextView tv_Select_Address;
    @BindView(R.id.tv_select_indestry)
    TextView tv_Select_Indestry;
    @BindView(R.id.ed_select_num)
    EditText ed_Select_Num;
    @BindView(R.id.ed_select_unit)
    EditText ed_Select_Unit;
    @BindView(R.id.ed_select_price)
    EditText ed_Select_Price;
    @BindView(R.id.ed_supply_title)
    EditText ed_Supply_Title;
    @BindView(R.id.ed_supply_content)
    EditText ed_Supply_Content;
    @BindView(R.id.img_add_supply1)
    ImageView img_Add_Supply1;
    @BindView(R.id.img_add_supply2)
    ImageView img_Add_Supply2;
    @BindView(R.id.img_add_supply3)
    ImageView img_Add_Supply3;
    @BindView(R.id.img_take_picture)
    ImageView img_take_picture;
    @BindView(R.id.flowlayout_classify)
    LabelFlowLayout flowlayout_classify;
    @BindView(R.id.flowlayout_select_address)
    LabelFlowLayout flowlayout_select_address;
    /**
     * Replaced as a whole by each "classifychildren" broadcast. It stays null until the first one
     * arrives, and submitRelease treats null like an empty selection.
     */
    private ArrayList<ClassifyUnitInfo> classifyList;
    /**
     * Replaced as a whole by each "selectaddress" broadcast. It stays null until then, and
     * submitRelease refuses to publish while it is null or empty.
     */
    private ArrayList<SupplyAddressInfo> addressList;
    private SelectionReceiver selectionReceiver;
    /**
     * Set either from the fragment arguments or from the first loaded company, and sent unchanged
     * as "compId" whatever it holds at publish time.
     */
    private String companyId;
    /**
     * Uploaded photo URLs in upload order, at most three. Entry i is sent as "imageUrl" + (i + 1).
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    public BasePresenter onViewBound() {
        return createPresenter();
    }

    public PublishPresenter createPresenter() {
        return new PublishPresenter();
    }

    @Override
    public void initViews(View rootView) {
        // The loading state ends through showContent, either right below when an id was passed in,
        // or later in onSupplyCompaniesLoaded.
        showLoading();
        //广播接收器动态注册
        selectionReceiver = new SelectionReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("classifychildren");
        intentFilter.addAction("selectaddress");
        // The receiver is registered on the host activity, so it outlives views until onDestroy
        // unregisters it.
        getActivity().registerReceiver(selectionReceiver, intentFilter);
        //获取供应商家列表
        companyId = getArguments().getString("compId", null);
        // Without a passed-in id the screen stays in loading until the company list returns.
        if (companyId == null) {
            ((PublishPresenter) presenter).loadSupplyCompanies();
        } else {
            showContent();
        }
        //限制两位小数
        ed_Select_Price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps at most two digits after the first dot. For "12.345", posDot is 2 and 6 -
                // 2 - 1 = 3 > 2, so the character at index 5 is deleted, giving "12.34".
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                // With no dot (-1) or a leading dot (0), the text is left as it is.
                if (posDot <= 0) return;
                if (temp.length() - posDot - 1 > 2) {
                    // Only one character is removed per pass. The edit re-fires afterTextChanged,
                    // which checks again, so a pasted "1.23456" shrinks step by step to "1.23" and
                    // keeps the first two decimals.
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_release_supply;
    }

    @Override
    public void initTitleBar(View rootView) {
        titleText.setText("发布供需信息");
        titleRightText.setText("发布");
        titleRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title-bar button is the only caller of submitRelease.
                submitRelease();
            }
        });
    }

    /**
     * Fields are checked in a fixed order, and the first empty one shows a toast and returns, so
     * publish is reached only when all required values are present. Only an exact empty string is
     * rejected, so whitespace-only input passes. Type is DEMAND whenever the supply box is
     * unchecked.
     */
    private void submitRelease() {
        HashMap<String, String> params = new HashMap<>();
        params.put("compId", companyId);
        if (rbt_Supply.isChecked()) {
            params.put("type", "SUPPLY");
        } else {
            params.put("type", "DEMAND");
        }
        String title = ed_Supply_Title.getText().toString();
        if (title.equals("")) {
            ToastUtils.show(context, "请设置标题");
            return;
        } else {
            params.put("name", title);
        }
        if (addressList == null || addressList.size() == 0) {
            ToastUtils.show(context, "请选择地区");
            return;
        } else {
            // A single id and the loop give the same format. For example, area ids 3, 7 and 9 join
            // as "3,7,9", with no trailing comma.
            if (addressList.size() == 1) {
                params.put("areas", String.valueOf(addressList.get(0).area_id));
            } else {
                String sss = "";
                int length = addressList.size();
                for (int i = 0; i < length; i++) {
                    sss += String.valueOf(addressList.get(i).area_id);
                    if (i != length - 1) {
                        sss += ",";
                    }
                }
                params.put("areas", sss);
            }
        }
        // Each category becomes its own numbered key. Ids 12 and 40 give sort1=12 and sort2=40.
        if (classifyList != null && classifyList.size() != 0) {
            for (int i = 0; i < classifyList.size(); i++) {
                params.put("sort" + (i + 1), String.valueOf(classifyList.get(i).id));
            }
        } else {
            ToastUtils.show(context, "请选择分类");
            return;
        }
        String num = ed_Select_Num.getText().toString();
        if (num.equals("")) {
            ToastUtils.show(context, "请输入数量");
            return;
        } else {
            params.put("num", num);
        }
        String price = ed_Select_Price.getText().toString();
        if (price.equals("")) {
            ToastUtils.show(context, "请输入价格");
            return;
        } else {
            params.put("price", price);
        }
        String unit = ed_Select_Unit.getText().toString();
        if (unit.equals("")) {
            ToastUtils.show(context, "请输入单位");
            return;
        } else {
            params.put("unit", unit);
        }
        String detail = ed_Supply_Content.getText().toString();
        if (detail.equals("")) {
            ToastUtils.show(context, "请输入详情");
            return;
        } else {
            params.put("detail", detail);
        }
        // Photos are optional. Zero to three imageUrlN keys are added from imageUrls.
        if (imageUrls != null && imageUrls.size() != 0) {
            for (int i = 0; i < imageUrls.size(); i++) {
                params.put("imageUrl" + (i + 1), imageUrls.get(i));
            }
        }
        ((PublishPresenter) presenter).publish(params);
    }

    /**
     * The two checkboxes act as a radio pair. The clicked one is forced checked and the other
     * cleared, so clicking the already-checked box leaves it checked instead of toggling it off.
     */
    @OnClick({R.id.rbt_supply, R.id.rbt_demand, R.id.tv_select_address,
            R.id.tv_select_indestry,R.id.img_take_picture})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rbt_supply:
                rbt_Supply.setChecked(true);
                rbt_Demand.setChecked(false);
                break;
            case R.id.rbt_demand:
                rbt_Demand.setChecked(true);
                rbt_Supply.setChecked(false);
                break;
            case R.id.tv_select_address:
                // The chosen addresses reach this fragment only as a "selectaddress" broadcast
                // handled by SelectionReceiver.
                DispatcherActivity.startFragment(context, R.layout.fragment_supply_select_address, new Bundle());
                break;
            case R.id.tv_select_indestry:
                // Categories chosen on this screen reach this fragment through a
                // "classifychildren" broadcast.
                DispatcherActivity.startFragment(context, R.layout.fragment_subrodinate_classify, new Bundle());
                break;
            case R.id.img_take_picture:
                showPhotoDialog();
                break;
        }
    }

    /**
     * Builds a three-action dialog that can't be cancelled by an outside touch. The camera and
     * album actions dismiss it only once they actually launch the picker, so a denied permission
     * leaves the dialog open.
     */
    private void showPhotoDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View myView = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_setphoto, null);
        dialog.setContentView(myView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        myView.findViewById(R.id.layout_photo_cancel).setOnClickListener(onClickListener);
        myView.findViewById(R.id.layout_takephoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From API 23 on, the camera permission is requested at runtime through Dexter.
                // Below that, the camera opens directly.
                if (Build.VERSION.SDK_INT >= 23) {//android6.0以上需要动态请求权限
                    Dexter.checkPermission(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            dialog.dismiss();
                            // Passes the fragment currently in the activity's R.id.base container
                            // to PhotoPicker rather than this instance.
                            PhotoPicker.getInstance().openCamera(getActivity(),
                                    getActivity().getSupportFragmentManager().findFragmentById(R.id.base));
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {

                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            // When a rationale is due, the permission token is handed to
                            // PermissionHelper so it can continue or cancel the request.
                            PermissionHelper.handleDenied(context, permission, token);
                        }
                    }, Manifest.permission.CAMERA);
                } else {
                    dialog.dismiss();
                    PhotoPicker.getInstance().openCamera(getActivity(),
                            getActivity().getSupportFragmentManager().findFragmentById(R.id.base));
                }
            }
        });
        myView.findViewById(R.id.layout_photo_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= 23) {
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
                            PermissionHelper.handleDenied(context, permission, token);
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    dialog.dismiss();
                    PhotoPicker.getInstance().openGallery(getActivity().getSupportFragmentManager().findFragmentById(R.id.base));

                }
            }
        });
    }

    /**
     * Each broadcast clears its label row before rebuilding it, so repeated selections replace the
     * shown tags instead of accumulating them. The list extra must be present, because a missing
     * extra leaves the list null and the size() call in the loop throws.
     */
    class SelectionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "classifychildren":
                    flowlayout_classify.removeAllViews();
                    classifyList = (ArrayList<ClassifyUnitInfo>) intent.getSerializableExtra("classify");
                    for (int i = 0; i < classifyList.size(); i++) {
                        TextView tv = (TextView) LayoutInflater.from(getActivity())
                                .inflate(R.layout.tv_label_square_small, flowlayout_classify, false);
                        tv.setText(classifyList.get(i).name);
                        flowlayout_classify.addView(tv);
                    }
                    break;
                case "selectaddress":
                    flowlayout_select_address.removeAllViews();
                    addressList = (ArrayList<SupplyAddressInfo>) intent.getSerializableExtra("selectaddress");
                    for (int i = 0; i < addressList.size(); i++) {
                        TextView tv = (TextView) LayoutInflater.from(getActivity())
                                .inflate(R.layout.tv_label_square_small, flowlayout_select_address, false);
                        tv.setText(addressList.get(i).area_name);
                        flowlayout_select_address.addView(tv);
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in initViews, so the
        // activity no longer delivers broadcasts to this fragment.
        getActivity().unregisterReceiver(selectionReceiver);
        super.onDestroy();
    }

    @Override
    public void onReset() {
        showError();
    }

    @Override
    public void onSupplyCompaniesLoaded(List<SupplyCompanyInfo> companies) {
        // An empty list toasts and closes the host activity. Otherwise only the first company's
        // gs_id is used and any others are ignored.
        if (companies.size() == 0) {
            ToastUtils.show(context, "您还没有认领或绑定企业");
            getActivity().finish();
        } else {
            showContent();
            companyId = String.valueOf(companies.get(0).gs_id);
        }
    }

    @Override
    public void onRefreshComplete() {
        // Reaching this callback is treated as a successful publish, so it toasts and closes the
        // screen.
        ToastUtils.show(context, "发布成功");
        getActivity().finish();
    }

    /**
     * 上传图片成功后回调
     *
     * @param urlPhoto
     */
    @Override
    public void onSupplyCompanyError(String urlPhoto) {
        // The slot is chosen by the current count. For example, with one URL stored, the new one
        // goes to index 1 and img_Add_Supply2. Filling the third slot hides the take-picture
        // button, and a URL arriving when three are already stored is ignored.
        if (imageUrls.size() == 0) {
            imageUrls.add(0, urlPhoto);
            img_Add_Supply1.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(context, urlPhoto, img_Add_Supply1);
        } else if (imageUrls.size() == 1) {
            imageUrls.add(1, urlPhoto);
            GlideUtils.loadImage(context, urlPhoto, img_Add_Supply2);
            img_Add_Supply2.setVisibility(View.VISIBLE);
        } else if (imageUrls.size() == 2) {
            imageUrls.add(2, urlPhoto);
            GlideUtils.loadImage(context, urlPhoto, img_Add_Supply3);
            img_Add_Supply3.setVisibility(View.VISIBLE);
            img_take_picture.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera, gallery and crop results are all uploaded the same way. The resulting URL comes
        // back through onSupplyCompanyError.
        PhotoPicker.getInstance().onActivityResult(getActivity(), requestCode, resultCode, data, new PhotoPicker.PickerListener() {
            @Override
            public void onCameraResult(String uri) {
                ((PublishPresenter) presenter).uploadPhoto(uri);
            }

            @Override
            public void onGalleryResult(String uri) {
                ((PublishPresenter) presenter).uploadPhoto(uri);
            }

            @Override
            public void onCropResult(String uri) {
                ((PublishPresenter) presenter).uploadPhoto(uri);
            }
        });
    }
}
