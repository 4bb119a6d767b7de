/*
 * Fills the six views of an OrderListAdapter row holder: five TextViews and the LinearLayout that
 * receives an order's detail rows. bind looks each id up in the source row, throwing if it is
 * absent, then casts it to the field's type. unbind sets the same six fields back to null so the
 * holder lets go of the row.
 */
package com.cyvarel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvarel.R;

public class OrderListAdapter$HolderView$$ViewBinder<T extends OrderListAdapter.HolderView>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {

		View view;
		// The quoted field name is used only in the exception text when lookup or cast fails.
		view = finder.findRequiredView(source, R.id.txt_order_id,
				"field 'txt_order_id'");
		target.txt_order_id = finder.castView(view,
				R.id.txt_order_id, "field 'txt_order_id'");
		view = finder.findRequiredView(source, R.id.txt_order_state,
				"field 'txt_order_state'");
		target.txt_order_state = finder.castView(view, R.id.txt_order_state,
				"field 'txt_order_state'");
		view = finder.findRequiredView(source, R.id.txt_order_time,
				"field 'txt_order_time'");
		target.txt_order_time = finder.castView(view, R.id.txt_order_time,
				"field 'txt_order_time'");
		view = finder.findRequiredView(source, R.id.txt_order_total_count,
				"field 'txt_order_total_count'");
		target.txt_order_total_count = finder.castView(view, R.id.txt_order_total_count,
				"field 'txt_order_total_count'");
		view = finder.findRequiredView(source, R.id.txt_order_total,
				"field 'txt_order_total'");
		target.txt_order_total = finder.castView(view, R.id.txt_order_total,
				"field 'txt_order_total'");
		view = finder.findRequiredView(source, R.id.order_detail_list,
				"field 'order_detail_list'");
		target.order_detail_list = finder.castView(view, R.id.order_detail_list,
				"field 'order_detail_list'");
	}

	@Override
	public void unbind(T target) {
		target.txt_order_id = null;
		target.txt_order_state = null;
		target.txt_order_time = null;
		target.txt_order_total_count = null;
		target.txt_order_total = null;
		// Must cover the same fields as bind, including order_detail_list, or a cleared holder
		// keeps a view alive.
		target.order_detail_list = null;
	}

}
