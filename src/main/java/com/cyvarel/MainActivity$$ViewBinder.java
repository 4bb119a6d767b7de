/*
 * Connects MainActivity's four bottom tab radio buttons to the inflated layout. bind looks each
 * one up by id, stores it in the activity's field and routes its clicks to switchFragment, and
 * unbind clears the fields again. findRequiredView fails when an id is absent, and the quoted
 * description names the field and method in that error.
 */
package com.cyvarel;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_button, "field 'home_button' and method 'switchFragment'");
    target.home_button = finder.<RadioButton>castView(view, R.id.home_button, "field 'home_button'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself, so
    // a quick double tap reaches switchFragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.switchFragment(view);
      }
    });
    view = finder.findRequiredView(source, R.id.message_button, "field 'message_button' and method 'switchFragment'");
    target.message_button = finder.<RadioButton>castView(view, R.id.message_button, "field 'message_button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.switchFragment(view);
      }
    });
    view = finder.findRequiredView(source, R.id.validate_button, "field 'validate_button' and method 'switchFragment'");
    target.validate_button = finder.<RadioButton>castView(view, R.id.validate_button, "field 'validate_button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.switchFragment(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_button, "field 'mine_button' and method 'switchFragment'");
    target.mine_button = finder.<RadioButton>castView(view, R.id.mine_button, "field 'mine_button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.switchFragment(view);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.home_button = null;
    target.message_button = null;
    target.validate_button = null;
    target.mine_button = null;
  }
}
