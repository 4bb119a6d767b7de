/*
 * Shows the user's shortage records by reusing PerRecordFragment's loading, and swaps only the
 * endpoint, to GetUserLack, and the row adapter, to LackListAdapter.
 */
package com.cyvarel.fragments;

import android.widget.BaseAdapter;

import com.cyvarel.R;
import com.cyvarel.adapter.LackListAdapter;
import com.cyvarel.vo.PerLackRecordVo;

import java.util.List;

/**
 * 我的缺票登记
 */
public class LackListFragment extends PerRecordFragment {

	@Override
	protected int endpoint() {
		return R.string.GetUserLack;
	}

	@Override
	protected BaseAdapter adapter(List<PerLackRecordVo> rows) {
		return new LackListAdapter(rows, getActivity());
	}
}
