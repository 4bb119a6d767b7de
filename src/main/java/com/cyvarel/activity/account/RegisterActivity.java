/*
 * Registers a user with a phone number, an SMS code and a password. requestValidateCode checks the
 * phone number, starts a countdown runnable on mCountHandler and posts the number. register checks
 * every input and posts them, then reports the server's code with a toast. The countdown shares
 * recLen and the code button with the click handler: while it runs the button is not clickable, so
 * a new code cannot be asked for until it resets. onDestroy removes the runnable from the handler.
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

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends Activity {

    @Bind(R.id.getValidateCode)
    TextView getValidateCode;

    @Bind(R.id.input_phone)
    EditText phoneEditText;

    @Bind(R.id.edit_validate_code)
    EditText phoneCode;

    @Bind(R.id.edit_register_password)
    EditText editRegisterPassword;

    @Bind(R.id.edit_register_password_repeat)
    EditText editRegisterPasswordRepeat;

    @Bind(R.id.top_title)
    TextView topTitle;

    /**
     * Starting at 61 means the first tick shows 60, and the last shows 0 before the next tick
     * resets the button.
     */
    private int recLen = 61;

    /**
     * Created on the UI thread, so every tick touches the button on that thread.
     */
    private Handler mCountHandler = new Handler();

    // Counts down once per second, keeping the code button disabled until it reaches zero
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The runnable reposts itself every 1000 ms while recLen is above zero. At zero it
            // re-enables the button and resets recLen to 61, so a later countdown also shows 60 first.
            if (recLen > 0) {
                recLen--;
                getValidateCode.setClickable(false);
                getValidateCode.setText(recLen + "秒重新获取");
                mCountHandler.postDelayed(this, 1000);
            } else {
                getValidateCode.setClickable(true);
                getValidateCode.setText(R.string.validate_code);
                recLen = 61;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        InitLogin();
    }

    @Override
    protected void onDestroy() {
        // A countdown still running would keep ticking on this closed screen.
        mCountHandler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * All three clickable views share this handler; the view id picks the action.
     */
    @OnClick({R.id.getValidateCode, R.id.btn_register, R.id.back_icon})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getValidateCode:
                requestValidateCode();
                break;
            case R.id.btn_register:
                register();
                break;
            case R.id.back_icon:
                this.finish();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure. An empty phone shows one toast, and a
     * phone with fewer than 11 characters, such as "138", shows the other. Any phone of 11 or more
     * characters after trimming is sent.
     */
    private void requestValidateCode() {
        Map<String, String> requestDataMap = new HashMap<String, String>();
        String phone = phoneEditText.getText().toString().trim();
        if (phone == null || "".equals(phone)) {
            ToastUtil.makeToast(this, "手机号不能为空", Toast.LENGTH_SHORT);
        } else if (phone.length() < 11) {
            ToastUtil.makeToast(this, "手机号不足11位，请输入正确的手机号码", Toast.LENGTH_SHORT);
        } else {
            requestDataMap.put("userPhone", phone);

            // Only the result field is read; 0 shows the "sent" toast and any other value the
            // failure toast.
            Response.Listener<String> listener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    SimpleResponse simpleResponse = new Gson().fromJson(response, SimpleResponse.class);
                    if (simpleResponse.getResult() == 0) {
                        ToastUtil.makeToast(RegisterActivity.this, "验证码已发送，请查收。", Toast.LENGTH_SHORT);
                    } else {
                        ToastUtil.makeToast(RegisterActivity.this, "获取验证码失败。", Toast.LENGTH_SHORT);
                    }
                }
            };

            // A delay of 0 runs the first tick on the handler's next pass, so the button turns
            // into the countdown before any reply arrives, whatever the reply turns out to be.
            mCountHandler.postDelayed(runnable, 0);

            // The request goes out without waiting; the listener runs when the reply arrives.
            CyvaRelApplication.get().getNetUtil().doPost(R.string.AddVerifi, requestDataMap, listener);
        }
    }

    /**
     * Inputs are trimmed first, then checked in this order: phone empty, phone shorter than 11,
     * code, password and repeat empty, then equality. The first failing check shows its toast and
     * nothing is sent. Because both passwords are trimmed, "abc " and "abc" count as equal.
     */
    private void register() {
        Map<String, String> requestDataMap = new HashMap<String, String>();
        String phone = phoneEditText.getText().toString().trim();
        String code = phoneCode.getText().toString().trim();
        String password = editRegisterPassword.getText().toString().trim();
        String passwordRepeat = editRegisterPasswordRepeat.getText().toString().trim();
        if (phone == null || "".equals(phone)) {
            ToastUtil.makeToast(this, "手机号不能为空", Toast.LENGTH_SHORT);
        } else if (phone.length() < 11) {
            ToastUtil.makeToast(this, "手机号不足11位，请输入正确的手机号码", Toast.LENGTH_SHORT);
        } else if (code == null || "".equals(code)) {
            ToastUtil.makeToast(this, "验证码不能为空", Toast.LENGTH_SHORT);
        } else if (password == null || "".equals(password)) {
            ToastUtil.makeToast(this, "密码不能为空", Toast.LENGTH_SHORT);
        } else if (passwordRepeat == null || "".equals(passwordRepeat)) {
            ToastUtil.makeToast(this, "确认密码不能为空", Toast.LENGTH_SHORT);
        } else if (!passwordRepeat.equals(password)) {
            ToastUtil.makeToast(this, "两次输入密码不一致", Toast.LENGTH_SHORT);
        } else {
            // Only phone, code and password are sent; the repeated password serves only the local
            // check.
            requestDataMap.put("userPhone", phone);
            requestDataMap.put("verificationCode", code);
            requestDataMap.put("iPasswd", password);

            Response.Listener<String> listener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    SimpleResponse simpleResponse = new Gson().fromJson(response, SimpleResponse.class);
                    // The outcome is read from the rows field, not from result. Each of -5 to -1
                    // shows its own message, and any value outside -5 to 0 shows nothing.
                    switch (simpleResponse.getRows()) {
                        case -5:
                            ToastUtil.makeToast(RegisterActivity.this, "验证码已过期。", Toast.LENGTH_SHORT);
                            break;
                        case -4:
                            ToastUtil.makeToast(RegisterActivity.this, "验证码已使用。", Toast.LENGTH_SHORT);
                            break;
                        case -3:
                            ToastUtil.makeToast(RegisterActivity.this, "注册不成功。", Toast.LENGTH_SHORT);
                            break;
                        case -2:
                            ToastUtil.makeToast(RegisterActivity.this, "手机号码重复。", Toast.LENGTH_SHORT);
                            break;
                        case -1:
                            ToastUtil.makeToast(RegisterActivity.this, "验证码不正确。", Toast.LENGTH_SHORT);
                            break;
                        case 0:
                            ToastUtil.makeToast(RegisterActivity.this, "注册成功。", Toast.LENGTH_SHORT);
                            // Only a success code closes the screen; after every error the inputs
                            // stay for another try.
                            RegisterActivity.this.finish();
                            break;
                        default:
                            break;
                    }
                }
            };

            CyvaRelApplication.get().getNetUtil().doPost(R.string.RegistMember, requestDataMap, listener);
        }
    }


    /**
     * Only sets the title text.
     */
    private void InitLogin() {
        topTitle.setText("用户注册");
    }

}
