/*
 * Shows the detail screen for one supply or demand entry that arrives serialized in the fragment
 * arguments. initViews reads the entry and calls loadSupplyPersonPresenter's loadSupplyPerson with
 * its uid and gs_id and loadSdInfo with its id. It then fills the title, time, body, type icon, up
 * to three images, the prefixed company, contact, quantity, price and service-area lines, and one
 * label per non-null category name. Taps on the company or contact line open another screen
 * through DispatcherActivity, carrying either the company id or the whole entry. The presenter
 * hands a loaded SupplyPersonInfo back through onSupplyPersonLoaded, which keeps it in
 * supplyPerson.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.SupplyDemandInfo;
import com.elveria.zx.business.bean.SupplyPersonInfo;
import com.elveria.zx.business.bean.db.UserInfo;
import com.elveria.zx.business.presenter.SupplyPersonPresenter;
import com.elveria.zx.business.view.SupplyPersonCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.GlideUtils;
import com.elveria.zx.widgets.LabelFlowLayout;

import org.litepal.crud.DataSupport;

public class SupplyDemandDetailFragment extends BaseFragment implements SupplyPersonCallback{


    @BindView(R.id.tv_supply_copmany)
    TextView tv_supply_copmany;//公司
    @BindView(R.id.tv_supply_name)
    TextView tv_supply_name;//联系人
    @BindView(R.id.tv_supply_title)
    TextView tv_Supply_Title;//标题
    @BindView(R.id.tv_supply_time)
    TextView tv_Supply_Time;//时间
    @BindView(R.id.layout_supply_classify)
    LabelFlowLayout layout_Supply_Classify;//标签
    @BindView(R.id.tv_supply_num)
    TextView tv_Supply_Num;//数量
    @BindView(R.id.tv_supply_price)
    TextView tv_Supply_Price;//价格
    @BindView(R.id.tv_supply_service_address)
    TextView tv_SupplyService_Address;//服务地区
    @BindView(R.id.tv_supply_content)
    TextView tv_Supply_Content;
    @BindView(R.id.img_supply_logo)
    ImageView img_supply_logo;//供需图标
    @BindView(R.id.img_supply1)
    ImageView img_supply1;//供需图片
    @BindView(R.id.img_supply2)
    ImageView img_supply2;
    @BindView(R.id.img_supply3)
    ImageView img_supply3;

    /**
     * Set once in initViews from the "SupplyDemandInfo" argument and read again in onClick, so
     * clicks depend on initViews having found that argument.
     */
    private SupplyDemandInfo demandInfo;
    private UserInfo user;
    private SupplyPersonInfo supplyPerson;
    /**
     * initViews casts presenter to SupplyPersonPresenter, which is the type returned here by way
     * of onViewBound.
     */
    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }
    // ==========================================presenter==========================================

    public SupplyPersonPresenter onViewBound() {
        return new SupplyPersonPresenter();
    }

    @Override
    public void initViews(View v) {
        // Takes the first UserInfo row stored locally through LitePal.
        user= DataSupport.findFirst(UserInfo.class);
        // The content state is shown at once; the fields below are filled straight from the
        // argument without waiting for either presenter call to return.
        showContent();
        // This key matches the one SupplyDemandFragment uses when a list row is tapped; if no
        // entry is found under it, demandInfo stays null and all the filling below is skipped.
        demandInfo= (SupplyDemandInfo) getArguments().getSerializable("SupplyDemandInfo");

       if (demandInfo!=null){
           ((SupplyPersonPresenter)presenter).loadSupplyPerson(demandInfo.uid,demandInfo.gs_id);
           ((SupplyPersonPresenter)presenter).loadSdInfo(String.valueOf(demandInfo.id));
           tv_Supply_Title.setText(demandInfo.name);
           tv_Supply_Time.setText(demandInfo.createDate);
           tv_Supply_Content.setText(demandInfo.detail);
           // Only the exact value "SUPPLY" picks the supply icon; every other type value gets the
           // demand icon.
           if (demandInfo.type.equals("SUPPLY")){
               img_supply_logo.setImageResource(R.drawable.zx_supply);
           }else {
               img_supply_logo.setImageResource(R.drawable.zx_demand_icon);
           }

           // Each image view is made visible only when its URL is non-null; otherwise it keeps the
           // visibility set in the layout.
           if (   demandInfo.imageUrl1!=null){
               img_supply1.setVisibility(View.VISIBLE);
               GlideUtils.loadImage(context,    demandInfo.imageUrl1,img_supply1);
           }
           if (   demandInfo.imageUrl2!=null){
               img_supply2.setVisibility(View.VISIBLE);
               GlideUtils.loadImage(context,    demandInfo.imageUrl2,img_supply2);
           }
           if (   demandInfo.imageUrl3!=null){
               img_supply3.setVisibility(View.VISIBLE);
               GlideUtils.loadImage(context,    demandInfo.imageUrl3,img_supply3);
           }

           // Each line is built as HTML so the label prefix renders in black through the font tag,
           // followed by the raw value; a null value is concatenated as the text "null".
           tv_supply_copmany.setText(Html.fromHtml("<font color='#000000'>单位：</font>"+demandInfo.gs_name));
           tv_supply_name.setText(Html.fromHtml("<font color='#000000'>联系人：</font>"+demandInfo.realname));
           tv_Supply_Num.setText(Html.fromHtml("<font color='#000000'>数量：</font>"+demandInfo.num));
           // Price and unit are joined around a slash, so price 12 and unit "kg" read "¥ 12 / kg"
           // after the black prefix.
           tv_Supply_Price.setText(Html.fromHtml("<font color='#000000'>价格：</font>"+"¥ "+demandInfo.price+" / "+demandInfo.unit));


           // areaString holds comma-separated pieces, and only the text after the first "|" of
           // each piece is shown. For "11|East,12|West" the pieces are "11|East" and "12|West",
           // indexOf("|") is 2 in each, substring(3) keeps "East" and "West", and the line reads
           // "East West " with a trailing space. A piece with no "|" gives indexOf -1, so
           // substring(0) keeps the whole piece.
           if (demandInfo.areaString!=null){
               if (demandInfo.areaString.contains(",")){
                   StringBuffer stringBuffer=new StringBuffer();
                   String[] strings=demandInfo.areaString.split(",");
                   for (int i=0;i<strings.length;i++){
                       int index=strings[i].indexOf("|");
                       stringBuffer.append(strings[i].substring(index+1,strings[i].length())).append(" ");
                   }
                   tv_SupplyService_Address.setText(Html.fromHtml("<font color='#000000'>服务地区：</font>"+stringBuffer));

               }else {
                   // A single area with no comma is cut the same way, so "11|East" shows "East".
                   int index=demandInfo.areaString.indexOf("|");
                   tv_SupplyService_Address.setText(Html.fromHtml("<font color='#000000'>服务地区：</font>"+demandInfo.areaString.substring(index+1,demandInfo.areaString.length())));
           }
               }else {
               // A null areaString shows the fixed not-set text, without the black prefix.
               tv_SupplyService_Address.setText("未设置");
           }

       // One small square label is inflated for each non-null category name, in the order 1, 2, 3.
       // Passing attachToRoot false and then calling addView takes the layout params from the
       // LabelFlowLayout but adds each label only once.
       if (demandInfo.sortName1!=null){
           TextView tv_label= (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tv_label_square_small,layout_Supply_Classify,false);
           tv_label.setText(demandInfo.sortName1);
           layout_Supply_Classify.addView(tv_label);
       }

        if (demandInfo.sortName2!=null){
            TextView tv_label= (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tv_label_square_small,layout_Supply_Classify,false);
            tv_label.setText(demandInfo.sortName2);
            layout_Supply_Classify.addView(tv_label);
        }

        if (demandInfo.sortName3!=null){
            TextView tv_label= (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tv_label_square_small,layout_Supply_Classify,false);
            tv_label.setText(demandInfo.sortName3);
            layout_Supply_Classify.addView(tv_label);
        }

    }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_supply_demand_detail;
    }

    @Override
    public void initTitleBar(View rootView) {
        titleText.setText(R.string.supplydemand);
    }


    @OnClick({R.id.tv_supply_copmany, R.id.tv_supply_name, R.id.tv_supply_sendmessage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_supply_copmany:
                Bundle bundle=new Bundle();
                // Concatenating with the empty string turns gs_id into its text form, because the
                // id travels under "compId" as a String.
                bundle.putString("compId",""+demandInfo.gs_id);
             DispatcherActivity.startFragment(context, R.layout.fragment_company_detail, bundle);
                break;
            case R.id.tv_supply_name:
  Bundle bundle2 =new Bundle();
              // This key starts in lowercase, unlike the one read in initViews, and it matches the
              // key that SupplyPersonFragment reads.
              bundle2.putSerializable("supplyDemandInfo",demandInfo);
                DispatcherActivity.startFragment(context, R.layout.fragment_supply_person, bundle2);
                break;

        }
    }

    /**
     * Called by the presenter after loadSupplyPerson; the result is only stored, and nothing on
     * screen changes here.
     */
    @Override
    public void onSupplyPersonLoaded(SupplyPersonInfo response) {
        this.supplyPerson=response;

    }
}
