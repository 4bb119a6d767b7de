/*
 * Lets a user reset a forgotten password with a phone number in two server requests. Tapping the
 * validate code view posts the trimmed phone to request a code. It also starts a countdown on a
 * main-thread Handler that keeps the view unclickable, and onDestroy removes any pending tick.
 * Tapping submit runs checkInput, which copies the four inputs into fields. It then posts the
 * phone, code and new password and closes the screen on a zero result.
 */
package com.cyvarel.activity.account;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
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
import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.net.model.SimpleResponse;
import com.cyvarel.util.ToastUtil;
import com.cyvarel.util.Util;

import java.util.HashMap;
import java.util.Map;

public class PasswordFindBack extends Activity {

	@Bind(R.id.edit_new_password_repeat)
	EditText editNewPasswordRepeat;
	@Bind(R.id.edit_new_password)
	EditText editNewPassword;
	@Bind(R.id.getValidateCode)
	TextView getValidateCode;
	@Bind(R.id.input_phone)
	EditText phoneEditText;
	@Bind(R.id.phone_code)
	EditText phoneCode;
	@Bind(R.id.top_title)
	TextView topTitle;

	/**
	 * Set only by checkInput and read by submitEditPassword; requestValidateCode reads the phone
	 * into a local instead.
	 */
	String phone,validateCode,newStr,newRepeat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_password);
		ButterKnife.bind(this);
		topTitle.setText("密码找回");
	}

	@Override
	protected void onDestroy() {
		// A countdown still running would keep ticking on this closed screen.
		mCountHandler.removeCallbacks(runnable);
		super.onDestroy();
	}

	@OnClick({R.id.btn_edit_password,R.id.back_icon,R.id.getValidateCode})
	public void onclick(View v) {
		switch (v.getId()) {
		case R.id.btn_edit_password:
			submitEditPassword();
			break;
		case R.id.getValidateCode:
			requestValidateCode();
			break;
		case R.id.back_icon:
			finish();
			break;
		default:
			break;
		}
	}

	/***************************获取验证码**********************************/
	private int recLen = 61;
	private Handler mCountHandler = new Handler();
	private void requestValidateCode(){
		Map<String,String> requestDataMap = new HashMap<String, String>();
		String phone=phoneEditText.getText().toString().trim();
		// After trimming, empty input or fewer than 11 characters is rejected with a toast; longer
		// input passes as typed.
		if(phone==null||"".equals(phone)){
			ToastUtil.makeToast(this, "手机号不能为空", Toast.LENGTH_SHORT);
			return;
		}else if(phone.length()<11){
			ToastUtil.makeToast(this, "手机号不足11位，请输入正确的手机号码", Toast.LENGTH_SHORT);
			return;
		}
		requestDataMap.put("userPhone", phone);
		Response.Listener<String> listener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {

				SimpleResponse sResponse = new Gson().fromJson(response,
						SimpleResponse.class);
				if (sResponse.getResult() == 0) {
					ToastUtil.makeToast(PasswordFindBack.this, "验证码已发送，请查收。",
							Toast.LENGTH_SHORT);
				} else {
					ToastUtil.makeToast(PasswordFindBack.this, "获取验证码失败。", Toast.LENGTH_SHORT);
				}
			}
		};
		// The countdown starts before the reply arrives and runs its full length whether the
		// request succeeds or fails.
		mCountHandler.postDelayed(runnable, 0);
		CyvaRelApplication.get().getNetUtil().doPost(R.string.AddVerifi ,requestDataMap, listener);
	}
	/**
	 * Each run lowers recLen and reposts itself a second later. Starting from 61, the immediate
	 * first run shows 60. The run that finds 0, about 61 seconds after the tap, restores
	 * clickability and the default label and resets recLen to 61 for the next request.
	 */
	private Runnable runnable = new Runnable() {
		public void run() {
			if (recLen > 0) {
				recLen--;
				getValidateCode.setClickable(false);
				getValidateCode.setText(recLen + "秒重新"+"获取");// 显示倒计时
				mCountHandler.postDelayed(this, 1000);// 每隔1秒 发生一次
			} else {
				getValidateCode.setClickable(true);
				getValidateCode.setText(R.string.validate_code);
				recLen = 61;
			}
		}
	};

	private void submitEditPassword() {
		// checkInput must run first, because it fills the phone, validateCode and newStr fields
		// sent below.
		if(checkInput()){
			Map<String,String> requestDataMap = new HashMap<String, String>();
			requestDataMap.put("userPhone", phone);
			requestDataMap.put("verificationCode", validateCode);
			requestDataMap.put("newPassword", newStr);
			Util.showEmptyProgress(this);
			Response.Listener<String> listener = new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					System.out.println(response);
					SimpleResponse s = new Gson().fromJson(response,SimpleResponse.class);
					// Zero closes the screen, -1 to -7 each show their own toast, and any other
					// nonzero result shows none. The progress dialog is dismissed on both
					// branches.
					if(s.getResult()==0){
						ToastUtil.makeToast(PasswordFindBack.this,"密码找回成功。", Toast.LENGTH_SHORT);
						PasswordFindBack.this.finish();
					}else{
						if(s.getResult()==-1){
							ToastUtil.makeToast(PasswordFindBack.this,"用户名不存在。", Toast.LENGTH_SHORT);
						}
						if(s.getResult()==-2){
							ToastUtil.makeToast(PasswordFindBack.this,"手机号码不存在。", Toast.LENGTH_SHORT);
						}
						if(s.getResult()==-3){
							ToastUtil.makeToast(PasswordFindBack.this,"验证码不正确。", Toast.LENGTH_SHORT);
						}
						if(s.getResult()==-4){
							ToastUtil.makeToast(PasswordFindBack.this,"其他原因。", Toast.LENGTH_SHORT);
						}
						if(s.getResult()==-5){
							ToastUtil.makeToast(PasswordFindBack.this,"验证码已被使用。", Toast.LENGTH_SHORT);
						}
						if(s.getResult()==-6){
							ToastUtil.makeToast(PasswordFindBack.this,"验证码超时。", Toast.LENGTH_SHORT);
						}
						if(s.getResult()==-7){
							ToastUtil.makeToast(PasswordFindBack.this,"数据异常。", Toast.LENGTH_SHORT);
						}
					}
					Util.dismissProgress();
				}
			};
			CyvaRelApplication.get().getNetUtil().doPost(R.string.FinSecryt, requestDataMap, listener);
		}
	}

	private boolean checkInput(){
		boolean bool=false;
		// Unlike requestValidateCode, none of these values is trimmed, so spaces are sent as typed
		// and count in the password match.
		phone=phoneEditText.getText().toString();
		validateCode=phoneCode.getText().toString();
		newStr=editNewPassword.getText().toString();
		newRepeat=editNewPasswordRepeat.getText().toString();
		// Rules are checked in order and stop at the first failure, so at most one toast shows and
		// true is returned only when all of them pass.
		if(phone==null||phone.length()==0){
			ToastUtil.makeToast(this, "请填写手机。", Toast.LENGTH_SHORT);
		}else if(phoneCode==null||phoneCode.length()==0){
			ToastUtil.makeToast(this, "请填写动态码。", Toast.LENGTH_SHORT);
		}else if(newStr==null||newStr.length()==0){
			ToastUtil.makeToast(this, "请填写新密码。", Toast.LENGTH_SHORT);
		}else if(newRepeat==null||newRepeat.length()==0){
			ToastUtil.makeToast(this, "请填写确认密码。", Toast.LENGTH_SHORT);
		}else if(!newRepeat.equals(newStr)){
			ToastUtil.makeToast(this, "两次密码输入不一致。", Toast.LENGTH_SHORT);
		}else{
			bool=true;
		}
		return bool;
	}
}
