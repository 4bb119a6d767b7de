/*
 * Shows one performance's details and lets the user book, pick seats, subscribe or toggle a
 * favourite. onCreate binds the views and init builds performInfo from the launching Intent.
 * loadDetal then posts its id and replaces performInfo with the server's copy, and that reply
 * drives InitReservePage and initStatus to fill the text, banner image and button visibility.
 * checkCollect runs on every resume and stores the favourite state in collectIcon, which clection
 * reads to choose between add and delete requests. onClick routes taps by view id to handlers that
 * pass performInfo to the next screen as a Serializable extra.
 */
package com.cyvarel.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.Gson;
import com.cyvarel.R;
import com.cyvarel.activity.account.LogInActivity;
import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.base.BaseActivity;
import com.cyvarel.data.Settings;
import com.cyvarel.net.model.PerformDetailResponse;
import com.cyvarel.net.model.SimpleResponse;
import com.cyvarel.util.ToastUtil;
import com.cyvarel.util.Util;
import com.cyvarel.vo.PerformInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 演出详情
 */
public class PerformMainActivity extends BaseActivity implements AbsListView.OnScrollListener {
	@Bind(R.id.top_title)TextView mTopTitle;//标题栏
	@Bind(R.id.txt_statu)TextView mTxtStatus;//演出状态(预售 、预订、售票中、缺票、已结束)
	@Bind(R.id.img_reserve_iamge)NetworkImageView imgReserve;//顶部详情大图
	@Bind(R.id.btn_booking)ImageButton booking;//立即订票
	@Bind(R.id.btn_onlineseat)ImageButton onlineseat;//在线选座
	@Bind(R.id.btn_per_record)ImageButton perRecord;	//订阅演出
	@Bind(R.id.top_coll)ImageView top_coll;//收藏
	/**
	 * Holds R.drawable.collec when favourited, R.drawable.coll when not, or 0 until a check or
	 * toggle answers; clection branches on it.
	 */
	private int collectIcon;
	/**
	 * Set by initStatus for the "缺票" status and passed on by buyHandle as the isLack extra.
	 */
	private boolean isLack=false;
	/**
	 * First built by init from the Intent, then replaced by the server copy in loadDetal; every
	 * handler reads whichever value is current.
	 */
	private PerformInfo performInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_detail);
		// Binding needs the layout set on the line above, and init must come before loadDetal,
		// which reads performInfo's id.
		ButterKnife.bind(this);
		init();
		loadDetal();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onCreate and again whenever the activity returns to the front, such as after
		// the login screen that clection opens, so the favourite icon follows the current login.
		checkCollect();
	}
	
	private void loadDetal() {
		Util.showEmptyProgress(this);
		
		Map<String,String> requestDataMap=new HashMap<String, String>();
		requestDataMap.put("id", performInfo.getId());
		
		Response.Listener<String> listener=new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// A null perform in the reply finishes the activity with a toast; the progress
				// shown before the post is dismissed on both paths.
				PerformDetailResponse pdr=new Gson().fromJson(response, PerformDetailResponse.class);
				System.out.println(response);
				performInfo=pdr.getPerform();
				if(performInfo!=null){
					InitReservePage();
				}else{
					ToastUtil.makeToast(PerformMainActivity.this, "获取项目信息失败", Toast.LENGTH_SHORT);
					finish();
				}
				Util.dismissProgress();
			}
		};
		CyvaRelApplication.get().getNetUtil().doPost(R.string.GetPerform,requestDataMap,listener);
	}

	private void init() {
		// A full PerformInfo extra wins; otherwise only the int id extra is used, so a missing id
		// gives a request for id "0".
		performInfo=(PerformInfo) getIntent().getSerializableExtra("PerformInfo");
		int id=getIntent().getIntExtra("id", 0);
		if(performInfo==null){
			performInfo=new PerformInfo();
			performInfo.setId(id+"");
		}
	}

	private void InitReservePage() {
		mTopTitle.setText("项目详情");
		top_coll.setVisibility(View.VISIBLE);
		
		if(performInfo!=null){
			((TextView)findViewById(R.id.txt_reserve_date)).setText("时间："+performInfo.getDate());
			((TextView)findViewById(R.id.txt_reserve_venues)).setText("场馆：" +performInfo.getVenues());
			((TextView)findViewById(R.id.txt_support)).setText("票务提供商："+performInfo.getAgent());
			((TextView)findViewById(R.id.txt_reserve_price)).setText(performInfo.getPrice());
		}
		((TextView)findViewById(R.id.text_perform_details)).setText(performInfo.getPerformDetails());
		//图片
		ViewGroup.LayoutParams lp = imgReserve.getLayoutParams();
		// The banner is 20 px narrower than CyvaRelApplication.width and keeps a fixed ratio: with
		// width 720, lp.width is 700 and lp.height is (int)(700 * 0.51545...) = 360.
		lp.width=CyvaRelApplication.width-20;
		double ratio=0.5154545454545455;
		lp.height=(int)(lp.width*ratio);
		imgReserve.setLayoutParams(lp);
		// The image path from the server is appended to the img_host string, and the loading
		// drawable is shown both while fetching and on failure.
		String imageUrl=getString(R.string.img_host).concat(performInfo.getLongImageUrl());
		imgReserve.setDefaultImageResId(R.drawable.product_loading);
		imgReserve.setErrorImageResId(R.drawable.product_loading);
		imgReserve.setImageUrl(imageUrl,CyvaRelApplication.get().getImageLoader());
		
		((TextView)findViewById(R.id.txt_reserve_title)).setText(performInfo.getTitle());
		initStatus(performInfo.getSalesStatus());
	}
	
	/**
	 * Only asked when logged in, otherwise collectIcon keeps its last value, initially 0. A result
	 * of 1 means collected, -2 means not collected, and any other value hides the button.
	 */
	private void checkCollect(){
		if(!Settings.notLogin()){
			Map<String,String> requestDataMap=new HashMap<String, String>();
			requestDataMap.put("userId", Settings.getUserId()+"");
			// The performance id is sent as shopId, the same key the add and delete requests use.
			requestDataMap.put("shopId", performInfo.getId());
			requestDataMap.put("state", "check");
			Response.Listener<String> listener=new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					SimpleResponse sresponse=new Gson().fromJson(response,SimpleResponse.class);
					if(sresponse.getResult()==1){
						collectIcon=R.drawable.collec;
						top_coll.setImageDrawable(getResources().getDrawable(collectIcon));
					}else if(sresponse.getResult()==-2){
						collectIcon=R.drawable.coll;
						top_coll.setImageDrawable(getResources().getDrawable(collectIcon));
					}else{
						top_coll.setVisibility(View.GONE);
						ToastUtil.makeToast(PerformMainActivity.this, "收藏信息获取失败。", Toast.LENGTH_SHORT);
					}
				}
			};
			CyvaRelApplication.get().getNetUtil().doPost(R.string.DelorCheckUserCollect,requestDataMap,listener);
		}
		
	}
	
	@SuppressLint("ResourceAsColor")
	private void initStatus(String salesStatus) {
		
		// Online performances keep only the seat picker button and others keep only the booking
		// button; later status branches may hide more.
		if(performInfo.isIsonline()){
			booking.setVisibility(View.GONE);
		}else{
			onlineseat.setVisibility(View.GONE);
		}
		// Status strings are compared exactly, so at most one branch below sets a colour; an
		// unmatched status leaves 0, which setBackgroundResource treats as no background.
		int statusColor=0;
		// 售票中，预售，预订，已结束，缺票
		if ("预售".equals(salesStatus)) {
			statusColor=R.color.per_record;
		}

		if ("预订".equals(salesStatus)) {
			// A reservation that can be subscribed to without online payment swaps the booking
			// button for the subscribe button.
			if(!performInfo.isOnlinePay() && performInfo.isSubscribt()){
				perRecord.setVisibility(View.VISIBLE);
				booking.setVisibility(View.GONE);
			}
			statusColor=R.color.per_record;
		}
		if("售票中".equals(salesStatus)){
			statusColor=R.color.on_sell;
		}
		if("缺票".equals(salesStatus)){
			onlineseat.setVisibility(View.GONE);
			statusColor=R.color.lack;
			isLack=true;
		}
		if("已结束".equals(salesStatus)){
			statusColor=R.color.end;
		}
		mTxtStatus.setText(performInfo.getSalesStatus());
		mTxtStatus.setBackgroundResource(statusColor);
	}

	@OnClick({R.id.btn_booking,R.id.btn_onlineseat,R.id.top_coll,
		R.id.btn_per_record,R.id.llyorderdetails,R.id.back_icon})
	public void onClick(View v) {
		// Each id here is also given a listener in the view binder, which forwards every click to
		// this method.
		switch (v.getId()) {
		case R.id.btn_per_record:
			perHandle();
			break;
		case R.id.btn_booking:
			buyHandle();
			break;
		case R.id.btn_onlineseat:
			onlineSeat();
			break;
		case R.id.llyorderdetails:
			Intent intent=new Intent(this,OrderDetailsIntroduceActivity.class);
			Bundle extras=new Bundle();
			// This screen uses the key "performInfo" in lower camel case, not the "PerformInfo"
			// key the other handlers send.
			extras.putSerializable("performInfo", performInfo);
			intent.putExtras(extras);
			startActivity(intent);
			break;
		case R.id.back_icon:
			finish();
			break;
		case R.id.top_coll:
			clection();
			break;
		default:
			break;
		}
	}

	private void onlineSeat() {
		Intent detail=new Intent();
		Bundle extras=new Bundle();
		extras.putSerializable("PerformInfo", performInfo);
		// Same extras as the online-pay booking path, but sent to PerformMainSitePickActivity and
		// without isLack.
		extras.putBoolean("payFlag", true);
		detail.putExtras(extras);
		detail.setClass(this, PerformMainSitePickActivity.class);
		startActivity(detail);
	}

	/**
	 * Opens PerformMainPickActivity with recordOnly true instead of the payFlag and isLack extras
	 * that buyHandle sends.
	 */
	private void perHandle() {
		Intent detail=new Intent();
		Bundle extras=new Bundle();
		extras.putSerializable("PerformInfo", performInfo);
		//是否为订阅
		extras.putBoolean("recordOnly", true);
		detail.putExtras(extras);
		detail.setClass(this, PerformMainPickActivity.class);
		startActivity(detail);		
	}

	private void buyHandle() {
		//订票--->座位选择
		
		if(!performInfo.getSalesStatus().contains("结束")){
		// For a status not containing "结束": with neither online pay nor subscription, the picker
		// opens with payFlag false; with online pay and no subscription, it opens with payFlag
		// true; whenever isSubscribt is true, nothing starts. "已结束" contains "结束", so it gets the
		// ended toast instead.
		if(performInfo.isOnlinePay()||performInfo.isSubscribt()){
			if(performInfo.isOnlinePay()&&!performInfo.isSubscribt()){
				Intent detail=new Intent();
				Bundle extras=new Bundle();
				extras.putSerializable("PerformInfo", performInfo);
				extras.putBoolean("payFlag", true);
				extras.putBoolean("isLack", isLack);
				detail.putExtras(extras);
				detail.setClass(this, PerformMainPickActivity.class);
				startActivity(detail);
			}
		}else{
			Intent detail=new Intent();
			Bundle extras=new Bundle();
			extras.putSerializable("PerformInfo", performInfo);
			extras.putBoolean("payFlag", false);
			extras.putBoolean("isLack", isLack);
			detail.putExtras(extras);
			detail.setClass(this, PerformMainPickActivity.class);
			startActivity(detail);
		}
		}else Toast.makeText(this, "项目已经结束", Toast.LENGTH_SHORT).show();
	}
	
	private void clection() {
		// Logged-out users are sent to LogInActivity first; checkCollect refreshes the favourite
		// state when this screen resumes.
		if(Settings.notLogin()){
			Intent loginIntent=new Intent();
			loginIntent.setClass(this, LogInActivity.class);
			this.startActivityForResult(loginIntent, 0);
		}else{
			// Any value other than coll, including 0 before checkCollect answers, takes the delete
			// branch.
			if(collectIcon==R.drawable.coll){//未收藏，点击添加收藏
				Util.showEmptyProgress(this);
				Map<String,String> requestDataMap=new HashMap<String, String>();
				requestDataMap.put("userId", Settings.getUserId()+"");
				requestDataMap.put("shopId", performInfo.getId());
				requestDataMap.put("name", performInfo.getTitle());
				Response.Listener<String> listener=new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						SimpleResponse sresponse=new Gson().fromJson(response,SimpleResponse.class);
						// Add and delete report success as result 0, unlike the check, which uses
						// 1 and -2.
						if(sresponse.getResult()==0){
							ToastUtil.makeToast(PerformMainActivity.this, "添加收藏成功。", Toast.LENGTH_SHORT);
							collectIcon=R.drawable.collec;
						}else{
							ToastUtil.makeToast(PerformMainActivity.this, "添加收藏失败。", Toast.LENGTH_SHORT);
						}
						// On failure collectIcon is unchanged, so the icon is redrawn in its
						// previous state.
						top_coll.setImageDrawable(getResources().getDrawable(collectIcon));
						Util.dismissProgress();
					}
				};
				CyvaRelApplication.get().getNetUtil().doPost(R.string.AddUserCollect,requestDataMap,listener);
			}else{//已收藏，点击取消收藏
				Util.showEmptyProgress(this);
				Map<String,String> requestDataMap=new HashMap<String, String>();
				requestDataMap.put("userId", Settings.getUserId()+"");
				requestDataMap.put("shopId", performInfo.getId());
				// The delete uses the same endpoint as checkCollect, with state "del" instead of
				// "check".
				requestDataMap.put("state", "del");
				Response.Listener<String> listener=new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						SimpleResponse sresponse=new Gson().fromJson(response,SimpleResponse.class);
						if(sresponse.getResult()==0){
							ToastUtil.makeToast(PerformMainActivity.this, "取消收藏成功。", Toast.LENGTH_SHORT);
							collectIcon=R.drawable.coll;
						}else{
							ToastUtil.makeToast(PerformMainActivity.this, "取消收藏失败。", Toast.LENGTH_SHORT);
						}
						// Still 0 when the check has not answered, and 0 is no drawable.
						if(collectIcon!=0){
							top_coll.setImageDrawable(getResources().getDrawable(collectIcon));
						}
						Util.dismissProgress();
					}
				};
				CyvaRelApplication.get().getNetUtil().doPost(R.string.DelorCheckUserCollect,requestDataMap,listener);
			}
		}
	}

	/**
	 * Both scroll callbacks are empty; they exist only to satisfy AbsListView.OnScrollListener.
	 */
	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {
	}

	@Override
	public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
	}
}
