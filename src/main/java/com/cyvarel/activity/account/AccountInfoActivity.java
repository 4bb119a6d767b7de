/*
 * Shows the signed-in member's account screen and routes its actions. Each time the screen
 * resumes, it finishes if no user is logged in; otherwise it posts the stored user id to the
 * member-info endpoint and shows the returned user name. Clicks open the address or password
 * screens, log out by clearing Settings, or close the screen.
 */
package com.cyvarel.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.cyvarel.R;
import com.cyvarel.activity.address.AddressManageActivity;
import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.data.Settings;
import com.cyvarel.util.Util;
import com.cyvarel.vo.UserDetail;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 个人中心
 */
public class AccountInfoActivity extends Activity {
    @Bind(R.id.txt_user_id)
    TextView txtUserId;
    @Bind(R.id.top_title)
    TextView topTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        ButterKnife.bind(this);
        topTitle.setText("账户信息");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this check runs on every resume, returning from the address or password screens
        // reloads the name, and a logout made elsewhere closes this screen.
        if (Settings.notLogin()) {
            finish(); // 没有登陆，退出
        } else {
            init();
        }
    }

    /**
     * 初始化
     */
    private void init() {
        Map<String, String> requestDataMap = new HashMap<>();
        requestDataMap.put("id", "" + Settings.getUserId());
        Util.showEmptyProgress(this);

        final Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // 去除字符串中的中括号
                s = s.substring(1, s.length() - 1);
                UserDetail ud = new Gson().fromJson(s, UserDetail.class);
                txtUserId.setText(ud.getUserName());
                Util.dismissProgress();
            }
        };
        CyvaRelApplication.get().getNetUtil().doPost(R.string.GetMemberInfo, requestDataMap, listener);
    }

    /**
     * 重置密码、用户收货地址点击事件和退出当前用户操作
     */
    @OnClick({R.id.rl_user_address, R.id.rl_user_password, R.id.back_icon, R.id.btn_exit})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_user_address:
                intent = new Intent(AccountInfoActivity.this, AddressManageActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_user_password:
                intent = new Intent(AccountInfoActivity.this, PasswordEditActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_exit:
                // Clearing Settings logs the user out before the screen closes.
                Settings.clear();
                finish();
                break;
            case R.id.back_icon:
                finish();
                break;
        }
    }
}
