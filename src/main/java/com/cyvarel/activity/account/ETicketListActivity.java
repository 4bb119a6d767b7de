/*
 * Lists the current user's e-tickets and opens the detail page of a tapped one. loadEticket posts
 * the user id with type "eticket" to GetPerformOrderListByUserId, the same endpoint the order
 * fragments use. The request differs from theirs by that type field. When the answer arrives, the
 * listener sets the adapter and an item click that passes the row's id, activation code and check
 * state to EticketDetailActivity.
 */
package com.cyvarel.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.cyvarel.R;
import com.cyvarel.adapter.EticketListAdapter;
import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.data.Settings;
import com.cyvarel.net.model.ETicketListResponse;
import com.cyvarel.util.Util;
import com.cyvarel.vo.ETicketVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的电子票
 */
public class ETicketListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_eticket_list);
        ((TextView) findViewById(R.id.top_title)).setText("我的电子票");
        findViewById(R.id.back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadEticket();
    }

    private void loadEticket() {
        Map<String, String> requestDataMap = new HashMap<String, String>();
        requestDataMap.put("userId", Settings.getUserId() + "");
        // Without this field, the request matches the one AllOrderFragment sends to the same
        // endpoint.
        requestDataMap.put("type", "eticket");
        Util.showEmptyProgress(this);
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed first, so the dialog closes before parsing and list setup run.
                Util.dismissProgress();
                // final so the click listener indexes the same list the adapter shows, which keeps
                // a clicked position matched to its row.
                final List<ETicketVo> rows = new Gson().fromJson(response, ETicketListResponse.class).getRows();
                ListView list = (ListView) findViewById(R.id.eticket_list);
                list.setAdapter(new EticketListAdapter(rows, ETicketListActivity.this));
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(ETicketListActivity.this, EticketDetailActivity.class);
                        intent.putExtra("id", rows.get(position).getId());
                        // The activation code travels under the key "qrcode".
                        intent.putExtra("qrcode", rows.get(position).getActivatecode());
                        intent.putExtra("isCheck", rows.get(position).getIsCheck());
                        startActivity(intent);
                    }
                });
            }
        };
        CyvaRelApplication.get().getNetUtil().doPost(R.string.GetPerformOrderListByUserId, requestDataMap, listener);
    }
}
