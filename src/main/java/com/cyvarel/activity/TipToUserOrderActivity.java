/*
 * Shows the order submission result in the tip layout, with the "tip" extra rendered as HTML.
 * Tapping the tip opens OrderDetailActivity for the order held in CyvaRelApplication's static
 * current order fields. Either a tap on the tip or a tap on the back icon closes this page.
 */
package com.cyvarel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cyvarel.R;
import com.cyvarel.application.CyvaRelApplication;

/**
 * 订单提交结果，点击提示查看订单详情
 */
public class TipToUserOrderActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip);
        ((TextView) findViewById(R.id.top_title)).setText(getIntent().getStringExtra("title"));
        TextView tip = (TextView) findViewById(R.id.tip);
        // The tip extra is parsed as HTML markup rather than shown as plain text.
        tip.setText(Html.fromHtml(getIntent().getStringExtra("tip")));
        tip.setOnClickListener(this);
        findViewById(R.id.back_icon).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the tip opens the details, but both views fall through to finish, so this page
        // never stays on the stack under the detail page.
        if (v.getId() == R.id.tip) {
            Intent intent = new Intent(this, OrderDetailActivity.class);
            // The static fields are read at click time, so they give whichever order is stored
            // there when the tip is tapped.
            intent.putExtra("id", CyvaRelApplication.currentOrderId);
            intent.putExtra("orderid", CyvaRelApplication.currentOrderCode);
            startActivity(intent);
        }
        finish();
    }
}
