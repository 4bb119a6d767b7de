/*
 * Address picker that asks the server for the current user's addresses and shows them in a
 * vertical RecyclerView. Tapping an address returns it to the caller as the "AddressVo" extra with
 * RESULT_OK. The adapter is created inside the network callback, and initListener can attach the
 * item listener only after that. The top action opens the address management screen, and since
 * init runs again in onResume, the list is reloaded on return from it.
 */
package com.cyvarel.activity.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.cyvarel.R;
import com.cyvarel.adapter.AddressAdapter;
import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.data.Settings;
import com.cyvarel.net.model.AddressListResponse;
import com.cyvarel.util.Util;
import com.cyvarel.vo.AddressAddVo;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：会员中心收货地址类
 * @ClassName: AddressActivity
 *
 */
public class AddressActivity extends Activity {

	@Bind(R.id.list_address)
	RecyclerView addressList;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_action)
    TextView topAction;

	
	/**
	 * 收货地址适配器
	 */
	private AddressAdapter adapter;
    /**
     * Serializable value the starter passes under the "adVo" extra, handed unchanged to the
     * adapter; it is null when the extra is absent.
     */
    private AddressAddVo adVo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        adVo = (AddressAddVo)getIntent().getSerializableExtra("adVo");
		init();

	}
	
	@Override
	protected void onResume(){
		super.onResume();
		init();
	}
    
    private void init(){
        topTitle.setText("选择收货地址");
        topAction.setVisibility(View.VISIBLE);
        topAction.setText("管理");
        
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        addressList.setLayoutManager(mLayoutManager);
        
        Map<String, String> requestDataMap = new HashMap<String, String>();
        requestDataMap.put("userId", "" + Settings.getUserId());
        
        // The progress shown here is dismissed only in the success callback below.
        Util.showEmptyProgress(this);
        Response.Listener<String> listener = new Response.Listener<String>(){

			@Override
			public void onResponse(String response) {
				AddressListResponse list = new Gson().fromJson(response, AddressListResponse.class);
				// A new adapter replaces the old one on every load, so the item click listener has
				// to be attached again, which is why initListener follows.
				adapter = new AddressAdapter(AddressActivity.this, list.getRows(),adVo);
		        addressList.setAdapter(adapter);

		        initListener();
				Util.dismissProgress();
				
			}
        	
        };
        CyvaRelApplication.get().getNetUtil().doPost(R.string.GetUserAddress, requestDataMap, listener);
    }
    
    private void initListener(){
    	 adapter.setOnItemClickListener(new AddressAdapter.OnRecyclerViewItemClickListener() {
         	@Override
             public void onItemClick(View view, AddressAdapter.MyViewHolder holder) {
                 Intent intent = new Intent();
                 intent.putExtra("AddressVo", holder.address);
                 setResult(RESULT_OK,intent);
                 finish();
             }
         });
    }

    @OnClick({R.id.top_action , R.id.back_icon })
    public void onclick(View v){
    
    	switch (v.getId()) {
		case R.id.top_action:
			Intent intent = new Intent();
			intent.setClass(this, AddressManageActivity.class);
			startActivity(intent);
			
			break;
		case R.id.back_icon:
			finish();

			break;

		default:
			break;
		}
    }

}
