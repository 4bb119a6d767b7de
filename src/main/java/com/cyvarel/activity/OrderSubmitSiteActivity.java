/*
 * Shows the ticket order confirmation screen and posts the order to the server. The flow is intent
 * extras → price rows → a delivery mode that reshapes the form → input checks → order POST →
 * payment by Alipay or WeChat Pay. onCreate must run initData, initUI, then initListener, because
 * choosing the default delivery mode already needs performInfo, ordersubmit and the summed
 * ticketCost. The shared ordersubmit object collects form values; once it holds an order id,
 * further submits are refused. Every server call goes through the application's NetUtil with a
 * response listener, and most of them show a progress overlay that the listener dismisses.
 */
package com.cyvarel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.PayDemoActivity;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvarel.R;
import com.cyvarel.activity.account.LogInActivity;
import com.cyvarel.activity.address.AddressActivity;
import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.data.Settings;
import com.cyvarel.net.model.AddressListResponse;
import com.cyvarel.net.model.OrderSubmitResultResponse;
import com.cyvarel.net.model.SimpleResponse;
import com.cyvarel.net.model.SimpleStringResponse;
import com.cyvarel.util.ToastUtil;
import com.cyvarel.util.Util;
import com.cyvarel.util.WheelViewUtil;
import com.cyvarel.vo.AddressAddVo;
import com.cyvarel.vo.BuyDetailVo;
import com.cyvarel.vo.DeliverVo;
import com.cyvarel.vo.ListDateVo;
import com.cyvarel.vo.OrderSubmitVo;
import com.cyvarel.vo.PerformInfo;
import com.cyvarel.vo.UserAddressVo;
import com.cyvarel.wheel.MyAlertDialog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 
 * 订单提交页面
 * 
 */
public class OrderSubmitSiteActivity extends Activity {

	@Bind(R.id.top_title)
	TextView topTitle;
	@Bind(R.id.txt_title)
	TextView txtTitle;
	@Bind(R.id.txt_date)
	TextView txtDate;
	@Bind(R.id.txt_venues)
	TextView txtVenues;
	// 姓名布局
	@Bind(R.id.layout_name)
	RelativeLayout nameLayout;
	// 手机布局
	@Bind(R.id.layout_phone)
	RelativeLayout phoneLayout;
	// 验证码布局
	@Bind(R.id.layout_validate_code)
	RelativeLayout validateCodeLayout;
	// 地址布局
	@Bind(R.id.layout_address)
	RelativeLayout addressLayout;
	// 详细地址布局
	@Bind(R.id.layout_address_detail)
	RelativeLayout layoutAddressDetail;
	// 支付选择布局
	@Bind(R.id.pay_choose_layout)
	LinearLayout pay_choose_layout;
	// 提示文本
	@Bind(R.id.txt_tip)
	TextView txtTip;
	// 价格顯示面板
	@Bind(R.id.layout_price_show_panel)
	LinearLayout layoutPriceShowPanel;
	// 收货方式
	@Bind(R.id.group_address)
	RadioGroup deliverTypeGroup;
	// 电子票
	@Bind(R.id.eticket_button)
	RadioButton eticketButton;
	/**
	 * The checked state is set only by weixin() and alipay(), which keep exactly one of the two
	 * checked; iWayToPay, not this button, decides the payment route.
	 */
	@Bind(R.id.alipay_radio)
	RadioButton alipayRadioButton;
	@Bind(R.id.weixin_radio)
	RadioButton weixinRadioButton;
	// 用户姓名
	@Bind(R.id.edit_name)
	EditText editName;
	// 用户手机号码
	@Bind(R.id.edit_phone)
	EditText editPhone;
	// 填写验证码
	@Bind(R.id.edit_validate_code)
	EditText phoneCode;
	// 用户所在城市
	@Bind(R.id.edit_address)
	TextView editAddress;
	// 用户所在城市的详细地址
	@Bind(R.id.edit_address_detail)
	EditText editAddressDetail;
	// 获取验证码
	@Bind(R.id.getValidateCode)
	TextView getValidateCode;

	// 购买数量
	@Bind(R.id.txt_number)
	TextView number;
	// 支付总价格
	@Bind(R.id.price)
	TextView price;
	// 运费
	@Bind(R.id.deliver_price)
	TextView deliverCostTxt;
	// 销售价格
	@Bind(R.id.txt_price)
	TextView detailPrice;
	// 合计
	@Bind(R.id.total_price)
	TextView totalPrice;

	/**
	 * Shown only for a logged-in user who picks delivery; its click opens AddressActivity for a
	 * result.
	 */
	@Bind(R.id.txt_addr_manage)
	TextView addr_manage;// 收货地址管理入口

	private UserAddressVo uAddrVO;
	/**
	 * The delivery address in use. It stays null until loadDefaultAddress gets a row or
	 * AddressActivity returns one, and updatePrice reads its city.
	 */
	private AddressAddVo adVo;

	/**
	 * This field and the three after it come from the intent in initData; ordersubmit is then
	 * filled in and sent as the order.
	 */
	private PerformInfo performInfo;
	private ListDateVo listDateVo;
	private List<BuyDetailVo> buyList;
	private List<DeliverVo> deliverList;
	private OrderSubmitVo ordersubmit;
	/**
	 * Created in onCreate and used by toPay and WeixinPay for the install/version check and to
	 * send the PayReq.
	 */
	private IWXAPI api;
	private ImageButton btnSubmitOrder;
	private ImageView iv;

	// 决定订单是否要支付
	private boolean payFlag;
	// 是否登陆
	private boolean loginStatue = false;
	// 票加运费
	private double ticketCost = 0, deliverCost = 0;
	// 支付方式
	private int iWayToPay = 0;
	/**
	 * Sent as the order's receiptway, e.g. the WeChat label after weixin() runs.
	 */
	private String sWayToPay = "未选择";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_submit);
		// Views must be bound before initUI and initListener touch them.
		ButterKnife.bind(this);
		initData();
		initUI();
		initListener();
		// The WeChat API object is created after initListener. Nothing in the initial
		// delivery-mode callback uses it; only toPay does.
		api = WXAPIFactory.createWXAPI(this, null);
		api.registerApp("YOUR_WEIXIN_APP_ID");
	}

	private void initListener() {
		deliverTypeGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup arg0, int arg1) {
						// Reads the group's current checked id rather than the arg1 parameter;
						// both hold the same id here.
						switch (deliverTypeGroup.getCheckedRadioButtonId()) {
						case R.id.eticket_button:
							// Without a login, all four contact rows are shown so a guest can
							// enter a phone number and request a code; fillData then sends that
							// code.
							if (Settings.notLogin()) {
								setDeliverUI(View.VISIBLE, View.VISIBLE,
										View.VISIBLE, View.VISIBLE, View.GONE,
										View.GONE, View.GONE,
										"温馨提示：电子票为系统下发购票兑换信息到客户预留手机号，客户可凭有效电子票信息到演出现场兑换实体票。");
							} else {
								setDeliverUI(
										View.VISIBLE,
										View.VISIBLE,
										View.GONE,
										View.GONE,
										View.GONE,
										View.GONE,
										View.GONE,
										"温馨提示：电子票为系统下发购票兑换信息到客户预留手机号，客户可凭有效电子票信息到演出现场兑换实体票。");
								// A logged-in user gets name and phone pre-filled from Settings,
								// and the code rows stay hidden.
								editName.setText(Settings.getUsername());
								editPhone.setText(Settings.getUserPhone());
							}
							deliverCost = 0.0;
							updatePrice();
							break;
						// Pick-up shows the same contact rows as e-ticket, but the tip carries
						// performInfo's ticket address.
						case R.id.take_button:
							if (Settings.notLogin()) {
								setDeliverUI(View.VISIBLE, View.VISIBLE,
										View.VISIBLE, View.VISIBLE, View.GONE,
										View.GONE, View.GONE,
										"取票地址："+performInfo.getTicketAddress());
							} else {
								setDeliverUI(View.VISIBLE, View.VISIBLE,
										View.GONE, View.GONE, View.GONE,
										View.GONE, View.GONE,
										"取票地址："+performInfo.getTicketAddress());
							}
							deliverCost = 0.0;
							updatePrice();
							break;
						// This case does not set deliverCost itself; updatePrice decides it from
						// the selected mode and adVo.
						case R.id.deliver_button:
							if (Settings.notLogin()) {
								setDeliverUI(View.VISIBLE, View.VISIBLE,
										View.VISIBLE, View.VISIBLE,
										View.VISIBLE, View.VISIBLE, View.GONE,
										"温馨提示：同城快递收取10元快递费，非同城快递20元。");
							} else {
								// The default address is fetched asynchronously, so the
								// updatePrice call below runs before adVo may be filled.
								loadDefaultAddress();
								setDeliverUI(View.VISIBLE, View.VISIBLE,
										View.GONE, View.GONE, View.VISIBLE,
										View.VISIBLE, View.VISIBLE,
										"温馨提示：同城快递收取10元快递费，非同城快递20元。");
							}
							updatePrice();
							break;
						default:
							break;
						}
					}
				});
		// Checking the button fires the listener above at once, which builds the e-ticket form and
		// first price display. The listener must be registered before this call.
		eticketButton.setChecked(true);
	}

	/**
	 * 更新价格
	 */
	private void updatePrice() {
		// Only delivery is priced by city. If performInfo's city "Shanghai City" contains adVo's
		// city "Shanghai", the fee is 10, otherwise 20; a missing address city gives 20.
		if (deliverTypeGroup.getCheckedRadioButtonId() == R.id.deliver_button) {
			if (adVo != null && adVo.getCity() != null
					&& performInfo.getCity() != null
					&& !"".equals(performInfo.getCity())) {
				if (performInfo.getCity().contains(adVo.getCity())) {
					deliverCost = 10.0;
				} else {
					deliverCost = 20.0;
				}
			} else {
				deliverCost = 20.0;
			}
		} else {
			deliverCost = 0.0;
		}
		// 运费最终统一按0计算
		deliverCost = 0.0;
		// Stored as a string, e.g. "0.0", on the order object.
		ordersubmit.setDeliverPrice(deliverCost + "");
		deliverCostTxt.setText("￥ " + deliverCost);
		// With ticketCost 360.0 both labels read "￥ 360.0".
		price.setText("￥ " + (ticketCost + deliverCost));
		totalPrice.setText("￥ " + (ticketCost + deliverCost));
	}

	/**
	 * 加载默认的个人地址信息
	 */
	private void loadDefaultAddress() {
		// The request is made only while editAddress still shows the placeholder "请点击选择", so an
		// address the user has already chosen is not replaced.
		if ("请点击选择".equals(editAddress.getText())) {
			Map<String, String> requestDataMap = new HashMap<String, String>();
			requestDataMap.put("userId", "" + Settings.getUserId());
			Util.showEmptyProgress(this);
			final Response.Listener<String> listener = new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					AddressListResponse list = new Gson().fromJson(response,
							AddressListResponse.class);
					// The first row of the returned list is taken as the default address. With no
					// rows the form stays unchanged, but the progress overlay is still dismissed.
					if (list.getRows() != null && list.getRows().size() > 0) {
						adVo = list.getRows().get(0);
						editName.setText(adVo.getFallName());
						editPhone.setText(adVo.getPhone());
						editAddress.setText(adVo.getProvince() + " "
								+ adVo.getCity() + " " + adVo.getArea());
						editAddressDetail.setText(adVo.getAddress());
					}
					Util.dismissProgress();
				}
			};

			CyvaRelApplication.get().getNetUtil()
					.doPost(R.string.GetUserAddress, requestDataMap, listener);
		}
	}

	/**
	 * The seven visibility values follow the parameter order: name, phone, code row, code button,
	 * city row, detail row, address-manage link.
	 */
	private void setDeliverUI(int name, int phone, int validate,
			int validateButton, int address, int addressDetail, int addrMange,
			String tip) {
		nameLayout.setVisibility(name);
		phoneLayout.setVisibility(phone);
		validateCodeLayout.setVisibility(validate);
		getValidateCode.setVisibility(validateButton);
		addressLayout.setVisibility(address);
		layoutAddressDetail.setVisibility(addressDetail);
		addr_manage.setVisibility(addrMange);
		txtTip.setText(tip);
	}

	/**
	 * Adds one price_show_bar row per BuyDetailVo and sums price × count into ticketCost, e.g.
	 * price "180" bought twice adds 360. Double.parseDouble throws NumberFormatException if a
	 * price string is not numeric.
	 */
	private void initUI() {
		topTitle.setText("订单确认");
		txtTitle.setText(performInfo.getTitle());
		txtDate.setText(listDateVo.getDate());
		txtVenues.setText(performInfo.getVenues());
		for (BuyDetailVo buyDetail : buyList) {
			LinearLayout ll = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.price_show_bar, null);
			((TextView) ll.findViewById(R.id.txt_price)).setText(buyDetail
					.getPriceDate().getPricetitle());
			((TextView) ll.findViewById(R.id.txt_numberdis))
					.setText(buyDetail.getPriceDate().getPrice());
			((TextView) ll.findViewById(R.id.txt_number)).setText(""
					+ buyDetail.getBuyCount());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// The margins are raw pixels, not dp, so their size on screen depends on the display
			// density.
			lp.setMargins(15, 15, 15, 0);
			ll.setLayoutParams(lp);
			layoutPriceShowPanel.addView(ll);
			ticketCost += Double.parseDouble(buyDetail.getPriceDate()
					.getPrice()) * buyDetail.getBuyCount();
		}
		// Orders that are not paid here get no payment selector.
		if (!payFlag) {
			pay_choose_layout.setVisibility(View.GONE);
		}
	}

	/**
	 * Reads the extras the caller passed in. "priceList" is a JSON array of BuyDetailVo; if that
	 * extra is absent, Gson returns null and initUI's loop fails on it.
	 */
	private void initData() {
		Intent intent = getIntent();
		performInfo = (PerformInfo) intent.getSerializableExtra("performInfo");
		ordersubmit = (OrderSubmitVo) intent.getSerializableExtra("ordersubmit");
		listDateVo = (ListDateVo) intent.getSerializableExtra("listDateVo");
		payFlag = intent.getBooleanExtra("payFlag",true);
		String priceDate = intent.getStringExtra("priceList");
		buyList = new Gson().fromJson(priceDate,
				new TypeToken<List<BuyDetailVo>>() {
				}.getType());
	}

	/**
	 * 点击事件
	 * 
	 * @param v
	 */
	@OnClick({ R.id.getValidateCode, R.id.alipay_layout, R.id.weixin_layout,
			R.id.btn_sumbit_order, R.id.edit_address, R.id.txt_addr_manage,
			R.id.back_icon })
	public void onclick(View v) {
		// Every bound click arrives here through the binder and is routed by view id.
		switch (v.getId()) {
		// 获取验证码
		case R.id.getValidateCode:
			requestValidateCode();
			break;
		// 支付宝支付
		case R.id.alipay_layout:
			alipay();
			break;
		// 微信支付
		case R.id.weixin_layout:
			weixin();
			break;
		// 后退
		case R.id.back_icon:
			finish();
			break;
		// 选择城市
		case R.id.edit_address:
			// The region wheel view comes from the WheelViewUtil singleton, and "保存" later reads
			// the city text back from that same instance.
			View view = WheelViewUtil.getInstance().createRegionWheels(this);

			final MyAlertDialog dialog = new MyAlertDialog(this).builder()
					.setTitle("选择城市").setView(view)
					.setNegativeButton("取消", new View.OnClickListener() {
						@Override
						public void onClick(View v) {

						}
					});
			dialog.setPositiveButton("保存", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The chosen text must keep the "province city area" space-separated form,
					// because fillData splits it into three parts.
					editAddress
							.setText(WheelViewUtil.getInstance().getCityTxt());

				}
			});
			dialog.show();
			break;
		// 提交订单操作
		case R.id.btn_sumbit_order:
			dealOrder();
			break;
		// 收货地址管理入口
		case R.id.txt_addr_manage:
			// The current adVo goes along as "adVo"; onActivityResult reads the chosen address
			// back from "AddressVo".
			Intent intent = new Intent();
			intent.putExtra("adVo", adVo);
			intent.setClass(this, AddressActivity.class);
			startActivityForResult(intent, ADDRESS_PICK_REQUEST_CODE);
			break;
		default:
			break;
		}
	}

	/**
	 * 请求验证码
	 */
	private void requestValidateCode() {
		Map<String, String> requestDataMap = new HashMap<String, String>();
		// trim() never returns null, so only the empty check matters. A 10-digit entry is
		// rejected, while any length of 11 or more passes.
		String phone = editPhone.getText().toString().trim();
		if (null == phone || "".equals(phone)) {
			ToastUtil.makeToast(OrderSubmitSiteActivity.this, "手机号不能为空",
					Toast.LENGTH_SHORT);
		} else {
			if (phone.length() < 11) {
				ToastUtil.makeToast(OrderSubmitSiteActivity.this,
						"手机号不足11位，请输入正确的手机号码", Toast.LENGTH_SHORT);
			} else {
				requestDataMap.put("userPhone", phone);
				final Response.Listener<String> listener = new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						SimpleResponse simpleResponse = new Gson().fromJson(
								response, SimpleResponse.class);
						if (simpleResponse.getResult() == 0) {
							ToastUtil.makeToast(OrderSubmitSiteActivity.this,
									"验证码已发送，请查收。", Toast.LENGTH_SHORT);
						} else {
							ToastUtil.makeToast(OrderSubmitSiteActivity.this,
									"获取验证码失败。", Toast.LENGTH_SHORT);
						}
					}
				};

				// The countdown starts at once, before the server replies, and keeps running
				// whether the code request succeeds or fails.
				mCountHandler.postDelayed(runnable, 0);
				CyvaRelApplication.get()
						.getNetUtil()
						.doPost(R.string.AddVerifi, requestDataMap, listener);
			}
		}
	}

	/**
	 * Starting at 61, the first tick shows 60 and ticks run down to 0. The reset then stores 60,
	 * so a second countdown begins at 59.
	 */
	private int recLen = 61;

	private Handler mCountHandler = new Handler();
	/**
	 * Runs once a second on the main-thread handler, disabling the button and showing the seconds
	 * left. At zero it restores the clickable label.
	 */
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (recLen > 0) {
				recLen--;
				getValidateCode.setClickable(false);
				getValidateCode.setText(recLen + "秒重新获取");
				mCountHandler.postDelayed(this, 1000);
			} else {
				getValidateCode.setClickable(true);
				getValidateCode.setText(R.string.validate_code);
				recLen = 60;
			}
		}
	};

	/**
	 * 选择微信支付
	 */
	private void weixin() {
		alipayRadioButton.setChecked(false);
		weixinRadioButton.setChecked(true);
		iWayToPay = 2;
		sWayToPay = "微信支付";
	}

	/**
	 * 选择支付宝支付
	 */
	private void alipay() {
		alipayRadioButton.setChecked(true);
		weixinRadioButton.setChecked(false);
		iWayToPay = 1;
		sWayToPay = "支付宝";
	}

	/**
	 * 订单生成数据提交到服务器
	 */
	private void dealOrder() {
		if (ordersubmit.getOrderid() != null
				&& ordersubmit.getOrderid().length() > 0) {
			ToastUtil.makeToast(OrderSubmitSiteActivity.this, "订单已经提交，您可以在个人中心查看，请勿重复提交。",
					Toast.LENGTH_SHORT);
		} else {
			if (CheckInput()) {
				ordersubmit.setUserName(editName.getText().toString());
				ordersubmit.setContactPhone(editPhone.getText().toString());
				ordersubmit.setOrderfrom("安卓订单");
				ordersubmit.setReceiptway(sWayToPay);
				Map<String, String> requestDataMap = new HashMap<String, String>();
				fillData(requestDataMap);
				submitOrder(requestDataMap);
			}
		}
	}

	/**
	 * 检查参数输入
	 * 
	 * @return
	 */
	private boolean CheckInput() {
		// Checks run in a fixed order and only the first failure is toasted. The address checks
		// apply only to delivery, and the payment method check comes last.
		boolean valid = false;
		if ("".equals(editName.getText().toString()) && loginStatue) {
			ToastUtil.makeToast(OrderSubmitSiteActivity.this, "请添加用户姓名",
					Toast.LENGTH_SHORT);
		} else if ("".equals(editPhone.getText().toString())) {
			ToastUtil.makeToast(OrderSubmitSiteActivity.this, "请添加用户手机",
					Toast.LENGTH_SHORT);
		} else if ("".equals(editAddressDetail.getText().toString())
				&& deliverTypeGroup.getCheckedRadioButtonId() == R.id.deliver_button) {
			ToastUtil.makeToast(OrderSubmitSiteActivity.this, "请完善联系地址",
					Toast.LENGTH_SHORT);
		} else if (("".equals(editAddress.getText().toString()) || "请点击选择".equals(editAddress.getText().toString()))
				&& deliverTypeGroup.getCheckedRadioButtonId() == R.id.deliver_button) {
			ToastUtil.makeToast(OrderSubmitSiteActivity.this, "请完善联系地址",
					Toast.LENGTH_SHORT);
		} else if (iWayToPay == 0) {
			ToastUtil.makeToast(OrderSubmitSiteActivity.this, "选择支付方式",
					Toast.LENGTH_SHORT);
		} else {
			valid = true;
		}
		return valid;
	}

	/**
	 * 去支付
	 */
	private void toPay() {
		ToastUtil.makeToast(OrderSubmitSiteActivity.this, "正在跳转支付",
				Toast.LENGTH_SHORT);
		// Alipay first fetches the signed order string. WeChat needs the installed app's support
		// level to reach the threshold and a non-empty order id.
		switch (iWayToPay) {
		// 支付宝支付
		case 1:
			getAlipayData(ordersubmit.getOrderid());// 进入支付宝支付
			break;
		// 微信支付
		case 2:
			boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
			if (isPaySupported && !TextUtils.isEmpty(ordersubmit.getOrderid())) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						WeixinPay(ordersubmit.getOrderid());
					}
				});
			} else {
				Toast.makeText(OrderSubmitSiteActivity.this, "您的微信版本不支持支付功能!",
						Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 微信支付
	 * 
	 * @param orderId
	 */
	private void WeixinPay(String orderId) {
		// Posts the order id to the payWeiXin endpoint. A result of 0 fills a PayReq from the
		// reply's appid, partnerid, prepayid, noncestr, timestamp, package and sign keys and sends
		// it.
		Util.showEmptyProgress(OrderSubmitSiteActivity.this);
		Map<String, String> requestDataMap = new HashMap<String, String>();
		requestDataMap.put("orderid", orderId);
		final Response.Listener<String> listener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					Util.dismissProgress();
					JSONObject json = new JSONObject(response);
					if (json != null) {
						System.out.println(json);

						if (json.getInt("result") == 0) {
							final PayReq req = new PayReq();
							req.appId = json.getString("appid");
							req.partnerId = json.getString("partnerid");
							req.prepayId = json.getString("prepayid");
							req.nonceStr = json.getString("noncestr");
							req.timeStamp = json.getString("timestamp");
							req.packageValue = json.getString("package");
							req.sign = json.getString("sign");
							req.extData = "app data"; // optional
							ToastUtil.makeToast(OrderSubmitSiteActivity.this,
									"正常调起支付", Toast.LENGTH_SHORT);
							OrderSubmitSiteActivity.this
									.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											api.registerApp("YOUR_WEIXIN_APP_ID");
											boolean result = api.sendReq(req);
											System.out.println(result);
										}
									});
						} else {
							ToastUtil.makeToast(OrderSubmitSiteActivity.this,
									"生成预支付订单失败，请联系客服。", Toast.LENGTH_SHORT);
						}
					} else {
						Log.d("PAY_GET_TOKEN",
								"返回错误" + json.getString("retmsg"));
						ToastUtil.makeToast(OrderSubmitSiteActivity.this,
								"返回错误", Toast.LENGTH_SHORT);
					}
				} catch (Exception e) {
					Log.e("TASK_GET_TOKEN", "异常：" + e.getMessage());
					ToastUtil.makeToast(OrderSubmitSiteActivity.this, "异常："
							+ e.getMessage(), Toast.LENGTH_SHORT);
				}
			}
		};
		CyvaRelApplication.get().getNetUtil()
				.doPost(R.string.payWeiXin, requestDataMap, listener);
	}

	/**
	 * 支付宝支付
	 * 
	 * @param signData
	 */
	private void payAlipay(String signData) {
		// Hands the server's signed string to PayDemoActivity under the "orderInfo" key; this
		// activity stays on the back stack.
		Intent intent = new Intent(this, PayDemoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("orderInfo", signData);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * 提交订单
	 * 
	 * @param requestDataMap
	 */
	private void submitOrder(Map<String, String> requestDataMap) {
		// A non-zero result toasts the server message; -6 also clears Settings and opens the login
		// screen. On success the order id goes onto ordersubmit and the application's static
		// fields, then it either pays or shows a tip.
		Util.showEmptyProgress(this);
		Response.Listener<String> listener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Util.dismissProgress();
				System.out.println(response);
				OrderSubmitResultResponse result = new Gson().fromJson(
						response, OrderSubmitResultResponse.class);
				if (result.getResult() != 0) {
					ToastUtil.makeToast(OrderSubmitSiteActivity.this,
							result.getMsg(), Toast.LENGTH_SHORT);
					if (result.getResult() == -6) {
						Settings.clear();
						Intent intent = new Intent();
						intent.setClass(OrderSubmitSiteActivity.this,
								LogInActivity.class);
						startActivityForResult(intent, 0);
					}
				} else {
					ordersubmit.setOrderid(result.getOrderid());
					CyvaRelApplication.currentOrderCode=result.getOrderid();
					CyvaRelApplication.currentOrderId=result.getId();
					if (payFlag) {
						toPay();

					} else {
						Intent intent = new Intent();
						intent.putExtra("title", "支付结果");
						intent.putExtra("tip", "您的订单已经提交。订单编号："
								+ result.getOrderid());
						intent.setClass(OrderSubmitSiteActivity.this,
								TipToUserOrderActivity.class);
						startActivity(intent);
					}
				}
			}
		};

		CyvaRelApplication.get().getNetUtil()
				.doPost(R.string.AddOrder, requestDataMap, listener);
	}

	/**
	 * 填数据
	 * 
	 * @param requestDataMap
	 */
	private void fillData(Map<String, String> requestDataMap) {
		// A logged-in user is identified by sid and member_id; a guest sends the typed
		// verification code instead. The delivery title is "1" for e-ticket, "2" for pick-up and
		// "3" for delivery.
		if (!Settings.notLogin()) {
			requestDataMap.put("sid", Settings.getSid());
			requestDataMap.put("member_id", "" + Settings.getUserId());
			switch (deliverTypeGroup.getCheckedRadioButtonId()) {
			case R.id.eticket_button:
				ordersubmit.setDeliverTitle("1");
				break;
			case R.id.take_button:
				ordersubmit.setDeliverTitle("2");
				break;
			case R.id.deliver_button:
				ordersubmit.setDeliverTitle("3");
				ordersubmit.setUserAddress(editAddressDetail.getText()
						.toString());
				// The city text must have at least three space-separated parts, e.g. "Guangdong
				// Shenzhen Nanshan" gives province, city and area; fewer parts make the index
				// reads throw.
				String[] address = editAddress.getText().toString().split(" ");
				ordersubmit.setUserProvince(address[0]);
				ordersubmit.setUserCity(address[1]);
				ordersubmit.setUserArea(address[2]);
				requestDataMap
						.put("userProvince",
								ordersubmit.getUserProvince() == null ? ""
										: ordersubmit.getUserProvince());
				requestDataMap
						.put("userCity",
								ordersubmit.getUserCity() == null ? ""
										: ordersubmit.getUserCity());
				requestDataMap.put("userArea",
						ordersubmit.getUserArea() == null ? "" : ordersubmit
								.getUserArea());
				requestDataMap
						.put("userAddress",
								ordersubmit.getUserAddress() == null ? ""
										: ordersubmit.getUserAddress());
				break;
			default:
				break;
			}
		} else {
			ordersubmit.setIverifiCode(phoneCode.getText().toString());
			requestDataMap.put("iverifiCode", ordersubmit.getIverifiCode());
			switch (deliverTypeGroup.getCheckedRadioButtonId()) {
			case R.id.eticket_button:
				ordersubmit.setDeliverTitle("1");
				break;
			case R.id.take_button:
				ordersubmit.setDeliverTitle("2");
				break;
			case R.id.deliver_button:
				ordersubmit.setDeliverTitle("3");
				ordersubmit.setUserAddress(editAddressDetail.getText()
						.toString());
				String[] address = editAddress.getText().toString().split(" ");
				ordersubmit.setUserProvince(address[0]);
				ordersubmit.setUserCity(address[1]);
				ordersubmit.setUserArea(address[2]);
				// Unlike the logged-in branch, these values are put as they are, without replacing
				// null with "".
				requestDataMap.put("userProvince", ordersubmit.getUserProvince());
				requestDataMap.put("userCity", ordersubmit.getUserCity());
				requestDataMap.put("userArea",ordersubmit.getUserArea());
				requestDataMap
						.put("userAddress", 
								ordersubmit.getUserAddress());
				break;
			default:
				break;
			}
		}
		// 提交发送数据
		requestDataMap.put("perform_id",
				ordersubmit.getPerform_id() == null ? "" : ordersubmit
						.getPerform_id());
		requestDataMap.put(
				"date",
				ordersubmit.getDate() == null ? "" : ordersubmit.getDate());
		requestDataMap.put("userName",
				ordersubmit.getUserName() == null ? "" : ordersubmit
						.getUserName());
		requestDataMap
				.put("contactPhone",
						ordersubmit.getContactPhone() == null ? "" : ordersubmit
								.getContactPhone());
		requestDataMap.put(
				"orderfrom",
				ordersubmit.getOrderfrom() == null ? "" : ordersubmit
						.getOrderfrom());
		// The order's value list is sent as one JSON string under "values".
		requestDataMap.put("values",
				new Gson().toJson(ordersubmit.getValue()));
		requestDataMap
				.put("deliverTitle", ordersubmit.getDeliverTitle() == null ? ""
						: ordersubmit.getDeliverTitle());
		requestDataMap
				.put("receiptway", ordersubmit.getReceiptway() == null ? ""
						: ordersubmit.getReceiptway());
		// 价格固定提交为0.01
		requestDataMap.put("price","0.01");
	}

	/**
	 * 获取支付宝支付信息
	 * 
	 * @param orderId
	 */
	private void getAlipayData(String orderId) {
		// Posts the order id to the payAlipay endpoint and passes the result string, the signed
		// order info, straight to payAlipay.
		Map<String, String> requestDataMap = new HashMap<String, String>();
		requestDataMap.put("orderid", orderId);
		Util.showEmptyProgress(this);
		Response.Listener<String> listener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Util.dismissProgress();
				SimpleStringResponse payResult = new Gson().fromJson(response,
						SimpleStringResponse.class);
				payAlipay(payResult.getResult());
			}
		};

		CyvaRelApplication.get().getNetUtil()
				.doPost(R.string.payAlipay, requestDataMap, listener);
	}

	/**
	 * 新地址增加后
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only resultCode is checked. Any child that returns RESULT_OK is read as an address,
		// including the login screen started with the same request code 0.
		switch (resultCode) {
		case RESULT_OK:
			// The result must carry an AddressAddVo under "AddressVo"; its fields refill the
			// contact and address inputs.
			adVo = (AddressAddVo) data.getSerializableExtra("AddressVo");
			editName.setText(adVo.getFallName());
			editPhone.setText(adVo.getPhone());
			editAddress.setText(adVo.getProvince() + " " + adVo.getCity() + " "
					+ adVo.getArea());
			editAddressDetail.setText(adVo.getAddress());
			break;
		default:
			break;
		}
	}

	/**
	 * Set to 0, the same request code that submitOrder uses when it opens the login screen.
	 */
	private static int ADDRESS_PICK_REQUEST_CODE = 0;
}
