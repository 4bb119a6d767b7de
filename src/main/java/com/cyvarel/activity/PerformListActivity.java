/*
 * Lists performances page by page from a POST request, filtered by search text, the saved city and
 * the type passed in the intent. init builds a search header, sets the list up for load-more only
 * and requests page 1. The search button and onRefresh start again at page 1, and onLoadMore asks
 * for pageIndex. The response listener either replaces the list and adapter or appends to them.
 * Tapping a row opens PerformMainActivity with that item.
 */
package com.cyvarel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.cyvarel.R;
import com.cyvarel.adapter.PerformInfoAdapter;
import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.net.model.RecommendListResponse;
import com.cyvarel.util.ToastUtil;
import com.cyvarel.util.Util;
import com.cyvarel.view.SeachView;
import com.cyvarel.vo.PerformInfo;
import com.widget.listview.XListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerformListActivity extends Activity implements XListView.IXListViewListener {
	/**
	 * Next page for onLoadMore: it is set to 2 after any non-empty first-page load and goes up by
	 * one after each non-empty appended page.
	 */
	private int pageIndex = 1;
	private int pageSize = 10;
	/**
	 * Search text, re-read from the edit box at the start of every request.
	 */
	private String likeStr = "";
	private String cityStr = "";
	private String typeStr = "";
	private SharedPreferences sPre;
	private View v;
	Button mSearchBtn;
	EditText mSearchEdit;
	@Bind(R.id.xlivPerform) XListView xlistview;
	@Bind(R.id.top_title) TextView mTopTitle;
	private List<PerformInfo> performInfoList;
	private PerformInfoAdapter performInfoAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_perform_list);
		ButterKnife.bind(this);
		
		sPre = getSharedPreferences("data", Context.MODE_PRIVATE);  
		typeStr = getIntent().getStringExtra("typeStr");
		// City filter from shared preferences; an empty value means no city parameter is sent.
		cityStr = sPre.getString("hCity1", "");
		
		init(); 
	}
	private void init(){
		SeachView sv = new SeachView(this,null);
		mSearchBtn = (Button) sv.findViewById(R.id.btn_search);
		mSearchEdit = (EditText) sv.findViewById(R.id.edit_search_str);
		mSearchBtn.setOnClickListener(new View.OnClickListener(){
			@Override public void onClick(View v) { 
				loadPerformList("1",pageSize+"",false); 
			}
		});
		// The title is the type from the intent, or a fixed search title when none was passed.
		if(typeStr != null && !"".equals(typeStr)){
			mTopTitle.setText(typeStr);
		}else{
			mTopTitle.setText("项目搜索");
		}
		xlistview.setPullLoadEnable(true);
		// Only load-more is enabled, so the list grows by pageSize rows per page.
		xlistview.setPullRefreshEnable(false);
		xlistview.setXListViewListener(this);
		xlistview.addBanner(sv);
		loadPerformList("1",pageSize+"",false); 
	}
	
	private void loadPerformList(String page,String rows,final boolean isLoad){
		likeStr = mSearchEdit.getText().toString();
		Map<String,String> requestDataMap = new HashMap<String, String>();
		requestDataMap.put("page",page);
		requestDataMap.put("rows",rows);
		// Empty or null filters are left out of the request map.
		if(!"".equals(likeStr) && likeStr !=null){ requestDataMap.put("likeStr",likeStr); }
		if(!"".equals(cityStr) && cityStr !=null){requestDataMap.put("cityStr",cityStr);}
		if(!"".equals(typeStr) && typeStr !=null){requestDataMap.put("typeStr",typeStr);}
		Util.showEmptyProgress(this);
		Response.Listener<String> listener = new Response.Listener<String>() {
			@Override public void onResponse(String response) {
				Util.dismissProgress();
				// The load-more footer is stopped for every response, empty or not.
				xlistview.stopLoadMore();
				RecommendListResponse rResponse = new Gson().fromJson(response, RecommendListResponse.class);
				// An empty first page clears the shown list and shows a toast, picked by whether
				// search text was entered. An empty load-more page changes nothing, so pageIndex
				// stays the same.
				if(rResponse.getRows().size() == 0){ 
					if(!isLoad){
						if(performInfoList != null){
							performInfoList.clear();
							performInfoAdapter.notifyDataSetChanged();
						}
						if(!"".equals(likeStr) && likeStr !=null){
							ToastUtil.makeToast(PerformListActivity.this, "本城市没有搜索到对应项目", Toast.LENGTH_SHORT);
						}else{
							ToastUtil.makeToast(PerformListActivity.this, "该类型在本城市没有项目，您可以查看其他的类型。", Toast.LENGTH_SHORT);
						}
					}
				}else{ 
					xlistview.setVisibility(View.VISIBLE);
					if(isLoad){
						performInfoList.addAll(rResponse.getRows());
						performInfoAdapter.notifyDataSetChanged();
					}else{
						// A first-page load replaces the list object and builds a new adapter, so
						// later appends go into this list.
						performInfoList= rResponse.getRows(); 
						performInfoAdapter = new PerformInfoAdapter(performInfoList,xlistview, PerformListActivity.this); 
						xlistview.setAdapter(performInfoAdapter); 
					}
					// Trace: a first load of page 1 sets pageIndex to 2, onLoadMore then asks for
					// page 2, and if that page has rows pageIndex becomes 3.
					pageIndex = isLoad ? pageIndex+1 : 2;
				}
			}
		};
		CyvaRelApplication.get().getNetUtil().doPost(R.string.LoadPerform, requestDataMap, listener);
		
	}
	
	@OnItemClick(R.id.xlivPerform) void OnItemClick(int position) {
		// list positions are shifted by one for the header row
		PerformInfo p = performInfoList.get(position-1);
		if(p != null){
			Intent PerformReserveIntent = new Intent(this, PerformMainActivity.class);
			Bundle bundle =new Bundle();
			bundle.putSerializable("PerformInfo", p);
			PerformReserveIntent.putExtra("id", p.getId());
	    	PerformReserveIntent.putExtras(bundle);
	    	startActivity(PerformReserveIntent);
		}
	}
	@OnClick(R.id.back_icon) void backIcon(){
		finish();
	}
	/**
	 * Re-runs init, which builds another search header and reloads page 1.
	 */
	@Override
	public void onRefresh() { init(); }

	@Override
	public void onLoadMore() { loadPerformList(pageIndex+"",pageSize+"",true);  }
	
}
