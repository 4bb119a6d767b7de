/*
 * Loads and lists the user's reserve records, with two hooks for subclasses. onCreateView inflates
 * the list and posts the user id to endpoint(). When the answer arrives, it sets the adapter from
 * adapter() over the parsed rows. LackListFragment overrides both hooks to show shortage records
 * instead. Loading happens once per view creation, not on resume.
 */
package com.cyvarel.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.cyvarel.R;
import com.cyvarel.adapter.PerRecordListAdapter;
import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.data.Settings;
import com.cyvarel.net.model.PerLackRecordListResponse;
import com.cyvarel.util.Util;
import com.cyvarel.vo.PerLackRecordVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的预订登记
 */
public class PerRecordFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_record_list, container, false);
		// final so the listener can set the adapter once the response comes back.
		final ListView recordList = (ListView) v.findViewById(R.id.record_list);

		Map<String, String> requestDataMap = new HashMap<String, String>();
		requestDataMap.put("userId", "" + Settings.getUserId());
		Util.showEmptyProgress(getActivity());
		Response.Listener<String> listener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				PerLackRecordListResponse list = new Gson().fromJson(response, PerLackRecordListResponse.class);
				recordList.setAdapter(adapter(list.getRows()));
				Util.dismissProgress();
			}
		};
		// endpoint() returns a string resource id, which is passed as is to doPost.
		CyvaRelApplication.get().getNetUtil().doPost(endpoint(), requestDataMap, listener);
		return v;
	}

	protected int endpoint() {
		return R.string.GetUserReserve;
	}

	/**
	 * Both record kinds parse into PerLackRecordVo rows, so an override changes only the adapter.
	 */
	protected BaseAdapter adapter(List<PerLackRecordVo> rows) {
		return new PerRecordListAdapter(rows, getActivity());
	}
}
