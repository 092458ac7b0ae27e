/*
 * Builds a list of city groups, each showing its title above a flow layout of city-name chips. The
 * inflater and container width set in the constructor are shared by every bind and size each chip.
 * Tapping a chip first updates a CityInfo history table through LitePal, keeping at most 12 rows.
 * It then opens one of two fragment layouts through DispatcherActivity, carrying the city's name
 * and code.
 */
package com.elveria.zx.business.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.AllCityIncreaseInfo;
import com.elveria.zx.business.bean.db.CityInfo;
import com.elveria.zx.utils.LogUtils;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

import org.litepal.crud.DataSupport;

public class AllCitiesAdapter extends BaseQuickAdapter<AllCityIncreaseInfo, BaseViewHolder> {
    private LayoutInflater inflater;
    /**
     * Full width available to the flow layout, in pixels; each chip gets a third of it minus 30.
     */
    private int containerWidth;

    public AllCitiesAdapter(Context context, List<AllCityIncreaseInfo> list, int width) {
        super(R.layout.adapter_all_cities_item, list);
        containerWidth = width;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllCityIncreaseInfo item) {
        bindCities(helper, item);
    }

    protected void bindCities(BaseViewHolder holder, final AllCityIncreaseInfo info) {
        FlowLayout flowlayout = (FlowLayout) holder.getView(R.id.flow_layout);
        holder.setText(R.id.tv_cityitem, info.title);
        // Rows are recycled, so chips from the previously bound group are cleared first; without
        // this, chips would pile up across binds.
        flowlayout.removeAllViews();
        for (int i = 0; i < info.cities.size(); i++) {
            LinearLayout city = (LinearLayout) inflater.inflate(R.layout.adapter_city_item, flowlayout, false);
            ViewGroup.LayoutParams params = city.getLayoutParams();
            // Integer division, so the width is rounded down before subtracting: a width of 1000
            // gives 1000 / 3 = 333, then 333 - 30 = 303 px per chip, so about three chips fit on a
            // line.
            params.width = containerWidth / 3 - 30;
            city.setLayoutParams(params);
            final TextView tv = (TextView) city.findViewById(R.id.tv_cityname);
            tv.setText(info.cities.get(i).area_name);
            // A final copy of the loop index, so the anonymous listener can read it; it picks this
            // chip's city when the tap happens.
            final int b = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All history rows are loaded to get the count; an empty table skips straight
                    // to a plain save.
                    List<CityInfo> all = DataSupport.findAll(CityInfo.class);
                    if (all != null){
                        if (all.size() > 0) {
                            List<CityInfo> lstcity = DataSupport.where("area_name = ?", String.valueOf(info.cities.get(b).area_name)).find(CityInfo.class);
                            if (lstcity != null && lstcity.size() != 0) {
                                // An existing row for this name is deleted and saved again as a
                                // new row. If the delete count is anything other than 1, the city
                                // is not saved again and only a log line is written.
                                int delete = DataSupport.deleteAll(CityInfo.class, "area_name =?", String.valueOf(info.cities.get(b).area_name));
                                if (delete == 1) {
                                    CityInfo city = new CityInfo(info.cities.get(b).area_code, info.cities.get(b).area_name);
                                    city.save();
                                } else {
                                    LogUtils.log("搜索词超过限制的个数，删除失败，导致无法添加最新的搜索词");
                                }
                            } else {
                                // When the city is new and the table already has 12 or more rows,
                                // the row returned by findFirst is dropped first. For example, 12
                                // rows become 11 after the delete and 12 again after the save.
                                if (all.size() >= 12) {
                                    CityInfo firstcity = DataSupport.findFirst(CityInfo.class);
                                    firstcity.delete();
                                    CityInfo newcity = new CityInfo(info.cities.get(b).area_code, info.cities.get(b).area_name);
                                    newcity.save();
                                } else {
                                    CityInfo newcity = new CityInfo(info.cities.get(b).area_code, info.cities.get(b).area_name);
                                    newcity.save();
                                }
                            }
                        } else {
                            CityInfo city = new CityInfo(info.cities.get(b).area_code, info.cities.get(b).area_name);
                            city.save();
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("CityNmae", info.cities.get(b).area_name);
                    bundle.putString("code", info.cities.get(b).area_code);
                    // A code equal to any of these four values opens the city fragment; every
                    // other code opens the province fragment.
                    if (info.cities.get(b).area_code.equals("110000") || info.cities.get(b).area_code.equals("500000")||
                            info.cities.get(b).area_code.equals("310000")||info.cities.get(b).area_code.equals("120000")){
                        DispatcherActivity.startFragment(mContext, R.layout.fragment_city_increased_company, bundle);
                    }else {
                        DispatcherActivity.startFragment(mContext, R.layout.fragment_province_increased_company, bundle);
                    }
                }
            });
            flowlayout.addView(city);
        }
    }
}
