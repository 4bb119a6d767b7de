/*
 * Lists the show dates of one performance and hands the chosen one to the seat page. onCreate
 * reads the PerformInfo and payFlag extras. loadDate then posts the performance id to the
 * PerfromDate endpoint and builds one tappable TextView per returned date. Tapping a date calls
 * toSeat, which packs the performance, an OrderSubmitVo with its id and date, the date row and
 * payFlag into an intent for WebViewActivity, then closes this page.
 */
package com.cyvarel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.cyvarel.R;
import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.net.model.PerformDateResponse;
import com.cyvarel.util.Util;
import com.cyvarel.vo.ListDateVo;
import com.cyvarel.vo.OrderSubmitVo;
import com.cyvarel.vo.PerformInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 在线选座 选择场次，进入选座页面
 */
public class PerformMainSitePickActivity extends Activity {

    /**
     * Set in onCreate from the "PerformInfo" extra, with a capital P. loadDate and toSeat both
     * read its id, so the extra must be present.
     */
    private PerformInfo performInfo;
    /**
     * Defaults to true when the caller sends no extra, and is passed on unchanged to the seat
     * page.
     */
    private boolean payFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_detail_site_pick);
        performInfo = (PerformInfo) getIntent().getSerializableExtra("PerformInfo");
        payFlag = getIntent().getBooleanExtra("payFlag", true);
        findViewById(R.id.close_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadDate();
    }

    /**
     * 加载演出日期，每个日期一个按钮
     */
    private void loadDate() {
        // The dialog is closed at the start of the response handler.
        Util.showEmptyProgress(this);
        Map<String, String> requestDataMap = new HashMap<String, String>();
        requestDataMap.put("m_Perform_Id", performInfo.getId());
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String resp) {
                Util.dismissProgress();
                LinearLayout layoutTime = (LinearLayout) findViewById(R.id.layout_time);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins are in px, not dp: 30 on the left and right, 20 above each date, none
                // below.
                lp.setMargins(30, 20, 30, 0);
                // Dates are added in the order the server returns them, and all of the date views
                // share this one LayoutParams object.
                for (final ListDateVo date : new Gson().fromJson(resp, PerformDateResponse.class).getRows()) {
                    TextView tv = new TextView(PerformMainSitePickActivity.this);
                    tv.setText(date.getDate());
                    tv.setTextSize(14f);
                    tv.setPadding(20, 20, 20, 20);
                    tv.setBackgroundResource(R.drawable.text_shape_normal);
                    tv.setLayoutParams(lp);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // date is a final loop variable, so each listener keeps its own row.
                            toSeat(date);
                        }
                    });
                    layoutTime.addView(tv);
                }
            }
        };
        CyvaRelApplication.get().getNetUtil().doPost(R.string.PerfromDate, requestDataMap, listener);
    }

    private void toSeat(ListDateVo date) {
        OrderSubmitVo ordersubmit = new OrderSubmitVo();
        ordersubmit.setPerform_id(performInfo.getId());
        ordersubmit.setDate(date.getDate());
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("performInfo", performInfo);
        intent.putExtra("ordersubmit", ordersubmit);
        intent.putExtra("listDateVo", date);
        intent.putExtra("payFlag", payFlag);
        startActivity(intent);
        // Finishing after the start means BACK from the seat page skips this date list.
        finish();
    }
}
