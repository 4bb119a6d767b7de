/*
 * Collects a name, phone, remark and ticket count for a performance, price and date passed in by
 * the caller, and posts them as a registration request. onCreate reads those three objects from
 * the Intent and calls init, which either starts login or fills the labels; onActivityResult
 * reruns init once login returns. The minus and plus buttons change the count through changeCount,
 * and the submit button runs submit, which validates, posts, and opens a tip screen when the
 * response's result is 0.
 */
package com.cyvarel.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

public class LockRecordActivity extends Activity {
	@Bind(R.id.top_title)
	TextView topTitle;
	private PerformInfo performInfo;
	private ListPriceVo listPriceVo;
	private ListDateVo listDateVo;

	@Bind(R.id.text_title)
	TextView text_title;
	@Bind(R.id.text_date)
	TextView text_date;
	@Bind(R.id.text_price)
	TextView text_price;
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_per_record);

		ButterKnife.bind(this);

		topTitle.setText("缺票登记");
		record_tipe.setText(getString(R.string.LockRecord));

		// The extra keys must match the caller's exactly, including case, which differs between
		// the three.
		performInfo = (PerformInfo) this.getIntent().getSerializableExtra("performInfo");
		listPriceVo = (ListPriceVo) this.getIntent().getSerializableExtra("ListPriceVo");
		listDateVo = (ListDateVo) this.getIntent().getSerializableExtra("listDateVo");

		init();
	}

	private void init(){
		// Login is started for a result so that onActivityResult can either close this screen or
		// fill the form; the labels stay empty until then.
		if (Settings.notLogin()){
			//如果没有登录，需要先登录
			Intent intent = new Intent();
			intent.setClass(LockRecordActivity.this, LogInActivity.class);
			startActivityForResult(intent, 0);
		}else{
			text_title.setText(performInfo.getTitle());
			// Slashes in the date become dashes, e.g. a/b/c shows as a-b-c; submit sends the date
			// in the same converted form as showTime.
			text_date.setText(listDateVo.getDate().replace("/","-"));
			text_price.setText(listPriceVo.getPrice());

			count.addTextChangedListener(watcher);
		}
	}

	@OnClick({R.id.btn_register, R.id.back_icon, R.id.add, R.id.delete})
	public void onClick(View view){
		switch (view.getId()){
			case R.id.back_icon: {
				finish();
				break;
			}
			case R.id.delete: {
				changeCount(-1);
				break;
			}
			case R.id.add:{
				changeCount(1);
				break;
			}
			case R.id.btn_register: {
				submit();
				break;
			}
		}
	}

	/**
	 * All three callbacks are empty, so typed counts are not limited here; only changeCount's
	 * buttons and submit's checks constrain them.
	 */
	private TextWatcher watcher =  new TextWatcher(){

		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2,
								  int arg3) {
		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1,
									  int arg2, int arg3) {
		}

		@Override
		public void afterTextChanged(Editable arg0) {
		}
	};

	private void submit(){
		String countS;
		// An empty count field is submitted as "1", the same value changeCount() assumes for an
		// empty field.
		if("".equals(count.getText().toString())){
			countS="1";
		}else{
			countS=count.getText().toString();
		}
		String nameS = name.getText().toString();
		String phoneS= phone.getText().toString();
		String remarkS = remark.getText().toString();

		// countS can no longer be empty because of the substitution above; the phone needs at
		// least 11 characters, so a 10-character entry gets the toast and nothing is sent.
		if(countS == null || countS.length() == 0||
				nameS == null || nameS.length() == 0||
				phoneS == null || phoneS.length() < 11 ||
				remarkS == null || remarkS.length() == 0){
			ToastUtil.makeToast(this, "请完善缺票登记信息以后提交。", Toast.LENGTH_SHORT);
			return;
		}

		// 构建请求数据
		Map<String, String> requestDataMap = new HashMap<String, String>();
		requestDataMap.put("userId", "" + Settings.getUserId());
		requestDataMap.put("perform_id", performInfo.getId());
		requestDataMap.put("showTime", listDateVo.getDate().replace("/","-"));
		requestDataMap.put("ticketPrice", listPriceVo.getPrice());
		requestDataMap.put("name", nameS);
		requestDataMap.put("num", countS);
		requestDataMap.put("contact", phoneS);
		// The same phone text is sent under both contact and mphone.
		requestDataMap.put("mphone", phoneS);
		requestDataMap.put("remark", remarkS);

		// The progress indicator is dismissed in the listener after either outcome.
		Util.showEmptyProgress(LockRecordActivity.this);

		// 生成POST请求并放入请求队列
		Response.Listener<String> listener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				SimpleResponse sresponse = new Gson().fromJson(response, SimpleResponse.class);
				// A result of 0 is taken as success, so the tip screen opens and this activity
				// finishes; any other value keeps the form and its entries for another try.
				if(sresponse.getResult() == 0){
					Intent intent = new Intent();
					intent.putExtra("title", "缺票登记");
					intent.putExtra("tip", "缺票登记成功！一旦出票会第一时间通知您！");
					intent.setClass(LockRecordActivity.this, TipActivity.class);
					startActivity(intent);
					LockRecordActivity.this.finish();
				} else {
					ToastUtil.makeToast(LockRecordActivity.this, "添加缺票登记信息失败。", Toast.LENGTH_SHORT);
				}
				Util.dismissProgress();
			}
		};
		CyvaRelApplication.get().getNetUtil().doPost(R.string.AddUserLack, requestDataMap, listener);
	}

	/**
	 * Adds i to the count. For a non-empty field, 3 with -1 gives 2, and 1 or 0 with -1 becomes 1.
	 * The second block runs only when the field started empty, because every path through the
	 * first block leaves text in it: empty with +1 gives 2, one past the implied 1, while empty
	 * with -1 stays empty.
	 */
	private void changeCount(int i){
		if((count.getText() != null && count.getText().toString().length() > 0)){
			int c = Integer.parseInt(count.getText().toString());
			c = c + i;

			// Going past 10 leaves the field unchanged, so 10 is the most the buttons give.
			if(c > 10){
				return;
			}else if((c == 0&&i ==-1) || (c ==-1 && i ==-1)){
				count.setText("1");
				return;
			}

			count.setText("" + c);
		}

		if("".equals(count.getText().toString())){
			int c = 1;
			c = c + i;
			if(c == 100||(c == 0&&i ==-1)){
				return;
			}
			count.setText("" + c);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Login answers OK from its back button and nothing on success or the device's back, so
		// the login state decides: still not logged in closes the screen, else the form is filled.
		if(Settings.notLogin()){
			finish();
		}else{
			init();
		}
	}
}
