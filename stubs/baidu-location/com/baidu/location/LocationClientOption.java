/*
 * Stand-in of the Baidu location SDK's LocationClientOption (com.baidu.location). Only the scan
 * span acts; the stand-in has no GPS, cache, address kinds, coordinate systems or priorities, so
 * those settings change nothing.
 */
package com.baidu.location;

public class LocationClientOption {
	int scanSpan;

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setOpenGps(boolean openGps) {
	}

	public void setAddrType(String addrType) {
	}

	public void setCoorType(String coorType) {
	}

	public void disableCache(boolean disable) {
	}

	public void setPriority(int priority) {
	}
}
