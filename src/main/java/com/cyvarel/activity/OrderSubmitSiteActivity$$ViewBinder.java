/*
 * Binds the order-submit screen's views and click handlers onto an OrderSubmitSiteActivity, and
 * clears those references again. bind looks up each required view in the source by resource id,
 * casts it to the field's declared type and stores it on the target. Five views also get a click
 * listener: editAddress, getValidateCode and addr_manage, plus four views that have no field.
 * Every listener forwards to the same target.onclick(View), which switches on the view id. unbind
 * only nulls the fields that bind assigned. It leaves the listeners on the views, and the four
 * click-only views have nothing to clear.
 */
package com.cyvarel.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvarel.R;

/**
 * The generic bound lets one binder serve OrderSubmitSiteActivity and any subclass, since every
 * assignment goes through T's package-visible fields.
 */
public class OrderSubmitSiteActivity$$ViewBinder<T extends OrderSubmitSiteActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * ButterKnife.bind(this) in the activity's onCreate calls this after setContentView, so source
   * is the inflated layout. Each findRequiredView throws if its id is absent, and the description
   * string names the field or method in that error. One missing view in the layout therefore stops
   * onCreate before any later field is set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup. Each listener below is attached to whichever view this holds at
    // that moment, so a listener line must directly follow the lookup it belongs to.
    View view;

//--[top_title]-----------------------------------------
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    // castView checks the found view against the field type (TextView here); the id and
    // description are passed again only for its error message.
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
//--[txt_title]-----------------------------------------
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
//--[txt_date]-----------------------------------------
    view = finder.findRequiredView(source, R.id.txt_date, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txt_date, "field 'txtDate'");
//--[txt_venues]-----------------------------------------
    view = finder.findRequiredView(source, R.id.txt_venues, "field 'txtVenues'");
    target.txtVenues = finder.castView(view, R.id.txt_venues, "field 'txtVenues'");
//--[layout_name]-----------------------------------------
    view = finder.findRequiredView(source, R.id.layout_name, "field 'nameLayout'");
    target.nameLayout = finder.castView(view, R.id.layout_name, "field 'nameLayout'");
//--[layout_phone]-----------------------------------------
    view = finder.findRequiredView(source, R.id.layout_phone, "field 'phoneLayout'");
    target.phoneLayout = finder.castView(view, R.id.layout_phone, "field 'phoneLayout'");
//--[layout_validate_code]-----------------------------------------
    view = finder.findRequiredView(source, R.id.layout_validate_code, "field 'validateCodeLayout'");
    target.validateCodeLayout = finder.castView(view, R.id.layout_validate_code, "field 'validateCodeLayout'");
//--[layout_address]-----------------------------------------
    view = finder.findRequiredView(source, R.id.layout_address, "field 'addressLayout'");
    target.addressLayout = finder.castView(view, R.id.layout_address, "field 'addressLayout'");
//--[layout_address_detail]-----------------------------------------
    view = finder.findRequiredView(source, R.id.layout_address_detail, "field 'layoutAddressDetail'");
    target.layoutAddressDetail = finder.castView(view, R.id.layout_address_detail, "field 'layoutAddressDetail'");
//--[pay_choose_layout]-----------------------------------------
    view = finder.findRequiredView(source, R.id.pay_choose_layout, "field 'pay_choose_layout'");
    target.pay_choose_layout = finder.castView(view, R.id.pay_choose_layout, "field 'pay_choose_layout'");
//--[txt_tip]-----------------------------------------
    view = finder.findRequiredView(source, R.id.txt_tip, "field 'txtTip'");
    target.txtTip = finder.castView(view, R.id.txt_tip, "field 'txtTip'");
//--[layout_price_show_panel]-----------------------------------------
    view = finder.findRequiredView(source, R.id.layout_price_show_panel, "field 'layoutPriceShowPanel'");
    target.layoutPriceShowPanel = finder.castView(view, R.id.layout_price_show_panel, "field 'layoutPriceShowPanel'");
//--[group_address]-----------------------------------------
    view = finder.findRequiredView(source, R.id.group_address, "field 'deliverTypeGroup'");
    // The layout id group_address feeds the field deliverTypeGroup, a RadioGroup. The activity's
    // delivery-mode listener and fillData read its checked id.
    target.deliverTypeGroup = finder.castView(view, R.id.group_address, "field 'deliverTypeGroup'");
//--[eticket_button]-----------------------------------------
    view = finder.findRequiredView(source, R.id.eticket_button, "field 'eticketButton'");
    target.eticketButton = finder.castView(view, R.id.eticket_button, "field 'eticketButton'");
//--[alipay_radio]-----------------------------------------
    view = finder.findRequiredView(source, R.id.alipay_radio, "field 'alipayRadioButton'");
    target.alipayRadioButton = finder.castView(view, R.id.alipay_radio, "field 'alipayRadioButton'");
//--[weixin_radio]-----------------------------------------
    view = finder.findRequiredView(source, R.id.weixin_radio, "field 'weixinRadioButton'");
    target.weixinRadioButton = finder.castView(view, R.id.weixin_radio, "field 'weixinRadioButton'");
//--[edit_name]-----------------------------------------
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
//--[edit_phone]-----------------------------------------
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
//--[edit_validate_code]-----------------------------------------
    view = finder.findRequiredView(source, R.id.edit_validate_code, "field 'phoneCode'");
    // The id edit_validate_code maps to the field phoneCode, which fillData reads as the
    // verification code when no user is logged in.
    target.phoneCode = finder.castView(view, R.id.edit_validate_code, "field 'phoneCode'");
//--[edit_address]-----------------------------------------
    view = finder.findRequiredView(source, R.id.edit_address, "field 'editAddress' and method 'onclick'");
    target.editAddress = finder.castView(view, R.id.edit_address, "field 'editAddress'");
    // DebouncingOnClickListener passes the tap to doClick, which calls target.onclick, where the
    // edit_address case opens the city-picker dialog.
    view.setOnClickListener(new DebouncingOnClickListener(){@Override public void doClick(View view){target.onclick(view);}});
//--[edit_address_detail]-----------------------------------------
    view = finder.findRequiredView(source, R.id.edit_address_detail, "field 'editAddressDetail'");
    target.editAddressDetail = finder.castView(view, R.id.edit_address_detail, "field 'editAddressDetail'");
//--[getValidateCode]-----------------------------------------
    view = finder.findRequiredView(source, R.id.getValidateCode, "field 'getValidateCode' and method 'onclick'");
    target.getValidateCode = finder.castView(view, R.id.getValidateCode, "field 'getValidateCode'");
    // Taps on getValidateCode reach onclick, which calls requestValidateCode. The countdown
    // runnable later switches this view's clickability off and on again.
    view.setOnClickListener(new DebouncingOnClickListener(){@Override public void doClick(View view){target.onclick(view);}});
//--[txt_number]-----------------------------------------
    view = finder.findRequiredView(source, R.id.txt_number, "field 'number'");
    // The field number is bound here, but nothing in the activity writes to it; the quantities
    // shown come from the rows initUI inflates.
    target.number = finder.castView(view, R.id.txt_number, "field 'number'");
//--[price]-----------------------------------------
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
//--[deliver_price]-----------------------------------------
    view = finder.findRequiredView(source, R.id.deliver_price, "field 'deliverCostTxt'");
    target.deliverCostTxt = finder.castView(view, R.id.deliver_price, "field 'deliverCostTxt'");
//--[txt_price]-----------------------------------------
    view = finder.findRequiredView(source, R.id.txt_price, "field 'detailPrice'");
    // This txt_price is searched for in the activity layout. initUI separately looks up an id of
    // the same name inside each inflated price_show_bar row, and that is a different view.
    target.detailPrice = finder.castView(view, R.id.txt_price, "field 'detailPrice'");
//--[total_price]-----------------------------------------
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.total_price, "field 'totalPrice'");
//--[txt_addr_manage]-----------------------------------------
    view = finder.findRequiredView(source, R.id.txt_addr_manage, "field 'addr_manage' and method 'onclick'");
    target.addr_manage = finder.castView(view, R.id.txt_addr_manage, "field 'addr_manage'");
    // addr_manage is shown only for a logged-in user choosing delivery, and its click opens
    // AddressActivity for a result.
    view.setOnClickListener(new DebouncingOnClickListener(){@Override public void doClick(View view){target.onclick(view);}});
//--[weixin_layout]-----------------------------------------
    view = finder.findRequiredView(source, R.id.weixin_layout, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener(){@Override public void doClick(View view){target.onclick(view);}});
//--[alipay_layout]-----------------------------------------
    view = finder.findRequiredView(source, R.id.alipay_layout, "method 'onclick'");
    // The alipay_layout row selects payment mode 1 through onclick; the radio buttons themselves
    // have no listener here.
    view.setOnClickListener(new DebouncingOnClickListener(){@Override public void doClick(View view){target.onclick(view);}});
//--[back_icon]-----------------------------------------
    view = finder.findRequiredView(source, R.id.back_icon, "method 'onclick'");
    // back_icon ends the activity via finish() in onclick.
    view.setOnClickListener(new DebouncingOnClickListener(){@Override public void doClick(View view){target.onclick(view);}});
//--[btn_sumbit_order]-----------------------------------------
    view = finder.findRequiredView(source, R.id.btn_sumbit_order, "method 'onclick'");
    // The submit button's only binding is this listener; the activity's btnSubmitOrder field is
    // never assigned by the binder.
    view.setOnClickListener(new DebouncingOnClickListener(){@Override public void doClick(View view){target.onclick(view);}});
  }

  /**
   * Nulls exactly the 28 fields bind assigned, in the same order. Listeners stay registered on the
   * views and still hold the target.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.txtTitle = null;
    target.txtDate = null;
    target.txtVenues = null;
    target.nameLayout = null;
    target.phoneLayout = null;
    target.validateCodeLayout = null;
    target.addressLayout = null;
    target.layoutAddressDetail = null;
    target.pay_choose_layout = null;
    target.txtTip = null;
    target.layoutPriceShowPanel = null;
    target.deliverTypeGroup = null;
    target.eticketButton = null;
    target.alipayRadioButton = null;
    target.weixinRadioButton = null;
    target.editName = null;
    target.editPhone = null;
    target.phoneCode = null;
    target.editAddress = null;
    target.editAddressDetail = null;
    target.getValidateCode = null;
    target.number = null;
    target.price = null;
    target.deliverCostTxt = null;
    target.detailPrice = null;
    target.totalPrice = null;
    target.addr_manage = null;
  }
}
