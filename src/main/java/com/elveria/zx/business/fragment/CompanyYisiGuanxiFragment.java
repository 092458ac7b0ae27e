/*
 * Lets the user pick at most two relation targets from a company detail page and then open a
 * relation graph for them. The targets can be the company itself, its legal person, or a person
 * from the shareholder or management lists. Selections are stored as RelationInfo rows through
 * LitePal, and every handler re-reads those rows before acting, so the database is the shared
 * state between the two lists, the two header labels, the count badge and the dialog callback. The
 * shareholder and management lists arrive through onGuDongLoaded and onGaoGuanLoaded after
 * initViews asks the presenter to load them. Each row is marked selected when its name matches a
 * stored person row of this company. A pick made after a tap plays a short fly-to-icon animation,
 * and the touch position for it comes from a listener registered on the hosting DispatcherActivity
 * in onResume.
 */
package com.elveria.zx.business.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.CompanyShareholderAdapter;
import com.elveria.zx.business.adapter.ManagementStructureAdapter;
import com.elveria.zx.business.bean.Company;
import com.elveria.zx.business.bean.GaoGuanJiegouInfo;
import com.elveria.zx.business.bean.GuDongJiegouInfo;
import com.elveria.zx.business.bean.db.RelationHistoryInfo;
import com.elveria.zx.business.bean.db.RelationInfo;
import com.elveria.zx.business.view.GuDongGaoGuanCallback;
import com.elveria.zx.business.dialog.RelationNameDialog;
import com.elveria.zx.business.presenter.CompanyStructurePresenter;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 工商-企业详情-关系图
 */

public class CompanyYisiGuanxiFragment extends BaseFragment implements GuDongGaoGuanCallback,
        RelationNameDialog.RelationNameDialogListener{
    @BindView(R.id.tv_company_name)
    TextView tv_Company_Name;
    @BindView(R.id.tv_company_lawperson)
    TextView tv_Company_Lawperson;
    @BindView(R.id.ctv_company_gudong)
    CheckedTextView ctv_Company_CGudong;
    @BindView(R.id.ctv_company_gaoguan)
    CheckedTextView ctv_CCompany_CGaoguan;
    @BindView(R.id.recycler_gudong)
    RecyclerView recycler_Gudong;
    @BindView(R.id.recycler_gaoguan)
    RecyclerView recycler_Gaoguan;
    /**
     * The text of this label, either "+添加" or "-取消", is the only record of whether the company
     * itself is selected; onClick compares it to choose between saving and deleting.
     */
    @BindView(R.id.tv_add_name)
    TextView tv_Add_Name;
    /**
     * Same text-as-state rule as tv_Add_Name, but for the company's legal person.
     */
    @BindView(R.id.tv_add_lowname)
    TextView tv_Add_Lowname;
    @BindView(R.id.img_relation)
    ImageView img_relation;
    /**
     * Count badge next to the relation icon; refreshRelationButtons hides it at zero stored rows
     * and shows "1" or "2" otherwise.
     */
    @BindView(R.id.tv_relation_num)
    TextView tv_Relation_Num;
    @BindView(R.id.btn_add_tap)
    Button btn_AddTap;
    @BindView(R.id.btn_relation)
    Button btn_relation;


    /**
     * Values copied from the fragment arguments in initViews; company must be present there
     * because its lawPerson, name and compId are read throughout.
     */
    private String companyName;
    private String compId;
    private Company company;
    private ManagementStructureAdapter gaoGuanAdapter;
    private CompanyShareholderAdapter guDongAdapter;
    /**
     * Cached copy of all stored RelationInfo rows. Every click handler and callback reloads it
     * first, so the two-target limit is always checked against the database rather than an old
     * snapshot.
     */
    private List<RelationInfo> relationList;

    /**
     * Touch-down position recorded by touchListener; used as the starting point of the fly
     * animation and to decide whether the next release was a tap.
     */
    private float downX,downY;
    /**
     * True when the last touch moved less than 10 px on both axes; playRelationAnimation animates
     * only in that case.
     */
    private boolean clicked;
    /**
     * Transparent layer added to the window's decor view for one animation run and removed from
     * its parent when that run ends.
     */
    private ViewGroup overlayLayout;
    /**
     * Window coordinates of the relation icon, filled by getLocationInWindow just before each
     * animation and used as the flight target.
     */
    private int imageLocation[] = new int[2];



    @Override
    public BasePresenter createPresenter() {
        // Delegates to newPresenter so the concrete presenter type is built in one place;
        // initViews casts presenter back to CompanyStructurePresenter.
        return newPresenter();
    }

    public CompanyStructurePresenter newPresenter() {
        return new CompanyStructurePresenter();
    }

    @Override
    public void initViews(View view) {
        // Reads the arguments before anything else, because the header texts and the stored-row
        // checks below all depend on company.
        showContent();
        companyName = getArguments().getString("companyname");
        compId = getArguments().getString("compId");
        company = (Company) getArguments().getSerializable("company");
        titleText.setText(companyName);
        tv_Company_Name.setText(companyName);
        tv_Company_Lawperson.setText(company.lawPerson);

        ((CompanyStructurePresenter) presenter).loadGuDongStructure(compId);
        ((CompanyStructurePresenter) presenter).loadGaoGuanStructure(compId);

        //初始化情况
        relationList = DataSupport.findAll(RelationInfo.class);
        // When rows exist but none belongs to this company, neither label is changed here, so both
        // keep the text the layout gives them.
        if (relationList.size() > 0){
            if (relationList.size() == 1){
                // A row of kind "0" stands for the company itself. Any other kind is a person, and
                // only a person whose extra equals the legal person's name affects the second
                // label.
                if (relationList.get(0).compId==company.compId){
                    if (relationList.get(0).isCompany.equals("0")){
                        tv_Add_Name.setText("-取消");
                        tv_Add_Name.setTextColor(Color.parseColor("#2d90e4"));
                        tv_Add_Name.setBackgroundResource(R.drawable.shape_border_blue);
                    }else {
                        if (relationList.get(0).extra.equals(company.lawPerson)){
                            tv_Add_Lowname.setText("-取消");
                            tv_Add_Lowname.setTextColor(Color.parseColor("#2d90e4"));
                            tv_Add_Lowname.setBackgroundResource(R.drawable.shape_border_blue);
                        }else {
                            tv_Add_Lowname.setText("+添加");
                            tv_Add_Lowname.setTextColor(Color.parseColor("#ffffff"));
                            tv_Add_Lowname.setBackgroundResource(R.drawable.bg_layout_refuse_bind);
                        }
                    }
                }
            }
            // The same checks as the single-target case, run for each of the two entries. A later
            // entry does not undo a legal-person match from an earlier one.
            if (relationList.size() == 2){
                if (relationList.get(0).compId == company.compId){
                    if (relationList.get(0).isCompany.equals("0")){
                        tv_Add_Name.setText("-取消");
                        tv_Add_Name.setTextColor(Color.parseColor("#2d90e4"));
                        tv_Add_Name.setBackgroundResource(R.drawable.shape_border_blue);
                    }else {
                        if (relationList.get(0).extra.equals(company.lawPerson)){
                            tv_Add_Lowname.setText("-取消");
                            tv_Add_Lowname.setTextColor(Color.parseColor("#2d90e4"));
                            tv_Add_Lowname.setBackgroundResource(R.drawable.shape_border_blue);
                        }else {
                            tv_Add_Lowname.setText("+添加");
                            tv_Add_Lowname.setTextColor(Color.parseColor("#ffffff"));
                            tv_Add_Lowname.setBackgroundResource(R.drawable.bg_layout_refuse_bind);
                        }
                    }
                }
                if (relationList.get(1).compId == company.compId){
                    if (relationList.get(1).isCompany.equals("0")){
                        tv_Add_Name.setText("-取消");
                        tv_Add_Name.setTextColor(Color.parseColor("#2d90e4"));
                        tv_Add_Name.setBackgroundResource(R.drawable.shape_border_blue);
                    }else {
                        if (relationList.get(1).extra.equals(company.lawPerson)){
                            tv_Add_Lowname.setText("-取消");
                            tv_Add_Lowname.setTextColor(Color.parseColor("#2d90e4"));
                            tv_Add_Lowname.setBackgroundResource(R.drawable.shape_border_blue);
                        }else if (!tv_Add_Lowname.getText().toString().equals("-取消")){
                            tv_Add_Lowname.setText("+添加");
                            tv_Add_Lowname.setTextColor(Color.parseColor("#ffffff"));
                            tv_Add_Lowname.setBackgroundResource(R.drawable.bg_layout_refuse_bind);
                        }
                    }
                }
            }

        }else {
            // No stored rows, so both labels are put into the unselected "+添加" style.
            tv_Add_Name.setText("+添加");
            tv_Add_Name.setTextColor(Color.parseColor("#ffffff"));
            tv_Add_Name.setBackgroundResource(R.drawable.bg_layout_refuse_bind);
            tv_Add_Lowname.setText("+添加");
            tv_Add_Lowname.setTextColor(Color.parseColor("#ffffff"));
            tv_Add_Lowname.setBackgroundResource(R.drawable.bg_layout_refuse_bind);
        }

        // Shareholder rows: tapping the add/remove child toggles that person as a target of kind
        // "1", keyed by the person's name.
        recycler_Gudong.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                relationList = DataSupport.findAll(RelationInfo.class);
                GuDongJiegouInfo item = (GuDongJiegouInfo) adapter.getData().get(position);
                // Only the add/remove child acts; taps on other children of the row are ignored.
                if (view.getId() == R.id.tv_add_reduce) {
                    // The item's type field is the row's selection flag, where "0" means not
                    // selected; onGuDongLoaded sets it from stored rows.
                    if (item.type.equals("0")){
                        // Caps the selection at two. For example, with two rows already stored a
                        // third tap only shows the toast, and nothing is saved or marked.
                        if (relationList.size()<2) {
                            // Stores the company name, compId and the shareholder's name; the name
                            // later goes into the graph request and is used to match the row when
                            // it is removed.
                            new RelationInfo("1",company.name,company.compId,item.gd_name).save();
                            item.type = "1";
                            guDongAdapter.notifyItemChanged(position);
                            // Refreshes the badge and buttons, either at once or after the fly
                            // animation, depending on whether the touch was a tap.
                            playRelationAnimation();
                            //刷新高管下标
                            if (gaoGuanAdapter != null) {
                                // The same person can be listed as both shareholder and manager.
                                // Matching by name marks the twin row in the other list too, so
                                // both lists show one shared selection.
                                for (int i = 0; i < gaoGuanAdapter.getData().size(); i++) {
                                    if (TextUtils.equals(item.gd_name, gaoGuanAdapter.getData().get(i).gg_name)){
                                        gaoGuanAdapter.getData().get(i).type = "1";
                                        gaoGuanAdapter.notifyItemChanged(i);
                                    }
                                }
                            }
                        }else {
                            ToastUtils.show(context,"最多只能添加两个目标");
                        }
                    }else{
                        // The delete matches on person name and kind only, not on compId, so it
                        // removes every stored person row with that name.
                        DataSupport.deleteAll(RelationInfo.class, "extra =?  and isCompany = ?", item.gd_name, "1");
                        item.type = "0";
                        guDongAdapter.notifyItemChanged(position);
                        // Removals refresh the buttons straight away; only additions go through
                        // the animation path.
                        refreshRelationButtons();
                        //刷新高管下标
                        if (gaoGuanAdapter != null) {
                            for (int i = 0; i < gaoGuanAdapter.getData().size(); i++) {
                                if (TextUtils.equals(item.gd_name, gaoGuanAdapter.getData().get(i).gg_name)){
                                    gaoGuanAdapter.getData().get(i).type = "0";
                                    gaoGuanAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }

                }
            }
        });

        // Mirror of the shareholder listener for the management list; selections are stored the
        // same way and synced back to the shareholder list by name.
        recycler_Gaoguan.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                relationList = DataSupport.findAll(RelationInfo.class);
                GaoGuanJiegouInfo item = (GaoGuanJiegouInfo) adapter.getData().get(position);
                if (view.getId() == R.id.tv_add_reduce) {
                    if (item.type.equals("0")){
                        if (relationList.size()<2) {
                            // Stored exactly like a shareholder pick, so the two lists cannot hold
                            // the same person as two separate targets through the name sync below.
                            new RelationInfo("1",company.name,company.compId,item.gg_name).save();
                            item.type = "1";
                            gaoGuanAdapter.notifyItemChanged(position);
                            playRelationAnimation();
                            //刷新股东下标
                            if (guDongAdapter != null) {
                                for (int i = 0; i < guDongAdapter.getData().size(); i++) {
                                    if (TextUtils.equals(item.gg_name, guDongAdapter.getData().get(i).gd_name)){
                                        guDongAdapter.getData().get(i).type = "1";
                                        guDongAdapter.notifyItemChanged(i);
                                    }
                                }
                            }
                        }else {
                            ToastUtils.show(context,"最多只能添加两个目标");
                        }
                    }else{
                        // Same name-and-kind delete as for shareholders, so a person removed here
                        // also loses the selection in the shareholder list through the loop below.
                        DataSupport.deleteAll(RelationInfo.class, "extra =?  and isCompany = ?", item.gg_name, "1");
                        item.type = "0";
                        gaoGuanAdapter.notifyItemChanged(position);
                        refreshRelationButtons();
                        //刷新股东下标
                        if (guDongAdapter != null) {
                            for (int i = 0; i < guDongAdapter.getData().size(); i++) {
                                if (TextUtils.equals(item.gg_name, guDongAdapter.getData().get(i).gd_name)){
                                    guDongAdapter.getData().get(i).type = "0";
                                    guDongAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }

                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows may have changed on another page, for example the search page opened by
        // btn_add_tap, so the buttons are recomputed on every return. The cast requires the host
        // to be a DispatcherActivity, which then forwards raw touch events to touchListener.
        refreshRelationButtons();
        ((DispatcherActivity)getActivity()).setTouchListener(touchListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_yisi_guanxi;
    }

    @Override
    public void initTitleBar(View view) {

    }

    @OnClick({R.id.tv_add_name, R.id.tv_add_lowname, R.id.ctv_company_gudong,
            R.id.ctv_company_gaoguan,R.id.img_relation,R.id.btn_add_tap,R.id.btn_relation})
    public void onClick(View v) {
        // Reloaded first so the two-target check and the btn_relation branch see the current rows.
        relationList = DataSupport.findAll(RelationInfo.class);
        switch (v.getId()) {
            case R.id.tv_add_name:
                //选择公司添加关联
                if (tv_Add_Name.getText().toString().equals("+添加")){
                    if (relationList.size()<2) {
                        // Kind "0" marks the company itself; the legal person's name rides along
                        // in extra but is not what selects this row later.
                        new RelationInfo("0", company.name, company.compId, company.lawPerson).save();
                        tv_Add_Name.setText("-取消");
                        tv_Add_Name.setTextColor(Color.parseColor("#2d90e4"));
                        tv_Add_Name.setBackgroundResource(R.drawable.shape_border_blue);
                        playRelationAnimation();
                    }else {
                        ToastUtils.show(context,"最多只能添加两个目标");
                    }
                }else{
                    // Removed by company name and kind "0", which clears the company row without
                    // touching person rows of the same company.
                    DataSupport.deleteAll(RelationInfo.class, "compName =? and isCompany = ?", company.name, "0");
                    tv_Add_Name.setText("+添加");
                    tv_Add_Name.setTextColor(Color.parseColor("#ffffff"));
                    tv_Add_Name.setBackgroundResource(R.drawable.bg_layout_refuse_bind);
                    refreshRelationButtons();
                }
                break;
            case R.id.tv_add_lowname:
                // Without a legal person name there is nothing to key a row on, so the tap does
                // nothing.
                if (company.lawPerson == null || company.lawPerson.equals("")){
                    break;
                }
                //选择法人添加关联
                if (tv_Add_Lowname.getText().toString().equals("+添加")){
                    if (relationList.size()<2) {
                        new RelationInfo("1", company.name, company.compId, company.lawPerson).save();
                        tv_Add_Lowname.setText("-取消");
                        tv_Add_Lowname.setTextColor(Color.parseColor("#2d90e4"));
                        tv_Add_Lowname.setBackgroundResource(R.drawable.shape_border_blue);
                        playRelationAnimation();
                    }else {
                        ToastUtils.show(context,"最多只能添加两个目标");
                    }
                }else{
                    // Deleted by the legal person's name and kind "1", which also clears a
                    // shareholder or manager row with the same name.
                    DataSupport.deleteAll(RelationInfo.class, "extra =?  and isCompany = ?", company.lawPerson, "1");
                    tv_Add_Lowname.setText("+添加");
                    tv_Add_Lowname.setTextColor(Color.parseColor("#ffffff"));
                    tv_Add_Lowname.setBackgroundResource(R.drawable.bg_layout_refuse_bind);
                    refreshRelationButtons();
                }

                break;
            case R.id.ctv_company_gudong:
                // Toggles the checked state and the list's visibility together, so the checkmark
                // always matches whether the list is shown.
                if (ctv_Company_CGudong.isChecked()) {
                    ctv_Company_CGudong.setChecked(false);
                    recycler_Gudong.setVisibility(View.GONE);
                } else {
                    ctv_Company_CGudong.setChecked(true);
                    recycler_Gudong.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ctv_company_gaoguan:
                if (ctv_CCompany_CGaoguan.isChecked()) {
                    ctv_CCompany_CGaoguan.setChecked(false);
                    recycler_Gaoguan.setVisibility(View.GONE);
                } else {
                    ctv_CCompany_CGaoguan.setChecked(true);
                    recycler_Gaoguan.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.img_relation:
                // The dialog opens only when at least one target is stored. It reports removals
                // back through onRelationRemoved, since this fragment is set as its listener.
                if (relationList.size() != 0){
                    RelationNameDialog dialog = new RelationNameDialog();
                    dialog.setArguments(new Bundle());
                    dialog.show(getFragmentManager(),"RelationNameDialog");
                    dialog.setListener(this);
                }
                break;
            case R.id.btn_add_tap:
                DispatcherActivity.startFragment(context, R.layout.fragment_search_relation, new Bundle());
                break;
            case R.id.btn_relation:
                // The graph needs exactly two targets. The pair type is "3" for company and
                // company, "2" for company and person, and "1" for person and person.
                if (relationList.size() == 2){
                    Bundle bundle = new Bundle();
                    if (relationList.get(0).isCompany.equals("0")){
                        // Any earlier history row for the same names and type is deleted before
                        // the new one is saved, so the history keeps one row per pair with the
                        // latest time.
                        if (relationList.get(1).isCompany.equals("0")){
                            //删除原有关系
                            DataSupport.deleteAll(RelationHistoryInfo.class, "name1 =?  and name2 = ? and type = ?", relationList.get(0).compName,relationList.get(1).compName,"3");
                            new RelationHistoryInfo("3",relationList.get(0).compName,relationList.get(1).compName,relationList.get(0).compId,relationList.get(1).compId,System.currentTimeMillis()).save();
                            bundle.putString("url", "https://graph.example/relation-app-0.0.1/zgx.html?key1="+relationList.get(0).compId+"&key2="+relationList.get(1).compId+"&type=3");
                        }else {
                            //删除原有关系
                            DataSupport.deleteAll(RelationHistoryInfo.class, "name1 =?  and name2 = ? and type = ?", relationList.get(0).compName,relationList.get(1).extra,"2");
                            new RelationHistoryInfo("2",relationList.get(0).compName,relationList.get(1).extra,relationList.get(0).compId,relationList.get(1).compId,System.currentTimeMillis()).save();
                            // For the company-person type, the second key is the person's name
                            // from extra, not an id.
                            bundle.putString("url", "https://graph.example/relation-app-0.0.1/zgx.html?key1="+relationList.get(0).compId+"&key2="+relationList.get(1).extra+"&type=2");
                        }
                    }else {
                        // Person first and company second: the history row stores the company name
                        // first, but the request keeps list order. For example, rows [person "A",
                        // company "B"] give key1=A and key2=B's compId.
                        if (relationList.get(1).isCompany.equals("0")){
                            DataSupport.deleteAll(RelationHistoryInfo.class, "name1 =?  and name2 = ? and type = ?", relationList.get(1).compName,relationList.get(0).extra,"2");
                            new RelationHistoryInfo("2",relationList.get(1).compName,relationList.get(0).extra,relationList.get(1).compId,relationList.get(0).compId,System.currentTimeMillis()).save();
                            bundle.putString("url", "https://graph.example/relation-app-0.0.1/zgx.html?key1="+relationList.get(0).extra+"&key2="+relationList.get(1).compId+"&type=2");
                        }else {
                            // Two persons: both keys are names taken from extra, while the history
                            // row still records both compIds.
                            DataSupport.deleteAll(RelationHistoryInfo.class, "name1 =?  and name2 = ? and type = ?", relationList.get(0).extra,relationList.get(1).extra,"1");
                            new RelationHistoryInfo("1",relationList.get(0).extra,relationList.get(1).extra,relationList.get(0).compId,relationList.get(1).compId,System.currentTimeMillis()).save();
                            bundle.putString("url", "https://graph.example/relation-app-0.0.1/zgx.html?key1="+relationList.get(0).extra+"&key2="+relationList.get(1).extra+"&type=1");
                        }
                    }
                    // The graph page receives only the request address built above, carried in the
                    // bundle under "url".
                    DispatcherActivity.startFragment(context, R.layout.fragment_relation,bundle);
                }else {
                    ToastUtils.show(context,"最少需要两个目标");
                }

        }
    }

    @Override
    public void onGuDongLoaded(List<GuDongJiegouInfo> gudongInfo) {
        // An empty or missing list returns early, so the adapter is never created and the list
        // listeners' null checks apply.
        if (gudongInfo == null || gudongInfo.size() == 0) {
            return;
        }
        // Before the list is shown, each stored person row belonging to this company marks every
        // shareholder with a matching name as selected. Rows of kind "0" or from other companies
        // are skipped.
        relationList = DataSupport.findAll(RelationInfo.class);
        if (relationList.size()==1){
            if (company.compId==relationList.get(0).compId && relationList.get(0).isCompany.equals("1")){
                for (int i=0;i<gudongInfo.size();i++){
                    if (relationList.get(0).extra.equals(gudongInfo.get(i).gd_name)){
                        gudongInfo.get(i).type = "1";
                    }
                }
            }
        }
        if (relationList.size()==2){
            if (company.compId==relationList.get(0).compId && relationList.get(0).isCompany.equals("1")){
                for (int i=0;i<gudongInfo.size();i++){
                    if (relationList.get(0).extra.equals(gudongInfo.get(i).gd_name)){
                        gudongInfo.get(i).type = "1";
                    }
                }
            }
            if (company.compId==relationList.get(1).compId && relationList.get(1).isCompany.equals("1")){
                for (int i=0;i<gudongInfo.size();i++){
                    if (relationList.get(1).extra.equals(gudongInfo.get(i).gd_name)){
                        gudongInfo.get(i).type = "1";
                    }
                }
            }
        }

        // The first load creates the layout manager and adapter; later loads only swap the data,
        // keeping one adapter for the fragment's lifetime.
        if (guDongAdapter == null) {
            recycler_Gudong.setLayoutManager(new LinearLayoutManager(context));
            recycler_Gudong.setHasFixedSize(true);
            // Nested scrolling is turned off so the list scrolls together with its surrounding
            // page instead of by itself.
            recycler_Gudong.setNestedScrollingEnabled(false);
            guDongAdapter = new CompanyShareholderAdapter(gudongInfo);
            recycler_Gudong.setAdapter(guDongAdapter);
        } else {
            guDongAdapter.setNewData(gudongInfo);
        }
    }

    @Override
    public void onGaoGuanLoaded(List<GaoGuanJiegouInfo> gaoguanInfo) {
        if (gaoguanInfo == null || gaoguanInfo.size() == 0) {
            return;
        }

        // Same marking rule as onGuDongLoaded, applied to managers by gg_name.
        relationList = DataSupport.findAll(RelationInfo.class);
        if (relationList.size()==1){
            if (company.compId==relationList.get(0).compId && relationList.get(0).isCompany.equals("1")){
                for (int i=0;i<gaoguanInfo.size();i++){
                    if (relationList.get(0).extra.equals(gaoguanInfo.get(i).gg_name)){
                        gaoguanInfo.get(i).type = "1";
                    }
                }
            }
        }
        if (relationList.size()==2){
            if (company.compId==relationList.get(0).compId && relationList.get(0).isCompany.equals("1")){
                for (int i=0;i<gaoguanInfo.size();i++){
                    if (relationList.get(0).extra.equals(gaoguanInfo.get(i).gg_name)){
                        gaoguanInfo.get(i).type = "1";
                    }
                }
            }
            if (company.compId==relationList.get(1).compId && relationList.get(1).isCompany.equals("1")){
                for (int i=0;i<gaoguanInfo.size();i++){
                    if (relationList.get(1).extra.equals(gaoguanInfo.get(i).gg_name)){
                        gaoguanInfo.get(i).type = "1";
                    }
                }
            }
        }

        // Same one-time adapter setup as the shareholder list.
        if (gaoGuanAdapter == null) {
            recycler_Gaoguan.setLayoutManager(new LinearLayoutManager(context));
            recycler_Gaoguan.setHasFixedSize(true);
            recycler_Gaoguan.setNestedScrollingEnabled(false);
            gaoGuanAdapter = new ManagementStructureAdapter(gaoguanInfo);
            recycler_Gaoguan.setAdapter(gaoGuanAdapter);
        } else {
            gaoGuanAdapter.setNewData(gaoguanInfo);
        }
    }


    /**
     * Recomputes the badge and both bottom buttons from the stored row count. At 0 both buttons
     * are greyed; at 1 the search button looks active; at 2 only the graph button looks active. A
     * count above 2 matches no branch and leaves the views unchanged.
     */
    public void refreshRelationButtons(){
        relationList = DataSupport.findAll(RelationInfo.class);
        if (relationList.size() == 0){
            tv_Relation_Num.setVisibility(View.GONE);
            btn_AddTap.setTextColor(Color.parseColor("#bcbcbc"));
            btn_AddTap.setBackgroundResource(R.color.color_gray_bg);
            btn_relation.setTextColor(Color.parseColor("#bcbcbc"));
            btn_relation.setBackgroundResource(R.color.color_gray_bg);
        }
        if (relationList.size() == 1){
            tv_Relation_Num.setVisibility(View.VISIBLE);
            tv_Relation_Num.setText("1");
            btn_AddTap.setTextColor(Color.parseColor("#ffffff"));
            btn_AddTap.setBackgroundResource(R.drawable.bg_layout_refuse_bind);
            btn_relation.setTextColor(Color.parseColor("#bcbcbc"));
            btn_relation.setBackgroundResource(R.color.color_gray_bg);
        }
        if (relationList.size() == 2){
            tv_Relation_Num.setVisibility(View.VISIBLE);
            tv_Relation_Num.setText("2");
            btn_AddTap.setTextColor(Color.parseColor("#bcbcbc"));
            btn_AddTap.setBackgroundResource(R.color.color_gray_bg);
            btn_relation.setTextColor(Color.parseColor("#ffffff"));
            btn_relation.setBackgroundResource(R.drawable.bg_layout_refuse_bind);
        }
    }

    @Override
    public void onRelationRemoved(int compId, String compName) {
        refreshRelationButtons();
        if (compId==company.compId){
            // The company name is checked first; only if it does not match is the name compared
            // with the legal person.
            if (company.name.equals(compName)){
                tv_Add_Name.setText("+添加");
                tv_Add_Name.setTextColor(Color.parseColor("#ffffff"));
                tv_Add_Name.setBackgroundResource(R.drawable.bg_layout_refuse_bind);
            }else if (compName != null && compName.equals(company.lawPerson)){
                tv_Add_Lowname.setText("+添加");
                tv_Add_Lowname.setTextColor(Color.parseColor("#ffffff"));
                tv_Add_Lowname.setBackgroundResource(R.drawable.bg_layout_refuse_bind);
            }
            if (guDongAdapter!=null){
                // Only the first shareholder with a matching name is reset, because the loop
                // breaks after it.
                List<GuDongJiegouInfo> list = guDongAdapter.getData();
                for (int i=0;i<list.size();i++){
                    if (list.get(i).gd_name.equals(compName)){
                        list.get(i).type = "0";
                        guDongAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }

            if (gaoGuanAdapter != null){
                List<GaoGuanJiegouInfo> list = gaoGuanAdapter.getData();
                // The first manager match is reset and then the method returns; nothing follows,
                // so the return only ends the loop early.
                for (int i=0;i<list.size();i++){
                    if (list.get(i).gg_name.equals(compName)){
                        list.get(i).type = "0";
                        gaoGuanAdapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        }

    }

    //点击位置飞向关系图标的动画
    public void playRelationAnimation(){
        // The animation runs only for a tap; after a drag the buttons update at once. The 800 ms
        // delay is longer than the 500 ms flight, so the badge changes after the dot arrives.
        if (clicked){
            img_relation.getLocationInWindow(imageLocation);
            final ImageView img = new ImageView(getContext());
            img.setImageResource(R.drawable.zx_red_sm_circle);
            startFlyAnimation(img, downX,downY);
            // The Handler is created on the main thread here, so the delayed refresh touches the
            // views on that thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshRelationButtons();
                }
            }, 800);
        }else {
            refreshRelationButtons();
        }
    }

    //buttonX和buttonY是按下时的触摸位置
    private void startFlyAnimation(final View v, float buttonX, float buttonY) {
        // A fresh overlay is built on each run, so animations started close together each get
        // their own layer.
        overlayLayout = null;
        overlayLayout = addOverlayLayout();
        overlayLayout.addView(v);
        final ViewGroup layer = overlayLayout;
        // Places the dot at the touch point through layout margins, then returns the same view to
        // animate.
        View view = positionView(overlayLayout, v,buttonX,buttonY);
        //x轴
        TranslateAnimation translateXAnimator = new TranslateAnimation(
                 0,imageLocation[0]-(int)buttonX+30 ,0, 0);
        translateXAnimator.setInterpolator(new LinearInterpolator());
        translateXAnimator.setRepeatCount(0);
        translateXAnimator.setFillAfter(true);
        //y轴
        TranslateAnimation translateYAnimator = new TranslateAnimation(0, 0, 0, imageLocation[1]-(int)buttonY+30);
        translateYAnimator.setInterpolator(new AccelerateInterpolator());
        translateYAnimator.setRepeatCount(0);
        translateXAnimator.setFillAfter(true);
        //组合
        AnimationSet set = new AnimationSet(false);
        // The set does not keep its end position, so the dot would return to its start, but
        // onAnimationEnd hides it first.
        set.setFillAfter(false);
        set.addAnimation(translateYAnimator);
        set.addAnimation(translateXAnimator);
        // Set on the AnimationSet, this duration also applies to both child translations.
        set.setDuration(500);
        view.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The overlay is removed in a posted runnable, after the animation callback has
                // returned rather than during it.
                v.setVisibility(View.GONE);
                layer.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup parent = (ViewGroup) layer.getParent();
                        if (parent != null) {
                            parent.removeView(layer);
                        }
                    }
                });
            }
        });
    }


    /**
     * Builds a full-window transparent container and attaches it to the decor view, so the dot can
     * fly above every view in the page.
     */
    private ViewGroup addOverlayLayout() {
        final Activity activity = getActivity();
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout realContainer = new LinearLayout(context);
        realContainer.setLayoutParams(params);
        realContainer.setBackgroundResource(android.R.color.transparent);
        decor.addView(realContainer);
        return realContainer;
    }


    /**
     * Margins only take effect because the container is a LinearLayout. The coordinates are
     * truncated to int, for example 120.7 becomes 120.
     */
    private View positionView(ViewGroup realContainer, View view,
                              float oldX, float oldY) {
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonLayoutParams.leftMargin = (int) oldX;
        buttonLayoutParams.topMargin = (int) oldY;
        view.setLayoutParams(buttonLayoutParams);
        return view;
    }

    /**
     * Records the down position and, on release, decides whether the gesture was a tap. For
     * example, down at (100,100) and up at (105,92) gives offsets 5 and -8, both inside ±10, so
     * clicked becomes true.
     */
    private DispatcherActivity.TouchListener touchListener = new DispatcherActivity.TouchListener() {
        @Override
        public void onTouch(MotionEvent event) {
            //捕获点击事件
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    float dis_x = event.getX()-downX;
                    float dis_y = event.getY()-downY;
                    // The bounds are strict, so a move of exactly 10 px on either axis counts as a
                    // drag.
                    if (dis_x>-10 && dis_x<10 && dis_y>-10 && dis_y<10){
                        clicked = true;
                    }else {
                        clicked = false;
                    }
                    break;
            }
        }
    };


}
