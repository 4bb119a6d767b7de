/*
 * Shows a list of PerLackRecordVo entries as rows of the per_record_list_item layout. getView
 * inflates a row once and keeps its HolderView in the row's tag. On later calls it reuses a
 * recycled row and only rewrites the eight TextViews. The adapter holds the caller's list as
 * given, so getCount and getView read whatever that list holds at call time.
 */
package com.cyvarel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvarel.R;
import com.cyvarel.vo.PerLackRecordVo;

import java.util.List;

public class LackListAdapter extends BaseAdapter {

	/**
	 * Stores the list reference, not a copy; a null list fails on the first getCount.
	 */
	public LackListAdapter(List<PerLackRecordVo> list, Context context) {
		this.list = list;
		this.context = context;
	}

	private List<PerLackRecordVo> list;
	private Context context;

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = null;
		HolderView holderView = null;
		if (convertView != null) {
			view = convertView;
			holderView = (HolderView) view.getTag();
		} else {
			// Inflating with a null root gives a detached row; the parent list attaches it after
			// getView returns.
			view = li.inflate(R.layout.per_record_list_item, null);
			holderView = new HolderView(view);
			view.setTag(holderView);
		}
		final PerLackRecordVo pVo = list.get(position);
		holderView.txt_per_record_project_name.setText(pVo.getPerformName());
		// Reads getShowTime, getTicketPrice, getMphone and getDate, whereas PerRecordListAdapter
		// fills the same layout from other getters of the same type.
		holderView.txt_per_record_time.setText(pVo.getShowTime());
		// Price and count get fixed suffixes: a price of 80 and a num of 2 show as "80元" and "2张".
		// Because these go through string concatenation, a null getter result shows as "null".
		holderView.txt_per_record_price.setText(pVo.getTicketPrice() + "元");
		holderView.txt_per_record_count.setText(pVo.getNum() + "张");
		holderView.txt_per_record_name.setText(pVo.getName());
		holderView.txt_per_record_phone.setText(pVo.getMphone());
		holderView.txt_per_record_remark.setText(pVo.getRemark());
		// The record date is shown after the fixed "登记日期：" prefix.
		holderView.txt_record_time.setText("登记日期：" + pVo.getDate());
		return view;
	}

	public class HolderView {
		@Bind(R.id.txt_per_record_project_name) TextView txt_per_record_project_name;
		@Bind(R.id.txt_per_record_time) TextView txt_per_record_time;
		@Bind(R.id.txt_per_record_price) TextView txt_per_record_price;
		@Bind(R.id.txt_per_record_count) TextView txt_per_record_count;
		@Bind(R.id.txt_per_record_name) TextView txt_per_record_name;
		@Bind(R.id.txt_per_record_phone) TextView txt_per_record_phone;
		@Bind(R.id.txt_per_record_remark) TextView txt_per_record_remark;
		@Bind(R.id.txt_record_time) TextView txt_record_time;


		public HolderView(View view){
			ButterKnife.bind(this, view);
		}
	}
}
