/*
 * Lets a logged-in user change the password. checkInput copies the three fields into old, newStr
 * and newRepeat and accepts them only when all are filled and the two new entries match.
 * submitEditPassword then posts the old and new password with the user's id and phone from
 * Settings. On a zero result Settings is cleared, and either way the screen closes once the reply
 * arrives.
 */
package com.cyvarel.activity.account;

import android.app.Activity;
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
import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.data.Settings;
import com.cyvarel.net.model.SimpleResponse;
import com.cyvarel.util.ToastUtil;
import com.cyvarel.util.Util;

import java.util.HashMap;
import java.util.Map;

public class PasswordEditActivity extends Activity {

    @Bind(R.id.edit_old_password)
    EditText editOldPassword;
    @Bind(R.id.edit_new_password)
    EditText editNewPassword;
    @Bind(R.id.edit_new_password_repeat)
    EditText editNewPasswordRepeat;

    @Bind(R.id.top_title)
    TextView topTitle;


    /**
     * Written by checkInput and read by submitEditPassword, so they hold the current input only
     * after checkInput has run.
     */
    String old, newStr, newRepeat;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_password);
        ButterKnife.bind(this);
        topTitle.setText("修改密码");
    }

    @OnClick({R.id.btn_edit_password, R.id.back_icon})
    public void onclick(View v){
        switch (v.getId()){
            case R.id.btn_edit_password:
                submitEditPassword();
                break;
            case R.id.back_icon:
                finish();
                break;
        }
    }

    /**
     * 提交修改密码。
     */
    private void submitEditPassword() {
        if (checkInput()) {
            Map<String, String> requestDataMap = new HashMap<String, String>();
            // Appending "" turns the stored id into a string, since the request map takes only
            // strings.
            requestDataMap.put("id", Settings.getUserId()+"");
            requestDataMap.put("userPhone", Settings.getUserPhone());
            requestDataMap.put("identifying","0");
            requestDataMap.put("userPassword", old);
            requestDataMap.put("newPassword", newStr);
            Util.showEmptyProgress(PasswordEditActivity.this);
            Response.Listener<String> listener = new Response.Listener<String>(){
                @Override
                public void onResponse(String response) {
                    SimpleResponse simpleResponse = new Gson().fromJson(response, SimpleResponse.class);
                    // Clearing Settings on success drops the saved user, which matches the toast
                    // asking the user to log in again.
                    if(simpleResponse.getResult() == 0){
                        ToastUtil.makeToast(PasswordEditActivity.this,"密码修改成功,请重新登陆。",Toast.LENGTH_SHORT);
                        Settings.clear();
                    }else{
                        ToastUtil.makeToast(PasswordEditActivity.this,"密码修改失败。",Toast.LENGTH_SHORT);
                    }
                    // finish runs for success and failure alike, so a failed change also returns
                    // to the previous screen.
                    finish();
                    Util.dismissProgress();
                }
            };
            CyvaRelApplication.get().getNetUtil().doPost(R.string.UpdateMemberInfo, requestDataMap, listener);
        }
    }

    private boolean checkInput() {
        boolean b = false;
        // Values are not trimmed here, unlike on the login screen, so leading or trailing spaces
        // count as part of a password.
        old = editOldPassword.getText().toString();
        newStr = editNewPassword.getText().toString();
        newRepeat = editNewPasswordRepeat.getText().toString();
        // Checks run in the order new, confirm, old, then match, and the first failure shows its
        // toast and returns false. For example, new "abc" with confirm "abd" passes the empty
        // checks and fails the match.
        if (newStr == null || newStr.length() == 0) {
            ToastUtil.makeToast(this, "请填写新密码。", Toast.LENGTH_SHORT);
            return b;
        }
        if (newRepeat == null || newRepeat.length() == 0) {
            ToastUtil.makeToast(this, "请填写确认密码。", Toast.LENGTH_SHORT);
            return b;
        }
        if (old == null || old.length() == 0) {
            ToastUtil.makeToast(this, "请填写旧密码。", Toast.LENGTH_SHORT);
            return b;
        }
        if (!newRepeat.equals(newStr)) {
            ToastUtil.makeToast(this, "两次密码输入不一致。", Toast.LENGTH_SHORT);
            return b;
        } else {
            b = true;
        }
        return b;
    }
}
