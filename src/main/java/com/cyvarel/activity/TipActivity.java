/*
 * Shows a static tip page: the "title" and "tip" string extras fill the header and body, and the
 * back icon finishes.
 */
package com.cyvarel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyvarel.R;

/**
 * 提示页：显示传入的标题 title 和提示 tip
 */
public class TipActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// TipToUserOrderActivity uses the same layout.
		setContentView(R.layout.activity_tip);
		((TextView) findViewById(R.id.top_title)).setText(getIntent().getStringExtra("title"));
		((TextView) findViewById(R.id.tip)).setText(getIntent().getStringExtra("tip"));
		findViewById(R.id.back_icon).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
