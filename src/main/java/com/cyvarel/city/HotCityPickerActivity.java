/*
 * Lets the user pick a city from a hot-city grid, a full city grid, up to three recent picks, or
 * the city found by Baidu location. onCreate binds views, starts repeating location updates, sends
 * two Volley GET requests whose JSON responses fill the grids, shows the saved history and then
 * wires the click handlers. Every city button carries its name in its tag. One listener class
 * reads that tag, pushes it onto the history kept in the "data" preferences, broadcasts it with
 * the cityChange action and closes the screen. Location updates run until onDestroy stops them.
 */
package com.cyvarel.city;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.cyvarel.R;
import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.base.BaseActivity;
import com.cyvarel.net.model.CityListResponse;
import com.cyvarel.net.model.HotCityListResponse;
import com.cyvarel.util.Util;
import com.cyvarel.vo.CityVo;
import com.cyvarel.vo.HotCityVo;

import java.util.List;

public class HotCityPickerActivity extends BaseActivity {

    @Bind(R.id.hot_city_grid)
    GridView mHotCityGridView;
    @Bind(R.id.city_grid)
    GridView mCityGridView;
    @Bind(R.id.location_city)
    TextView mLocationCity;
    @Bind(R.id.top_title)
    TextView mTopTitle;
    @Bind(R.id.history_city_layout)
    LinearLayout mHistoryCityLayout;
    @Bind(R.id.history_city1)
    Button mHCity1;
    @Bind(R.id.history_city2)
    Button mHCity2;
    @Bind(R.id.history_city3)
    Button mHCity3;

    private LocationClient mLocationClient;

    /**
     * Action of the broadcast sent when a city is picked; the chosen name travels in the
     * "switchCity" extra.
     */
    public static String cityChange = "com.cyvarel.city.cityChange";

    private SharedPreferences sPre;
    private SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is added, so this has to
        // come ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_hot_city);
        // Binding must precede the calls below, since each of them uses the bound fields.
        ButterKnife.bind(HotCityPickerActivity.this);
        // sPre and editor open the same "data" file, so committed edits are what
        // showHistoryData reads back.
        sPre = this.getSharedPreferences("data", MODE_PRIVATE);
        editor = this.getSharedPreferences("data", MODE_PRIVATE).edit();
        initData();
        setupViews();
        showHistoryData();
        setListen();
    }

    @Override
    protected void onDestroy() {
        // Location scans on until stopped, and its listener holds this screen's views.
        mLocationClient.stop();
        super.onDestroy();
    }

    /**
     * Each history button either shows its saved name as both text and tag, or is hidden when the
     * stored value is empty. With no history yet, all three buttons are gone.
     */
    private void showHistoryData() {
        String hCity1 = sPre.getString("hCity1", "");
        String hCity2 = sPre.getString("hCity2", "");
        String hCity3 = sPre.getString("hCity3", "");

        if (!"".equals(hCity1)) {
            mHCity1.setText(hCity1);
            mHCity1.setTag(hCity1);
            mHCity1.setVisibility(View.VISIBLE);
        } else {
            mHCity1.setVisibility(View.GONE);
        }

        if (!"".equals(hCity2)) {
            mHCity2.setText(hCity2);
            mHCity2.setTag(hCity2);
            mHCity2.setVisibility(View.VISIBLE);
        } else {
            mHCity2.setVisibility(View.GONE);
        }

        if (!"".equals(hCity3)) {
            mHCity3.setText(hCity3);
            mHCity3.setTag(hCity3);
            mHCity3.setVisibility(View.VISIBLE);
        } else {
            mHCity3.setVisibility(View.GONE);
        }
    }

    private void initData() {
        initLocation();
    }

    private void initLocation() {
        //声明LocationClient类
        mLocationClient = new LocationClient(getApplicationContext());
        //注册监听函数
        mLocationClient.registerLocationListener(new MyLocationListener());
        LocationClientOption option = new LocationClientOption();
        //打开gps
        option.setOpenGps(true);
        //定位返回值里面包含地址信息
        option.setAddrType("all");
        //设置坐标类型
        option.setCoorType("bd09ll");
        //扫描整个的时间周期
        option.setScanSpan(3000);
        option.disableCache(false);
        //定位优先级
        option.setPriority(2);
        mLocationClient.setLocOption(option);
        // Fixes arrive on MyLocationListener every 3000 ms until stop() is called in onDestroy.
        mLocationClient.start();
        mLocationClient.requestLocation();
    }

    private void setupViews() {
        mTopTitle.setText("选择城市");
        // Both requests share this one progress indicator, and whichever response comes back first
        // dismisses it.
        Util.showEmptyProgress(this);

        Response.Listener<String> hotCityListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // doGet takes the URL as a string resource id and hands back raw JSON, which Gson
                // maps onto the response class.
                HotCityListResponse hotCityResponse = new Gson().fromJson(response, HotCityListResponse.class);
                mHotCityGridView.setAdapter(new HotCityAdapter(HotCityPickerActivity.this, hotCityResponse.getCitys()));
                Util.dismissProgress();
            }
        };
        CyvaRelApplication.get().getNetUtil().doGet(R.string.getHotCityInfoAll, hotCityListener);
        Response.Listener<String> cityListListener = new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                 CityListResponse cityResponse = new Gson().fromJson(response, CityListResponse.class);
                // When rows are absent, the full-city grid is left without an adapter and stays
                // empty.
                if (cityResponse.getRows() != null) {
                    mCityGridView.setAdapter(new CityAdapter(HotCityPickerActivity.this, cityResponse.getRows()));
                }
                Util.dismissProgress();
            }
        };
        CyvaRelApplication.get().getNetUtil().doGet(R.string.GetCityListAll, cityListListener);
    }


    private void setListen() {
        mHotCityGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        ImageView backIcon = (ImageView) findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A single listener instance serves the three history buttons and the location label. The
        // label only reacts once a successful fix has set its tag.
        HotCityLisener l = new HotCityLisener();
        mHCity1.setOnClickListener(l);
        mHCity2.setOnClickListener(l);
        mHCity3.setOnClickListener(l);
        mLocationCity.setOnClickListener(l);
    }


    /**
     * Keeps the three most recent distinct picks, with the newest in hCity1. Example with history
     * A,B,C: picking A changes nothing; picking B gives B,A,C without touching hCity3; picking C
     * gives C,A,B and picking a new D gives D,A,B, each dropping the old third. commit writes
     * synchronously, so showHistoryData can read the new order straight away.
     */
    private void saveHistoryCity(String hCity) {
        String hCity1 = sPre.getString("hCity1", "");
        String hCity2 = sPre.getString("hCity2", "");
        String hCity3 = sPre.getString("hCity3", "");
        if (!hCity.equals(hCity1)) {
            if (hCity.equals(hCity2)) {
                hCity2 = hCity1;
                hCity1 = hCity;
                editor.putString("hCity1", hCity1);
                editor.putString("hCity2", hCity2);
                editor.commit();
            } else {
                hCity3 = hCity2;
                hCity2 = hCity1;
                hCity1 = hCity;
                editor.putString("hCity1", hCity1);
                editor.putString("hCity2", hCity2);
                editor.putString("hCity3", hCity3);
                editor.commit();
            }
        }
    }

    /**
     * getItem returns the position itself, not a HotCityVo; clicks are resolved through the button
     * tags instead. A recycled convertView has its text, tag, size, colors and listener reset on
     * every call, so no earlier city stays on it.
     */
    class HotCityAdapter extends BaseAdapter {

        private Context context;

        private List<HotCityVo> cityList;

        ColorStateList textColor;

        HotCityAdapter(Context context, List<HotCityVo> cityList) {
            this.context = context;
            this.cityList = cityList;
            // The selector resource supplies per-state text colors. It is loaded once per adapter
            // rather than once per button.
            textColor = getResources().getColorStateList(R.drawable.city_button_text_color);
        }

        @Override
        public int getCount() {
            return cityList.size();
        }

        @Override
        public Object getItem(int item) {
            return item;
        }

        @Override
        public long getItemId(int id) {
            return id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            HotCityVo cityVo = cityList.get(position);
            Button b = null;
            if (convertView == null) {
                b = new Button(context);
            } else {
                b = (Button) convertView;
            }
            b.setText(cityVo.getSiteName());
            b.setTag(cityVo.getSiteName());
            // Converts 80 by 35 dp into pixels for the device's screen density, giving every grid
            // cell the same size.
            b.setLayoutParams(new GridView.LayoutParams(Util.dip2px(CyvaRelApplication.get(), 80),
                    Util.dip2px(CyvaRelApplication.get(), 35)));
            b.setBackgroundResource(R.color.white);
            b.setTextColor(textColor);
            b.setTextSize(12);
            b.setOnClickListener(new HotCityLisener());

            return b;
        }
    }

    /**
     * Works like HotCityAdapter, except that the labels and tags come from getVsiteName of each
     * CityVo.
     */
    class CityAdapter extends BaseAdapter {

        private Context context;

        private List<CityVo> cityList;

        ColorStateList textColor;

        CityAdapter(Context context, List<CityVo> cityList) {
            this.context = context;
            this.cityList = cityList;
            textColor = getResources().getColorStateList(R.drawable.city_button_text_color);
        }

        @Override
        public int getCount() {
            return cityList.size();
        }

        @Override
        public Object getItem(int item) {
            return item;
        }

        @Override
        public long getItemId(int id) {
            return id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            CityVo cityVo = cityList.get(position);
            Button b = null;
            if (convertView == null) {
                b = new Button(context);
            } else {
                b = (Button) convertView;
            }
            b.setText(cityVo.getVsiteName());
            b.setTag(cityVo.getVsiteName());
            b.setLayoutParams(new GridView.LayoutParams(Util.dip2px(CyvaRelApplication.get(), 80),
                    Util.dip2px(CyvaRelApplication.get(), 35)));
            b.setBackgroundResource(R.color.white);
            b.setTextColor(textColor);
            b.setTextSize(12);
            b.setOnClickListener(new HotCityLisener());

            return b;
        }
    }

    class HotCityLisener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // A missing or empty tag means no city is attached, as on the location label before a
            // fix, so the click is ignored.
            if (v.getTag() != null && v.getTag().toString().length() != 0) {
                String switchCity = v.getTag().toString();
                if (switchCity != null) {
                    // History is saved and redrawn before the broadcast, and finish closes the
                    // screen once the new city has been announced.
                    Intent mIntent = new Intent(cityChange);
                    mIntent.putExtra("switchCity", switchCity);
                    saveHistoryCity(switchCity);
                    showHistoryData();
                    sendBroadcast(mIntent);
                    finish();
                }
            }
        }
    }

    /**
     * Runs on each location fix and fills the location label that setListen already made
     * clickable.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                // Appending a null city to the StringBuffer yields the text "null", which is why
                // that string is checked alongside empty.
                StringBuffer sb = new StringBuffer(128);
                sb.append(location.getCity());
                String loc = sb.toString().trim();
                if (loc == null || loc.length() == 0 || "null".equals(loc)) {
                    mLocationCity.setText("无法定位");
                } else {
                    // Drops the last character of the city name; for example, a three-character
                    // name shows its first two. The tag gets the same shortened name, so a click
                    // sends exactly what is displayed.
                    mLocationCity.setText(loc.substring(0, loc.length() - 1));
                    mLocationCity.setTag(loc.substring(0, loc.length() - 1));
                }
            } else {
                mLocationCity.setText("无法定位");
            }
        }

        /**
         * Point-of-interest results are not used here.
         */
        @Override
        public void onReceivePoi(BDLocation poiLocation) {
        }
    }
}
