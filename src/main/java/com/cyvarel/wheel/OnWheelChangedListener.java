package com.cyvarel.wheel;

/**
 * 滚轮改变监听器
 */

public interface OnWheelChangedListener {//接口定义方法----改变
	
	/**
	 * 改变回调
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
