/*
 * Wires AddressManageActivity's annotated views: bind looks up the address list and the title in
 * the given source and assigns them to the target's fields. It then attaches debounced click
 * listeners to the add-address button and the back icon, and both forward to target.onclick.
 * unbind clears only the two view fields; the click listeners stay on their views.
 */
package com.cyvarel.activity.address;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvarel.R;

public class AddressManageActivity$$ViewBinder<T extends AddressManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_address, "field 'addressList'");
    target.addressList = finder.castView(view, R.id.list_address, "field 'addressList'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    // findRequiredView fails when the id is absent, so the layout must contain both button ids
    // even though no field keeps them.
    view = finder.findRequiredView(source, R.id.button_add_new_address, "method 'onclick'");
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
  }

  @Override public void unbind(T target) {
    target.addressList = null;
    target.topTitle = null;
  }
}
