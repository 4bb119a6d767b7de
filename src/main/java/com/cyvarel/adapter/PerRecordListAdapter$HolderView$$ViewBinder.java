/*
 * Binds and releases the eight TextViews of a PerRecordListAdapter row holder. The ids match those
 * of the LackListAdapter holder because both adapters use the same row layout.
 * ButterKnife.bind(this, view) in HolderView's constructor ends up in bind, which finds each view
 * by id in the row and casts it to TextView. unbind nulls the same eight fields.
 */
package com.cyvarel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvarel.R;

/**
 * T is PerRecordListAdapter.HolderView or a subtype. bind writes that class's package-private
 * fields directly, which works because both classes are in the same package.
 */
public class PerRecordListAdapter$HolderView$$ViewBinder<T extends PerRecordListAdapter.HolderView>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {

		View view;
		// A missing id throws at bind time with this field text in the message, so the layout and
		// the holder must stay in step.
		view = finder.findRequiredView(source, R.id.txt_per_record_project_name,
				"field 'txt_per_record_project_name'");
		target.txt_per_record_project_name = finder.castView(view,
				R.id.txt_per_record_project_name, "field 'txt_per_record_project_name'");
		view = finder.findRequiredView(source, R.id.txt_per_record_time,
				"field 'txt_per_record_time'");
		target.txt_per_record_time = finder.castView(view, R.id.txt_per_record_time,
				"field 'txt_per_record_time'");
		view = finder.findRequiredView(source, R.id.txt_per_record_price,
				"field 'txt_per_record_price'");
		target.txt_per_record_price = finder.castView(view, R.id.txt_per_record_price,
				"field 'txt_per_record_price'");
		view = finder.findRequiredView(source, R.id.txt_per_record_count,
				"field 'txt_per_record_count'");
		target.txt_per_record_count = finder.castView(view, R.id.txt_per_record_count,
				"field 'txt_per_record_count'");
		view = finder.findRequiredView(source, R.id.txt_per_record_name,
				"field 'txt_per_record_name'");
		target.txt_per_record_name = finder.castView(view, R.id.txt_per_record_name,
				"field 'txt_per_record_name'");
		view = finder.findRequiredView(source, R.id.txt_per_record_phone,
				"field 'txt_per_record_phone'");
		target.txt_per_record_phone = finder.castView(view, R.id.txt_per_record_phone,
				"field 'txt_per_record_phone'");
		view = finder.findRequiredView(source, R.id.txt_per_record_remark,
				"field 'txt_per_record_remark'");
		target.txt_per_record_remark = finder.castView(view, R.id.txt_per_record_remark,
				"field 'txt_per_record_remark'");
		view = finder.findRequiredView(source, R.id.txt_record_time,
				"field 'txt_record_time'");
		target.txt_record_time = finder.castView(view, R.id.txt_record_time,
				"field 'txt_record_time'");
	}

	@Override
	public void unbind(T target) {
		// Same fields as bind. A field bound there but not cleared here would keep its view
		// referenced.
		target.txt_per_record_project_name = null;
		target.txt_per_record_time = null;
		target.txt_per_record_price = null;
		target.txt_per_record_count = null;
		target.txt_per_record_name = null;
		target.txt_per_record_phone = null;
		target.txt_per_record_remark = null;
		target.txt_record_time  = null;
		
	}

}
