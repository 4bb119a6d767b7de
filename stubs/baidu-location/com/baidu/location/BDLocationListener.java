/*
 * Stand-in of the Baidu location SDK's BDLocationListener (com.baidu.location). The stand-in
 * finds no points of interest, so it never calls onReceivePoi.
 */
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation poiLocation);
}
