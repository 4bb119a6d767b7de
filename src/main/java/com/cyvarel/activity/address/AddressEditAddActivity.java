/*
 * Form for creating or editing one delivery address. init reads an optional "AddressVo" JSON
 * extra: when it is present and non-empty it fills the form, changes the title and shows the
 * delete option; otherwise the form starts empty in add mode. Saving runs checkInput, which
 * validates the views and copies their text into addressAddVo. submitAddress then posts those
 * fields to the update or add endpoint, depending on whether data is set. Delete posts the stored
 * id, and both network callbacks toast the result and close the screen.
 */
package com.cyvarel.activity.address;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.cyvarel.R;
import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.data.Settings;
import com.cyvarel.net.model.SimpleResponse;
import com.cyvarel.util.ToastUtil;
import com.cyvarel.util.Util;
import com.cyvarel.util.WheelViewUtil;
import com.cyvarel.vo.AddressAddVo;
import com.cyvarel.wheel.MyAlertDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：添加或编辑一个收货地址
 * 
 * @ClassName: AddressEditAddActivity
 * 
 */
public class AddressEditAddActivity extends Activity {

	@Bind(R.id.cb_defalut)
	CheckBox checkBox;
	@Bind(R.id.edit_address_name)
	EditText addressName;
	@Bind(R.id.edit_address_phone)
	EditText addressPhone;
	@Bind(R.id.txt_address_area_select)
	TextView addressArea;
	@Bind(R.id.edit_address_detail)
	EditText addressDetail;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.txt_delete_address)
    TextView txtDeleteAddress;//删除

	/**
	 * JSON of the address being edited. A non-empty value is what marks edit mode, both in init
	 * and when submitAddress chooses the endpoint and the toast text.
	 */
	String data;
	/**
	 * Parsed from data in edit mode, or created by checkInput in add mode; submitAddress reads the
	 * form values from here, not from the views.
	 */
	private AddressAddVo addressAddVo = null;
    private String cityTxt;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_add_edit);
        ButterKnife.bind(this);
		init();
	}

    private void init(){
        topTitle.setText("新增收货地址");
        // Delete stays hidden in add mode because deleteAddress needs the id of an existing
        // address.
        txtDeleteAddress.setVisibility(View.GONE);
        if(getIntent().getExtras()!=null){
            data =  getIntent().getExtras().getString("AddressVo");
            System.out.println(data);
            if(data!=null && data.length()>0){
            	topTitle.setText("修改收货地址");
            	txtDeleteAddress.setVisibility(View.VISIBLE);
            	addressAddVo =  new Gson().fromJson(data, AddressAddVo.class);
            	addressName.setText(addressAddVo.getFallName());
            	addressPhone.setText(addressAddVo.getPhone());
            	// Province, city and area are joined with single spaces so that checkInput can
            	// split them back into exactly three parts.
            	addressArea.setText(addressAddVo.getProvince() + " " + addressAddVo.getCity() + " " + addressAddVo.getArea());
            	
            	addressDetail.setText(addressAddVo.getAddress());
            	checkBox.setChecked(addressAddVo.isDefaultoptions());
            	
            }
        }
    }

	@OnClick({ R.id.txt_address_area_select, R.id.txt_delete_address, R.id.btn_save_address,R.id.back_icon })
	public void onclick(View v) {

		switch (v.getId()) {
		case R.id.txt_address_area_select:
			View view = WheelViewUtil.getInstance().createRegionWheels(this);
			MyAlertDialog dialog = new MyAlertDialog(this).builder().setTitle("选择城市").setView(view)
					.setNegativeButton("取消", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});
			dialog.setPositiveButton("保存", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only the positive button updates the area text; cancel leaves the previous
					// value.
					addressArea.setText(WheelViewUtil.getInstance().getCityTxt());
				}
			});
			dialog.show();

			break;
		case R.id.txt_delete_address:
			deleteAddress();
			
			break;
		case R.id.btn_save_address:
			submitAddress();
			
			break;
		case R.id.back_icon:
			finish();
			break;
		default:
			break;
		}
	}
	
	private void deleteAddress(){
        Map<String, String> requestDataMap = new HashMap<String, String>();
        // Relies on addressAddVo being set; init does that in edit mode, the only mode in which
        // the delete text is shown.
        requestDataMap.put("id", "" + addressAddVo.getId());

        Util.showEmptyProgress(this);
        Response.Listener<String> listener = new Response.Listener<String>(){

			@Override
			public void onResponse(String response) {
				SimpleResponse sresponse = new Gson().fromJson(response, SimpleResponse.class);
				if(sresponse.getResult() == 0){
					ToastUtil.makeToast(AddressEditAddActivity.this, "删除收货地址成功。", Toast.LENGTH_SHORT);
				}else {
					ToastUtil.makeToast(AddressEditAddActivity.this, "删除收货地址失败。", Toast.LENGTH_SHORT);
				}
				Util.dismissProgress();
		        // The screen closes whether the server reports success (result 0) or failure.
		        finish();
			}
        	
        };
        CyvaRelApplication.get().getNetUtil().doPost(R.string.DelteUserAddress, requestDataMap, listener);
    }
	
	private void submitAddress(){
		
		// checkInput must run first, because besides validating it is what copies the typed values
		// into addressAddVo.
		if(checkInput()){
	        Map<String, String> requestDataMap = new HashMap<String, String>();
	        requestDataMap.put("userId", "" + Settings.getUserId());
	        requestDataMap.put("fallName", addressAddVo.getFallName());
	        requestDataMap.put("phone", addressAddVo.getPhone());
	        requestDataMap.put("province", addressAddVo.getProvince());
	        requestDataMap.put("city", addressAddVo.getCity());
	        requestDataMap.put("area", addressAddVo.getArea());
	        requestDataMap.put("address", addressAddVo.getAddress());
	        // The default-address checkbox is sent as "1" when checked and "0" otherwise.
	        requestDataMap.put("defaultoptions", checkBox.isChecked()?"1":"0");
	        
	        Util.showEmptyProgress(this);
	        Response.Listener<String> listener = new Response.Listener<String>(){

				@Override
				public void onResponse(String response) {
					SimpleResponse sresponse = new Gson().fromJson(response, SimpleResponse.class);
					if(sresponse.getResult() == 0){
						if(data!=null && data.length()>0){
							ToastUtil.makeToast(AddressEditAddActivity.this, "修改收货地址成功。", Toast.LENGTH_SHORT);
						}else {
							ToastUtil.makeToast(AddressEditAddActivity.this, "添加收货地址成功。", Toast.LENGTH_SHORT);
						}
					}else {
						ToastUtil.makeToast(AddressEditAddActivity.this, "添加收货地址失败。", Toast.LENGTH_SHORT);
					}
					Util.dismissProgress();
			        finish();
					
				}
	        	
	        };
	        //修改地址
	        if(data!=null && data.length()>0){
	        	// Edit mode adds the existing id to the same fields and posts to the update
	        	// endpoint.
	        	requestDataMap.put("id", ""+ addressAddVo.getId());
	        	CyvaRelApplication.get().getNetUtil().doPost(R.string.UpdateUserAddress, requestDataMap, listener);
	        }else {
	        	//新增地址
	        	CyvaRelApplication.get().getNetUtil().doPost(R.string.AddUserAddress, requestDataMap, listener);
			}
	       
	        
		}
		
	}
	
	/**
	 * Checks name, phone, area and detail in that order and stops with a toast at the first empty
	 * one. On success it writes the values into addressAddVo, creating it in add mode.
	 */
	private boolean checkInput(){
		String name = addressName.getText().toString();
		if(name == null || name.length() ==0){
			ToastUtil.makeToast(this, "请填写姓名", Toast.LENGTH_SHORT);	
			return false;
		}
		
		String phone = addressPhone.getText().toString();
		if(phone == null || phone.length() ==0){
			ToastUtil.makeToast(this, "请填写电话号码", Toast.LENGTH_SHORT);	
			return false;
		}
		
		String area = addressArea.getText().toString();
		if(area == null || area.length() ==0){
			ToastUtil.makeToast(this, "请选择市区域", Toast.LENGTH_SHORT);	
			return false;
		}
		
		String detail = addressDetail.getText().toString();
		if(detail == null || detail.length() == 0){
			ToastUtil.makeToast(this, "请填写详细地址", Toast.LENGTH_SHORT);	
			return false;
		}
		
		if(addressAddVo == null){
			addressAddVo = new AddressAddVo();
		}
		// The area must split on single spaces into exactly three parts, e.g. "P C A" gives
		// province P, city C and area A. A part with an inner space, or a double space such as "P
		// C A" (four parts, one empty), gives another count and is rejected.
		String[] areas = area.split(" ");
		if(areas.length == 3){
			addressAddVo.setProvince(areas[0]);
			addressAddVo.setCity(areas[1]);
			addressAddVo.setArea(areas[2]);
			addressAddVo.setFallName(name);
			addressAddVo.setPhone(phone);
			addressAddVo.setAddress(detail);
			
			return true;	
		}else {
			ToastUtil.makeToast(this, "请选择正确的省市区域", Toast.LENGTH_SHORT);	
			return false;
		}
		
		
	}
}
