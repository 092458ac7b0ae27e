/*
 * Displays one company's profile, with its labels, qualification pictures, products, bound
 * employees, supply-demand posts and claims, and edits each part through modal dialogs that call
 * MineCompanyPresenter. Loading runs as a chain: initContent requests company info and claims, and
 * onMineCompanyLoaded stores and renders the company before requesting bound employees and
 * supply-demand posts keyed by its id. All edit dialogs share the dialog and dialogView fields.
 * The picture flow shares uploadTag: tapping the logo or the qualification button sets the tag,
 * and whichever path delivers the picked image (onActivityResult or the local broadcast receiver)
 * uploads it under that tag. List adapters wrap field lists, so presenter callbacks refill those
 * lists in place and then notify.
 */
package com.elveria.zx.business.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.ApplyBindMineAdapter;
import com.elveria.zx.business.adapter.CompanyProductAdapter2;
import com.elveria.zx.business.adapter.MyClaimAdapter;
import com.elveria.zx.business.adapter.QualificationAdapter;
import com.elveria.zx.business.adapter.SupplyDemandAdapter2;
import com.elveria.zx.business.bean.ApplyBindMineInfo;
import com.elveria.zx.business.bean.MineCompanyInfo;
import com.elveria.zx.business.bean.MyClaimInfo;
import com.elveria.zx.business.bean.SupplyDemandInfo;
import com.elveria.zx.business.bean.db.productLabels;
import com.elveria.zx.business.bean.db.scales;
import com.elveria.zx.business.bean.db.types;
import com.elveria.zx.business.bean.industries;
import com.elveria.zx.business.bean.products;
import com.elveria.zx.business.bean.products2;
import com.elveria.zx.business.bean.qualifications;
import com.elveria.zx.business.constant.CompanyFilterConstants;
import com.elveria.zx.business.presenter.MineCompanyPresenter;
import com.elveria.zx.business.view.IntPairCallback;
import com.elveria.zx.business.view.IntPairCallbackTwo;
import com.elveria.zx.business.view.MineCenterCallback;
import com.elveria.zx.utils.GlideUtils;
import com.elveria.zx.utils.StringUtils;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.photo.PhotoPicker;
import com.elveria.zx.widgets.KeyboardUtils;
import com.elveria.zx.widgets.LabelFlowLayout;
import com.elveria.zx.widgets.PermissionHelper;
import com.elveria.zx.widgets.TouchImageView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Implements MineCenterCallback so the presenter can push results back here; every presenter call
 * casts the inherited presenter field to MineCompanyPresenter, which is the type createPresenter
 * supplies.
 */
public class MineCompanyFragment extends BaseNoPaddingFragment implements MineCenterCallback {
    @BindView(R.id.img_mine_company_logo)
    ImageView imgMineCompanyLogo;
    @BindView(R.id.img_mine_company_add_compaptitude)
    ImageView imgMineCompanyAddCompaptitude;
    @BindView(R.id.tv_mine_company_name)
    TextView tvMineCompanyName;
    @BindView(R.id.tv_mine_company_quote)
    TextView tvMineCompanyQuote;
    @BindView(R.id.tv_mine_company_indestry)
    TextView tvMineCompanyIndestry;
    @BindView(R.id.flowlay_prod_label)
    LabelFlowLayout flowlay_prod_label;
    @BindView(R.id.img_mine_company_add_prolable)
    ImageView imgMineCompanyAddProlable;
    @BindView(R.id.flowlay_comp_label)
    LabelFlowLayout flowlay_comp_label;
    @BindView(R.id.img_mine_company_add_complable)
    ImageView imgMineCompanyAddComplable;
    @BindView(R.id.flowlay_indestry_label)
    LabelFlowLayout flowlay_indestry_label;
    @BindView(R.id.img_mine_company_add_industrylable)
    ImageView imgMineCompanyAddIndustrylable;
    @BindView(R.id.recycler_aptitude_label)
    RecyclerView recycler_aptitude_label;
    @BindView(R.id.tv_mine_company_address)
    TextView tv_mine_company_address;
    @BindView(R.id.tv_minecomp_postcode)
    TextView tvMinecompPostcode;
    @BindView(R.id.tv_minecomp_size)
    TextView tvMinecompSize;
    @BindView(R.id.tv_minecomp_email)
    TextView tvMinecompEmail;
    @BindView(R.id.tv_minecomp_telephone)
    TextView tvMinecompTelephone;
    @BindView(R.id.tv_minecomp_reg_address)
    TextView tvMinecompRegAddress;
    @BindView(R.id.tv_minecomp_profiles)
    TextView tvMinecompProfiles;
    /**
     * Header row whose click runs onClick() to fold or unfold layoutMineCompInfo.
     */
    @BindView(R.id.layout_minecomp_baseinfo)
    RelativeLayout layoutMinecompBaseinfo;
    @BindView(R.id.layout_mine_comp_info)
    LinearLayout layoutMineCompInfo;
    @BindView(R.id.img_mine_company_add_prduuct)
    ImageView imgMineCompanyAddPrduuct;
    @BindView(R.id.recycler_company_product)
    RecyclerView recyclerCompanyProduct;
    /**
     * Arrow icon that onClick() swaps to match the folded or unfolded state of layoutMineCompInfo.
     */
    @BindView(R.id.img_minecompany_share)
    ImageView imgMinecompanyShare;
    @BindView(R.id.btn_minebindcomp_addrenling)
    Button btnMinebindcompAddrenling;
    /**
     * Bound-employee list; a swipe menu on each row lets a member be removed.
     */
    @BindView(R.id.recycler_view_bindemployer)
    SwipeMenuRecyclerView recycler_view_bindemployer;
    @BindView(R.id.recycler_supplydemand)
    RecyclerView recycler_supplydemand;
    @BindView(R.id.recycler_myclaim)
    RecyclerView recycler_myclaim;
    /**
     * Root of the company content; it is hidden by onRefreshComplete and shown again by
     * onMineCompanyLoaded.
     */
    @BindView(R.id.relativeLayout_minecompany)
    LinearLayout relativeLayoutMinecompany;
    /**
     * Empty-state view made visible by onRefreshComplete and onLoadFinished.
     */
    @BindView(R.id.tv_showempty)
    LinearLayout tv_showempty;
    /**
     * Hold the most recently opened dialog and its content view. Every dialog builder overwrites
     * both, and the cancel and confirm listeners dismiss through the field, so the code expects
     * only one dialog on screen at a time.
     */
    private View dialogView;
    private Dialog dialog;
    /**
     * Stays null until onMineCompanyLoaded runs. bindCompanyInfo, onaddsupplyClick and the
     * postcode, email, telephone, address and profile dialogs all dereference it, so they depend
     * on a completed load.
     */
    private MineCompanyInfo companyInfo;
    /**
     * Flow layout inside whichever label dialog is open; the product, company and industry label
     * cases each reassign it.
     */
    private LabelFlowLayout labelLayout;

    /**
     * Label ids ticked in the product-label dialog. The list is cleared each time that dialog
     * opens and is passed to addProductTags on confirm.
     */
    private final List<Integer> productLabelIds = new ArrayList<>();
    /**
     * Industry ids ticked in the industry dialog. The list is cleared each time that dialog opens
     * and is passed to setIndustryTags on confirm.
     */
    private final List<Integer> industryIds = new ArrayList<>();

    // Tells the upload whether a picked picture is the logo or a qualification.
    private String uploadTag = "addCompanyQualification";
    /**
     * One-based position of the chosen company-type label, 0 until a label is tapped; it is sent
     * with scaleId to setCompanyTag.
     */
    private int typeId = 0;
    /**
     * Wraps bindEmployers, so it must be notified after that list changes.
     */
    private ApplyBindMineAdapter bindEmployerAdapter;
    /**
     * One-based position of the chosen scale label, 0 until a label is tapped; it is the first
     * argument to setCompanyTag.
     */
    private int scaleId = 0;

    /**
     * Delegates to initBase, so the presenter the base class holds is always a
     * MineCompanyPresenter, which the casts throughout this class rely on.
     */
    @Override
    public com.elveria.zx.mvp.BasePresenter createPresenter() {
        return initBase();
    }

    public MineCompanyPresenter initBase() {
        return new MineCompanyPresenter();
    }

    /**
     * Rows of the swipe list. The adapter holds this same object, so onApplyBindLoaded and
     * onShowMessage change it in place. The swipe listener indexes it by adapter position, so it
     * must stay in step with what is displayed.
     */
    private ArrayList<ApplyBindMineInfo> bindEmployers = new ArrayList<>();

    /**
     * The three lists are set up before any load starts, so each adapter exists by the time its
     * callback (such as onClaimsLoaded) calls notifyDataSetChanged. Company info and claims load
     * independently; employees and supply demands load later, from onMineCompanyLoaded.
     */
    @Override
    public void initContent(View view) {
        setupBindEmployerList();
        setupSupplyDemandList();
        setupMyClaimList();
        ((MineCompanyPresenter) presenter).loadCompanyInfo();
        ((MineCompanyPresenter) presenter).loadMyClaims();
        // Opens the company detail page for a tapped claim. The position indexes the adapter's own
        // data, and the company id travels as a string built from gs_id.
        recycler_myclaim.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyClaimInfo info = (MyClaimInfo)adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("compId",String.valueOf(info.gs_id));
                DispatcherActivity.startFragment(context, R.layout.fragment_company_detail, bundle);
            }
        });
        // Opens the detail page for a tapped post, passing the whole SupplyDemandInfo in the
        // bundle as a Serializable rather than only an id.
        recycler_supplydemand.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                SupplyDemandInfo info = (SupplyDemandInfo)adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("SupplyDemandInfo",info);
                DispatcherActivity.startFragment(context, R.layout.fragment_supply_demand_detail, bundle);
            }
        });
    }

    /**
     * Backing list for the supply-demand adapter; onSupplyDemandsLoaded replaces its contents but
     * never the list object.
     */
    private ArrayList<SupplyDemandInfo> supplyDemands = new ArrayList<>();
    private SupplyDemandAdapter2 supplyDemandAdapter;

    /**
     * Nested scrolling is off so the list scrolls with the outer page instead of on its own.
     */
    private void setupSupplyDemandList() {
        recycler_supplydemand.setLayoutManager(new LinearLayoutManager(context));
        recycler_supplydemand.setNestedScrollingEnabled(false);
        recycler_supplydemand.setHasFixedSize(true);
        supplyDemandAdapter = new SupplyDemandAdapter2(supplyDemands);
        recycler_supplydemand.setAdapter(supplyDemandAdapter);
    }

    /**
     * Backing list for the claim adapter; onClaimsLoaded refills it in place.
     */
    private ArrayList<MyClaimInfo> myClaims = new ArrayList<>();
    private MyClaimAdapter myClaimAdapter;

    private void setupMyClaimList() {
        recycler_myclaim.setLayoutManager(new LinearLayoutManager(context));
        recycler_myclaim.setNestedScrollingEnabled(false);
        recycler_myclaim.setHasFixedSize(true);
        myClaimAdapter = new MyClaimAdapter(myClaims);
        recycler_myclaim.setAdapter(myClaimAdapter);
    }

    /**
     * Adds exactly one item, on the right side of each row: a red, full-height button 90 wide.
     * Because it is the only item, menu position 0 is always that button.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            rightMenu.addMenuItem(new SwipeMenuItem(context)
                    .setBackgroundColor(Color.parseColor("#fd404a"))
                    .setTextSize(12)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(90)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
        }
    };

    /**
     * Closes the open menu first, then asks the presenter to remove the member. The row is not
     * removed here; onShowMessage removes it when the presenter reports the member id back.
     */
    private com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener swipeMenuItemClickListener = new com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            // Example: a swipe on the row at adapter position 2 whose memberId is 42 sends "42" to
            // removeMember.
            if (menuBridge.getPosition() == 0) {
                ((MineCompanyPresenter) presenter).removeMember(bindEmployers.get(menuBridge.getAdapterPosition()).memberId + "");
            }
        }
    };

    /**
     * Only this list receives the swipe creator and click listener; the claim and supply-demand
     * lists use plain item clicks.
     */
    private void setupBindEmployerList() {
        recycler_view_bindemployer.setLayoutManager(new LinearLayoutManager(context));
        recycler_view_bindemployer.setNestedScrollingEnabled(false);
        recycler_view_bindemployer.setHasFixedSize(true);
        recycler_view_bindemployer.setSwipeMenuCreator(swipeMenuCreator);
        recycler_view_bindemployer.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        bindEmployerAdapter = new ApplyBindMineAdapter(bindEmployers);
        recycler_view_bindemployer.setAdapter(bindEmployerAdapter);
    }

    /**
     * Renders companyInfo into the labels, lists and text views and wires the delete and preview
     * dialogs. It runs on each successful load, so every part it builds must tolerate being
     * rebuilt.
     */
    private void bindCompanyInfo() {
        List<products> productList = companyInfo.products;
        // Clearing first keeps a repeated load from appending duplicate labels. The same holds for
        // the company and industry layouts below.
        flowlay_prod_label.removeAllViews();
        for (int i = 0; i < productList.size(); i++) {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.tv_label_square_small, flowlay_prod_label, false);
            ((TextView) inflate).setText(productList.get(i).name);
            flowlay_prod_label.addView(inflate);
        }
        String  scale = companyInfo.scale;
        String shangshi = companyInfo.shangshi;

        // The company label row shows at most two labels, the listing value first and then the
        // scale, and skips each one that is null or empty.
        flowlay_comp_label.removeAllViews();
        if(shangshi!=null&&!shangshi.equals("")){
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.tv_label_square_small, flowlay_comp_label, false);
            ((TextView) inflate).setText(shangshi);
            flowlay_comp_label.addView(inflate);
        }
        if (scale!=null&&!scale.equals("")) {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.tv_label_square_small, flowlay_comp_label, false);
            ((TextView) inflate).setText(scale);
            flowlay_comp_label.addView(inflate);
        }

        List<industries> industryList = companyInfo.industries;
        flowlay_indestry_label.removeAllViews();
        for (int i = 0; i < industryList.size(); i++) {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.tv_label_square_small, flowlay_indestry_label, false);
            ((TextView) inflate).setText(industryList.get(i).name);
            flowlay_indestry_label.addView(inflate);
        }
        final List<qualifications> qualificationList = companyInfo.qualifications;

        // Qualification pictures are shown in a three-column vertical staggered grid; a new
        // adapter replaces the old one on every bind.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recycler_aptitude_label.setLayoutManager(staggeredGridLayoutManager);
        recycler_aptitude_label.setNestedScrollingEnabled(true);
        recycler_aptitude_label.setHasFixedSize(true);
        // The cast requires companyInfo.qualifications to be an ArrayList at runtime; any other
        // List type would throw ClassCastException.
        QualificationAdapter qualificationAdapter = new QualificationAdapter((ArrayList) qualificationList);
        recycler_aptitude_label.setAdapter(qualificationAdapter);
        // A long press asks for confirmation before deleting. Only the first callback argument is
        // used, as the index into the captured qualification list.
        qualificationAdapter.setLongClickListener(new IntPairCallback() {
            @Override
            public void onIntPairValue(int position, int postion1) {
                dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogView = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_delete, null);
                dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyboardUtils.hideKeyboard(getActivity());
                        dialog.dismiss();
                    }
                });
                // Confirming deletes the picture by the id read from the list captured when this
                // bind ran, not from any later reload.
                dialogView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyboardUtils.hideKeyboard(getActivity());
                        ((MineCompanyPresenter) presenter).deletePhoto(qualificationList.get(position).id + "");
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(dialogView);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });
        // A short tap shows the picture full size in a zoomable TouchImageView dialog.
        qualificationAdapter.setClickListener(new IntPairCallbackTwo() {
            @Override
            public void onIntPairValueChanged(int postion, int position1) {
                final String url_show = qualificationList.get(postion).url;
                dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogView = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_showpicture, null);
                TouchImageView imageView = (TouchImageView) dialogView.findViewById(R.id.img_show_picture);
                GlideUtils.loadImage(context,url_show,imageView);
                dialog.setContentView(dialogView);
                // Unlike the edit dialogs, this preview may be closed by touching outside it,
                // since it holds no pending input.
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }
        });

        // A null logo leaves the image view unchanged rather than loading an empty URL.
        String logo = companyInfo.logo;
        if (logo!=null){
            GlideUtils.loadCircleImage(this, context, logo, imgMineCompanyLogo);
        }

        // Each field is written only when non-null, so a null value leaves whatever text the view
        // already showed, whether the layout default or the previous load.
        if (companyInfo.name!=null){
            tvMineCompanyName.setText(companyInfo.name);
        }
        if (companyInfo.shangshi!=null){
            tvMineCompanyQuote.setText(companyInfo.shangshi);
        }
        if (companyInfo.industry!=null){
            tvMineCompanyIndestry.setText(companyInfo.industry);
        }
        if (companyInfo.post!=null){
            tvMinecompPostcode.setText(companyInfo.post);
        }
        if (companyInfo.scale!=null){
            tvMinecompSize.setText(companyInfo.scale);
        }
        if (companyInfo.email!=null){
            tvMinecompEmail.setText(companyInfo.email);
        }
        if (companyInfo.phone!=null){
            tvMinecompTelephone.setText(companyInfo.phone);
        }
        if (companyInfo.address!=null){
            tvMinecompRegAddress.setText(companyInfo.address);
        }
        if (companyInfo.detail!=null){
            tvMinecompProfiles.setText(companyInfo.detail);
        }
        // jycs is shown in tv_mine_company_address, while address goes to the registered-address
        // view; the address edit dialog below edits jycs.
        if (companyInfo.jycs!=null){
            tv_mine_company_address.setText(companyInfo.jycs);
        }
        //企业产品
        final List<products2> companyProducts2 = companyInfo.products2;
        // Company products are listed vertically with their own adapter; as with qualifications,
        // the cast needs products2 to be an ArrayList.
        CompanyProductAdapter2 companyProductAdapter2 = new CompanyProductAdapter2((ArrayList) companyProducts2);
        recyclerCompanyProduct.setNestedScrollingEnabled(false);
        recyclerCompanyProduct.setHasFixedSize(true);
        recyclerCompanyProduct.setLayoutManager(new LinearLayoutManager(context));
        recyclerCompanyProduct.setAdapter(companyProductAdapter2);
        // A long press confirms and then deletes the product by its cp_id, read by position from
        // the list captured at bind time.
        companyProductAdapter2.setLongClickListener(new IntPairCallback() {
            @Override
            public void onIntPairValue(int postion, int position1) {
                dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogView = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_delete, null);
                dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyboardUtils.hideKeyboard(getActivity());
                        dialog.dismiss();
                    }
                });
                dialogView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyboardUtils.hideKeyboard(getActivity());
                        ((MineCompanyPresenter) presenter).deleteRecord(companyProducts2.get(postion).cp_id + "");
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(dialogView);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_company;
    }

    /**
     * The shared title bar is hidden entirely on this page.
     */
    @Override
    public void initTitle(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Toggles the detail block: when visible it hides and shows the right arrow; otherwise it
     * shows and uses the spread icon.
     */
    @OnClick(R.id.layout_minecomp_baseinfo)
    public void onClick() {
        if (layoutMineCompInfo.getVisibility() == View.VISIBLE) {
            layoutMineCompInfo.setVisibility(View.GONE);
            imgMinecompanyShare.setImageResource(R.drawable.ic_right);
        } else {
            layoutMineCompInfo.setVisibility(View.VISIBLE);
            imgMinecompanyShare.setImageResource(R.drawable.zx_spread);
        }
    }

    /**
     * Cancelling the claim always goes through a confirmation dialog; only the confirm button
     * calls cancelClaim.
     */
    @OnClick(R.id.btn_minebindcomp_reducerenling)
    public void onreduceClick(){
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_reducerenling, null);
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(getActivity());
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(getActivity());
                ((MineCompanyPresenter) presenter).cancelClaim();
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    /**
     * Opens the search page with searchType OPTION_0 so the user can find a company to claim.
     */
    @OnClick(R.id.btn_minebindcomp_addrenling)
    public void onbtnClick(){
        Bundle bundle = new Bundle();
        bundle.putInt("searchType", CompanyFilterConstants.OPTION_0);
        DispatcherActivity.startFragment(context,R.layout.fragment_search_history_and_hot,bundle);
    }
    /**
     * Opens the supply release page for this company. companyInfo must already be loaded, because
     * its id is read directly.
     */
    @OnClick(R.id.img_minecompany_supplydemand)
    public void onaddsupplyClick(){
        Bundle bundle = new Bundle();
        bundle.putString("compId", String.valueOf(companyInfo.id));
        DispatcherActivity.startFragment(context, R.layout.fragment_release_supply, bundle);
    }



    /**
     * Every id in this annotation has a matching case, so each branch creates a fresh dialog and
     * dialogView, and the shared tail after the switch sets the content view and shows it.
     */
    @OnClick({R.id.img_mine_company_add_prduuct, R.id.img_mine_company_add_compaptitude, R.id.img_mine_company_add_complable,
            R.id.img_mine_company_add_industrylable, R.id.tv_minecomp_postcode, R.id.tv_minecomp_email, R.id.tv_minecomp_telephone,
            R.id.tv_mine_company_address, R.id.tv_minecomp_profiles, R.id.img_mine_company_add_prolable,R.id.img_mine_company_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_mine_company_logo:
                // The tag is set before the picker opens, so the later upload from
                // onActivityResult or the broadcast receiver is filed as a logo change rather than
                // a qualification.
                uploadTag = "updateCompLogo";
                dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogView = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_mine_compaptitude, null);
                dialogView.findViewById(R.id.layout_photo_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialogView.findViewById(R.id.layout_takephoto).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // From API 23 the camera permission is checked at runtime through Dexter;
                        // on older versions permissions are granted at install, so the camera
                        // opens at once.
                        if (Build.VERSION.SDK_INT >= 23) {
                            Dexter.checkPermission(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    // The chooser is dismissed only when permission is granted. A
                                    // denial does nothing, so the chooser stays open for another
                                    // choice.
                                    dialog.dismiss();
                                    // The fragment found at R.id.base is given to PhotoPicker as
                                    // the result target, which routes the picked photo back to
                                    // onActivityResult.
                                    PhotoPicker.getInstance().openCamera(getActivity(), getActivity().getSupportFragmentManager().findFragmentById(R.id.base));
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                               PermissionToken token) {
                                    PermissionHelper.showPermissionDenied(context, permission, token);
                                }


                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {

                                }
                            }, android.Manifest.permission.CAMERA);
                        } else {
                            dialog.dismiss();
                            PhotoPicker.getInstance().openCamera(getActivity(), getActivity().getSupportFragmentManager().findFragmentById(R.id.base));
                        }
                    }
                });
                dialogView.findViewById(R.id.layout_photo_album).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing from the album checks WRITE_EXTERNAL_STORAGE instead of CAMERA;
                        // otherwise it follows the same grant and fallback flow as the camera
                        // option.
                        if (Build.VERSION.SDK_INT >= 23) {
                            Dexter.checkPermission(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    dialog.dismiss();
                                    PhotoPicker.getInstance().openGallery(getActivity().getSupportFragmentManager().findFragmentById(R.id.base));
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                               PermissionToken token) {
                                    PermissionHelper.showPermissionDenied(context, permission, token);
                                }


                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {

                                }
                            }, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        } else {
                            dialog.dismiss();
                            PhotoPicker.getInstance().openGallery(getActivity().getSupportFragmentManager().findFragmentById(R.id.base));
                        }
                    }
                });
                break;
            // The product label dialog has two modes: choosing existing labels from the local
            // table, or typing a new label to apply for. The visibility of labelEdit records which
            // mode is active.
            case R.id.img_mine_company_add_prolable:
                dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogView = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_mine_prodlabel, null);
                final EditText labelEdit = (EditText) dialogView.findViewById(R.id.ed_label);
                final TextView titleView = (TextView) dialogView.findViewById(R.id.tv_title);
                final Button sureButton = (Button) dialogView.findViewById(R.id.btn_sure);

                labelLayout = ((LabelFlowLayout) dialogView.findViewById(R.id.prodflowlay));
                // Labels come from the local LitePal table. stringList is built from the same list
                // in the same order, so index i in both loops refers to the same label.
                List<productLabels> labels = DataSupport.findAll(productLabels.class);
                List<String> stringList = new ArrayList<>();
                productLabelIds.clear();
                for (int i = 0; i < labels.size(); i++) {
                    stringList.add(labels.get(i).cp_name);
                }
                for (int i = 0; i < stringList.size(); i++) {
                    final Integer labelId = labels.get(i).cpbq_id;
                    final View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.tv_label_square, labelLayout, false);
                    // Tapping any label forces selection mode: it hides the text box and resets
                    // the title and button text, then toggles that label.
                    inflate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            titleView.setText("产品标签");
                            labelEdit.setVisibility(View.GONE);
                            sureButton.setText("确定");
                            if (inflate.isSelected()) {
                                inflate.setSelected(false);
                                // labelId is an Integer, so List.remove(Object) is chosen. For
                                // example, an id of 7 removes the value 7, not the element at
                                // index 7.
                                productLabelIds.remove(labelId);
                            } else {
                                productLabelIds.add(labelId);
                                inflate.setSelected(true);
                            }
                        }
                    });
                    ((TextView) inflate).setText(stringList.get(i));
                    labelLayout.addView(inflate);
                }



                dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyboardUtils.hideKeyboard(getActivity());
                        dialog.dismiss();
                    }
                });
                sureButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The mode decides the call: with the text box hidden, the ticked ids go
                        // to addProductTags; with it shown, the trimmed text goes to
                        // applyProductTag.
                        if (labelEdit.getVisibility() == View.GONE) {
                            ((MineCompanyPresenter) presenter).addProductTags(productLabelIds);
                        } else {
                            String s = labelEdit.getText().toString().trim();
                            // Empty input shows a toast and returns before dismissing, so the
                            // dialog stays open for correction.
                            if (s.equals("")) {
                                ToastUtils.show(context, "请输入标签");
                                return;
                            }
                            ((MineCompanyPresenter) presenter).applyProductTag(s);
                        }
                        KeyboardUtils.hideKeyboard(getActivity());
                        dialog.dismiss();
                    }
                });
                dialogView.findViewById(R.id.tv_add_label).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches to apply mode only from selection mode; tapping again while the
                        // text box is visible changes nothing.
                        if (labelEdit.getVisibility() == View.GONE) {
                            titleView.setText("申请标签");
                            labelEdit.setVisibility(View.VISIBLE);
                            sureButton.setText("提交");

                        }
                    }
                });
                break;
            // Adds a product from a name and description; both are sent as typed, with no empty
            // check.
            case R.id.img_mine_company_add_prduuct:
                dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogView = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_addproduct, null);
                final EditText nameEdit = (EditText) dialogView.findViewById(R.id.ed_product_name);
                final EditText describeEdit = (EditText) dialogView.findViewById(R.id.ed_product_describle);
                dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyboardUtils.hideKeyboard(getActivity());
                        dialog.dismiss();
                    }
                });
                dialogView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String s = nameEdit.getText().toString();
                        String s1 = describeEdit.getText().toString();
                        ((MineCompanyPresenter) presenter).addCompanyProduct(s, s1);
                        KeyboardUtils.hideKeyboard(getActivity());
                        dialog.dismiss();
                    }
                });
                break;

            case R.id.img_mine_company_add_compaptitude:
                // Resets the tag, since an earlier logo tap may have left it as updateCompLogo;
                // the chooser dialog and its flow match the logo case.
                uploadTag = "addCompanyQualification";
                dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogView = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_mine_compaptitude, null);
                dialogView.findViewById(R.id.layout_photo_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialogView.findViewById(R.id.layout_takephoto).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            Dexter.checkPermission(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    dialog.dismiss();
                                    PhotoPicker.getInstance().openCamera(getActivity(), getActivity().getSupportFragmentManager().findFragmentById(R.id.base));
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                               PermissionToken token) {
                                    PermissionHelper.showPermissionDenied(context, permission, token);
                                }


                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {

                                }
                            }, android.Manifest.permission.CAMERA);
                        } else {
                            dialog.dismiss();
                            PhotoPicker.getInstance().openCamera(getActivity(), getActivity().getSupportFragmentManager().findFragmentById(R.id.base));
                        }
                    }
                });
                dialogView.findViewById(R.id.layout_photo_album).setOnClickListener(new View.OnClickListener() {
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
                                public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                               PermissionToken token) {
                                    PermissionHelper.showPermissionDenied(context, permission, token);
                                }


                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {

                                }
                            }, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        } else {
                            dialog.dismiss();
                            PhotoPicker.getInstance().openGallery(getActivity().getSupportFragmentManager().findFragmentById(R.id.base));
                        }
                    }
                });
                break;
            // The company label dialog has two single-choice groups: scales in compflowlay_scales
            // and company types in labelLayout. Confirming sends both positions to setCompanyTag.
            case R.id.img_mine_company_add_complable:
                dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogView = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_mine_complabel, null);
                labelLayout = (LabelFlowLayout) dialogView.findViewById(R.id.compflowlay);
                LabelFlowLayout scaleLabelLayout = (LabelFlowLayout) dialogView.findViewById(R.id.compflowlay_scales);
                List<types> typeList = DataSupport.findAll(types.class);
                List<scales> scaleList = DataSupport.findAll(scales.class);
                for (int i = 0; i < scaleList.size(); i++) {
                    // Inflating against labelLayout only supplies layout params because
                    // attachToRoot is false; the view is actually added to scaleLabelLayout below.
                    final TextView typeLabel = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tv_label_square, labelLayout, false);
                    final int index = i;
                    typeLabel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (typeLabel.isSelected()) {
                                typeLabel.setSelected(false);
                            } else {
                                typeLabel.setSelected(true);
                                // The stored value is the label's position plus one. For example,
                                // tapping the third scale label (index 2) sets scaleId to 3.
                                scaleId = index + 1;
                                LabelFlowLayout parent = (LabelFlowLayout) typeLabel.getParent();
                                // Deselects every sibling except the tapped one. This relies on
                                // each label's child index in its parent equalling its loop index.
                                for (int j = 0; j < parent.getChildCount(); j++) {
                                    TextView childAt = (TextView) parent.getChildAt(j);
                                    if (j != index) {
                                        childAt.setSelected(false);
                                    }
                                }
                            }
                        }
                    });
                    ((TextView) typeLabel).setText(scaleList.get(i).bq_name);
                    scaleLabelLayout.addView(typeLabel);
                }
                for (int i = 0; i < typeList.size(); i++) {
                    final TextView typeLabel = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tv_label_square, labelLayout, false);
                    final int index = i;
                    typeLabel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (typeLabel.isSelected()) {
                                typeLabel.setSelected(false);
                            } else {
                                typeLabel.setSelected(true);
                                // Same one-based rule for types: the first type label gives typeId
                                // 1.
                                typeId = index + 1;
                                LabelFlowLayout parent = (LabelFlowLayout) typeLabel.getParent();
                                for (int j = 0; j < parent.getChildCount(); j++) {
                                    TextView childAt = (TextView) parent.getChildAt(j);
                                    if (j != index) {
                                        childAt.setSelected(false);
                                    }
                                }
                            }
                        }
                    });
                    ((TextView) typeLabel).setText(typeList.get(i).bq_name);
                    labelLayout.addView(typeLabel);
                }

                dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyboardUtils.hideKeyboard(getActivity());
                        dialog.dismiss();
                    }
                });
                dialogView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyboardUtils.hideKeyboard(getActivity());
                        ((MineCompanyPresenter) presenter).setCompanyTag(scaleId, typeId);
                        dialog.dismiss();
                    }
                });
                break;
            // The industry dialog allows any number of industries to be ticked; their hy_id values
            // collect in industryIds.
            case R.id.img_mine_company_add_industrylable:
                dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogView = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_mine_indestrylabel, null);
                labelLayout = (LabelFlowLayout) dialogView.findViewById(R.id.indestryflowlay);
                List<com.elveria.zx.business.bean.db.industries> lists = DataSupport.findAll(com.elveria.zx.business.bean.db.industries.class);

                // Clearing on open means only ticks made in this dialog are sent, since every
                // label starts unselected.
                industryIds.clear();
                for (int i = 0; i < lists.size(); i++) {
                    final Integer industryId = ((com.elveria.zx.business.bean.db.industries) lists.get(i)).hy_id;
                    final View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.tv_label_square, labelLayout, false);
                    inflate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (inflate.isSelected()) {
                                inflate.setSelected(false);
                                // As with product labels, the Integer argument removes by value,
                                // not by index.
                                industryIds.remove(industryId);
                            } else {
                                inflate.setSelected(true);
                                industryIds.add(industryId);
                            }
                        }
                    });
                    ((TextView) inflate).setText(lists.get(i).hy_name);
                    labelLayout.addView(inflate);
                }

                dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyboardUtils.hideKeyboard(getActivity());
                        dialog.dismiss();
                    }
                });
                dialogView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyboardUtils.hideKeyboard(getActivity());
                        ((MineCompanyPresenter) presenter).setIndustryTags(industryIds);
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_minecomp_postcode:
                dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogView = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_minecomp_yzbm, null);
                final EditText postEdit = (EditText) dialogView.findViewById(R.id.ed_yzbm);
                // The current value pre-fills the box with the cursor at its end; a null value
                // leaves the box empty.
                if(companyInfo.post!=null){
                    postEdit.setText(companyInfo.post);
                    postEdit.setSelection(companyInfo.post.length());
                }
                dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyboardUtils.hideKeyboard(getActivity());
                        dialog.dismiss();
                    }
                });
                dialogView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String s = postEdit.getText().toString();
                        // Input that StringUtils.isPostcode rejects shows a toast and keeps the
                        // dialog open; only accepted input reaches setPost.
                        if (!StringUtils.isPostcode(s)){
                            ToastUtils.show(context, "请输入正确的邮编");
                            return;
                        }
                        KeyboardUtils.hideKeyboard(getActivity());
                        ((MineCompanyPresenter) presenter).setPost(s);
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_minecomp_email:
                dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogView = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_minecomp_dzyx, null);
                final EditText emailEdit = (EditText) dialogView.findViewById(R.id.ed_dzyx);
                if (companyInfo.email!=null){
                    emailEdit.setText(companyInfo.email);
                    emailEdit.setSelection(companyInfo.email.length());
                }
                dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyboardUtils.hideKeyboard(getActivity());
                        dialog.dismiss();
                    }
                });
                dialogView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String s = emailEdit.getText().toString();
                        // Empty input is rejected explicitly as well as through isEmail; either
                        // failure keeps the dialog open.
                        if (!StringUtils.isEmail(s) || s.equals("")){
                            ToastUtils.show(context, "请输入正确的邮箱");
                            return;
                        }
                        KeyboardUtils.hideKeyboard(getActivity());
                        ((MineCompanyPresenter) presenter).setEmail(s);
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_minecomp_telephone:
                dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogView = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_minecomp_gsdh, null);
                final EditText phoneEdit = (EditText) dialogView.findViewById(R.id.ed_gsdh);
                if (companyInfo.phone!=null){
                    phoneEdit.setText(companyInfo.phone);
                    phoneEdit.setSelection(companyInfo.phone.length());
                }
                dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyboardUtils.hideKeyboard(getActivity());
                        dialog.dismiss();
                    }
                });
                dialogView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String s = phoneEdit.getText().toString();
                        // A number is accepted when either the mobile check or the landline check
                        // passes; it is refused only when both fail.
                        if (!StringUtils.isMobile(s) && !StringUtils.isPhone(s)) {
                            ToastUtils.show(context, "请输入正确的电话");
                            return;
                        }
                        KeyboardUtils.hideKeyboard(getActivity());
                        ((MineCompanyPresenter) presenter).setTel(s);
                        dialog.dismiss();
                    }
                });
                break;
            // Edits the business address held in jycs and sends it through setAddress; empty input
            // is refused.
            case R.id.tv_mine_company_address:
                dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogView = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_minecomp_zcdz, null);
                final EditText addressEdit = (EditText) dialogView.findViewById(R.id.ed_zcdz);
                if (companyInfo.jycs!=null){
                    addressEdit.setText(companyInfo.jycs);
                    addressEdit.setSelection(companyInfo.jycs.length());
                }
                dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyboardUtils.hideKeyboard(getActivity());
                        dialog.dismiss();
                    }
                });
                dialogView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String s = addressEdit.getText().toString();
                        if(s.equals("")){
                            ToastUtils.show(context, "请输入地址");
                            return;
                        }
                        KeyboardUtils.hideKeyboard(getActivity());
                        ((MineCompanyPresenter) presenter).setAddress(s);
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_minecomp_profiles:
                dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogView = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_minecomp_jianjie, null);
                final EditText detailEdit = (EditText) dialogView.findViewById(R.id.ed_jianjie);
                if (companyInfo.detail!=null){
                    // The box shows the description after KeyboardUtils.formatText, while the
                    // cursor position comes from the raw detail's length.
                    detailEdit.setText(KeyboardUtils.formatText(companyInfo.detail));
                    detailEdit.setSelection(companyInfo.detail.length());
                }
                dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyboardUtils.hideKeyboard(getActivity());
                        dialog.dismiss();
                    }
                });
                dialogView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String s = detailEdit.getText().toString();
                        if(s.equals("")){
                            ToastUtils.show(context, "请输入公司简介");
                            return;
                        }
                        KeyboardUtils.hideKeyboard(getActivity());
                        ((MineCompanyPresenter) presenter).setDescription(s);
                        dialog.dismiss();
                    }
                });
                break;
        }
        // Shared tail for every case: outside touches cannot cancel these dialogs, so they close
        // only through their own buttons or the permission flow.
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    /**
     * Called with a removed member's id. Each bound-employee row whose memberId, as a string,
     * equals it is dropped and the adapter refreshed. For example, "42" removes the row with
     * memberId 42.
     */
    @Override
    public void onShowMessage(String s) {
        for (int i = 0; i < bindEmployers.size(); i++) {
            if ((bindEmployers.get(i).memberId + "").equals(s)) {
                bindEmployers.remove(bindEmployers.get(i));
                bindEmployerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The presenter reports updated values through these message callbacks: warning carries the
     * email, error the telephone, notice the description, detail the postcode and extra the
     * business address.
     */
    @Override
    public void onWarningMessage(String s) {
        tvMinecompEmail.setText(s);
    }

    @Override
    public void onErrorMessage(String s) {
        tvMinecompTelephone.setText(s);
    }

    @Override
    public void onNoticeMessage(String s) {
        tvMinecompProfiles.setText(s);
    }

    @Override
    public void onDetailMessage(String s) {
        tvMinecompPostcode.setText(s);
    }

    @Override
    public void onExtraMessage(String s) {
        tv_mine_company_address.setText(s);
    }


    /**
     * Shows the empty view and hides the content with INVISIBLE, which keeps its layout space.
     */
    @Override
    public void onRefreshComplete() {
        tv_showempty.setVisibility(View.VISIBLE);
        relativeLayoutMinecompany.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLoadFailed() {
        showError();
    }

    /**
     * Refills the adapter's own list in place; assigning a new list would leave the adapter
     * showing the old one.
     */
    @Override
    public void onClaimsLoaded(List<MyClaimInfo> myClaims) {
        this.myClaims.clear();
        this.myClaims.addAll(myClaims);
        myClaimAdapter.notifyDataSetChanged();
    }

    /**
     * Same in-place refill as claims, for supply-demand posts.
     */
    @Override
    public void onSupplyDemandsLoaded(List<SupplyDemandInfo> supplyDemands) {
        this.supplyDemands.clear();
        this.supplyDemands.addAll(supplyDemands);
        supplyDemandAdapter.notifyDataSetChanged();
    }

    /**
     * A retry reruns the first step of the load chain through onLoadStarted.
     */
    @Override
    protected void onRetry2() {
        super.onRetry2();
        onLoadStarted();
    }

    /**
     * companyInfo must be set before bindCompanyInfo, which reads it. The two follow-up loads
     * start only after the company is known, because supply demands need its id.
     */
    @Override
    public void onMineCompanyLoaded(MineCompanyInfo info) {
        showContent();
        companyInfo = info;
        relativeLayoutMinecompany.setVisibility(View.VISIBLE);
        bindCompanyInfo();
        ((MineCompanyPresenter) presenter).loadBindEmployers();
        ((MineCompanyPresenter) presenter).loadSupplyDemands(String.valueOf(info.id));
    }

    /**
     * Restarts the chain by requesting company info again; the result arrives in
     * onMineCompanyLoaded.
     */
    @Override
    public void onLoadStarted() {
        ((MineCompanyPresenter) presenter).loadCompanyInfo();
    }

    /**
     * Shows content with the empty view on top and a toast, for the case where no company is
     * attached.
     */
    @Override
    public void onLoadFinished() {
        showContent();
        tv_showempty.setVisibility(View.VISIBLE);
        ToastUtils.show(context, "您还没有认领公司");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The receiver is registered before the view is built and unregistered in onDestroyView, so
     * picture broadcasts are handled only while this fragment's view exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        receiver = new CompanyPicReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("MyCompanyReceiver");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Keeps only entries whose status is "1". For example, statuses "1", "0", "1" yield two rows.
     * Every entry needs a non-null status, because equals is called on it.
     */
    @Override
    public void onApplyBindLoaded(List<ApplyBindMineInfo> employers) {
        bindEmployers.clear();
        for (int i = 0; i < employers.size(); i++) {
            if (employers.get(i).status.equals("1")) {
                bindEmployers.add(employers.get(i));
            }
        }
        bindEmployerAdapter.notifyDataSetChanged();
    }

    /**
     * Receives a picture path sent by local broadcast under the action MyCompanyReceiver and
     * uploads it with the current uploadTag, just as the picker results do.
     */
    class CompanyPicReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "MyCompanyReceiver":
                    String s = intent.getStringExtra("CompanyPic");
                    ((MineCompanyPresenter) presenter).uploadImage(s, uploadTag);
                    break;
            }
        }
    }

    private CompanyPicReceiver receiver;

    /**
     * Forwards the result to PhotoPicker. Camera, gallery and crop results all upload the returned
     * path with the uploadTag set when the chooser was opened.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PhotoPicker.getInstance().onActivityResult(getActivity(), requestCode, resultCode, data, new PhotoPicker.PickerListener() {
            @Override
            public void onCameraResult(String path) {
                ((MineCompanyPresenter) presenter).uploadImage(path, uploadTag);
            }

            @Override
            public void onGalleryResult(String path) {
                ((MineCompanyPresenter) presenter).uploadImage(path, uploadTag);
            }

            @Override
            public void onCropResult(String path) {
                ((MineCompanyPresenter) presenter).uploadImage(path, uploadTag);
            }
        });
    }
}
