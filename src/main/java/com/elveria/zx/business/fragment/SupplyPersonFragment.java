/*
 * Shows the profile of the person behind a supply or demand entry and lets the current user send
 * them a friend request. initViews picks one of two presenter calls. If a SupplyDemandInfo arrived
 * under "supplyDemandInfo", it loads by the entry's uid and gs_id; otherwise it uses the "id"
 * argument as a telephone number. The presenter answers through onSupplyPersonLoaded, which fills
 * the fields, or through onReset, which shows the error state. The right title button checks the
 * stored user against the target's phone, then opens AddPersonDialog with a self-introduction and
 * that phone.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.SupplyDemandInfo;
import com.elveria.zx.business.bean.SupplyPersonInfo;
import com.elveria.zx.business.bean.db.UserInfo;
import com.elveria.zx.business.dialog.AddPersonDialog;
import com.elveria.zx.business.presenter.SupplyPersonPresenter2;
import com.elveria.zx.business.view.SupplyPersonDetailCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.GlideUtils;
import com.elveria.zx.utils.ToastUtils;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class SupplyPersonFragment extends BaseFragment implements SupplyPersonDetailCallback{

    private SupplyDemandInfo demandInfo;
    private UserInfo user;
    /**
     * Holds the "id" argument. The code treats it as a phone number: it is compared with
     * user.telephone and passed to loadPersonByTelephone.
     */
    private String personId;
    @BindView(R.id.img_photo)
    ImageView img_photo;
    @BindView(R.id.tv_name)
    TextView tv_Name;//姓名
    @BindView(R.id.tv_duty)
    TextView tv_Duty;//职务
    @BindView(R.id.tv_company)
    TextView tv_Company;//公司名称
    @BindView(R.id.tv_address)
    TextView tv_Address;//公司地址
    @BindView(R.id.tv_phone)
    TextView tv_Phone;//电话
    @BindView(R.id.tv_qq)
    TextView tv_Qq;//QQ
    @BindView(R.id.tv_email)
    TextView tv_Email;//邮箱

    /**
     * Phone numbers used to spot an existing friend; the title button checks this list only when
     * it is not empty.
     */
    private ArrayList<String> friendPhones=new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }
    // ==========================================presenter==========================================

    public SupplyPersonPresenter2 onViewBound() {
        return new SupplyPersonPresenter2();
    }

    @Override
    public void initViews(View v) {
        showLoading();
        initFields();
        // The first UserInfo row stored locally is taken as the current user; when there is none,
        // the add button does nothing.
        user= DataSupport.findFirst(UserInfo.class);
        demandInfo= (SupplyDemandInfo) getArguments().getSerializable("supplyDemandInfo");
        personId=getArguments().getString("id");
        // With no entry argument, personId alone decides which person is loaded, so one of the two
        // arguments must be present.
        if (demandInfo!=null){
            ((SupplyPersonPresenter2)presenter).loadSupplyPerson(demandInfo.uid,demandInfo.gs_id);

        }else {
            ((SupplyPersonPresenter2)presenter).loadPersonByTelephone(personId);
        }

    }

    private void initFields() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_supply_person;
    }

    @Override
    public void initTitleBar(View rootView) {
titleText.setText("企业供需");
        titleRightText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zx_add_groups,0,0,0);
        titleRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The checks run in this order. With no user, nothing happens. If the target is the
              // user's own number, a toast shows and nothing more is done. If the target is
              // already in friendPhones, a toast shows and nothing more is done. Otherwise the
              // dialog opens. The phone checked is the entry's tel when an entry was passed, and
              // personId otherwise.
              if (user!=null){
                  if (demandInfo!=null){
                      if (user.telephone.equals(demandInfo.tel)){
                          ToastUtils.show(context,"自己发布的供需信息");
                          return;
                      }
                  }else {
                      if (user.telephone.equals(personId)){
                          ToastUtils.show(context,"自己发布的供需信息");
                          return;
                      }
                  }
                  if (friendPhones.size() > 0) {
                    if (demandInfo!=null){
                        if (friendPhones.contains(demandInfo.tel)) {
                            ToastUtils.show(context, "已是您的好友");
                         return;
                        }
                    }else {
                        if (friendPhones.contains(personId)) {
                            ToastUtils.show(context, "已是您的好友");
                          return;
                        }
                    }


                }
                  AddPersonDialog addPersonDialog=new AddPersonDialog();
                  Bundle bundle=new Bundle();
                  // The self-introduction uses name, then nickname, then a masked phone. The
                  // masked phone keeps the first three characters and everything from index 7 on,
                  // so "12345678901" becomes "123****8901". This cut needs a telephone of at least
                  // seven characters.
                  if (user.name!=null){
                      bundle.putString("myname","我是"+user.name);
                  }else if (user.nickname!=null){
                      bundle.putString("myname","我是"+user.nickname);
                  }else {
                      bundle.putString("myname","我是"+user.telephone.substring(0,3)+"****"+user.telephone.substring(7,user.telephone.length()));
                  }
                  if (demandInfo!=null){
                      bundle.putString("friend",demandInfo.tel);

                  }else {
                      bundle.putString("friend",personId);

                  }

                  addPersonDialog.setArguments(bundle);
                  addPersonDialog.show(getFragmentManager(),"addPersonDialog");
              }
            }
        });
    }

    @Override
    public void onReset() {
        showError();
    }

    @Override
    public void onSupplyPersonLoaded(SupplyPersonInfo response) {
        showContent();
        // zhiwu is written only when it is non-null; otherwise tv_Duty keeps its text from the
        // layout.
        if (  response.zhiwu!=null){
            tv_Duty.setText( response.zhiwu);
        }
        // A null or empty head shows the built-in logo instead of loading an image from the
        // network.
        if (response.head!=null&&!response.head.equals("")){
            GlideUtils.loadImage(context, response.head, img_photo);
        }else {
            img_photo.setImageResource(R.drawable.zx_logo);
        }

        tv_Address.setText( response.zhucedizhi);
        tv_Company.setText( response.gs_name);
        tv_Phone.setText( response.tel);

        // The display name falls back from name to nickname to a masked tel. substring(7,11) needs
        // tel to be at least eleven characters long.
        if (response.name!=null){
            tv_Name.setText(response.name);
        }else if (response.nickname !=null){
            tv_Name.setText(response.nickname);
        }else {
            tv_Name.setText(response.tel.substring(0,3)+"****"+ response.tel.substring(7,11));
        }

        // qq_gongbu and email_gongbu decide visibility: the value "1" shows the field, and any
        // other value hides the view. Both flags must be non-null, because equals is called on
        // them.
        if (response.qq_gongbu.equals("1")){
            tv_Qq.setText(  response.qq );
        }else {
            tv_Qq.setVisibility(View.GONE);
        }
        if (response.email_gongbu.equals("1")){
            tv_Email.setText( response.email);
        }else {
            tv_Email.setVisibility(View.GONE);
        }
    }
}
