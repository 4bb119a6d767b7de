/*
 * Vertical picker that shows the current item and two items above and below it as text rows. Every
 * change rebuilds all rows from the adapter, colouring the current one. Clicking another row makes
 * it current and tells each listener the old and new index. setAdapter must come before anything
 * else, as showItems reads the adapter.
 */
package com.cyvarel.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvarel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮：显示当前项和上下各两项，点击一项即滚到该项
 */
public class WheelView extends LinearLayout {

	/**
	 * Integer division gives 2 rows on each side of the current one.
	 */
	private static final int VISIBLE_ITEMS = 5;

	private WheelAdapter adapter;
	private int currentItem;
	private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/**
	 * 设置数据，回到第一项
	 */
	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		// Going back to item 0 here does not notify listeners; only a click does.
		currentItem = 0;
		showItems();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	private void setCurrentItem(int index) {
		int old = currentItem;
		currentItem = index;
		// Rows are redrawn before listeners run, so a listener reading the view sees the new
		// state.
		showItems();
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, old, currentItem);
		}
	}

	private void showItems() {
		removeAllViews();
		// For currentItem 0 the loop runs i from -2 to 2; rows -2 and -1 get no text and no click,
		// keeping the current item in the middle row.
		for (int i = currentItem - VISIBLE_ITEMS / 2; i <= currentItem + VISIBLE_ITEMS / 2; i++) {
			TextView item = new TextView(getContext());
			item.setGravity(Gravity.CENTER);
			item.setPadding(0, 12, 0, 12);
			item.setTextColor(getResources().getColor(i == currentItem ? R.color.mainColor : R.color.gray));
			if (i >= 0 && i < adapter.getItemsCount()) {
				item.setText(adapter.getItem(i));
				final int index = i;
				item.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Clicking the current row does nothing, so listeners only hear real
						// changes.
						if (index != currentItem) {
							setCurrentItem(index);
						}
					}
				});
			}
			addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}
}
