/*
 * Generated ButterKnife binder that wires the order screen's views to its activity. bind looks up
 * the title field, then attaches debounced click listeners that route the three tab buttons to
 * switchFragment and the back icon to onClick. Each findRequiredView fails if its id is missing
 * from the layout, so binding must happen after the layout is set.
 */
package com.cyvarel.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvarel.R;

public class UserOrderActivity$$ViewBinder<T extends UserOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    // All three tab buttons share one handler; switchFragment tells them apart by the clicked
    // view's id.
    view = finder.findRequiredView(source, R.id.all_button, "method 'switchFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.switchFragment(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.paid_button, "method 'switchFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.switchFragment(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.unpay_button, "method 'switchFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.switchFragment(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_icon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the bound field is cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
  }
}
