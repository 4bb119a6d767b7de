/*
 * Fills the five view fields of an AddressAdapter row holder by looking up each id in the inflated
 * row view, which MyViewHolder's constructor supplies through ButterKnife.bind. Every lookup is
 * required, so the address_item layout must contain all five ids or binding fails. unbind nulls
 * those same five fields.
 */
package com.cyvarel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvarel.R;

public class AddressAdapter$MyViewHolder$$ViewBinder<T extends AddressAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txt_address, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'txtPhone'");
    target.txtPhone = finder.castView(view, R.id.txt_phone, "field 'txtPhone'");
    view = finder.findRequiredView(source, R.id.txt_man, "field 'txtMan'");
    target.txtMan = finder.castView(view, R.id.txt_man, "field 'txtMan'");
    view = finder.findRequiredView(source, R.id.txt_deflaut, "field 'txtDeflaut'");
    target.txtDeflaut = finder.castView(view, R.id.txt_deflaut, "field 'txtDeflaut'");
    // This image is the selection marker that onBindViewHolder shows or hides by comparing address
    // ids.
    view = finder.findRequiredView(source, R.id.img_addrss_choose, "field 'img_addrss_choose'");
    target.img_addrss_choose = finder.castView(view, R.id.img_addrss_choose, "field 'img_addrss_choose'");
  }

  /**
   * Clears the view fields only; the holder's address field is left as it is.
   */
  @Override public void unbind(T target) {
    target.txtAddress = null;
    target.txtPhone = null;
    target.txtMan = null;
    target.txtDeflaut = null;
    target.img_addrss_choose = null;
  }
}
