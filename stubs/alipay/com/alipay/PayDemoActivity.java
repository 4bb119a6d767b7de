package com.alipay;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the Alipay payment screen (billing service, not to be had here): shows the order
 * info it was given and that nothing was paid. The order stays unpaid on the server.
 */
public class PayDemoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("orderInfo") + "\n\n未支付：本机没有支付宝");
        setContentView(text);
    }
}
