/*
 * Connects the booking registration screen to its layout. bind finds nine views by id in source
 * and casts each into the target field of the same name. It then gives the back, delete, add and
 * register views debouncing listeners that all call the target's onClick with the tapped view.
 * unbind nulls the nine fields and leaves the listeners attached.
 */
package com.cyvarel.activity.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvarel.R;

public class PerRecordActivity$$ViewBinder<T extends PerRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id, or a view of the wrong type for its field, fails the bind, and the quoted
    // description names the field in that failure message.
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.edit_count, "field 'count'");
    target.count = finder.castView(view, R.id.edit_count, "field 'count'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'name'");
    target.name = finder.castView(view, R.id.edit_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.edit_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.edit_remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.record_tipe, "field 'record_tipe'");
    target.record_tipe = finder.castView(view, R.id.record_tipe, "field 'record_tipe'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'text_title'");
    target.text_title = finder.castView(view, R.id.text_title, "field 'text_title'");
    view = finder.findRequiredView(source, R.id.text_date, "field 'text_date'");
    target.text_date = finder.castView(view, R.id.text_date, "field 'text_date'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'text_price'");
    target.text_price = finder.castView(view, R.id.text_price, "field 'text_price'");
    // These four views are bound only for clicks and stored in no field; onClick tells them apart
    // by view id.
    view = finder.findRequiredView(source, R.id.back_icon, "method 'onClick'");
    // The debouncing listener ignores further clicks until the main thread runs the re-enable step
    // posted after each click, so a fast double tap on add counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared, in the order bind set them.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.count = null;
    target.name = null;
    target.phone = null;
    target.remark = null;
    target.record_tipe = null;
    target.text_title = null;
    target.text_date = null;
    target.text_price = null;
  }
}
