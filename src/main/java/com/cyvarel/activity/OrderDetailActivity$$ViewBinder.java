/*
 * Wires OrderDetailActivity to its layout. bind looks up each annotated view id in the given
 * source, casts the view to the field's declared type and assigns it, then attaches click
 * listeners that send six ids into the activity's single onclick handler. unbind later clears the
 * twenty view fields so the activity stops holding them, but it leaves the click listeners on the
 * views. bind has to run after the layout is in place, because every lookup is required and a
 * missing id stops binding with an exception.
 */
package com.cyvarel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvarel.R;

/**
 * It assigns the activity's package-private fields directly, which works only because it sits in
 * the same package; the type parameter lets it accept a subclass of the activity as well.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object searched for views and target is the object that receives them;
     * ButterKnife.bind(this) passes the activity as both. The steps run in sequence, so a failure
     * partway leaves the earlier fields set and the later ones null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of calls first finds the view, failing with the quoted description if the id
        // is absent, then casts it to the field's type; a view of the wrong class fails at the
        // cast step instead.
        view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
        target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
        view = finder.findRequiredView(source, R.id.txt_order_detail_name, "field 'txt_order_detail_name'");
        target.txt_order_detail_name = finder.castView(view, R.id.txt_order_detail_name, "field 'txt_order_detail_name'");
        view = finder.findRequiredView(source, R.id.txt_order_detail_phone, "field 'txt_order_detail_phone'");
        target.txt_order_detail_phone = finder.castView(view, R.id.txt_order_detail_phone, "field 'txt_order_detail_phone'");
        view = finder.findRequiredView(source, R.id.txt_order_detail_address_tip, "field 'txt_order_detail_address_tip'");
        target.txt_order_detail_address_tip = finder.castView(view, R.id.txt_order_detail_address_tip, "field 'txt_order_detail_address_tip'");
        view = finder.findRequiredView(source, R.id.txt_order_detail_address, "field 'txt_order_detail_address'");
        target.txt_order_detail_address = finder.castView(view, R.id.txt_order_detail_address, "field 'txt_order_detail_address'");
        view = finder.findRequiredView(source, R.id.detail_layout, "field 'detail_layout'");
        target.detail_layout = finder.castView(view, R.id.detail_layout, "field 'detail_layout'");
        view = finder.findRequiredView(source, R.id.txt_order_detail_venues, "field 'txt_order_detail_venues'");
        target.txt_order_detail_venues = finder.castView(view, R.id.txt_order_detail_venues, "field 'txt_order_detail_venues'");
        view = finder.findRequiredView(source, R.id.txt_order_detail_support, "field 'txt_order_detail_support'");
        target.txt_order_detail_support = finder.castView(view, R.id.txt_order_detail_support, "field 'txt_order_detail_support'");
        view = finder.findRequiredView(source, R.id.txt_order_detail_orderid, "field 'txt_order_detail_orderid'");
        target.txt_order_detail_orderid = finder.castView(view, R.id.txt_order_detail_orderid, "field 'txt_order_detail_orderid'");
        view = finder.findRequiredView(source, R.id.txt_order_detail_time, "field 'txt_order_detail_time'");
        target.txt_order_detail_time = finder.castView(view, R.id.txt_order_detail_time, "field 'txt_order_detail_time'");
        view = finder.findRequiredView(source, R.id.txt_order_detail_sell_price, "field 'txt_order_detail_sell_price'");
        target.txt_order_detail_sell_price = finder.castView(view, R.id.txt_order_detail_sell_price, "field 'txt_order_detail_sell_price'");
        view = finder.findRequiredView(source, R.id.txt_order_detail_discount, "field 'txt_order_detail_discount'");
        target.txt_order_detail_discount = finder.castView(view, R.id.txt_order_detail_discount, "field 'txt_order_detail_discount'");
        view = finder.findRequiredView(source, R.id.txt_order_detail_total, "field 'txt_order_detail_total'");
        target.txt_order_detail_total = finder.castView(view, R.id.txt_order_detail_total, "field 'txt_order_detail_total'");
        view = finder.findRequiredView(source, R.id.txt_order_detail_state, "field 'txt_order_detail_state'");
        target.txt_order_detail_state = finder.castView(view, R.id.txt_order_detail_state, "field 'txt_order_detail_state'");
        view = finder.findRequiredView(source, R.id.alipay_radio, "field 'alipayRadioButton'");
        target.alipayRadioButton = finder.castView(view, R.id.alipay_radio, "field 'alipayRadioButton'");
        view = finder.findRequiredView(source, R.id.weixin_radio, "field 'weixinRadioButton'");
        target.weixinRadioButton = finder.castView(view, R.id.weixin_radio, "field 'weixinRadioButton'");
        view = finder.findRequiredView(source, R.id.pay_choose_layout, "field 'pay_choose_layout'");
        target.pay_choose_layout = finder.castView(view, R.id.pay_choose_layout, "field 'pay_choose_layout'");
        view = finder.findRequiredView(source, R.id.button_bar, "field 'button_bar'");
        target.button_bar = finder.castView(view, R.id.button_bar, "field 'button_bar'");
        view = finder.findRequiredView(source, R.id.txt_order_detail_area_ll, "field 'txt_order_detail_area_ll'");
        target.txt_order_detail_area_ll = finder.castView(view, R.id.txt_order_detail_area_ll, "field 'txt_order_detail_area_ll'");
        // The submit button is the only view that is both a field and a click source, so its
        // description names both uses, and the same view object gets the listener below.
        view = finder.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onclick'");
        target.submitButton = finder.castView(view, R.id.submit_button, "field 'submitButton'");
        // Every listener forwards the clicked view to onclick, which tells the sources apart by
        // id. The debouncing base class drops a click that arrives while an earlier one is still
        // being dispatched, so two taps landing together are handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The remaining five ids are looked up only to attach a listener. No field keeps them, so
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.weixin_layout, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.alipay_layout, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.back_icon, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cancel_button, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_order_info, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    /**
     * Nulls every field that bind assigned, in the same order, but does not detach the listeners
     * set on the views.
     */
    @Override public void unbind(T target) {
        target.topTitle = null;
        target.txt_order_detail_name = null;
        target.txt_order_detail_phone = null;
        target.txt_order_detail_address_tip = null;
        target.txt_order_detail_address = null;
        target.detail_layout = null;
        target.txt_order_detail_venues = null;
        target.txt_order_detail_support = null;
        target.txt_order_detail_orderid = null;
        target.txt_order_detail_time = null;
        target.txt_order_detail_sell_price = null;
        target.txt_order_detail_discount = null;
        target.txt_order_detail_total = null;
        target.txt_order_detail_state = null;
        target.alipayRadioButton = null;
        target.weixinRadioButton = null;
        target.pay_choose_layout = null;
        target.button_bar = null;
        target.txt_order_detail_area_ll = null;
        target.submitButton = null;
    }
}
