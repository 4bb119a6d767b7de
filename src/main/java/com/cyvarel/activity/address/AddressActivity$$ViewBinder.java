/*
 * Generated ButterKnife binder for the address list screen. bind fills the list, title and action
 * fields, then routes clicks on the action text and the back icon through debounced listeners to
 * the one onclick handler, which branches on view id. Every lookup is required, so the layout must
 * contain all four ids.
 */
package com.cyvarel.activity.address;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvarel.R;

public class AddressActivity$$ViewBinder<T extends AddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_address, "field 'addressList'");
    target.addressList = finder.castView(view, R.id.list_address, "field 'addressList'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.top_action, "field 'topAction' and method 'onclick'");
    target.topAction = finder.castView(view, R.id.top_action, "field 'topAction'");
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
   * Clears the three fields only; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.addressList = null;
    target.topTitle = null;
    target.topAction = null;
  }
}
