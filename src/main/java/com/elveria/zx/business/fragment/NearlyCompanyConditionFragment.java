/*
 * Combines a location lookup with a filtered search for nearby companies. initViews places the
 * industry picker, the filter picker and the result list into their frames, shows a locating
 * dialog and starts the app-wide location client. Each fix that the listener accepts stores the
 * coordinates and calls refreshSearchResult. The public onIndustrySelected and onChooseSelected
 * keep the chosen values; on commit they close their panel and rerun the search.
 * refreshSearchResult turns the coordinates, paging and selections into a parameter map for
 * NearlyCompanyFragment.loadCompanies, and onDestroyView must detach the listener from the shared
 * client and stop it.
 */
package com.elveria.zx.business.fragment;

import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.Poi;
import com.elveria.zx.R;
import com.elveria.zx.app.AppContext;
import com.elveria.zx.business.bean.SearchChooseInfo;
import com.elveria.zx.business.bean.db.IndustryInfo;
import com.elveria.zx.business.bean.db.IndustrySubInfo;
import com.elveria.zx.business.constant.CompanyFilterConstants;
import com.elveria.zx.business.presenter.HelpPresenter;
import com.elveria.zx.business.view.NearlyCompanyConditionView;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.widgets.FloatingWidget;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 附近公司条件组合
 */
public class NearlyCompanyConditionFragment extends BaseFragment implements NearlyCompanyConditionView {
    @BindView(R.id.ll_search_condition)
    LinearLayout ll_search_condition;
    @BindView(R.id.fl_search_result)
    FrameLayout fl_search_result;
    @BindView(R.id.fl_condition_industry)
    FrameLayout fl_condition_industry;
    @BindView(R.id.fl_condition_choose)
    FrameLayout fl_condition_choose;
    @BindView(R.id.ct_conditin_category)
    CheckedTextView ct_conditin_category;
    @BindView(R.id.ct_conditin_choose)
    CheckedTextView ct_conditin_choose;

    /**
     * Used only for the one transaction in initViews, which is already committed once that method
     * returns.
     */
    private FragmentTransaction fragmentTransaction;

    private NearlyCompanyFragment nearlyCompanyFragment;
    private MiddleIndustryFragment middleIndustryFragment;
    private SearchChooseFragment searchChooseFragment;
    private IndustryInfo selectedIndustry;
    /**
     * Both are stored, but only the sub-industry's code ever goes into the search parameters.
     */
    private IndustrySubInfo selectedSubIndustry;
    /**
     * Starts empty, so a search run before any filter is chosen adds no filter keys.
     * onChooseSelected may replace it with null, which refreshSearchResult also treats as no
     * filters.
     */
    private List<SearchChooseInfo> selectedChooseInfos = new ArrayList<>();


    /**
     * Taken from AppContext.instance, so the same client is shared across the app. This fragment
     * must therefore remove its own listener when its view goes away.
     */
    private FloatingWidget locationClient = null;
    /**
     * Latitude and longitude both stay 0.0 until the first accepted fix, so a search run earlier
     * sends 0.0 for x and y.
     */
    private double latitude = 0.0;// 纬度
    private double longitude = 0.0;// 经度

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    /**
     * Toggles the industry panel and always closes the filter panel, so at most one panel is open.
     * For example, with filters open, a tap on the industry tab opens industry and hides filters;
     * a second tap hides both.
     */
    @OnClick(R.id.ct_conditin_category)
    void checkCategory(CheckedTextView ctc) {
        if (ctc.isChecked()) {
            ctc.setChecked(false);
            fl_condition_industry.setVisibility(View.GONE);
        } else {
            ctc.setChecked(true);
            fl_condition_industry.setVisibility(View.VISIBLE);
        }
        ct_conditin_choose.setChecked(false);
        fl_condition_choose.setVisibility(View.GONE);
    }

    /**
     * Works like checkCategory for the filter panel, and it always closes the industry panel.
     */
    @OnClick(R.id.ct_conditin_choose)
    void checkChoose(CheckedTextView ctc) {
        if (ctc.isChecked()) {
            ctc.setChecked(false);
            fl_condition_choose.setVisibility(View.GONE);
        } else {
            ctc.setChecked(true);
            fl_condition_choose.setVisibility(View.VISIBLE);
        }
        ct_conditin_category.setChecked(false);
        fl_condition_industry.setVisibility(View.GONE);
    }

    public HelpPresenter onViewBound() {
        return new HelpPresenter();
    }

    @Override
    public void initViews(View container) {
        showContent();

        //启动定位
        LoadingDialog2.show(context, "正在定位...");

        // The result fragment is created before the location client starts, so a fix that arrives
        // through the listener always has a NearlyCompanyFragment to load into.
        nearlyCompanyFragment = new NearlyCompanyFragment();
        middleIndustryFragment = new MiddleIndustryFragment(2);
        searchChooseFragment = new SearchChooseFragment(2);
        // All three child fragments go in one transaction. replace clears whatever already sits in
        // each frame.
        fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_condition_industry, middleIndustryFragment);
        fragmentTransaction.replace(R.id.fl_condition_choose, searchChooseFragment);
        fragmentTransaction.replace(R.id.fl_search_result, nearlyCompanyFragment);
        fragmentTransaction.commit();

        locationClient = AppContext.instance.floatWidget;
        // The listener is registered before start(), so it is already in place when fixes begin to
        // arrive.
        locationClient.registerListener(locationListener);

        // Needs an arguments bundle, and a missing "from" reads as 0. Values other than 0 and 1
        // set no option, so the client keeps whatever option it already had.
        int from = getArguments().getInt("from",0);

        // 为LocationClient配置参数
        if (from== 0) {
            locationClient.setOption(locationClient.defaultOption());
        } else if (from == 1) {
            locationClient.setOption(locationClient.alternateOption());
        }
        locationClient.start();
    }


    /**
     * With commit false, only the selection is stored. With commit true, the panel closes and the
     * search reruns. The tab shows the sub-industry, or its own label when there is none.
     */
    public void onIndustrySelected(boolean commit, IndustryInfo aIndustry, IndustrySubInfo aSubIndustry) {
        // Stored before the commit check, so a later search uses this selection even when commit
        // is false.
        selectedIndustry = aIndustry;
        selectedSubIndustry = aSubIndustry;
        ct_conditin_category.setText(aSubIndustry == null ? "行业" : aSubIndustry.text);
        if (commit) {
            fl_condition_industry.setVisibility(View.GONE);
            ct_conditin_category.setChecked(false);
            refreshSearchResult();
        }
    }

    /**
     * Follows the same rule as onIndustrySelected for the filter panel. The list is kept by
     * reference, so later changes the caller makes to it show up in the next search.
     */
    public void onChooseSelected(boolean commit, List<SearchChooseInfo> infos) {
        selectedChooseInfos = infos;
        if (commit) {
            fl_condition_choose.setVisibility(View.GONE);
            ct_conditin_choose.setChecked(false);
            refreshSearchResult();
        }
    }

    /**
     * Builds a new map on each call, so a filter removed from the selection is also gone from the
     * next request.
     */
    public void refreshSearchResult() {
        HashMap<String, String> params = new HashMap<>();

        // Longitude goes under "y" and latitude under "x". For latitude 31.2 and longitude 121.5,
        // the map gets y=121.5 and x=31.2.
        params.put("y", longitude + "");
        params.put("x", latitude + "");
        // pageSize and pageIndex are inherited fields. pageIndex is sent as "pageNumber" and is
        // also passed to loadCompanies, and this method never changes it.
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNumber", String.valueOf(pageIndex));

        // With no sub-industry selected, no "industry" key is added at all.
        if (selectedSubIndustry != null) {
            params.put("industry", selectedSubIndustry.code);
        }
        //如果已选了条件
        if (selectedChooseInfos != null && selectedChooseInfos.size() > 0) {
            int size = selectedChooseInfos.size();
            for (int i = 0; i < size; i++) {
                SearchChooseInfo item = selectedChooseInfos.get(i);
                // Each item's subType picks the request key. An unknown subType or a missing
                // selectVo leaves the key empty, and the item is skipped.
                String key = "";
                if (item.selectVo != null) {
                    if (CompanyFilterConstants.INDUSTRY_KEY.equals(item.subType)) {
                        key = "compTag";
                    } else if (CompanyFilterConstants.SCALE_KEY.equals(item.subType)) {
                        key = "scale";
                    } else if (CompanyFilterConstants.LISTING_KEY.equals(item.subType)) {
                        key = "compType";
                    } else if (CompanyFilterConstants.CAPITAL_KEY.equals(item.subType)) {
                        key = "ziben";
                    } else if (CompanyFilterConstants.REG_TIME.equals(item.subType)) {
                        key = "regTime";
                    }
                }

                // Values are written with put, so if two items share a subType only the later
                // item's val is kept. For example, a SCALE_KEY item with val "3" adds scale=3,
                // while the same item with an empty val adds nothing.
                if (!TextUtils.isEmpty(key) && item.selectVo != null && !TextUtils.isEmpty(item.selectVo.val)) {
                    params.put(key, item.selectVo.val);
                }
            }
        }
        // The same pageIndex is sent in the map and as the first argument.
        nearlyCompanyFragment.loadCompanies(pageIndex, params);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nearly_company_condition;
    }

    @Override
    public void initTitleBar(View container) {
        titleText.setText("附近公司");

    }

    /**
     * Called from the location listener. The dialog is closed first, so it goes away even if the
     * search throws.
     */
    public void onLocationReceived(double lat, double lon) {

        // Any exception from the search is printed and swallowed, so it never reaches the location
        // callback.
        try {

            LoadingDialog2.dismiss();

            longitude = lon;
            latitude = lat;
            Log.e("-------Longitude", "" + String.valueOf(lon));
            Log.e("-------Latitude", "" + String.valueOf(lat));

            // Every accepted fix reruns the search with the current selections and paging.
            refreshSearchResult();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 定位回调
     */
    private BDLocationListener locationListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // Null, TypeServerError, TypeNetWorkException and TypeCriteriaException only dismiss the
            // dialog. Other failure types still reach onLocationReceived with whatever coordinates
            // they carry.
            if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
                sb.append(location.getTime());
                sb.append("\nlocType : ");// 定位类型
                sb.append(location.getLocType());
                sb.append("\nlocType description : ");// *****对应的定位类型说明*****
                sb.append(location.getLocTypeDescription());
                sb.append("\nlatitude : ");// 纬度
                sb.append(location.getLatitude());
                sb.append("\nlontitude : ");// 经度
                sb.append(location.getLongitude());
                sb.append("\nradius : ");// 半径
                sb.append(location.getRadius());
                sb.append("\nCountryCode : ");// 国家码
                sb.append(location.getCountryCode());
                sb.append("\nCountry : ");// 国家名称
                sb.append(location.getCountry());
                sb.append("\ncitycode : ");// 城市编码
                sb.append(location.getCityCode());
                sb.append("\ncity : ");// 城市
                sb.append(location.getCity());
                sb.append("\nDistrict : ");// 区
                sb.append(location.getDistrict());
                sb.append("\nStreet : ");// 街道
                sb.append(location.getStreet());
                sb.append("\naddr : ");// 地址信息
                sb.append(location.getAddrStr());
                sb.append("\nUserIndoorState: ");// *****返回用户室内外判断结果*****
                sb.append(location.getUserIndoorState());
                sb.append("\nDirection(not all devices have value): ");
                sb.append(location.getDirection());// 方向
                sb.append("\nlocationdescribe: ");// 位置语义化信息
                sb.append(location.getLocationDescribe());
                sb.append("\nPoi: ");// POI信息
                if (location.getPoiList() != null
                        && !location.getPoiList().isEmpty()) {
                    for (int i = 0; i < location.getPoiList().size(); i++) {
                        Poi poi = (Poi) location.getPoiList().get(i);
                        sb.append(poi.getName() + ";");
                    }
                }
                if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed());// 速度
                    sb.append("\nsatellite : ");
                    sb.append(location.getSatelliteNumber());// 卫星数目
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());// 海拔高度
                    sb.append("\ngps status : ");
                    sb.append(location.getGpsAccuracyStatus());// *****gps质量判断*****
                    sb.append("\ndescribe : ");
                    sb.append("gps定位成功");
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                    if (location.hasAltitude()) {// *****如果有海拔高度*****
                        sb.append("\nheight : ");
                        sb.append(location.getAltitude());
                    }
                    sb.append("\noperationers : ");// 运营商信息
                    sb.append(location.getOperators());
                    sb.append("\ndescribe : ");
                    sb.append("网络定位成功");
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                    sb.append("\ndescribe : ");
                    sb.append("离线定位成功，离线定位结果也是有效的");
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    sb.append("\ndescribe : ");
                    sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    sb.append("\ndescribe : ");
                    sb.append("网络不同导致定位失败，请检查网络是否通畅");
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    sb.append("\ndescribe : ");
                    sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                }
                if (location.getLocType() == BDLocation.TypeNetWorkException
                        || location.getLocType() == BDLocation.TypeCriteriaException) {
                    LoadingDialog2.dismiss();
                } else {
                    // Arguments are passed in latitude, longitude order, which matches the
                    // onLocationReceived signature.
                    onLocationReceived(location.getLatitude(),location.getLongitude());
                }
            } else {
                LoadingDialog2.dismiss();
            }

        }

    };

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before the shared client is stopped, so later fixes cannot call
        // into a fragment whose views are gone. This depends on initViews having already set
        // locationClient.
        locationClient.unregisterListener(locationListener);
        locationClient.stop();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
