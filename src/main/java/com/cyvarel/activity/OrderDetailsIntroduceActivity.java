/*
 * Shows the title and detail text of the PerformInfo passed in the "performInfo" extra, with a
 * back icon that finishes. The extra is required, because both texts are read from it without a
 * null check.
 */
package com.cyvarel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyvarel.R;
import com.cyvarel.vo.PerformInfo;

/**
 * 项目详情介绍
 */
public class OrderDetailsIntroduceActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail_sintroduce);
        // The key is lowercase "performInfo", as PerformMainSitePickActivity.toSeat sends it, not
        // the capitalised key that activity reads.
        PerformInfo performInfo = (PerformInfo) getIntent().getSerializableExtra("performInfo");
        ((TextView) findViewById(R.id.top_title)).setText(performInfo.getTitle());
        ((TextView) findViewById(R.id.text_perform_details)).setText(performInfo.getPerformDetails());
        findViewById(R.id.back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
