/*
 * Generated ButterKnife binder for the add/edit address form. bind assigns seven view fields and
 * sends clicks from the area picker, delete text, save button and back icon to the single onclick
 * handler, which branches on view id. Each findRequiredView fails if its id is missing from the
 * layout, and each castView fails if the view is not of the field's declared type. Every listener
 * is a DebouncingOnClickListener, which ignores extra clicks until it re-enables itself.
 */
package com.cyvarel.activity.address;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvarel.R;

public class AddressEditAddActivity$$ViewBinder<T extends AddressEditAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_defalut, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.cb_defalut, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.edit_address_name, "field 'addressName'");
    target.addressName = finder.castView(view, R.id.edit_address_name, "field 'addressName'");
    view = finder.findRequiredView(source, R.id.edit_address_phone, "field 'addressPhone'");
    target.addressPhone = finder.castView(view, R.id.edit_address_phone, "field 'addressPhone'");
    // The area text is both a field and a click target: tapping it opens the region picker, and
    // checkInput later reads the text it holds.
    view = finder.findRequiredView(source, R.id.txt_address_area_select, "field 'addressArea' and method 'onclick'");
    target.addressArea = finder.castView(view, R.id.txt_address_area_select, "field 'addressArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_address_detail, "field 'addressDetail'");
    target.addressDetail = finder.castView(view, R.id.edit_address_detail, "field 'addressDetail'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.txt_delete_address, "field 'txtDeleteAddress' and method 'onclick'");
    target.txtDeleteAddress = finder.castView(view, R.id.txt_delete_address, "field 'txtDeleteAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onclick(p0);
      }
    });
    // The save button and back icon have no field; only their clicks are bound.
    view = finder.findRequiredView(source, R.id.btn_save_address, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_icon, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Clears all seven fields; the click listeners stay attached.
   */
  @Override public void unbind(T target) {
    target.checkBox = null;
    target.addressName = null;
    target.addressPhone = null;
    target.addressArea = null;
    target.addressDetail = null;
    target.topTitle = null;
    target.txtDeleteAddress = null;
  }
}
