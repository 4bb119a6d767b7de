/*
 * Binds the nine views of an e-ticket row into EticketListAdapter.HolderView. bind finds each id
 * in the source view passed from HolderView's constructor, casts it to the field's type and
 * assigns it: seven TextViews, a NetworkImageView for the code image and an ImageView for the used
 * mark. All lookups are required, so the row layout must contain every id, and a view of the wrong
 * type fails in castView. unbind clears all nine fields to null.
 */
package com.cyvarel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.cyvarel.R;

public class EticketListAdapter$HolderView$$ViewBinder<T extends EticketListAdapter.HolderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_eticket_id, "field 'txt_eticket_id'");
    target.txt_eticket_id = finder.castView(view, R.id.txt_eticket_id, "field 'txt_eticket_id'");
    view = finder.findRequiredView(source, R.id.txt_eticket_title, "field 'txt_eticket_title'");
    target.txt_eticket_title = finder.castView(view, R.id.txt_eticket_title, "field 'txt_eticket_title'");
    view = finder.findRequiredView(source, R.id.txt_build_time, "field 'txt_build_time'");
    target.txt_build_time = finder.castView(view, R.id.txt_build_time, "field 'txt_build_time'");
    view = finder.findRequiredView(source, R.id.txt_eticket_time, "field 'txt_eticket_time'");
    target.txt_eticket_time = finder.castView(view, R.id.txt_eticket_time, "field 'txt_eticket_time'");
    view = finder.findRequiredView(source, R.id.txt_eticket_code, "field 'txt_eticket_code'");
    target.txt_eticket_code = finder.castView(view, R.id.txt_eticket_code, "field 'txt_eticket_code'");
    view = finder.findRequiredView(source, R.id.txt_eticket_statue, "field 'txt_eticket_statue'");
    target.txt_eticket_statue = finder.castView(view, R.id.txt_eticket_statue, "field 'txt_eticket_statue'");
    view = finder.findRequiredView(source, R.id.txt_eticket_siteArea, "field 'txt_eticket_siteArea'");
    target.txt_eticket_siteArea = finder.castView(view, R.id.txt_eticket_siteArea, "field 'txt_eticket_siteArea'");
    // Must be a NetworkImageView because the adapter loads the code image URL into it.
    view = finder.findRequiredView(source, R.id.img_eticket_code, "field 'img_eticket_code'");
    target.img_eticket_code = finder.castView(view, R.id.img_eticket_code, "field 'img_eticket_code'");
    // The adapter shows this mark only for tickets whose check value is 1.
    view = finder.findRequiredView(source, R.id.img_validated, "field 'img_validated'");
    target.img_validated = finder.castView(view, R.id.img_validated, "field 'img_validated'");
  }

  /**
   * A holder still stored as a row's tag is left with only null fields after this.
   */
  @Override public void unbind(T target) {
    target.txt_eticket_id = null;
    target.txt_eticket_title = null;
    target.txt_build_time = null;
    target.txt_eticket_time = null;
    target.txt_eticket_code = null;
    target.txt_eticket_statue = null;
    target.txt_eticket_siteArea = null;
    target.img_eticket_code = null;
    target.img_validated = null;
  }
}
