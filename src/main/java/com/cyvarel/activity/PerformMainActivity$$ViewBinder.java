/*
 * Connects PerformMainActivity to its layout: bind looks up each view id in source through the
 * Finder and stores the cast view in the matching target field. Clickable views get a
 * DebouncingOnClickListener that hands the view to target.onClick, which tells them apart by id.
 * unbind nulls the same seven fields so the target stops pointing at the views; the two click-only
 * views have no field to clear. bind must run after the layout is in place, since every lookup is
 * required.
 */
package com.cyvarel.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.volley.toolbox.NetworkImageView;
import com.cyvarel.R;

public class PerformMainActivity$$ViewBinder<T extends PerformMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The message string names the field or method being bound, and findRequiredView uses it in the
   * error it raises when the id is missing from source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_booking, "field 'booking' and method 'onClick'");
    target.booking = finder.castView(view, R.id.btn_booking, "field 'booking'");
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTopTitle'");
    target.mTopTitle = finder.castView(view, R.id.top_title, "field 'mTopTitle'");
    view = finder.findRequiredView(source, R.id.txt_statu, "field 'mTxtStatus'");
    target.mTxtStatus = finder.castView(view, R.id.txt_statu, "field 'mTxtStatus'");
    view = finder.findRequiredView(source, R.id.btn_onlineseat, "field 'onlineseat' and method 'onClick'");
    target.onlineseat = finder.castView(view, R.id.btn_onlineseat, "field 'onlineseat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_per_record, "field 'perRecord' and method 'onClick'");
    target.perRecord = finder.castView(view, R.id.btn_per_record, "field 'perRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_reserve_iamge, "field 'imgReserve'");
    target.imgReserve = finder.castView(view, R.id.img_reserve_iamge, "field 'imgReserve'");
    view = finder.findRequiredView(source, R.id.top_coll, "field 'top_coll' and method 'onClick'");
    target.top_coll = finder.castView(view, R.id.top_coll, "field 'top_coll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_icon and llyorderdetails only get click listeners; no field holds them.
    view = finder.findRequiredView(source, R.id.back_icon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llyorderdetails, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }
  @Override public void unbind(T target) {
    target.booking = null;
    target.mTopTitle = null;
    target.mTxtStatus = null;
    target.onlineseat = null;
    target.perRecord = null;
    target.imgReserve = null;
    target.top_coll = null;
  }
}
