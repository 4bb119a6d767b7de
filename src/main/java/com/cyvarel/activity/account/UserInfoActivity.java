/*
 * Shows and edits the logged-in user's profile. init posts the stored user id, then fills the
 * three views from the reply. It runs from onCreate and again from every onResume, so the fields
 * are read again after returning from the password screen. onResume closes the screen when
 * Settings reports no login. Saving posts the edited name and contact phone with the stored user
 * phone and toasts the result. Each request shows a progress view that its listener dismisses.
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
import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.data.Settings;
import com.cyvarel.net.model.SimpleResponse;
import com.cyvarel.util.ToastUtil;
import com.cyvarel.util.Util;
import com.cyvarel.vo.UserDetail;

import java.util.HashMap;
import java.util.Map;

public class UserInfoActivity extends Activity {

    @Bind(R.id.top_title)
    TextView topTitle;

    @Bind(R.id.txt_user_id)
    TextView txtUserId;

    @Bind(R.id.edit_user_name)
    EditText txtUserName;

    @Bind(R.id.edit_user_phone)
    EditText txtUserPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        topTitle.setText("个人信息");
        init();


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so the screen closes if there is no login when it comes back to
        // the front.
        if (Settings.notLogin()) {
            finish();
        } else {
            init();
        }
    }

    private void init() {
        Map<String, String> requestDataMap = new HashMap<String, String>();

        // Concatenating with "" turns the stored user id into the string value the map needs.
        requestDataMap.put("id", "" + Settings.getUserId());

        // Dismissed in the listener once the views are filled.
        Util.showEmptyProgress(this);

        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Drop the first and last character around the single object before parsing
                String r = response.substring(1, response.length() - 1);
                UserDetail ud = new Gson().fromJson(r, UserDetail.class);

                // The id label shows the reply's user name, and the two inputs show the real name
                // and contact phone.
                txtUserId.setText(ud.getUserName());
                txtUserName.setText(ud.getRealName());
                txtUserPhone.setText(ud.getContactPhone());

                Util.dismissProgress();

            }
        };

        CyvaRelApplication.get().getNetUtil().doPost(R.string.GetMemberInfo, requestDataMap, listener);
    }

    @OnClick({R.id.rl_user_password, R.id.btn_save_user_info, R.id.back_icon})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_user_password:
                // Opens the password screen; coming back runs onResume, which reloads the profile.
                Intent intent = new Intent(this, PasswordEditActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_save_user_info:
                Map<String, String> requestDataMap = new HashMap<String, String>();

                // Both fields are sent as typed, untrimmed and even when empty; the user is
                // identified by the phone saved in Settings, not by the id used to load.
                requestDataMap.put("realName", txtUserName.getText().toString());
                requestDataMap.put("contactPhone", txtUserPhone.getText().toString());
                requestDataMap.put("userPhone", Settings.getUserPhone());

                Util.showEmptyProgress(this);

                Response.Listener<String> listener = new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        SimpleResponse s = new Gson().fromJson(response, SimpleResponse.class);
                        // A result of 0 counts as saved; any other value shows the failure toast.
                        if(s.getResult() == 0) {
                            ToastUtil.makeToast(UserInfoActivity.this, "修改用户资料成功。", Toast.LENGTH_SHORT);
                        } else {
                            ToastUtil.makeToast(UserInfoActivity.this, "修改用户资料失败。", Toast.LENGTH_SHORT);
                        }

                        // Runs after either toast, so the progress view closes on both outcomes.
                        Util.dismissProgress();

                    }
                };

                CyvaRelApplication.get().getNetUtil().doPost(R.string.UpdateMemberInfo, requestDataMap, listener);
                break;
            case R.id.back_icon:
                this.finish();
                break;
        }
    }
}
