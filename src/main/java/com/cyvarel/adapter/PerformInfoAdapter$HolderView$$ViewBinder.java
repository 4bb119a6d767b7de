/*
 * Connects a PerformInfoAdapter row holder to its seven views: the poster, the title bar layout,
 * three TextViews and two icon ImageViews. bind finds each id in the row, throwing if it is
 * absent, and casts it to the holder field's type. unbind nulls the same seven fields.
 */
package com.cyvarel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvarel.R;

public class PerformInfoAdapter$HolderView$$ViewBinder<T extends PerformInfoAdapter.HolderView> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) { 
		View view;
		view = finder.findRequiredView(source, R.id.image_perform, "field 'image_perform'");
		target.image_perform = finder.castView(view, R.id.image_perform, "field 'image_perform'");
		// Field and id names differ here. title is filled from title_layout, and below, mImageSeat
		// and mImageDecprice come from text_list_seat and text_list_decprice. The quoted text
		// names the field, not the id.
		view = finder.findRequiredView(source, R.id.title_layout, "field 'title'");
		target.title = finder.castView(view, R.id.title_layout, "field 'title'");

		view = finder.findRequiredView(source, R.id.perform_title, "field 'perform_title'");
		target.perform_title = finder.castView(view, R.id.perform_title, "field 'perform_title'");
		view = finder.findRequiredView(source, R.id.perform_ticket_prices, "field 'perform_ticket_prices'");
		target.perform_ticket_prices = finder.castView(view, R.id.perform_ticket_prices, "field 'perform_ticket_prices'");
		view = finder.findRequiredView(source, R.id.perform_date, "field 'perform_date'");
		target.perform_date = finder.castView(view, R.id.perform_date, "field 'perform_date'");
		view = finder.findRequiredView(source, R.id.text_list_seat, "field 'mImageSeat'");
		target.mImageSeat = finder.castView(view, R.id.text_list_seat, "field 'mImageSeat'");
		view = finder.findRequiredView(source, R.id.text_list_decprice, "field 'mImageDecprice'");
		target.mImageDecprice = finder.castView(view, R.id.text_list_decprice, "field 'mImageDecprice'");
	}

	@Override
	public void unbind(T target) {
		// Every field set in bind is cleared, which drops the holder's hold on the row's views.
		target.image_perform = null;
		target.title = null;
		target.perform_title = null;
		target.perform_ticket_prices = null;
		target.perform_date = null;
		target.mImageSeat = null;
		target.mImageDecprice = null;
	}

}
