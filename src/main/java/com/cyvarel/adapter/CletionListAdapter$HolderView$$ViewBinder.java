/*
 * Binds the six views of a collection list row into a CletionListAdapter.HolderView. bind finds
 * each id in the source view, which HolderView's constructor supplies, casts it to the field's
 * type and stores it. Every lookup is required, so a row layout missing any of these ids makes
 * binding fail. unbind sets all six fields back to null.
 */
package com.cyvarel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.cyvarel.R;

public class CletionListAdapter$HolderView$$ViewBinder<T extends CletionListAdapter.HolderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_item_collect_showtime, "field 'txt_item_collect_showtime'");
    target.txt_item_collect_showtime = finder.castView(view, R.id.txt_item_collect_showtime, "field 'txt_item_collect_showtime'");
    view = finder.findRequiredView(source, R.id.txt_item_collect_venues, "field 'txt_item_collect_venues'");
    target.txt_item_collect_venues = finder.castView(view, R.id.txt_item_collect_venues, "field 'txt_item_collect_venues'");
    view = finder.findRequiredView(source, R.id.txt_item_collect_state, "field 'txt_item_collect_state'");
    target.txt_item_collect_state = finder.castView(view, R.id.txt_item_collect_state, "field 'txt_item_collect_state'");
    view = finder.findRequiredView(source, R.id.txt_item_collect_price, "field 'txt_item_collect_price'");
    target.txt_item_collect_price = finder.castView(view, R.id.txt_item_collect_price, "field 'txt_item_collect_price'");
    view = finder.findRequiredView(source, R.id.txt_item_collect_title, "field 'txt_item_collect_title'");
    target.txt_item_collect_title = finder.castView(view, R.id.txt_item_collect_title, "field 'txt_item_collect_title'");
    // castView checks the found view against the field type, so this id must belong to a
    // NetworkImageView in the row layout.
    view = finder.findRequiredView(source, R.id.image_collect_item, "field 'image_collect_item'");
    target.image_collect_item = finder.castView(view, R.id.image_collect_item, "field 'image_collect_item'");
  }

  /**
   * Once unbound, a holder still stored as a row view's tag would have only null fields.
   */
  @Override public void unbind(T target) {
    target.txt_item_collect_showtime = null;
    target.txt_item_collect_venues = null;
    target.txt_item_collect_state = null;
    target.txt_item_collect_price = null;
    target.txt_item_collect_title = null;
    target.image_collect_item = null;
  }
}
