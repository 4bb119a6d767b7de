/*
 * Shows a ticket site's online seat-selection page in a WebView and turns the page's confirmation
 * into an order submission. onCreate reads the performance, order and date objects from the
 * Intent, sets up zoom and JavaScript, and loads the page URL chosen by the date's site API. When
 * the page navigates to a SeatOrderConfirm URL, two codes are read from it and the chosen seats
 * are fetched from the matching data endpoint. Those seats are added to the shared order object,
 * OrderSubmitActivity is opened, and this screen closes.
 */
package com.cyvarel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.cyvarel.R;
import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.net.model.SiteResponse;
import com.cyvarel.util.ToastUtil;
import com.cyvarel.util.Util;
import com.cyvarel.vo.BuyDetailVo;
import com.cyvarel.vo.ListDateVo;
import com.cyvarel.vo.ListPriceVo;
import com.cyvarel.vo.OrderPriceVo;
import com.cyvarel.vo.OrderSubmitVo;
import com.cyvarel.vo.PerformInfo;
import com.cyvarel.vo.SeatVo;
import com.cyvarel.vo.SiteDataVo;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends Activity {

	private WebView webempty;
	private PerformInfo performInfo;
	private OrderSubmitVo ordersubmit;
	private ListDateVo listDateVo;
	private boolean payFlag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_webview);
		ButterKnife.bind(this);
		((TextView) findViewById(R.id.top_title)).setText("在线选座");
		webempty = (WebView) findViewById(R.id.webviewempty);
		// Callers must supply performInfo, ordersubmit and listDateVo, because later code uses all
		// three directly.
		performInfo = (PerformInfo) getIntent().getSerializableExtra("performInfo");
		ordersubmit = (OrderSubmitVo) getIntent().getSerializableExtra("ordersubmit");
		listDateVo = (ListDateVo) getIntent().getSerializableExtra("listDateVo");
		payFlag = getIntent().getBooleanExtra("payFlag", true);

		WebSettings setting = webempty.getSettings();

		setting.setSupportZoom(true);
		setting.setBuiltInZoomControls(true);
		setting.setUseWideViewPort(true);
		setting.setLoadWithOverviewMode(true);

		// webview方式打开网址，可能需要网址支持
		setting.setJavaScriptEnabled(true);

		// 设置默认放大比例
		webempty.setInitialScale(39);

		webempty.setWebChromeClient(new WebChromeClient());

		String url = getUrl();
		webempty.loadUrl(url);

		webempty.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
				System.out.println(url);
				// Only a URL containing SeatOrderConfirm is intercepted, and both codes are read
				// from its query string before any request is made.
				if (url.contains("SeatOrderConfirm")) {

					// The offset 11 is the length of "&ordercode=", so the value is everything
					// between that marker and the next "&". For example,
					// "...&ordercode=AB12&ordernum=2&status=1" gives "AB12". Another parameter must
					// follow, or substring throws.
					String strcode = url.substring(url.indexOf("&ordercode=") + 11, url.indexOf("&", url.indexOf("&ordercode=") + 11));
					// The offset 10 is the length of "&ordernum=". This value also ends at the
					// next "&".
					final String ordernum = url.substring(url.indexOf("&ordernum=") + 10, url.indexOf("&", url.indexOf("&ordernum=") + 10));

					Util.showEmptyProgress(WebViewActivity.this);
					final Response.Listener<String> listener = new Response.Listener<String>() {
						@Override
						public void onResponse(String s) {
							Gson gson = new Gson();
							SiteResponse sr = gson.fromJson(s, SiteResponse.class);
							System.out.println(s);
							// Status "0" means success; on any other status the error text is
							// shown, and the activity still finishes, so the user leaves the seat
							// map either way.
							if ("0".equals(sr.getStatus())) {
								// This must run before ordersubmit is put in the bundle, because
								// it appends one price line per seat to the order's value list.
								buildPriceString(sr.getResult());
								Intent intent = new Intent();
								Bundle bundle = new Bundle();
								// The order code comes from ordernum, while strcode was used only
								// to build the data URL.
								ordersubmit.setEventCode(listDateVo.getSiteCode());
								ordersubmit.setOrderCode(ordernum);
								bundle.putSerializable("performInfo", performInfo);
								bundle.putSerializable("ordersubmit", ordersubmit);
								bundle.putString("priceList", getBuyData(sr.getResult()));
								// listDateVo goes straight into the Intent, and putExtras then
								// merges the bundle into it, so the next screen finds every extra
								// at the top level.
								intent.putExtra("listDateVo", listDateVo);
								bundle.putBoolean("payFlag", true);
								intent.putExtras(bundle);
								intent.setClass(WebViewActivity.this, OrderSubmitActivity.class);
								startActivity(intent);
							} else {
								ToastUtil.makeToast(WebViewActivity.this, sr.getError(), Toast.LENGTH_SHORT);
							}
							finish();
							Util.dismissProgress();
						}
					};
					CyvaRelApplication.get().getNetUtil().doGet(getDataUrl(strcode), listener);

				} else {
					view.loadUrl(url);
				}
				return false;
			}
		});

	}

	/**
	 * 根据票据源获取url
	 * 
	 * @return
	 */
	private String getUrl() {
		// For example, with site API "gxpiao" and site code X, the culture template is filled with
		// "X&outside_member=556&eostatus=0&max_saled=12", while "wpiao" uses the same template
		// with only X.
		String url = "";
		if ("wpiao1.0".equals(listDateVo.getSiteApi())) {
			url = String.format(getString(R.string.wpiao), listDateVo.getSiteCode());
		} else if ("gxpiao".equals(listDateVo.getSiteApi())) {
			url = String.format(getString(R.string.culture), listDateVo.getSiteCode() + "&outside_member=556&eostatus=0&max_saled=12");
		} else if ("wpiao".equals(listDateVo.getSiteApi())) {
			url = String.format(getString(R.string.culture), listDateVo.getSiteCode());
		}
		return url;
	}

	/**
	 * 获取不同票据源获取在线线下数据接口
	 * 
	 * @param id
	 * @return
	 */
	private String getDataUrl(String id) {
		// Each branch appends "&type=json" to the code, and the listener parses the reply with
		// Gson.
		String url = "";
		if ("wpiao1.0".equals(listDateVo.getSiteApi())) {
			url = String.format(getString(R.string.wpiaoData), id + "&type=json");
		} else if ("gxpiao".equals(listDateVo.getSiteApi())) {
			url = String.format(getString(R.string.gxpiaoData), id + "&type=json");
		} else if ("wpiao".equals(listDateVo.getSiteApi())) {
			url = String.format(getString(R.string.cultureData), id + "&type=json");
		}
		return url;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {// 对触屏事件进行点击处理

		if (event.getAction() == MotionEvent.ACTION_DOWN) // 判断是否点击
		{
			// On each touch-down the WebView is moved down one pixel and then returned to the
			// saved offset, which leaves its final position unchanged.
			int temp_ScrollY = webempty.getScrollY();
			webempty.scrollTo(webempty.getScrollX(), webempty.getScrollY() + 1);
			webempty.scrollTo(webempty.getScrollX(), temp_ScrollY);
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 处理调用数据
	 * 
	 * @param siteDataVo
	 * @return
	 */
	private String getBuyData(SiteDataVo siteDataVo) {
		// Each seat becomes one buy entry with quantity 1, titled by row and seat number; for row
		// "3" and seat "5" the title is "3排 5".
		List<BuyDetailVo> buyList = new ArrayList<BuyDetailVo>();
		for (SeatVo seat : siteDataVo.getSeats()) {
			ListPriceVo lp = new ListPriceVo();
			lp.setPrice(seat.getPrice());
			lp.setPricetitle(seat.getRowname() + "排 " + seat.getSeatno());
			buyList.add(new BuyDetailVo(lp, null, 1));
		}
		// When there are no seats, the result is an empty string rather than the JSON text "[]".
		if (buyList.size() == 0) {
			return "";
		} else {
			return new Gson().toJson(buyList);
		}
	}

	/**
	 * Appends one OrderPriceVo per seat to ordersubmit's value list, with count 1 and receivable
	 * equal to price, and keeps any entries already there; area "A", row "3" and seat "5" give the
	 * label "A3排5".
	 */
	private void buildPriceString(SiteDataVo siteDataVo) {

		for (SeatVo seat : siteDataVo.getSeats()) {
			OrderPriceVo o = new OrderPriceVo();
			o.setNumber(1);
			o.setSiteArea(siteDataVo.getAreaname() + seat.getRowname() + "排" + seat.getSeatno());
			o.setPrice(seat.getPrice());
			o.setReceivable(seat.getPrice());
			ordersubmit.getValue().add(o);

		}
	}

	/**
	 * Logs SeatOrderConfirm URLs, loads every URL in the given view, and returns true to report
	 * that the load was handled.
	 */
	class webViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.contains("SeatOrderConfirm")) {
				System.out.println(url);

			}
			view.loadUrl(url);
			return true;
		}
	}

	/**
	 * The generated view binder attaches this to the back icon.
	 */
	@OnClick(R.id.back_icon)
	void backIcon() {
		finish();
	}

}
