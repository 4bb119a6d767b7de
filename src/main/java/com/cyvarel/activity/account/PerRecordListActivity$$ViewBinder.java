/*
 * Binds PerRecordListActivity's views by id. bind stores the title view in topTitle and gives each
 * of the two tab buttons a debouncing click listener that calls switchFragment, and the back icon
 * one that calls onClick. findRequiredView fails for an id missing from source, and the quoted
 * text names the field or method that needed it.
 */
package com.cyvarel.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvarel.R;

public class PerRecordListActivity$$ViewBinder<T extends com.cyvarel.activity.account.PerRecordListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.per_button, "method 'switchFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.switchFragment(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lack_button, "method 'switchFragment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.switchFragment(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_icon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only topTitle is stored on the target, so it is the only field cleared; the click listeners
   * stay on their views.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
  }
}
