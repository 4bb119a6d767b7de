/*
 * Connects LockRecordActivity's views to its fields and its click handler. bind looks up each view
 * by id in source, casts it into the matching field, and gives four clickable views a debouncing
 * listener that forwards to target.onClick, which tells them apart by view id. unbind later clears
 * the nine view fields, while the click listeners stay on the views.
 */
package com.cyvarel.activity.account;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The bound on T lets subclasses of the activity use this binder; the fields are assigned
 * directly, so they must stay non-private and in this package.
 */
public class LockRecordActivity$$ViewBinder<T extends LockRecordActivity> implements ViewBinder<T> {
  /**
   * findRequiredView makes bind fail when an id is absent from source, and the quoted text names
   * the field or method in that failure; castView converts to the field's declared type, e.g.
   * EditText for count.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.cyvarel.R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, com.cyvarel.R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, com.cyvarel.R.id.text_title, "field 'text_title'");
    target.text_title = finder.castView(view, com.cyvarel.R.id.text_title, "field 'text_title'");
    view = finder.findRequiredView(source, com.cyvarel.R.id.text_date, "field 'text_date'");
    target.text_date = finder.castView(view, com.cyvarel.R.id.text_date, "field 'text_date'");
    view = finder.findRequiredView(source, com.cyvarel.R.id.text_price, "field 'text_price'");
    target.text_price = finder.castView(view, com.cyvarel.R.id.text_price, "field 'text_price'");
    view = finder.findRequiredView(source, com.cyvarel.R.id.edit_count, "field 'count'");
    target.count = finder.castView(view, com.cyvarel.R.id.edit_count, "field 'count'");
    view = finder.findRequiredView(source, com.cyvarel.R.id.edit_name, "field 'name'");
    target.name = finder.castView(view, com.cyvarel.R.id.edit_name, "field 'name'");
    view = finder.findRequiredView(source, com.cyvarel.R.id.edit_phone, "field 'phone'");
    target.phone = finder.castView(view, com.cyvarel.R.id.edit_phone, "field 'phone'");
    view = finder.findRequiredView(source, com.cyvarel.R.id.edit_remark, "field 'remark'");
    target.remark = finder.castView(view, com.cyvarel.R.id.edit_remark, "field 'remark'");
    view = finder.findRequiredView(source, com.cyvarel.R.id.record_tipe, "field 'record_tipe'");
    target.record_tipe = finder.castView(view, com.cyvarel.R.id.record_tipe, "field 'record_tipe'");
    // Only these four ids get listeners, the same four listed in the @OnClick on onClick; the
    // debouncing listener filters rapid repeated taps before passing the view on.
    view = finder.findRequiredView(source, com.cyvarel.R.id.back_icon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.cyvarel.R.id.delete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.cyvarel.R.id.add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.cyvarel.R.id.btn_register, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared; after this, activity code that reads them, such as
   * changeCount or submit, would find null.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.text_title = null;
    target.text_date = null;
    target.text_price = null;
    target.count = null;
    target.name = null;
    target.phone = null;
    target.remark = null;
    target.record_tipe = null;
  }
}
