/*
 * Collects a booking registration for a performance and posts it to the server. onCreate reads the
 * performance, and optionally a chosen date and price, from Intent extras. init then either sends
 * a logged-out user to the login screen or fills the header views, preferring the chosen date and
 * price over the performance's own. The add and delete buttons step the count through changeCount.
 * The register button runs submit, which validates the form, posts it, and on success opens a tip
 * screen and closes this one.
 */
package com.cyvarel.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.cyvarel.R;
import com.cyvarel.activity.TipActivity;
import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.data.Settings;
import com.cyvarel.net.model.SimpleResponse;
import com.cyvarel.util.ToastUtil;
import com.cyvarel.util.Util;
import com.cyvarel.vo.ListDateVo;
import com.cyvarel.vo.ListPriceVo;
import com.cyvarel.vo.PerformInfo;

import java.util.HashMap;
import java.util.Map;

public class PerRecordActivity extends Activity {

	@Bind(R.id.top_title)
	TextView topTitle;
	@Bind(R.id.edit_count)
	EditText count;
	@Bind(R.id.edit_name)
	EditText name;
	@Bind(R.id.edit_phone)
	EditText phone;
	@Bind(R.id.edit_remark)
	EditText remark;
	@Bind(R.id.record_tipe)
	TextView record_tipe;
	@Bind(R.id.text_title)
	TextView text_title;
	@Bind(R.id.text_date)
	TextView text_date;
	@Bind(R.id.text_price)
	TextView text_price;
	private PerformInfo performInfo;
	private ListDateVo listDateVo;
	private ListPriceVo listPriceVo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_per_record);
		ButterKnife.bind(this);

		topTitle.setText("预订登记");
		record_tipe.setText(getString(R.string.PerRecord));
		// The three keys differ in case, so callers must use exactly these. performInfo must be
		// present because init and submit read it unchecked, while the date and price items may be
		// absent.
		performInfo = (PerformInfo) getIntent().getSerializableExtra("performInfo");
		listPriceVo = (ListPriceVo) getIntent().getSerializableExtra("ListPriceVo");
		listDateVo = (ListDateVo) getIntent().getSerializableExtra("listDateVo");
		init();
	}

	private void init() {
		// When not logged in, the header views stay unfilled here; onActivityResult calls init
		// again once login returns with the user logged in.
		if(Settings.notLogin()){
			Intent intent = new Intent();
			intent.setClass(this, LogInActivity.class);
			startActivityForResult(intent, 0);
			return;
		}
		text_title.setText(performInfo.getTitle());
		text_date.setText(listDateVo != null ? listDateVo.getDate() : performInfo.getDate());
		text_price.setText(listPriceVo != null ? listPriceVo.getPrice() : performInfo.getPrice());
	}

	@OnClick({R.id.back_icon,R.id.btn_register,R.id.add,R.id.delete})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_register:
			submit();
			break;
		case R.id.add:
			changeCount(1);

			break;
		case R.id.delete:
			changeCount(-1);
			break;
		case R.id.back_icon:
			finish();
			break;
		default:
			break;
		}
	}

	private void submit() {
		// An empty count is sent as 1, matching changeCount, which treats an empty field as 1.
		String countStr="";
		if("".equals(count.getText().toString())){
			countStr="1";
		}else{
			countStr=count.getText().toString();
		}

		String nameStr=name.getText().toString();
		String phoneStr=phone.getText().toString();
		String remarkStr=remark.getText().toString();


		// The count cannot be empty at this point, so the check rests on name and remark being
		// non-empty and the phone having at least 11 characters; a longer phone passes.
		if(countStr==null||countStr.length()==0	||
				nameStr==null||nameStr.length()==0||
				phoneStr==null||phoneStr.length()<11||
				remarkStr==null||remarkStr.length()==0){
			ToastUtil.makeToast(this,"请完善预订登记信息以后提交。", Toast.LENGTH_SHORT);
			return;
		}
		Map<String, String> requestDataMap = new HashMap<String, String>();
		// The user id becomes text by concatenation. The date and price fall back to the
		// performance's own values exactly as init shows them, so what is sent matches the header.
		requestDataMap.put("userId", Settings.getUserId() + "");
		requestDataMap.put("perform_id", performInfo.getId());
		requestDataMap.put("performName", performInfo.getTitle());
		requestDataMap.put("performTime", listDateVo != null ? listDateVo.getDate() : performInfo.getDate());
		requestDataMap.put("price", listPriceVo != null ? listPriceVo.getPrice() : performInfo.getPrice());
		requestDataMap.put("city", "");
		requestDataMap.put("name", nameStr);
		requestDataMap.put("num", countStr);
		requestDataMap.put("phone", phoneStr);
		requestDataMap.put("remark", remarkStr);
		Util.showEmptyProgress(this);
		Response.Listener<String> listener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				SimpleResponse sresponse = new Gson().fromJson(response,
						SimpleResponse.class);
				// Success opens the tip screen with a title and message and closes this one; any
				// nonzero result keeps the form for another try.
				if (sresponse.getResult() == 0) {
					Intent intent=new Intent();
					intent.putExtra("title", "预订登记");
					intent.putExtra("tip", "预订登记成功！一旦出票会第一时间通知您！");
					intent.setClass(PerRecordActivity.this, TipActivity.class);
					PerRecordActivity.this.startActivity(intent);
					finish();
				} else {
					ToastUtil.makeToast(PerRecordActivity.this, "添加预订登记信息失败。", Toast.LENGTH_SHORT);
				}
				Util.dismissProgress();
				}
			};
		CyvaRelApplication.get().getNetUtil().doPost(R.string.addUserReserve, requestDataMap, listener);
	}

	/**
	 * Steps the ticket count by flag (+1 or -1) and keeps it between 1 and 10. For example, "10"
	 * plus 1 gives 11, so nothing changes, nor does add on a typed count above 10, and "1" minus 1
	 * gives 0, so the field stays "1". An empty field counts as 1: add sets "2" and delete leaves
	 * it empty.
	 */
	private void changeCount(int flag){
		if(count.getText()!=null&&count.getText().toString().length()>0){
			int c=Integer.parseInt(count.getText().toString());

			c+=flag;
			if(c > 10)return;
			// The second case covers a typed "0": delete gives -1, which also resets the field to
			// "1".
			if(c==0&&flag==-1||c == -1&&flag==-1){
				count.setText("1");
			}else {
				count.setText(""+c);
			}
		}
		// This runs with an empty field only when the field was empty on entry, since the block
		// above either returns or writes a number.
		if("".equals(count.getText().toString())){
			int c=1;
			c+=flag;
			if(c ==100)return;if(c==0&&flag==-1){return;}
			count.setText(""+c);

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Login answers OK from its back button and nothing on success or the device's back, so
		// the login state decides: still not logged in closes the screen, else the form is filled.
		if(Settings.notLogin()){
			finish();
			return;
		}
		init();
	}
}
