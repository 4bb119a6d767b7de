/*
 * Shows the current user's saved items. It posts the user id to the GetUserCollectForApp endpoint
 * and fills the list with a CletionListAdapter over the returned rows. The back icon finishes.
 */
package com.cyvarel.activity.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.cyvarel.R;
import com.cyvarel.adapter.CletionListAdapter;
import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.data.Settings;
import com.cyvarel.net.model.ClectionListResponse;
import com.cyvarel.util.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的收藏
 */
public class ClectionListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_clection_list);
        ((TextView) findViewById(R.id.top_title)).setText("我的收藏");
        findViewById(R.id.back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Map<String, String> requestDataMap = new HashMap<String, String>();
        // The id becomes a string by concatenation, because the request map holds only strings.
        requestDataMap.put("userId", "" + Settings.getUserId());
        // Shown before the post and dismissed only after the adapter is set in the listener.
        Util.showEmptyProgress(this);
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The parsed rows feed the adapter directly. No item click handling is set up
                // here, so rows are display only.
                ClectionListResponse list = new Gson().fromJson(response, ClectionListResponse.class);
                ((ListView) findViewById(R.id.cletion_list)).setAdapter(
                        new CletionListAdapter(list.getRows(), ClectionListActivity.this));
                Util.dismissProgress();
            }
        };
        CyvaRelApplication.get().getNetUtil().doPost(R.string.GetUserCollectForApp, requestDataMap, listener);
    }
}
