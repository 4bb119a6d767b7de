package com.cyvarel.wheel;

/**
 * 滚轮滚动监听--------正在滚动
 */
public interface OnWheelScrollListener {	//接口定义方法--滚轮滚动
		
	/**
	 * 滚动开始回调
	 */
	void onScrollingStarted(WheelView wheel);
	
	/**
	 *滚动结束回调
	 */
	void onScrollingFinished(WheelView wheel);
}
