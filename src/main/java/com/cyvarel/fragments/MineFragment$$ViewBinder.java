/*
 * Butter Knife binder for MineFragment: bind finds each required view in source, stores the three
 * annotated fields on the target, and attaches a debouncing click listener to seven views that all
 * forward to the fragment's single onclick. The user info bar is both a field and a click target,
 * while the six menu rows are click targets only. unbind clears the three fields but leaves the
 * listeners on the views. Every id must exist in the inflated layout or findRequiredView fails, so
 * a renamed view id or field must change here and in MineFragment's annotations together.
 */
package com.cyvarel.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvarel.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what findRequiredView reports when the id is missing, naming the
    // field and method that depend on it.
    view = finder.findRequiredView(source, R.id.rl_user_info_bar, "field 'rlUserInfoBar' and method 'onclick'");
    target.rlUserInfoBar = finder.castView(view, R.id.rl_user_info_bar, "field 'rlUserInfoBar'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_user_simple_info, "field 'txtUserSimpleInfo'");
    target.txtUserSimpleInfo = finder.castView(view, R.id.txt_user_simple_info, "field 'txtUserSimpleInfo'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTopTitle'");
    target.mTopTitle = finder.castView(view, R.id.top_title, "field 'mTopTitle'");
    view = finder.findRequiredView(source, R.id.ll_setting_item, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_userinfo_item, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_book_item, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_clection_item, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_eticket_item, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order_item, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views and still reference
   * target.
   */
  @Override public void unbind(T target) {
    target.rlUserInfoBar = null;
    target.txtUserSimpleInfo = null;
    target.mTopTitle = null;
  }
}
