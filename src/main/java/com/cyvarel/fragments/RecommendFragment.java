/*
 * Recommended-shows tab that loads a banner and a paged show list for one city from the server and
 * shows them in an XListView with load-more but no pull-to-refresh. The city starts from the
 * "hCity1" entry in the "data" preferences, defaulting to 南宁. A city-change broadcast resets the
 * filters and reloads the banner and page 1. Paging state lives in pageIndex: a fresh load
 * replaces the list and adapter and sets it to 2, and each non-empty load-more appends and
 * increments it. A category broadcast opens PerformListActivity instead of filtering this list.
 * Both receivers are registered from onCreateView and removed in onDestroy.
 */
package com.cyvarel.fragments;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.cyvarel.R;
import com.cyvarel.activity.PerformListActivity;
import com.cyvarel.activity.PerformMainActivity;
import com.cyvarel.adapter.PerformInfoAdapter;
import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.city.HotCityPickerActivity;
import com.cyvarel.net.model.BannerListResponse;
import com.cyvarel.net.model.RecommendListResponse;
import com.cyvarel.receiver.CityReceiver;
import com.cyvarel.receiver.ClassReceiver;
import com.cyvarel.util.ToastUtil;
import com.cyvarel.util.Util;
import com.cyvarel.view.BannerView;
import com.cyvarel.vo.PerformBanner;
import com.cyvarel.vo.PerformInfo;
import com.widget.listview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推荐演出
 * 
 */
public class RecommendFragment extends Fragment implements
		 XListView.IXListViewListener {

	@Bind(R.id.xlivPerform)
	XListView xlistview;
	@Bind(R.id.top_img_text_left)
	TextView txtCity;
	private PerformInfoAdapter performInfoAdapter;
	private List<PerformInfo> performInfoList;
	private List<PerformBanner> bannerList;
	private BannerView bannerView;
	private View v;
	/**
	 * Next page to request on load-more; it stays 1 until the first non-empty fresh load sets it
	 * to 2.
	 */
	private int pageIndex = 1;
	private int pageSize = 10;
	/**
	 * loadPerformList sends at most one filter, with likeStr first, then cityStr, then typeStr; in
	 * this class only cityStr is ever given a non-empty value.
	 */
	private String likeStr = "";
	private String cityStr = "";
	private String typeStr = "";

	private BroadcastReceiver mCityReceiver;
	private ClassReceiver mClassReceiver;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.fragment_perform_list, container, false);
		ButterKnife.bind(this, v);
		init();
		registerReceiver();
		return v;
	}

	private void init() {
		bannerList = new ArrayList<PerformBanner>();
		xlistview.setPullLoadEnable(true);
		xlistview.setPullRefreshEnable(false);
		xlistview.setXListViewListener(this);
		
		SharedPreferences sp = getActivity().getSharedPreferences("data",
				Context.MODE_PRIVATE);
		// No saved city yields "", which selects the fixed default below.
		String currentCity=sp.getString("hCity1", "");
		if ("".equals(currentCity)) {
			cityStr="南宁";
		}else
			cityStr=currentCity;
		txtCity.setText(cityStr);
		GetBanner();
		// The literals match pageSize and the first page, but they are not read from the fields.
		loadPerformList("1", "10", false);
	}

	private void GetBanner() {
		// 创建请求数据对象
		Map<String, String> requestDataMap = new HashMap<String, String>();

		requestDataMap.put("site", cityStr);
		requestDataMap.put("type", "手机版演出幻灯");

		// 创建请求成功回调
		Response.Listener<String> listener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// The reply JSON is parsed with Gson into BannerListResponse, and its rows replace
				// bannerList before the new BannerView is built from them.
				BannerListResponse bannerListResponse = new Gson().fromJson(
						response, BannerListResponse.class);
				bannerList = bannerListResponse.getRows();
				xlistview.stopLoadMore();
				xlistview.stopRefresh();
				if (bannerView != null)// 停止轮播
					bannerView.onStop();
				bannerView = new BannerView(getActivity(), bannerList);
				bannerView.findViewById(R.id.layout_banner_type).setVisibility(
						View.VISIBLE);
				bannerView.findViewById(R.id.hot_perform).setVisibility(
						View.VISIBLE);
				xlistview.addBanner(bannerView);
			}
		};
		// 发送post请求
		CyvaRelApplication.get().getNetUtil()
				.doPost(R.string.GetPerformBanner, requestDataMap, listener);
	}

	/** 加载演出列表 */
	private void loadPerformList(String page, String rows, final boolean isLoad) {
		// 创建请求数据对象
		Map<String, String> requestDataMap = new HashMap<String, String>();
		requestDataMap.put("page", page);
		requestDataMap.put("rows", rows);
		if (!"".equals(likeStr)) {
			requestDataMap.put("likeStr", likeStr);
		} else if (!"".equals(cityStr)) {
			requestDataMap.put("cityStr", cityStr);
		} else if (!"".equals(typeStr)) {
			requestDataMap.put("typeStr", typeStr);
		}

		// Shown for both fresh loads and load-more, and dismissed first thing in the success
		// callback.
		Util.showEmptyProgress(getActivity());
		// 创建请求成功回调
		Response.Listener<String> listener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Util.dismissProgress();
				xlistview.stopLoadMore();
				RecommendListResponse rResponse = new Gson().fromJson(response,
						RecommendListResponse.class);
				// An empty fresh load hides the whole list and asks the user to switch city, while
				// an empty load-more only marks the end with noData. In both cases pageIndex is
				// unchanged, so the next load-more asks for the same page again.
				if (rResponse.getRows().size() == 0) {
					if (!isLoad) {
						ToastUtil.makeToast(getActivity(), "该城市没有项目，您可以切换其他的城市。",
								Toast.LENGTH_SHORT);
						xlistview.setVisibility(View.GONE);
					}
					xlistview.noData();
				} else {
					xlistview.setVisibility(View.VISIBLE);
					if (isLoad) {
						// Appending needs performInfoList and the adapter that a non-empty fresh
						// load creates.
						performInfoList.addAll(rResponse.getRows());
						performInfoAdapter.notifyDataSetChanged();
						// Example: a fresh load sets 2, the first load-more requests page 2, and
						// if that page has rows the index moves to 3.
						pageIndex = pageIndex + 1;
					} else {
						performInfoList = rResponse.getRows();
						performInfoAdapter = new PerformInfoAdapter(
								performInfoList, xlistview, getActivity());
						xlistview.setAdapter(performInfoAdapter);
						// Page 1 is now on screen, so the next load-more asks for page 2.
						pageIndex = 2;
					}
				}
			}
		};
		// 发送post请求
		CyvaRelApplication.get().getNetUtil()
				.doPost(R.string.LoadPerform, requestDataMap, listener);
	}

	public void registerReceiver() {
		IntentFilter cityFilter = new IntentFilter(
				HotCityPickerActivity.cityChange);
		mCityReceiver = new CityReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String switchCity = intent.getStringExtra("switchCity");
				// Search and category filters are cleared so that the city is the filter sent.
				likeStr = "";
				cityStr = switchCity;
				typeStr = "";
				txtCity.setText(switchCity);
				GetBanner();
				// The new city is not written back to the "data" preferences here, so a later init
				// reads the stored city again.
				loadPerformList("1", "10", false);
			}
		};
		getActivity().registerReceiver(mCityReceiver, cityFilter);
		
		IntentFilter classFilter = new IntentFilter(
				BannerView.classChange);
		mClassReceiver = new ClassReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// The category opens in its own list; this list keeps its city.
				String swithClass = intent.getStringExtra("swithClass");
				// The category from the "swithClass" extra is passed on under the "typeStr" key.
				Intent intent1=new Intent(getActivity(), PerformListActivity.class);
				intent1.putExtra("typeStr", swithClass);
				startActivity(intent1);				
			}
		};
		getActivity().registerReceiver(mClassReceiver, classFilter);
	}

	@Override
	public void onDestroy() {
		// getActivity() must still return the activity after super.onDestroy for these
		// unregistrations to run.
		super.onDestroy();
		getActivity().unregisterReceiver(mCityReceiver);
		getActivity().unregisterReceiver(mClassReceiver);
	}

	@OnItemClick(R.id.xlivPerform)
	void OnItemClick(int position) {
		// The list position is shifted down by one before indexing, so position 1 maps to
		// performInfoList index 0.
		PerformInfo p = performInfoList.get(position-1);
		if (p!=null) {
			Intent PerformReserveIntent = new Intent(
					getActivity(), PerformMainActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("PerformInfo", p);
			PerformReserveIntent.putExtras(bundle);
			startActivity(PerformReserveIntent);
			
		}
	}

	/**
	 * 选择城市
	 */
	@OnClick(R.id.top_img_left)
	void toCitySelect() {
		Intent intent = new Intent(getActivity(), HotCityPickerActivity.class);
		startActivity(intent);
	}

	/**
	 * 跳到搜索页
	 */
	@OnClick(R.id.top_seach)
	void toSearch() {
		Intent intent = new Intent(getActivity(), PerformListActivity.class);
		startActivity(intent);
	}

	@Override
	public void onRefresh() {
		// Reruns init: a new banner list, the saved city from preferences, a banner request and a
		// fresh page-1 load.
		init();
	}

	@Override
	public void onLoadMore() {
		// Uses the current pageIndex and pageSize 10; the load listener decides whether the index
		// advances.
		loadPerformList(pageIndex + "", pageSize + "", true);
	}
}
