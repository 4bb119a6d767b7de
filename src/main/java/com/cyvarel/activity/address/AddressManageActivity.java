/*
 * Shows the saved addresses of the user id held in Settings in a RecyclerView. init runs from both
 * onCreate and onResume. It posts the user id to the GetUserAddress endpoint, and its response
 * listener parses the JSON into AddressListResponse, builds a fresh AddressAdapter with no
 * selected address and only then installs the row click listener. Tapping a row opens
 * AddressEditAddActivity with that row's address as JSON, the add button opens it with no extra,
 * and the back icon finishes the activity.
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

import java.util.HashMap;
import java.util.Map;

/**
 * 地址管理列表Activity
 */
public class AddressManageActivity extends Activity {

    @Bind(R.id.list_address)
    RecyclerView addressList;

    @Bind(R.id.top_title)
    TextView topTitle;

    private AddressAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manage_list);
        // Must follow setContentView so the bound views exist; init dereferences topTitle and
        // addressList right away.
        ButterKnife.bind(this);
        init();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list on every resume, so edits made in the edit screen show on return; on
        // first launch both onCreate and onResume run, so two requests go out.
        init();
    }
    /**
     * 初始化方法
     */
    private void init(){
        topTitle.setText("地址管理");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        addressList.setLayoutManager(mLayoutManager);
        Map<String,String> requestDataMap = new HashMap<>();

        // Appending an empty string turns the user id into the text value the request map needs.
        requestDataMap.put("userId",Settings.getUserId()+"");
        // The progress indicator is dismissed only inside the success listener below.
        Util.showEmptyProgress(this);
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AddressListResponse list = new Gson().fromJson(response,AddressListResponse.class);
                // Passing null as the selected address leaves the selection marker hidden on every
                // row.
                adapter = new AddressAdapter(AddressManageActivity.this,list.getRows(),null);
                addressList.setAdapter(adapter);
                // Has to come after the adapter is created, because initListener registers on this
                // new adapter instance.
                initListener();
                Util.dismissProgress();
            }
        };
        CyvaRelApplication.get().getNetUtil().doPost(R.string.GetUserAddress,requestDataMap,listener);

    }

    /**
     * 列表行的事件监听
     */
    private void initListener(){
        adapter.setOnItemClickListener(new AddressAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view,AddressAdapter.MyViewHolder viewHolder) {
                Intent intent = new Intent();

                //已保存地址的Json对象
                intent.putExtra("AddressVo",new Gson().toJson(viewHolder.address));
                intent.setClass(AddressManageActivity.this,AddressEditAddActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 按钮点击事件监听
     */
    @OnClick({R.id.button_add_new_address,R.id.back_icon})
    public void onclick(View v){
        switch (v.getId()){
            case R.id.button_add_new_address:
                // Unlike a row click, no AddressVo extra is added, so the edit screen receives no
                // address.
                Intent intent = new Intent();
                intent.setClass(this,AddressEditAddActivity.class);
                startActivity(intent);
                break;
            case R.id.back_icon:
                finish();
                break;
        }
    }
}
