/*
 * Binds OrderSubmitActivity's view fields and click handler to its inflated layout. bind looks up
 * each view by resource id, casts it to the field's declared type and stores it on the activity,
 * and unbind clears those same fields. The activity calls ButterKnife.bind(this) right after
 * setContentView, so every lookup runs against views that already exist. Seven views get a click
 * listener that forwards to the activity's single onclick(View) method, which then dispatches on
 * the view id.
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
 * The type parameter lets the same binder serve any subclass of OrderSubmitActivity, since it only
 * touches fields and the onclick method that the activity declares.
 */
public class OrderSubmitActivity$$ViewBinder<T extends com.cyvarel.activity.OrderSubmitActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the layout, and its message names the
   * description string, so every id listed here must exist in the activity's layout. castView uses
   * the same text when the found view does not match the field type. The local view is reused for
   * each lookup so that the listener lines can attach to the view just found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txt_date, "field 'txtDate'");
    view = finder.findRequiredView(source, R.id.txt_venues, "field 'txtVenues'");
    target.txtVenues = finder.castView(view, R.id.txt_venues, "field 'txtVenues'");
    view = finder.findRequiredView(source, R.id.layout_name, "field 'nameLayout'");
    target.nameLayout = finder.castView(view, R.id.layout_name, "field 'nameLayout'");
    view = finder.findRequiredView(source, R.id.layout_phone, "field 'phoneLayout'");
    target.phoneLayout = finder.castView(view, R.id.layout_phone, "field 'phoneLayout'");
    view = finder.findRequiredView(source, R.id.layout_validate_code, "field 'validateCodeLayout'");
    target.validateCodeLayout = finder.castView(view, R.id.layout_validate_code, "field 'validateCodeLayout'");
    view = finder.findRequiredView(source, R.id.layout_address, "field 'addressLayout'");
    target.addressLayout = finder.castView(view, R.id.layout_address, "field 'addressLayout'");
    view = finder.findRequiredView(source, R.id.layout_address_detail, "field 'layoutAddressDetail'");
    target.layoutAddressDetail = finder.castView(view, R.id.layout_address_detail, "field 'layoutAddressDetail'");
    view = finder.findRequiredView(source, R.id.pay_choose_layout, "field 'pay_choose_layout'");
    target.pay_choose_layout = finder.castView(view, R.id.pay_choose_layout, "field 'pay_choose_layout'");
    view = finder.findRequiredView(source, R.id.txt_tip, "field 'txtTip'");
    target.txtTip = finder.castView(view, R.id.txt_tip, "field 'txtTip'");
    view = finder.findRequiredView(source, R.id.layout_price_show_panel, "field 'layoutPriceShowPanel'");
    target.layoutPriceShowPanel = finder.castView(view, R.id.layout_price_show_panel, "field 'layoutPriceShowPanel'");
    view = finder.findRequiredView(source, R.id.group_address, "field 'deliverTypeGroup'");
    target.deliverTypeGroup = finder.castView(view, R.id.group_address, "field 'deliverTypeGroup'");
    view = finder.findRequiredView(source, R.id.eticket_button, "field 'eticketButton'");
    target.eticketButton = finder.castView(view, R.id.eticket_button, "field 'eticketButton'");
    view = finder.findRequiredView(source, R.id.deliver_button, "field 'deliverButton'");
    target.deliverButton = finder.castView(view, R.id.deliver_button, "field 'deliverButton'");
    view = finder.findRequiredView(source, R.id.take_button, "field 'takeButton'");
    target.takeButton = finder.castView(view, R.id.take_button, "field 'takeButton'");
    view = finder.findRequiredView(source, R.id.alipay_radio, "field 'alipayRadioButton'");
    target.alipayRadioButton = finder.castView(view, R.id.alipay_radio, "field 'alipayRadioButton'");
    view = finder.findRequiredView(source, R.id.weixin_radio, "field 'weixinRadioButton'");
    target.weixinRadioButton = finder.castView(view, R.id.weixin_radio, "field 'weixinRadioButton'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_validate_code, "field 'phoneCode'");
    target.phoneCode = finder.castView(view, R.id.edit_validate_code, "field 'phoneCode'");
    // This view is both bound to a field and given a click listener, so the description names
    // both. The listener goes onto the same view object that was just cast into editAddress.
    view = finder.findRequiredView(source, R.id.edit_address, "field 'editAddress' and method 'onclick'");
    target.editAddress = finder.castView(view, R.id.edit_address, "field 'editAddress'");
    // DebouncingOnClickListener suppresses clicks that come in quick succession, so a rapid double
    // tap reaches onclick once. p0 is the clicked view, and onclick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_address_detail, "field 'editAddressDetail'");
    target.editAddressDetail = finder.castView(view, R.id.edit_address_detail, "field 'editAddressDetail'");
    view = finder.findRequiredView(source, R.id.getValidateCode, "field 'getValidateCode' and method 'onclick'");
    target.getValidateCode = finder.castView(view, R.id.getValidateCode, "field 'getValidateCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_number, "field 'number'");
    target.number = finder.castView(view, R.id.txt_number, "field 'number'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.deliver_price, "field 'deliverCostTxt'");
    target.deliverCostTxt = finder.castView(view, R.id.deliver_price, "field 'deliverCostTxt'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'detailPrice'");
    target.detailPrice = finder.castView(view, R.id.txt_price, "field 'detailPrice'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.total_price, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.txt_addr_manage, "field 'addr_manage' and method 'onclick'");
    target.addr_manage = finder.castView(view, R.id.txt_addr_manage, "field 'addr_manage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These four views have no field. They are looked up only to attach the click forwarder, so
    // unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.weixin_layout, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.alipay_layout, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_icon, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sumbit_order, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Only the field references are set to null; the click listeners installed in bind stay on the
   * views. After this call the activity must not read any of these fields, because each one is
   * null.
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
    target.deliverButton = null;
    target.takeButton = null;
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
