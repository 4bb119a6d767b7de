/*
 * Runs the login screen in two modes, account and password or phone and SMS code, chosen by a
 * radio group that sets isPhoneLogin and swaps the visible panel. All five clickable views route
 * into onClick, which dispatches by id to login, registration, password recovery, a code request
 * or closing with RESULT_OK. Login reads the fields of the current mode and posts them. On a zero
 * result it stores the user in Settings, broadcasts a tab change and finishes. A code request
 * starts a one-second countdown on mCountHandler that locks the code button, and onDestroy removes
 * it.
 */
package com.cyvarel.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.cyvarel.MainActivity;
import com.cyvarel.R;
import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.data.Settings;
import com.cyvarel.net.model.LoginResponse;
import com.cyvarel.net.model.SimpleResponse;
import com.cyvarel.util.ToastUtil;
import com.cyvarel.util.Util;
import com.cyvarel.vo.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class LogInActivity extends Activity {
    /**
     * Starts at 61 because the first countdown tick runs at once and decrements before drawing, so
     * the first label reads 60. Later countdowns restart from the same 61.
     */
    private int recLen = 61;

    /**
     * Bound by ButterKnife.bind in onCreate, so every bound field is null before that call.
     */
    @Bind(R.id.imvregister)
    RadioGroup imvregister;
    @Bind(R.id.account_login_radio)
    RadioButton accountLoginRadio;
    @Bind(R.id.phone_login_radio)
    RadioButton phoneLoginRadio;

    @Bind(R.id.etxtUserName)
    EditText etUserName;
    @Bind(R.id.etxtPassWord)
    EditText etPassWord;
    @Bind(R.id.btnRegist)
    ImageButton btnRegist;
    @Bind(R.id.btnLogin)
    ImageButton btnLogin;
    @Bind(R.id.login_panel_sub1)
    LinearLayout loginPanel1;
    @Bind(R.id.login_panel_sub2)
    LinearLayout loginPanel2;

    @Bind(R.id.getValidateCode)
    TextView getValidateCode;
    @Bind(R.id.input_phone)
    EditText phoneEditText;
    @Bind(R.id.phone_code)
    EditText phoneCode;
    @Bind(R.id.top_title)
    TextView topTitle;

    private boolean isnotLogin;

    /**
     * Decides which panel Login reads. False matches account mode until the radio group reports a
     * change.
     */
    private boolean isPhoneLogin = false;

    private Handler mHandlerLogin;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread building the
     * activity, the main thread. That lets the countdown runnable change getValidateCode directly.
     */
    private Handler mCountHandler = new Handler();

    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before InitLogin and initListener, which use topTitle and imvregister;
        // if they ran first, those fields would still be null.
        ButterKnife.bind(this);
        InitLogin();
        initListener();

    }

    @Override
    protected void onDestroy() {
        // A countdown still running would keep ticking on this closed screen.
        mCountHandler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @OnClick({R.id.txtforgetPassWord, R.id.btnLogin, R.id.btnRegist, R.id.back_icon, R.id.getValidateCode})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:
                //user login
                Login();
                break;
            case R.id.btnRegist:
                //user register
                Regist();
                break;
            case R.id.back_icon:
                Intent intent = new Intent();
                // Back reports RESULT_OK with an empty intent, so a caller that started this
                // screen for a result sees a normal close with no data.
                LogInActivity.this.setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.txtforgetPassWord:
                Intent intenforget = new Intent(LogInActivity.this, PasswordFindBack.class);
                startActivity(intenforget);
                break;
            case R.id.getValidateCode:
                //获取验证码，60s始终定时器
                requestValidateCode();
                break;
        }

    }

    /**
     * 用户登陆
     */
    private void Login() {
        //通过账户密码登录和手机登录,user的参数不一样
        Map<String, String> requestDataMap = new HashMap<String, String>();
        // Both modes send the name or phone under the key "userPhone"; only the second key
        // differs. For example, account "alice" with password "pw" gives {userPhone=alice,
        // userPassword=pw}.
        if (!isPhoneLogin) {//如果是通过账号密码登录
            String userName = etUserName.getText().toString().trim();
            String userPassword = etPassWord.getText().toString().trim();
            // Text is trimmed first, so a field holding only spaces counts as empty and stops here
            // with a toast before any request.
            if (userName == null || "".equals(userName)) {
                ToastUtil.makeToast(LogInActivity.this, "用户名不能为空", Toast.LENGTH_SHORT);
                return;
            }
            if (userPassword == null || "".equals(userPassword)) {
                ToastUtil.makeToast(LogInActivity.this, "密码不能为空", Toast.LENGTH_SHORT);
                return;
            }
            requestDataMap.put("userPhone", userName);
            requestDataMap.put("userPassword", userPassword);
        } else {
            String userPhone = phoneEditText.getText().toString().trim();
            String verificationCode = phoneCode.getText().toString().trim();
            if (userPhone == null || "".equals(userPhone)) {
                ToastUtil.makeToast(LogInActivity.this, "手机号不能为空", Toast.LENGTH_SHORT);
                return;
            }
            if (verificationCode == null || "".equals(verificationCode)) {
                ToastUtil.makeToast(LogInActivity.this, "验证码不能为空", Toast.LENGTH_SHORT);
                return;
            }
            requestDataMap.put("userPhone", userPhone);
            requestDataMap.put("verificationCode", verificationCode);
        }
        // The progress shown here is dismissed only inside the listener, once the reply arrives.
        Util.showEmptyProgress(this);
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Util.dismissProgress();
                LoginResponse loginResponse = new Gson().fromJson(response, LoginResponse.class);
                // Only result 0 counts as success. The four user values are stored in Settings
                // before the broadcast goes out. For any other result the screen stays open, and
                // the server's message is shown in both cases.
                if (loginResponse.getResult() == 0) {
                    Settings.setUserId(loginResponse.getRows().getId());
                    Settings.setUsername(loginResponse.getRows().getUsername());
                    Settings.setUserPhone(loginResponse.getRows().getUserPhone());
                    Settings.setSid(loginResponse.getRows().getCacheid());
                    // Broadcast before finish so the "mine" tab shows the user while this
                    // screen closes.
                    sendLoginBroadcast();
                    finish();
                }
                ToastUtil.makeToast(LogInActivity.this, loginResponse.getMsg(), Toast.LENGTH_SHORT);
            }
        };
        CyvaRelApplication.get().getNetUtil().doPost(R.string.MemberLogin, requestDataMap, listener);
    }

    /**
     * 发送登陆成功广播
     */
    private void sendLoginBroadcast() {
        // The receiver looks for the view id in the "fragment" extra, as a String; here that id
        // is R.id.mine_button.
        Intent mIntent = new Intent(MainActivity.fragmentChange);
        mIntent.putExtra("fragment", R.id.mine_button + "");
        sendBroadcast(mIntent);
    }

    /**
     * 获取验证码
     */
    private void requestValidateCode() {
        Map<String, String> requestDataMap = new HashMap<String, String>();
        String phone = phoneEditText.getText().toString().trim();
        if (phone == null || "".equals(phone)) {
            ToastUtil.makeToast(LogInActivity.this, "手机号不能为空", Toast.LENGTH_SHORT);
            return;
        }
        // Only a lower bound: ten digits are rejected with a toast, while eleven or more pass
        // unchanged.
        if (phone.length() < 11) {
            ToastUtil.makeToast(LogInActivity.this, "手机号不足11位，请输入正确的手机号码", Toast.LENGTH_SHORT);
            return;
        }
        requestDataMap.put("userPhone", phone);
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                SimpleResponse simpleResponse = new Gson().fromJson(response, SimpleResponse.class);
                if (simpleResponse.getResult() == 0) {
                    ToastUtil.makeToast(LogInActivity.this, "验证码已发送，请查收。", Toast.LENGTH_SHORT);
                } else {
                    ToastUtil.makeToast(LogInActivity.this, "获取验证码失败。", Toast.LENGTH_SHORT);
                }
            }
        };
        // The countdown starts when the request is sent, whatever the reply, so the button stays
        // locked even if the server reports a failure. A delay of 0 still queues the runnable, so
        // its first tick runs after this method returns.
        mCountHandler.postDelayed(runnable, 0);
        CyvaRelApplication.get().getNetUtil().doPost(R.string.AddVerifi, requestDataMap, listener);
    }

    /**
     * 倒计时
     */
    private Runnable runnable = new Runnable() {
        // Trace from 61: the first tick makes it 60 and shows 60. Each tick one second later
        // lowers it, and the tick that reaches 0 shows 0. One second after that, the else branch
        // re-enables the button, restores its label and resets recLen, so the button stays locked
        // about 61 seconds.
        @Override
        public void run() {
            // handler自带方法实现定时器
            if (recLen > 0) {
                recLen--;
                getValidateCode.setClickable(false);
                getValidateCode.setText(recLen + "秒重新获取");
                // Reposting this same runnable keeps the loop alive; removeCallbacks in onDestroy
                // cancels the pending post.
                mCountHandler.postDelayed(this, 1000);
            } else {
                getValidateCode.setClickable(true);
                getValidateCode.setText(R.string.validate_code);
                recLen = 61;
            }
        }
    };

    /**
     * 注册
     */
    private void Regist() {
        // Opens registration on top of this screen without finishing it, so leaving registration
        // returns here.
        Intent intent = new Intent();
        intent.setClass(LogInActivity.this, RegisterActivity.class);
        startActivity(intent);
    }


    /**
     * Sets the title and builds mHandlerLogin; the handler acts only when a Message reaches it.
     */
    private void InitLogin() {
        topTitle.setText("登录");
        // Shows the message from userInfo, then saves id and session to the "data" preferences
        // (private mode) only when the message is one of the two accepted success texts.
        mHandlerLogin = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Toast.makeText(LogInActivity.this, userInfo.getMessage(), Toast.LENGTH_LONG).show();
                //保存用户的信息到本地
                SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
                if ("登录成功".equals(userInfo.getMessage()) ||
                        "登陆成功".equals(userInfo.getMessage())) {
                    editor.putString("id", userInfo.getUserid());
                    editor.putString("session", userInfo.getUsersession());
                    editor.commit();
                    LogInActivity.this.finish();
                }
            }
        };
    }

    /**
     * RadioGroup监听事件
     */
    public void initListener() {

        // Every check change sets all four views explicitly, making the checked button white and
        // the other black. It also shows exactly one of the two panels and hides the other.
        imvregister.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                // Ids other than the two radios match no case and leave the mode unchanged.
                switch (checkId) {
                    case R.id.account_login_radio:
                        isPhoneLogin = false;
                        accountLoginRadio.setChecked(true);
                        accountLoginRadio.setTextColor(getResources().getColor(R.color.white));
                        phoneLoginRadio.setChecked(false);
                        phoneLoginRadio.setTextColor(getResources().getColor(R.color.black));
                        loginPanel1.setVisibility(View.VISIBLE);
                        loginPanel2.setVisibility(View.GONE);
                        break;
                    case R.id.phone_login_radio:
                        isPhoneLogin = true;
                        accountLoginRadio.setChecked(false);
                        accountLoginRadio.setTextColor(getResources().getColor(R.color.black));
                        phoneLoginRadio.setChecked(true);
                        phoneLoginRadio.setTextColor(getResources().getColor(R.color.white));
                        loginPanel1.setVisibility(View.GONE);
                        loginPanel2.setVisibility(View.VISIBLE);
                        break;
                }

            }
        });

    }
}
