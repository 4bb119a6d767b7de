package com.cyvarel.wheel;

/**
 * 滚轮适配器
 */

public interface WheelAdapter {
	
    /**
     * Count of items; this adapter supplies text, while WheelViewAdapter supplies views.
     */
    int getItemsCount();
    
    int getMaximumLength();		//获取wheelview条目的最大字符串的长度
     
    /**
     * @return the wheel item by index
     */
    String getItem(int index);
}
