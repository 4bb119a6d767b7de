/*
 * Lists PerLackRecordVo entries using the per_record_list_item layout, with a holder stored in
 * each row's tag so recycled rows skip the id lookups. Each getView call fetches the inflater and
 * inflates only when no row is recycled. It then overwrites all eight texts from the entry at that
 * position.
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

public class PerRecordListAdapter extends BaseAdapter {

	/**
	 * Keeps the caller's list itself, so later changes to it are read on the next getCount or
	 * getView.
	 */
	public PerRecordListAdapter(List<PerLackRecordVo> list, Context context) {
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

	/**
	 * position must be below list.size(), since list.get throws otherwise.
	 */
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
			view = li.inflate(R.layout.per_record_list_item, null);
			// Setting the tag right after binding is what lets the convertView branch find the
			// holder again.
			holderView = new HolderView(view);
			view.setTag(holderView);
		}
		final PerLackRecordVo pVo = list.get(position);
		holderView.txt_per_record_project_name.setText(pVo.getPerformName());
		// Reads getPerformTime, getPrice, getPhone and getReserveTime, whereas LackListAdapter
		// reads other getters for the same slots.
		holderView.txt_per_record_time.setText(pVo.getPerformTime());
		// A price of 120 and a num of 3 show as "120元" and "3张".
		holderView.txt_per_record_price.setText(pVo.getPrice() + "元");
		holderView.txt_per_record_count.setText(pVo.getNum() + "张");
		holderView.txt_per_record_name.setText(pVo.getName());
		holderView.txt_per_record_phone.setText(pVo.getPhone());
		holderView.txt_per_record_remark.setText(pVo.getRemark());
		// The last line is the fixed "登记日期：" prefix followed by getReserveTime().
		holderView.txt_record_time.setText("登记日期：" + pVo.getReserveTime());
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

		public HolderView(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
