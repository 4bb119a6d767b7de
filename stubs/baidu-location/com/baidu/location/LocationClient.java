/*
 * Stand-in of the Baidu location SDK's LocationClient (com.baidu.location): a device service that
 * can't be had. The located city is the system property "location.city"; empty or unset gives a
 * location with no city. Fixes come on the main thread: one at start() and each scan span after
 * it until stop(), and one for each requestLocation().
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();

	private final Runnable fix = new Runnable() {
		@Override
		public void run() {
			String city = System.getProperty("location.city", "");
			BDLocation location = new BDLocation(city.isEmpty() ? null : city);
			for (BDLocationListener l : listeners) {
				l.onReceiveLocation(location);
			}
		}
	};

	private final Runnable scan = new Runnable() {
		@Override
		public void run() {
			fix.run();
			if (option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		handler.post(scan);
	}

	public void requestLocation() {
		handler.post(fix);
	}

	public void stop() {
		handler.removeCallbacks(scan);
		handler.removeCallbacks(fix);
	}
}
