/*
 * Wires the layout views of AddMineCardsFragment onto its fields: a photo image, card text views,
 * an edit text and three style radio buttons. The company, address and phone text views and the
 * three style containers also get click listeners that forward to the fragment's onClick. unbind
 * later clears every field and removes those listeners.
 */
package com.elveria.zx.business.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseFragment_ViewBinding;

public class AddMineCardsFragment_ViewBinding<T extends AddMineCardsFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Each of the six clickable views is also held here, so unbind can remove its listener even
   * after the target's fields are nulled. The three style containers have no target field at all.
   */
  private View viewCardCompany;

  private View viewCardAddress;

  private View viewCardPhone;

  private View viewCardStyle2;

  private View viewCardStyle1;

  private View viewCardStyle3;

  @UiThread
  public AddMineCardsFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.img_Card_Photo = Utils.findRequiredViewAsType(source, R.id.img_card_photo, "field 'img_Card_Photo'", ImageView.class);
    // Company, address and phone are both stored on the target and made clickable, so one
    // findRequiredView result feeds castView, the held field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_card_company, "field 'tv_Card_Company' and method 'onClick'");
    target.tv_Card_Company = Utils.castView(view, R.id.tv_card_company, "field 'tv_Card_Company'", TextView.class);
    viewCardCompany = view;
    // The debouncing listener suppresses rapid repeat taps. Every clickable view here forwards to
    // the same target.onClick, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_address, "field 'tv_Card_Address' and method 'onClick'");
    target.tv_Card_Address = Utils.castView(view, R.id.tv_card_address, "field 'tv_Card_Address'", TextView.class);
    viewCardAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_phone, "field 'tv_Card_Phone' and method 'onClick'");
    target.tv_Card_Phone = Utils.castView(view, R.id.tv_card_phone, "field 'tv_Card_Phone'", TextView.class);
    viewCardPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_Card_Realname = Utils.findRequiredViewAsType(source, R.id.tv_card_realname, "field 'tv_Card_Realname'", TextView.class);
    target.tv_Card_Position = Utils.findRequiredViewAsType(source, R.id.tv_card_position, "field 'tv_Card_Position'", TextView.class);
    target.tv_Card_Telephone = Utils.findRequiredViewAsType(source, R.id.tv_card_telephone, "field 'tv_Card_Telephone'", TextView.class);
    target.ed_Card_Otherphone = Utils.findRequiredViewAsType(source, R.id.ed_card_otherphone, "field 'ed_Card_Otherphone'", EditText.class);
    target.rb_Card_Style1 = Utils.findRequiredViewAsType(source, R.id.rb_card_style1, "field 'rb_Card_Style1'", RadioButton.class);
    target.rb_Card_Style2 = Utils.findRequiredViewAsType(source, R.id.rb_card_style2, "field 'rb_Card_Style2'", RadioButton.class);
    target.rb_Card_Style3 = Utils.findRequiredViewAsType(source, R.id.rb_card_style3, "field 'rb_Card_Style3'", RadioButton.class);
    // For the styles, the enclosing layouts receive the clicks rather than the radio buttons bound
    // above, so a tap anywhere in a style row reaches onClick.
    view = Utils.findRequiredView(source, R.id.layout_card_style1, "method 'onClick'");
    viewCardStyle1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_card_style2, "method 'onClick'");
    viewCardStyle2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_card_style3, "method 'onClick'");
    viewCardStyle3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.img_Card_Photo = null;
    target.tv_Card_Company = null;
    target.tv_Card_Address = null;
    target.tv_Card_Phone = null;
    target.tv_Card_Realname = null;
    target.tv_Card_Position = null;
    target.tv_Card_Telephone = null;
    target.ed_Card_Otherphone = null;
    target.rb_Card_Style1 = null;
    target.rb_Card_Style2 = null;
    target.rb_Card_Style3 = null;

    // Removing each listener drops the anonymous listener's reference to the target before the
    // held view reference itself is cleared.
    viewCardCompany.setOnClickListener(null);
    viewCardCompany = null;
    viewCardAddress.setOnClickListener(null);
    viewCardAddress = null;
    viewCardPhone.setOnClickListener(null);
    viewCardPhone = null;
    viewCardStyle1.setOnClickListener(null);
    viewCardStyle1 = null;
    viewCardStyle2.setOnClickListener(null);
    viewCardStyle2 = null;
    viewCardStyle3.setOnClickListener(null);
    viewCardStyle3 = null;
  }
}
