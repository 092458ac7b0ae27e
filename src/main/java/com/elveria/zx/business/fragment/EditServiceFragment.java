/*
 * Shows a grid of favourite services above three fixed catalogues (company, risk and special
 * services), and lets the user add, remove, reorder and open them. No more favourites can be added
 * once the grid holds seven. initViews first fills four lists from resource arrays and stored
 * ServiceIconInfo rows, then binds each list to its own ServiceIconEditAdapter in a four-column
 * grid. An editMode flag decides whether a tap opens a search page or edits the favourites. The
 * title's right-hand text or a long press flips it, and refreshEditState then rewrites each item's
 * edittype so the adapters draw the right mark. Leaving edit mode replaces every stored row with
 * the favourites in their current order and sets a preference so that later visits load them from
 * the database.
 */
package com.elveria.zx.business.fragment;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.ServiceIconEditAdapter;
import com.elveria.zx.business.bean.db.ServiceIconInfo;
import com.elveria.zx.business.constant.CompanyFilterConstants;
import com.elveria.zx.business.presenter.ModulePresenter;
import com.elveria.zx.business.view.EmptyCallbackK;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.utils.SpUtils;
import com.elveria.zx.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class EditServiceFragment extends BaseFragment implements EmptyCallbackK {
    /**
     * Backs the favourites grid (diyAdapter), not the company catalogue; every add and remove
     * changes this list, and it is the one saved on leaving edit mode.
     */
    private ArrayList<ServiceIconInfo> companyServices = new ArrayList<>();
    /**
     * Backs the company catalogue grid (companyAdapter) and is filled only from resources.
     */
    private ArrayList<ServiceIconInfo> companyServices2 = new ArrayList<>();
    private ArrayList<ServiceIconInfo> riskServices = new ArrayList<>();
    private ArrayList<ServiceIconInfo> specialServices = new ArrayList<>();
    /**
     * Names of the current favourites, rebuilt by each refreshEditState; catalogue entries are
     * matched against it by name alone, so two services with the same name count as one.
     */
    private ArrayList<String> diyServiceNames= new ArrayList<>();
    @BindView(R.id.recycler_diy_service)
    RecyclerView recycler_DiyService;
    @BindView(R.id.recycler_company_service)
    RecyclerView recycler_CompanyService;
    @BindView(R.id.recycler_risk_service)
    RecyclerView recycler_RiskService;
    @BindView(R.id.recycler_special_service)
    RecyclerView recycler_SpecialService;
    @BindView(R.id.tv_no_service)
    TextView tv_no_service;
    private ServiceIconEditAdapter diyAdapter;
    private ServiceIconEditAdapter companyAdapter;
    private ServiceIconEditAdapter riskAdapter;
    private ServiceIconEditAdapter specialAdapter;
    /**
     * True while favourites are being edited; every tap handler branches on it, and turning it off
     * through the title is the only path that saves.
     */
    private boolean editMode = false;

    @Override
    public BasePresenter createPresenter() {
        // Each call builds a fresh ModulePresenter through onViewBound.
        return onViewBound();
    }

    public ModulePresenter onViewBound() {
        return new ModulePresenter();
    }

    @Override
    public void initViews(View rootView) {
        showContent();

        // The lists must be filled before setupRecyclerViews builds the adapters on these same
        // list objects; later edits to the lists are shown only through notify calls on those
        // adapters.
        initServiceLists();

        setupRecyclerViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("全部服务");
        titleRightText.setText("私人定制");
        titleRightText.setTextColor(getResources().getColor(R.color.color_red_text));
        titleRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entering edit mode marks items for editing; leaving it resets the marks and
                // saves the favourites.
                editMode = !editMode;
                if (editMode){
                    titleRightText.setText("完成");
                    refreshEditState();
                }else{
                    titleRightText.setText("私人定制");
                    // Edittype 0 is the plain display state; all four lists are reset and their
                    // adapters notified so no add or remove marks remain.
                    for (int i=0;i<companyServices.size();i++){
                        companyServices.get(i).setEdittype(0);
                    }
                    diyAdapter.notifyDataSetChanged();
                    for (int i=0;i<companyServices2.size();i++){
                        companyServices2.get(i).setEdittype(0);
                    }
                    companyAdapter.notifyDataSetChanged();
                    for (int i=0;i<riskServices.size();i++){
                        riskServices.get(i).setEdittype(0);
                    }
                    riskAdapter.notifyDataSetChanged();
                    for (int i=0;i<specialServices.size();i++){
                        specialServices.get(i).setEdittype(0);
                    }
                    specialAdapter.notifyDataSetChanged();

                    // Stored favourites are replaced wholesale, not updated: every row is deleted,
                    // then one new row per current favourite is inserted with edittype 0, in the
                    // list's current order including any drag. For example, favourites A, B, C
                    // dragged to C, A, B are inserted as C, A, B.
                    DataSupport.deleteAll(ServiceIconInfo.class);
                    for (int i=0;i<companyServices.size();i++){
                        new ServiceIconInfo(companyServices.get(i).getName(),
                                companyServices.get(i).getImageicon(),
                                Integer.valueOf(companyServices.get(i).getAddNum()),
                                0,
                                companyServices.get(i).getSearchtype()).save();
                    }
                    // An empty favourites list shows the no-service hint; the hint is hidden again
                    // only when an item is added from a catalogue.
                    if (companyServices.size()==0)tv_no_service.setVisibility(View.VISIBLE);
                    // From now on the flag is true, so initServiceLists reads the favourites from
                    // the database, even when zero rows were saved.
                    SpUtils.put(context, "isFirstTime", true);  //已经修改过常用服务清单，下次默认显示自定义列表

                }

            }
        });
    }

    private void initServiceLists() {
        // With the default false, the favourites start as the first seven risk services until the
        // first save, and nothing is read from the database.
        if (!(Boolean) SpUtils.get(context, "isFirstTime", false)){
            // 未修改过常用服务时，默认使用风险服务列表
            for (int i=0;i<7;i++){
                String[] names = getResources().getStringArray(R.array.riskservicename);
                TypedArray icons = getResources().obtainTypedArray(R.array.riskserviceicon);
                int[] searchTypes = getResources().getIntArray(R.array.riskserachtype);
                // Name, icon and search type come from three parallel resource arrays at the same
                // index, so each array needs at least seven entries; getResourceId gives 0 when an
                // entry has no resource id.
                companyServices.add(new ServiceIconInfo(names[i], icons.getResourceId(i, 0), 0, 0, searchTypes[i]));
            }
        }else{
            List<ServiceIconInfo> list = DataSupport.findAll(ServiceIconInfo.class);
            // A null or empty result leaves the favourites empty and shows the no-service hint.
            if (list != null && list.size() > 0) companyServices.addAll(list);
            else tv_no_service.setVisibility(View.VISIBLE);
        }
        // The company catalogue takes the first ten entries of its arrays; the risk and special
        // loops below take seven and six the same way.
        for (int i=0;i<10;i++){
            String[] names = getResources().getStringArray(R.array.companyservicename);
            TypedArray icons = getResources().obtainTypedArray(R.array.companyserviceicon);
            int[] searchTypes = getResources().getIntArray(R.array.companyserachtype);
            companyServices2.add(new ServiceIconInfo(names[i], icons.getResourceId(i, 0), 0, 0, searchTypes[i]));
        }
        for (int i=0;i<7;i++){
            String[] names = getResources().getStringArray(R.array.riskservicename);
            TypedArray icons = getResources().obtainTypedArray(R.array.riskserviceicon);
            int[] searchTypes = getResources().getIntArray(R.array.riskserachtype);
            riskServices.add(new ServiceIconInfo(names[i], icons.getResourceId(i, 0), 0, 0, searchTypes[i]));
        }
        for (int i=0;i<6;i++){
            String[] names = getResources().getStringArray(R.array.specialservicename);
            TypedArray icons = getResources().obtainTypedArray(R.array.specialserviceicon);
            int[] searchTypes = getResources().getIntArray(R.array.specialserachtype);
            specialServices.add(new ServiceIconInfo(names[i], icons.getResourceId(i, 0), 0, 0, searchTypes[i]));
        }
    }

    /**
     * Recomputes every item's edittype from the favourites and redraws all four grids; every add,
     * remove and entry into edit mode calls it. Favourites get 3; a catalogue item gets 2 if its
     * name is already a favourite, and otherwise 1, the addable state the tap handlers check.
     */
    private void refreshEditState() {

        // 设置自定义选择列表显示功能
        diyServiceNames.clear();
        for (int i=0;i<companyServices.size();i++){
            diyServiceNames.add(companyServices.get(i).getName());
        }
        for (int i=0;i<companyServices.size();i++){
            companyServices.get(i).setEdittype(3);
        }
        diyAdapter.notifyDataSetChanged();

        // 已在自定义常用列表中的服务不显示加号
        for (int i=0;i<companyServices2.size();i++){
            // Example: with favourites named X and Y, a company entry named Y becomes 2 and cannot
            // be added, while one named Z becomes 1.
            if (diyServiceNames.contains(companyServices2.get(i).getName()))
                companyServices2.get(i).setEdittype(2);
            else companyServices2.get(i).setEdittype(1);
        }
        companyAdapter.notifyDataSetChanged();

        for (int i=0;i<riskServices.size();i++){
            if (diyServiceNames.contains(riskServices.get(i).getName()))
                riskServices.get(i).setEdittype(2);
            else riskServices.get(i).setEdittype(1);
        }
        riskAdapter.notifyDataSetChanged();

        for (int i=0;i<specialServices.size();i++){
            if (diyServiceNames.contains(specialServices.get(i).getName()))
                specialServices.get(i).setEdittype(2);
            else specialServices.get(i).setEdittype(1);
        }
        specialAdapter.notifyDataSetChanged();
    }

    private void setupRecyclerViews() {
        // Only the favourites adapter can be swiped away and dragged to reorder; the catalogue
        // adapters built below get neither.
        diyAdapter = new ServiceIconEditAdapter(companyServices);
        diyAdapter.enableSwipeItem();
        // A swipe takes the item out through the adapter, so the edit marks are recomputed then.
        diyAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // Outside edit mode a removal needs no marks recomputed.
                if (editMode) refreshEditState();
            }
        });
        // ItemDragAndSwipeCallback drives both the swipe and the drag on the favourites grid
        // through this ItemTouchHelper.
        ItemTouchHelper.Callback callback = new ItemDragAndSwipeCallback(diyAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recycler_DiyService);

        diyAdapter.enableDragItem(helper);
        // The drag listener is empty; any reordering is left to the adapter and its callback.
        diyAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

            }
        });

        companyAdapter = new ServiceIconEditAdapter(companyServices2);
        riskAdapter = new ServiceIconEditAdapter(riskServices);
        specialAdapter = new ServiceIconEditAdapter(specialServices);

        recycler_DiyService.setLayoutManager(new GridLayoutManager(context,4));
        recycler_CompanyService.setLayoutManager(new GridLayoutManager(context,4));
        recycler_RiskService.setLayoutManager(new GridLayoutManager(context,4));
        recycler_SpecialService.setLayoutManager(new GridLayoutManager(context,4));

        // With nested scrolling off, the grids do not take part in nested scrolling with a parent
        // view.
        recycler_DiyService.setNestedScrollingEnabled(false);
        recycler_CompanyService.setNestedScrollingEnabled(false);
        recycler_RiskService.setNestedScrollingEnabled(false);
        recycler_SpecialService.setNestedScrollingEnabled(false);

        recycler_DiyService.setAdapter(diyAdapter);
        recycler_CompanyService.setAdapter(companyAdapter);
        recycler_RiskService.setAdapter(riskAdapter);
        recycler_SpecialService.setAdapter(specialAdapter);

        // 定制服务界面操作监听
        recycler_DiyService.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (editMode){
                    // In edit mode a tap removes the favourite straight from the backing list. The
                    // notify inside refreshEditState is what updates the grid, and the removed
                    // service's catalogue entry turns back to 1.
                    companyServices.remove(position);
                    refreshEditState();
                }else{
                    // Outside edit mode the search type picks the page. Options 5, 6, 7, 13, 14
                    // and 19 open fragment_search_risk_service, option 20 opens
                    // fragment_shiming_comment_list, and any other type opens
                    // fragment_search_history_and_hot.
                    ServiceIconInfo na = (ServiceIconInfo)adapter.getData().get(position);
                    //根据搜索类型跳转到对应的二级页面
                    if (na.getSearchtype() == CompanyFilterConstants.OPTION_5 || na.getSearchtype() == CompanyFilterConstants.OPTION_6
                            || na.getSearchtype() == CompanyFilterConstants.OPTION_7 || na.getSearchtype() == CompanyFilterConstants.OPTION_13
                            || na.getSearchtype() == CompanyFilterConstants.OPTION_14 || na.getSearchtype() == CompanyFilterConstants.OPTION_19)
                        DispatcherActivity.startFragment(context,R.layout.fragment_search_risk_service, EditServiceFragment.createSearchArguments(na.getSearchtype()));
                    else if (na.getSearchtype() == CompanyFilterConstants.OPTION_20)
                        DispatcherActivity.startFragment(context,R.layout.fragment_shiming_comment_list, EditServiceFragment.createSearchArguments(na.getSearchtype()));
                    else DispatcherActivity.startFragment(context,R.layout.fragment_search_history_and_hot, EditServiceFragment.createSearchArguments(na.getSearchtype()));
                }
            }
        });
        recycler_DiyService.addOnItemTouchListener(new OnItemLongClickListener() {
            @Override
            public void SimpleOnItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press only enters edit mode; leaving it, and so saving, needs the title's
                // right-hand text. The three catalogue grids behave the same way.
                if (!editMode){
                    titleRightText.setText("完成");
                    editMode = !editMode;
                    refreshEditState();
                }
            }
        });

        // 企业服务列表，编辑状态下点击加号添加到常用服务
        recycler_CompanyService.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
               // Outside edit mode a company entry always opens fragment_search_history_and_hot
               // with its search type.
               if (editMode){   //在编辑状态下点击“加号”
                   // Only an entry in state 1 is added; tapping one that is already a favourite
                   // (state 2) does nothing.
                   if (companyServices2.get(position).getEdittype()==1){ //加号状态
                       // The cap is checked before adding. With seven favourites a toast is shown
                       // and nothing changes; with six, the entry is appended as the seventh.
                       if (companyServices.size()>=7) ToastUtils.showShort(context, "只能选中7个常用服务");
                       else{
                           // A new ServiceIconInfo is added rather than the catalogue object, so
                           // the favourite's edittype 3 and the catalogue entry's 2 sit on
                           // separate objects.
                           companyServices.add(new ServiceIconInfo(companyServices2.get(position).getName(),companyServices2.get(position).getImageicon(),
                                   0,
                                   3, companyServices2.get(position).getSearchtype()));
                           refreshEditState();
                           tv_no_service.setVisibility(View.GONE);
                       }
                   }
               }else  DispatcherActivity.startFragment(context,R.layout.fragment_search_history_and_hot, EditServiceFragment.createSearchArguments(companyServices2.get(position).getSearchtype()));
            }
        });
        recycler_CompanyService.addOnItemTouchListener(new OnItemLongClickListener() {
            @Override
            public void SimpleOnItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (!editMode){
                    titleRightText.setText("完成");
                    editMode = !editMode;
                    refreshEditState();
                }
            }
        });

        recycler_RiskService.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (editMode){   //在编辑状态下点击“加号”
                    if (riskServices.get(position).getEdittype()==1){ //加号状态
                        if (companyServices.size()>=7) ToastUtils.showShort(context, "只能选中7个常用服务");
                        else{
                            companyServices.add(new ServiceIconInfo(riskServices.get(position).getName(),riskServices.get(position).getImageicon(),
                                    0,
                                    3, riskServices.get(position).getSearchtype()));
                            refreshEditState();
                            tv_no_service.setVisibility(View.GONE);
                        }
                    }
                }else{
                    // Outside edit mode only option 23 opens fragment_search_history_and_hot;
                    // every other risk type opens fragment_search_risk_service.
                    if (riskServices.get(position).getSearchtype() == CompanyFilterConstants.OPTION_23)
                        DispatcherActivity.startFragment(context,R.layout.fragment_search_history_and_hot, EditServiceFragment.createSearchArguments(riskServices.get(position).getSearchtype()));
                    else DispatcherActivity.startFragment(context,R.layout.fragment_search_risk_service, EditServiceFragment.createSearchArguments(riskServices.get(position).getSearchtype()));
                }
            }
        });
        recycler_RiskService.addOnItemTouchListener(new OnItemLongClickListener() {
            @Override
            public void SimpleOnItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (!editMode){
                    titleRightText.setText("完成");
                    editMode = !editMode;
                    refreshEditState();
                }
            }
        });

        recycler_SpecialService.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (editMode){   //在编辑状态下点击“加号”
                    if (specialServices.get(position).getEdittype()==1){ //加号状态
                        if (companyServices.size()>=7) ToastUtils.showShort(context, "只能选中7个常用服务");
                        else{
                            companyServices.add(new ServiceIconInfo(specialServices.get(position).getName(),specialServices.get(position).getImageicon(),
                                    0,
                                    3, specialServices.get(position).getSearchtype()));
                            refreshEditState();
                            tv_no_service.setVisibility(View.GONE);
                        }
                    }
                }else {
                   // Option 20 opens the comment list page; every other special type opens
                   // fragment_search_history_and_hot.
                   if (specialServices.get(position).getSearchtype() == CompanyFilterConstants.OPTION_20)
                       DispatcherActivity.startFragment(context,R.layout.fragment_shiming_comment_list, EditServiceFragment.createSearchArguments(specialServices.get(position).getSearchtype()));
                   else DispatcherActivity.startFragment(context,R.layout.fragment_search_history_and_hot, EditServiceFragment.createSearchArguments(specialServices.get(position).getSearchtype()));
                   }
            }
        });
        recycler_SpecialService.addOnItemTouchListener(new OnItemLongClickListener() {
            @Override
            public void SimpleOnItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (!editMode){
                    titleRightText.setText("完成");
                    editMode = !editMode;
                    refreshEditState();
                }
            }
        });
    }

    /**
     * Builds the arguments for every page opened from this fragment: a Bundle whose only entry is
     * the search type under "searchType".
     */
    public static Bundle createSearchArguments(int searchType) {
        Bundle arguments = new Bundle();
        arguments.putInt("searchType", searchType);
        return arguments;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the favourites' marks are reset to 0 here; the catalogue lists are left as they
        // are.
        for (int i=0;i<companyServices.size();i++){
            companyServices.get(i).setEdittype(0);
        }
    }
}
