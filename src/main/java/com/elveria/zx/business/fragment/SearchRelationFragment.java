/*
 * Hosts the relation search screen: a title-bar search box, two toggle panels for region and
 * ordering, a result list and an empty panel, each filled by a child fragment created once in
 * initViews. Keyword edits, region picks and ordering picks all lead into search, which gathers
 * the keyword, paging fields, region codes and checked ordering into a query map for the result
 * fragment. Picked targets are kept as RelationInfo rows in the LitePal database.
 * refreshRelationState recolors the buttons from that row count, and the relation button turns
 * exactly two rows into a history record plus a URL for the relation page. A touch listener
 * registered in onResume records where each tap began, so animateRelationAdd can fly a dot from
 * that point to the relation icon.
 */
package com.elveria.zx.business.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.SearchOrder;
import com.elveria.zx.business.bean.db.LocationInfo;
import com.elveria.zx.business.bean.db.LocationSubInfo;
import com.elveria.zx.business.bean.db.RelationHistoryInfo;
import com.elveria.zx.business.bean.db.RelationInfo;
import com.elveria.zx.business.view.ReservedCallbackTwentyTwo;
import com.elveria.zx.business.dialog.RelationNameDialog;
import com.elveria.zx.business.presenter.DataPresenter;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.widgets.KeyboardUtils;

import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Also acts as the listener for RelationNameDialog and as a ReservedCallbackTwentyTwo;
 * onRelationRemoved is the path by which a removed target updates the counts and the result list.
 */
public class SearchRelationFragment extends BaseFragment implements ReservedCallbackTwentyTwo,RelationNameDialog.RelationNameDialogListener{

    @BindView(R.id.ct_conditin_choose)
    CheckedTextView ct_conditinchoose;
    @BindView(R.id.ct_conditin_city)
    CheckedTextView ct_conditincity;
    @BindView(R.id.ll_search_condition)
    LinearLayout ll_searchcondition;
    @BindView(R.id.ll_order)
    LinearLayout ll_order;
    @BindView(R.id.fl_search_result)
    FrameLayout fl_searchresult;
    @BindView(R.id.fl_condition_location)
    FrameLayout fl_conditionlocation;
    @BindView(R.id.fl_condition_choose)
    FrameLayout fl_conditionchoose;
    @BindView(R.id.fl_relation_empty)
    FrameLayout fl_relationempty;
    @BindView(R.id.tv_relation_num)
    TextView tv_relationNum;
    @BindView(R.id.btn_add_tap)
    Button btn_addTap;
    @BindView(R.id.btn_relation)
    Button btn_relation;
    @BindView(R.id.img_relation)
    ImageView img_relation;

    /**
     * Found in initTitleBar instead of being bound, because the title view is inflated on its own
     * by createTitleView.
     */
    private EditText searchInput;
    /**
     * Current search text; it stays null until the input first changes, and search leaves out the
     * key entry while it is null or empty.
     */
    private String keyword;

    /**
     * Child fragments created in initViews and placed into their containers; rangeFragment
     * supplies the checked ordering and resultFragment runs every query.
     */
    private SearchRelationCityFragment cityFragment;
    private SearchRelationRangeFragment rangeFragment;
    private SearchRelationResultFragment resultFragment;
    private RelationEmptyFragment emptyFragment;
    private FragmentTransaction transaction;
    /**
     * Region filters that search sends as the province and city codes; both stay null until
     * onLocationSelected runs.
     */
    private LocationInfo location;
    private LocationSubInfo subLocation;

    /**
     * Snapshot of the stored RelationInfo rows, reloaded from the database on every click and
     * every state refresh so that size checks see the current count.
     */
    private List<RelationInfo> relations;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public DataPresenter newPresenter() {
        return new DataPresenter();
    }

    @Override
    public void initViews(View view) {
        KeyboardUtils.hideSoftInput(getActivity());
        cityFragment = new SearchRelationCityFragment();
        rangeFragment = new SearchRelationRangeFragment();
        resultFragment = new SearchRelationResultFragment();
        emptyFragment = new RelationEmptyFragment();
        // All four children go in through one transaction; commit only schedules it, so the
        // children are attached once the fragment manager executes it.
        transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_condition_location,cityFragment);
        transaction.replace(R.id.fl_condition_choose,rangeFragment);
        transaction.replace(R.id.fl_search_result,resultFragment);
        transaction.replace(R.id.fl_relation_empty,emptyFragment);
        transaction.commit();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_relation;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DispatcherActivity)getActivity()).setTouchListener(touchListener);
        // Targets may have changed while the screen was away, so the button styling is rebuilt
        // from the database.
        refreshRelationState();
    }

    @Override
    public void initTitleBar(View titleView) {
        searchInput = ((EditText) titleView.findViewById(R.id.et_key));
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed, so a field holding only spaces does not search; every other edit runs a
                // new search at once.
                keyword = searchInput.getText().toString().trim();
                if (!keyword.equals("")) {
                    search();
                }
            }
        });
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // The keyboard search key runs a query even for empty text, in which case search
                // sends no key filter.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchInput.getText().toString();
                    hideKeyboard(searchInput);
                    search();
                    return true;
                }
                return false;
            }
        });

        titleView.findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hide(getActivity());
                getActivity().finish();
            }
        });
        titleView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public View createTitleView() {
        return layoutInflater.inflate(R.layout.title_search_relation, null);
    }

    @OnClick({R.id.img_relation,R.id.btn_relation,R.id.btn_add_tap,R.id.ct_conditin_city,R.id.ct_conditin_choose})
    public void onClick(View v){
        // Reloaded before the switch because the target count can change through the result list
        // between clicks.
        relations = DataSupport.findAll(RelationInfo.class);
        switch (v.getId()){
            case R.id.ct_conditin_city:
                // The two filter toggles exclude each other: opening one closes the other and also
                // hides the empty panel.
                if(ct_conditincity.isChecked()){
                    ct_conditincity.setChecked(false);
                    fl_conditionlocation.setVisibility(View.GONE);
                }
                else{
                    ct_conditincity.setChecked(true);
                    fl_conditionlocation.setVisibility(View.VISIBLE);
                }
                ct_conditinchoose.setChecked(false);
                fl_conditionchoose.setVisibility(View.GONE);
                fl_relationempty.setVisibility(View.GONE);
                break;
            case R.id.img_relation:
                // The dialog is offered only when at least one target is stored; its listener is
                // attached right after show.
                if(relations.size() != 0) {
                    RelationNameDialog dialog = new RelationNameDialog();
                    Bundle arguments = new Bundle();
                    dialog.setArguments(arguments);
                    dialog.show(getFragmentManager(), "RelationNameDialog");
                    dialog.setListener(this);
                }
                break;
            case R.id.btn_add_tap:
                // With fewer than two targets, clearing the input fires the watcher with an empty
                // keyword, which skips searching, and the empty panel then replaces the results.
                if(relations.size() < 2) {
                    hideKeyboard(searchInput);
                    searchInput.setText("");
                    showEmptyState();
                }
                break;
            case R.id.btn_relation:
                // Exactly two targets are required; for any other count a toast is shown instead
                // of opening the relation page.
                if(relations.size() == 2) {
                    Bundle bundle = new Bundle();
                    // isCompany "0" on both rows gives type 3 using compName and compId; one "0"
                    // row gives type 2, pairing that row's compName with the other row's extra; no
                    // "0" row gives type 1 using extra on both. Example: row 0 with "0" and row 1
                    // with "1" stores type 2 with name1 set to row 0's compName and name2 set to
                    // row 1's extra.
                    if (relations.get(0).isCompany.equals("0")) {
                        if (relations.get(1).isCompany.equals("0")) {
                            // Any earlier history row with the same names and type is deleted
                            // first, so the save below leaves a single entry for the pair,
                            // carrying the newest timestamp.
                            DataSupport.deleteAll(RelationHistoryInfo.class,"name1 =?  and name2 = ? and type = ?",relations.get(0).compName,relations.get(1).compName,"3");
                            RelationHistoryInfo relationHistory = new RelationHistoryInfo("3",relations.get(0).compName,relations.get(1).compName,relations.get(0).compId,relations.get(1).compId,System.currentTimeMillis());
                            relationHistory.save();
                            bundle.putString("url","https://relations.example/web/zgx.html?key1="+relations.get(0).compId+"&key2="+relations.get(1).compId+"&type=3");
                        } else {
                            DataSupport.deleteAll(RelationHistoryInfo.class,"name1 =?  and name2 = ? and type = ?",relations.get(0).compName,relations.get(1).extra,"2");
                            RelationHistoryInfo relationHistory = new RelationHistoryInfo("2",relations.get(0).compName,relations.get(1).extra,relations.get(0).compId,relations.get(1).compId,System.currentTimeMillis());
                            relationHistory.save();
                            bundle.putString("url","https://relations.example/web/zgx.html?key1="+relations.get(0).compId+"&key2="+relations.get(1).extra+"&type=2");
                        }
                    } else {
                        if (relations.get(1).isCompany.equals("0")) {
                            // Here the "0" row is row 1, so its compName goes into name1 and its
                            // compId comes first, while the URL still lists row 0 before row 1.
                            DataSupport.deleteAll(RelationHistoryInfo.class,"name1 =?  and name2 = ? and type = ?",relations.get(1).compName,relations.get(0).extra,"2");
                            RelationHistoryInfo relationHistory = new RelationHistoryInfo("2",relations.get(1).compName,relations.get(0).extra,relations.get(1).compId,relations.get(0).compId,System.currentTimeMillis());
                            relationHistory.save();
                            bundle.putString("url","https://relations.example/web/zgx.html?key1="+relations.get(0).extra+"&key2="+relations.get(1).compId+"&type=2");
                        } else {
                            DataSupport.deleteAll(RelationHistoryInfo.class,"name1 =?  and name2 = ? and type = ?",relations.get(0).extra,relations.get(1).extra,"1");
                            RelationHistoryInfo relationHistory = new RelationHistoryInfo("1",relations.get(0).extra,relations.get(1).extra,relations.get(0).compId,relations.get(1).compId,System.currentTimeMillis());
                            relationHistory.save();
                            bundle.putString("url","https://relations.example/web/zgx.html?key1="+relations.get(0).extra+"&key2="+relations.get(1).extra+"&type=1");
                        }
                    }
                    // Opens the relation page through DispatcherActivity, passing the chosen URL
                    // as its only argument.
                    DispatcherActivity.startFragment(context,R.layout.fragment_relation,bundle);
                }else{
                    ToastUtils.show(context,"最少需要两个目标");
                }
                break;
            case R.id.ct_conditin_choose:
                if(ct_conditinchoose.isChecked()){
                    ct_conditinchoose.setChecked(false);
                    fl_conditionchoose.setVisibility(View.GONE);
                }
                else{
                    ct_conditinchoose.setChecked(true);
                    fl_conditionchoose.setVisibility(View.VISIBLE);
                }
                ct_conditincity.setChecked(false);
                fl_conditionlocation.setVisibility(View.GONE);
                fl_relationempty.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * subLocation is always replaced, even with null; location is stored only when needChooseSub
     * is false, while a true needChooseSub closes the region panel instead. Search runs only when
     * needSearch is set.
     */
    public void onLocationSelected(boolean needSearch,boolean needChooseSub,LocationInfo location,LocationSubInfo subLocation) {
        this.subLocation = subLocation;
        if(needChooseSub) {
            fl_conditionlocation.setVisibility(View.GONE);
            ct_conditincity.setChecked(false);
        }
        else{
            this.location = location;
        }
        if(needSearch){
            search();
        }
    }

    /**
     * A new ordering closes its panel and restarts paging at page 1 before searching.
     */
    public void onOrderSelected() {
        ct_conditinchoose.setChecked(false);
        fl_conditionchoose.setVisibility(View.GONE);
        pageIndex = 1;
        search();
    }

    /**
     * Example: keyword "abc", no region, checked ordering id 2 and page 1 give key=abc, pageSize,
     * pageNumber=1 and type=2. resultFragment is used without a null check, so search must not run
     * before initViews.
     */
    public void search(){
        HashMap<String, String> queryMap = new HashMap<>();
        if (!TextUtils.isEmpty(keyword)) {
            queryMap.put("key", keyword);
        }
        queryMap.put("pageSize", String.valueOf(pageSize));
        queryMap.put("pageNumber", String.valueOf(pageIndex));
        if(location != null){
            queryMap.put("province",location.code);
        }
        if(subLocation != null){
            queryMap.put("city",subLocation.code);
        }
        // rangeFragment returns null until its list is built, and in that case the type filter is
        // left out.
        if(rangeFragment != null){
            SearchOrder order = rangeFragment.getCheckedOrder();
            if(order != null) {
                queryMap.put("type", String.valueOf(order.id));
            }
        }
        resultFragment.searchRelations(pageIndex,queryMap);
    }

    /**
     * Makes the result list the only visible panel and shows the condition bar.
     */
    public void showSearchResult() {
        ll_searchcondition.setVisibility(View.VISIBLE);
        fl_conditionlocation.setVisibility(View.GONE);
        fl_relationempty.setVisibility(View.GONE);
        fl_conditionchoose.setVisibility(View.GONE);
        fl_searchresult.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves the empty panel as the only visible panel; the condition bar keeps its current
     * visibility.
     */
    public void showEmptyState() {
        fl_conditionlocation.setVisibility(View.GONE);
        fl_relationempty.setVisibility(View.VISIBLE);
        fl_conditionchoose.setVisibility(View.GONE);
        fl_searchresult.setVisibility(View.GONE);
    }

    @Override
    public void onRelationRemoved(int position,String keyword) {
        refreshRelationState();
        resultFragment.resetItemType(position,keyword);
    }

    public void refreshRelationState() {
        relations = DataSupport.findAll(RelationInfo.class);
        // Zero rows mute both buttons, one row lights only the add button, and two rows light only
        // the relation button; the count badge shows for one or two. Any larger count leaves the
        // previous styling in place.
        if(relations.size() == 0) {
            tv_relationNum.setVisibility(View.GONE);
            btn_addTap.setTextColor(Color.parseColor("#bcbcbc"));
            btn_addTap.setBackgroundResource(R.color.color_gray_bg);
            btn_relation.setTextColor(Color.parseColor("#bcbcbc"));
            btn_relation.setBackgroundResource(R.color.color_gray_bg);
        }else if(relations.size() == 1) {
            tv_relationNum.setVisibility(View.VISIBLE);
            tv_relationNum.setText("1");
            btn_addTap.setTextColor(Color.parseColor("#ffffff"));
            btn_addTap.setBackgroundResource(R.drawable.bg_layout_refuse_bind);
            btn_relation.setTextColor(Color.parseColor("#bcbcbc"));
            btn_relation.setBackgroundResource(R.color.color_gray_bg);
        }else if(relations.size() == 2) {
            tv_relationNum.setVisibility(View.VISIBLE);
            tv_relationNum.setText("2");
            btn_addTap.setTextColor(Color.parseColor("#bcbcbc"));
            btn_addTap.setBackgroundResource(R.color.color_gray_bg);
            btn_relation.setTextColor(Color.parseColor("#ffffff"));
            btn_relation.setBackgroundResource(R.drawable.bg_layout_refuse_bind);
        }
    }

    public void hideKeyboard() {
        hideKeyboard(searchInput);
    }

    /**
     * Coordinates of the last ACTION_DOWN seen by touchListener, used as the start point of the
     * fly animation.
     */
    private float downX,downY;
    /**
     * True when the last touch ended within 10 px of where it began on both axes.
     */
    private boolean clicked;

    public void animateRelationAdd(){
        // Runs only when the last touch counted as a tap, so an add ended by a drag gets no
        // animation.
        if(clicked){
            // Fills anchorLocation with the icon's window position, which startFlyAnimation reads
            // as the flight target.
            img_relation.getLocationInWindow(anchorLocation);
            ImageView endView = new ImageView(getContext());
            endView.setImageResource(R.drawable.zx_red_sm_circle);
            startFlyAnimation(endView,downX,downY);

            //刷新数量
            Handler handler = new Handler();
            // The count refresh waits 800 ms, longer than the 500 ms flight, so the number changes
            // after the dot arrives.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshRelationState();
                }
            }, 800);
        }
    }

    //放view的容器，用作执行动画的aimView
    private ViewGroup animContainer;
    //图片所属View的绝对坐标
    private int[] anchorLocation = new int[2];

    private void startFlyAnimation(View view, float startX, float startY) {
        // Each flight gets its own container; the final local is captured because the next call
        // replaces animContainer.
        animContainer = null;
        animContainer = createAnimContainer();
        animContainer.addView(view);
        final ViewGroup container = animContainer;

        final View startView = setViewPosition(animContainer,view,startX,startY);
        // The horizontal distance runs from the touch to the icon plus 30 px; for example, touch x
        // 100 and icon x 600 give 530 px to the right.
        TranslateAnimation moveX = new TranslateAnimation(0, anchorLocation[0] - (int)startX+30, 0, 0);
        moveX.setInterpolator(new LinearInterpolator());
        moveX.setRepeatCount(0);
        moveX.setFillAfter(true);

        TranslateAnimation moveY = new TranslateAnimation(0, 0, 0, anchorLocation[1] - (int)startY+30);
        // Linear horizontal motion combined with accelerating vertical motion makes the dot follow
        // a curve.
        moveY.setInterpolator(new AccelerateInterpolator());
        moveY.setRepeatCount(0);
        moveX.setFillAfter(true);

        // Passing false keeps each child's own interpolator instead of one shared by the set; the
        // 500 ms duration is applied to both children.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(moveY);
        set.addAnimation(moveX);
        set.setDuration(500);
        startView.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden at the end so the dot does not reappear at its start, since the set does
                // not fill after.
                view.setVisibility(View.GONE);
                // Removal is posted so that it happens after the animation-end callback returns
                // rather than during it.
                container.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup parent = (ViewGroup) container.getParent();
                        if (parent != null) {
                            parent.removeView(container);
                        }
                    }
                });
            }
        });
    }

    /**
     * @Description: 创建动画层
     */
    private ViewGroup createAnimContainer() {
        // A full-size, transparent layer is added on the window's decor view, so the dot is drawn
        // above the fragment's own views.
        ViewGroup decor =  (ViewGroup) getActivity().getWindow().getDecorView();
        LinearLayout animContainer = new LinearLayout(context);
        animContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        animContainer.setBackgroundResource(android.R.color.transparent);
        decor.addView(animContainer);
        return animContainer;
    }

    /**
     * @Description: 设置动画view的位置
     */
    private View setViewPosition(ViewGroup container, View view, float x, float y) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margins place the view's top-left corner at (x, y) inside the full-screen container.
        params.leftMargin = (int) x;
        params.topMargin = (int) y;
        view.setLayoutParams(params);
        return view;
    }

    //记录按下位置，判断本次触摸是否为点击
    private DispatcherActivity.TouchListener touchListener = new DispatcherActivity.TouchListener() {
        @Override
        public void onTouch(MotionEvent ev) {
            // Down and up positions are compared; for example, down at (50, 50) and up at (58, 45)
            // give deltas of 8 and -5, so clicked becomes true.
            switch (ev.getAction()){
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    float deltaX = ev.getX() - downX;
                    float deltaY = ev.getY() - downY;
                    if(deltaX < 10 && deltaX > -10 && deltaY < 10 && deltaY > -10){
                        clicked = true;
                    }else{
                        clicked = false;
                    }
                    break;
             default:
                 break;
            }
        }
    };
}
