/*
 * Connects EticketDetailActivity's fields and click handler to its layout. bind looks up each view
 * id in the source's view tree, casts it to the field's type and stores it on the target, then
 * wires three ids to the target's onclick through debouncing listeners. Because every lookup
 * searches the source's views, bind can only succeed once the layout is set, which is why the
 * activity calls ButterKnife.bind right after setContentView. unbind clears the stored references
 * again, while the click listeners stay attached to their views.
 */
package com.cyvarel.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.volley.toolbox.NetworkImageView;
import com.cyvarel.R;

/**
 * Typed on T so a subclass of the activity is bound with the same assignments; the fields it
 * writes are package-private on the activity, which is what lets this class set them directly.
 */
public class EticketDetailActivity$$ViewBinder<T extends EticketDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails if the id is absent from the layout, and the quoted
   * description names the field or method in that failure message, so renaming a field means
   * keeping the id, the assignment and the description in step.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.img_eticket_code, "field 'img_eticket_code'");
    target.img_eticket_code = finder.castView(view, R.id.img_eticket_code, "field 'img_eticket_code'");
    view = finder.findRequiredView(source, R.id.txt_eticket_code, "field 'txt_eticket_code'");
    target.txt_eticket_code = finder.castView(view, R.id.txt_eticket_code, "field 'txt_eticket_code'");
    view = finder.findRequiredView(source, R.id.txt_eticket_statue, "field 'txt_eticket_statue'");
    target.txt_eticket_statue = finder.castView(view, R.id.txt_eticket_statue, "field 'txt_eticket_statue'");
    view = finder.findRequiredView(source, R.id.txt_validate_date, "field 'txt_validate_date'");
    target.txt_validate_date = finder.castView(view, R.id.txt_validate_date, "field 'txt_validate_date'");
    // The resend button is both a field and a click source, so this one lookup feeds both the cast
    // below and the listener after it.
    view = finder.findRequiredView(source, R.id.btn_eticket_resend, "field 'btn_eticket_resend' and method 'onclick'");
    target.btn_eticket_resend = finder.castView(view, R.id.btn_eticket_resend, "field 'btn_eticket_resend'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled and the main thread has run again, which guards against a fast double tap reaching
    // onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_validated, "field 'img_validated'");
    target.img_validated = finder.castView(view, R.id.img_validated, "field 'img_validated'");
    view = finder.findRequiredView(source, R.id.eticket_panel, "field 'eticket_panel'");
    target.eticket_panel = finder.castView(view, R.id.eticket_panel, "field 'eticket_panel'");
    view = finder.findRequiredView(source, R.id.txt_order_detail_area_ll, "field 'txt_order_detail_area_ll'");
    target.txt_order_detail_area_ll = finder.castView(view, R.id.txt_order_detail_area_ll, "field 'txt_order_detail_area_ll'");
    // back_icon and ll_order_info are bound only for clicks, so they have no field here and
    // nothing for unbind to clear.
    view = finder.findRequiredView(source, R.id.back_icon, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // All three listeners route to the same onclick, which tells them apart by the clicked view's
    // id.
    view = finder.findRequiredView(source, R.id.ll_order_info, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set so the activity drops its view references; it does not detach
   * the listeners, which keep a reference to target for as long as the views themselves live.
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
    target.img_eticket_code = null;
    target.txt_eticket_code = null;
    target.txt_eticket_statue = null;
    target.txt_validate_date = null;
    target.btn_eticket_resend = null;
    target.img_validated = null;
    target.eticket_panel = null;
    target.txt_order_detail_area_ll = null;
  }
}
