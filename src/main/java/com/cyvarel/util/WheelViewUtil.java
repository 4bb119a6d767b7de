/*
 * Builds three linked wheels for picking a province, city and area from assets/region.txt. The
 * file is parsed once into nested insertion-ordered maps, from province to city to a list of
 * areas, which the singleton keeps. Moving the province wheel rebuilds the city wheel and, through
 * it, the area wheel. Moving the city wheel rebuilds only the area wheel. getCityTxt reads the
 * three current positions back as one string.
 */
package com.cyvarel.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.cyvarel.R;
import com.cyvarel.wheel.OnWheelChangedListener;
import com.cyvarel.wheel.WheelAdapter;
import com.cyvarel.wheel.WheelView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 省市区三级联动滚轮。数据在 assets/region.txt，每行一个“省 市 区”。
 */
public class WheelViewUtil {
	/**
	 * Created on the first getInstance call; the parsed regions and the latest wheels live as long
	 * as it does.
	 */
	private static WheelViewUtil instance;

	/**
	 * LinkedHashMap is used at both levels to keep file order, which lets wheel positions index
	 * into list copies of keySet.
	 */
	private Map<String, Map<String, List<String>>> regions;
	/**
	 * Replaced on each createRegionWheels call, so getCityTxt reads the wheels of the latest call.
	 */
	private WheelView province, city, area;

	public static WheelViewUtil getInstance() {
		if (instance == null) {
			instance = new WheelViewUtil();
		}
		return instance;
	}

	/**
	 * 生成三个联动的滚轮，选中第一个省的第一个市区
	 */
	public View createRegionWheels(Activity activity) {
		// The file is read only once per process, and later calls reuse the map.
		if (regions == null) {
			regions = readRegions(activity);
		}
		View view = LayoutInflater.from(activity).inflate(R.layout.wheelcity_cities_layout, null);
		province = (WheelView) view.findViewById(R.id.wheelViewProvince);
		city = (WheelView) view.findViewById(R.id.wheelViewCity);
		area = (WheelView) view.findViewById(R.id.wheelViewArea);
		// Wheel positions map to province names by their index in this file-ordered list.
		province.setAdapter(new ListAdapter(new ArrayList<String>(regions.keySet())));
		// Called before the listeners are added, to fill the city and area wheels for the province
		// wheel's current item.
		updateCities();
		province.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateCities();
			}
		});
		city.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateAreas();
			}
		});
		return view;
	}

	/**
	 * 当前选中的“省 市 区”
	 */
	public String getCityTxt() {
		// With the wheels on the entries from a line "A B C", this returns "A B C".
		return provinceName() + " " + cityName() + " " + areas().get(area.getCurrentItem());
	}

	private void updateCities() {
		// Rebuilds the city list for the current province, then the area list for the city at the
		// city wheel's current position.
		city.setAdapter(new ListAdapter(new ArrayList<String>(regions.get(provinceName()).keySet())));
		updateAreas();
	}

	private void updateAreas() {
		area.setAdapter(new ListAdapter(areas()));
	}

	private String provinceName() {
		// Copies keySet into a list on each call, so the wheel position can index it.
		return new ArrayList<String>(regions.keySet()).get(province.getCurrentItem());
	}

	private String cityName() {
		return new ArrayList<String>(regions.get(provinceName()).keySet()).get(city.getCurrentItem());
	}

	private List<String> areas() {
		return regions.get(provinceName()).get(cityName());
	}

	private static Map<String, Map<String, List<String>>> readRegions(Activity activity) {
		Map<String, Map<String, List<String>>> map = new LinkedHashMap<String, Map<String, List<String>>>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					activity.getAssets().open("region.txt"), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// Splits on single spaces, so "A B C" gives A, B and C. A line needs at least
				// three fields, and any field after the third is ignored.
				String[] s = line.split(" ");
				// The first time a province or city is seen, its map or list is created. Later
				// lines append to it, so a repeated line adds its area twice.
				if (!map.containsKey(s[0])) {
					map.put(s[0], new LinkedHashMap<String, List<String>>());
				}
				if (!map.get(s[0]).containsKey(s[1])) {
					map.get(s[0]).put(s[1], new ArrayList<String>());
				}
				map.get(s[0]).get(s[1]).add(s[2]);
			}
			reader.close();
		} catch (IOException e) {
			// A missing or unreadable asset is rethrown unchecked, so createRegionWheels fails
			// instead of showing empty wheels.
			throw new RuntimeException(e);
		}
		return map;
	}

	/**
	 * Adapts a fixed list of strings to a wheel. The list reference is held as given, not copied.
	 */
	private static class ListAdapter implements WheelAdapter {
		private List<String> items;

		ListAdapter(List<String> items) {
			this.items = items;
		}

		@Override
		public int getItemsCount() {
			return items.size();
		}

		@Override
		public int getMaximumLength() {
			// Length in chars of the longest item, or 0 for an empty list.
			int max = 0;
			for (String item : items) {
				max = Math.max(max, item.length());
			}
			return max;
		}

		@Override
		public String getItem(int index) {
			return items.get(index);
		}
	}
}
