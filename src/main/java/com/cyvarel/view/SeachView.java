/*
 * Inflates the search panel layout into itself; only the XML constructor exists, so it is created
 * from a layout file.
 */
package com.cyvarel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.cyvarel.R;

/**
 * 搜索栏：输入框和搜索按钮
 */
public class SeachView extends LinearLayout {

	public SeachView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.ll_search_panel, this);
	}
}
