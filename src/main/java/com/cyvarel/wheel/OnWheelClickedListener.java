/*
 * Declares one callback that receives a WheelView and an item index.
 */
package com.cyvarel.wheel;

/**
 * 滚轮选择监听器-----点击
 */
public interface OnWheelClickedListener {//接口定义方法----滚轮选择
	
	void onItemClicked(WheelView wheel, int itemIndex);
}
