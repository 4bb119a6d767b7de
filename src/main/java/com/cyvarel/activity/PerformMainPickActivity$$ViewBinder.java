/*
 * Binds PerformMainPickActivity's annotated views and click handlers to its layout. bind looks up
 * each required view by id, casts it into the matching target field, and hooks close_icon and
 * order_comfirm to target.onClick through ButterKnife's debouncing listener, which swallows rapid
 * repeat clicks. unbind nulls the same fields so the activity drops its view references.
 */
package com.cyvarel.activity;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvarel.R;

public class PerformMainPickActivity$$ViewBinder<T extends PerformMainPickActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // close_icon serves both as a field and as a click source, so one lookup feeds both the cast
    // and the listener.
    view = finder.findRequiredView(source, R.id.close_icon, "field 'closeIcon' and method 'onClick'");
    target.closeIcon = finder.castView(view, R.id.close_icon, "field 'closeIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_time, "field 'layoutTime'");
    target.layoutTime = finder.castView(view, R.id.layout_time, "field 'layoutTime'");
    view = finder.findRequiredView(source, R.id.layout_price, "field 'layoutPrice'");
    target.layoutPrice = finder.castView(view, R.id.layout_price, "field 'layoutPrice'");
    view = finder.findRequiredView(source, R.id.layout_price_group, "field 'layoutGroupPrice'");
    target.layoutGroupPrice = finder.castView(view, R.id.layout_price_group, "field 'layoutGroupPrice'");
    view = finder.findRequiredView(source, R.id.price_item_bars, "field 'priceItemBars'");
    target.priceItemBars = finder.castView(view, R.id.price_item_bars, "field 'priceItemBars'");
    view = finder.findRequiredView(source, R.id.txt_price_notify, "field 'txtPriceNotify'");
    target.txtPriceNotify = finder.castView(view, R.id.txt_price_notify, "field 'txtPriceNotify'");
    // order_comfirm has no field on the target, so it is looked up only for its listener, and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.order_comfirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the six fields set in bind are cleared; the listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.closeIcon = null;
    target.layoutTime = null;
    target.layoutPrice = null;
    target.layoutGroupPrice = null;
    target.priceItemBars = null;
    target.txtPriceNotify = null;
  }
}
