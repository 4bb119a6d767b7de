/*
 * Shows one order fetched from the server and lets the user pay for it, cancel it or open its
 * performance. onCreate reads the intent extras, binds the views and starts loadData, whose
 * response fills orderDetail and then drives initUI; until that response arrives the screen shows
 * only the bare layout. All clicks land in onclick, which dispatches by view id: the two payment
 * rows set iWayToPay, and toPay reads it to pick the Alipay or the WeChat request. Each of those
 * requests posts the orderid extra and hands the server's reply on to PayDemoActivity or the
 * WeChat API. Cancelling asks for confirmation, then posts the loaded order's own ID together with
 * the stored session.
 */
package com.cyvarel.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.PayDemoActivity;
import com.android.volley.Response;
import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cyvarel.R;
import com.cyvarel.activity.account.LogInActivity;
import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.data.Settings;
import com.cyvarel.net.model.SimpleResponse;
import com.cyvarel.net.model.SimpleStringResponse;
import com.cyvarel.util.ToastUtil;
import com.cyvarel.util.Util;
import com.cyvarel.vo.OrderDetail;
import com.cyvarel.vo.OrderPriceDetail;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OrderDetailActivity extends Activity {

    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.txt_order_detail_name)
    TextView txt_order_detail_name;
    @Bind(R.id.txt_order_detail_phone)
    TextView txt_order_detail_phone;
    @Bind(R.id.txt_order_detail_address)
    TextView txt_order_detail_address;
    @Bind(R.id.detail_layout)
    LinearLayout detail_layout;
    @Bind(R.id.txt_order_detail_venues)
    TextView txt_order_detail_venues;
    @Bind(R.id.txt_order_detail_support)
    TextView txt_order_detail_support;
    @Bind(R.id.txt_order_detail_orderid)
    TextView txt_order_detail_orderid;
    @Bind(R.id.txt_order_detail_time)
    TextView txt_order_detail_time;
    @Bind(R.id.txt_order_detail_sell_price)
    TextView txt_order_detail_sell_price;
    @Bind(R.id.txt_order_detail_discount)
    TextView txt_order_detail_discount;
    @Bind(R.id.txt_order_detail_total)
    TextView txt_order_detail_total;
    @Bind(R.id.txt_order_detail_state)
    TextView txt_order_detail_state;
    @Bind(R.id.alipay_radio)
    RadioButton alipayRadioButton;
    @Bind(R.id.weixin_radio)
    RadioButton weixinRadioButton;
    @Bind(R.id.pay_choose_layout)
    LinearLayout pay_choose_layout;
    @Bind(R.id.button_bar)
    LinearLayout button_bar;
    @Bind(R.id.txt_order_detail_area_ll)
    LinearLayout txt_order_detail_area_ll;
    @Bind(R.id.submit_button)
    Button submitButton;
    @Bind(R.id.txt_order_detail_address_tip)
    TextView txt_order_detail_address_tip;

    /**
     * Stays null until loadData's response parses. initUI reads it unguarded, while toProject
     * checks it first.
     */
    private OrderDetail orderDetail;
    /**
     * The string "orderid" extra, null if the intent lacks it. Both payment requests send it,
     * while loadData uses the numeric id and cancel uses the ID from orderDetail.
     */
    private String orderId;
    /**
     * The int "id" extra, defaulting to 0 when it is missing. It is only used as the key of the
     * detail request.
     */
    private int id;
    /**
     * Only alipay() and weixin() change this, and only toPay reads it. Nothing resets it after a
     * payment starts.
     */
    private int iWayToPay = 0;// 0:未选择  1:支付宝  2:微信


    /**
     * IWXAPI 是第三方app和微信通信的openapi接口
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Must follow setContentView, because the binder searches the activity's content for every
        // view. Before this call all the @Bind fields are null.
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id", 0);
        orderId = getIntent().getStringExtra("orderid");
        // The request is asynchronous, so onCreate carries on and creates the WeChat API before
        // any response or click can arrive.
        loadData();

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");//这里写的是AppID，app注册的时候需要
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Sets both radio buttons by hand so that only one shows as checked, then records choice 2 for
     * toPay.
     */
    private void weixin() {
        alipayRadioButton.setChecked(false);
        weixinRadioButton.setChecked(true);
        iWayToPay = 2;
    }

    private void alipay() {
        alipayRadioButton.setChecked(true);
        weixinRadioButton.setChecked(false);
        iWayToPay = 1;
    }

    private void toPay() {
        // This toast is shown before the switch, so it also appears when no method is chosen or
        // the WeChat check fails.
        ToastUtil.makeToast(OrderDetailActivity.this, "正在跳转支付", Toast.LENGTH_SHORT);
        switch (iWayToPay) {
            case 0:
                Toast.makeText(OrderDetailActivity.this, "请选择支付方式。", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                getAlipayData(orderId);
                return;
            case 2:
                // 微信客户端支持支付的最低SDK版本
                boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
                // A null or empty orderId also ends up here and shows the same version message, so
                // no request is sent.
                if (!isPaySupported || TextUtils.isEmpty(orderId)) {
                    Toast.makeText(OrderDetailActivity.this, "您的微信版本不支持支付功能!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // toPay is reached from a click on the UI thread, where runOnUiThread runs the
                // action at once, so WeixinPay starts right away.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WeixinPay(orderId);
                    }
                });
                return;
            default:
                return;
        }
    }

    /**
     * 从服务器得到支付宝支付信息
     */
    private void getAlipayData(String orderId) {

        // 设置参数并添加到requestQueue中
        Map<String, String> requestDataMap = new HashMap<String, String>();
        requestDataMap.put("orderid", orderId);
        Util.showEmptyProgress(this);
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Util.dismissProgress();
                // The reply is expected as JSON with a string result. That string is passed on
                // unchanged as the signed order info.
                SimpleStringResponse s = new Gson().fromJson(response, SimpleStringResponse.class);
                payAlipay(s.getResult());
            }
        };
        CyvaRelApplication.get().getNetUtil().doPost(R.string.payAlipay, requestDataMap, listener);
    }

    /**
     * 启动支付宝支付服务
     */
    private void payAlipay(String signData) {
        // The signed string travels under the "orderInfo" key. startActivity is used without a
        // request code, so this screen gets no payment result back.
        Intent intent = new Intent(this, PayDemoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderInfo", signData);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 微信支付
     */
    private void WeixinPay(String orderId) {
        // The progress indicator is shown before the post and dismissed as the first step of the
        // response listener.
        Util.showEmptyProgress(this);
        Map<String, String> requestDataMap = new HashMap<String, String>();
        requestDataMap.put("orderid", orderId);
        // 在listener中得到微信支付信息json并调起微信支付
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Util.dismissProgress();
                    // Invalid JSON throws here and falls through to the catch below, which reports
                    // it in a toast.
                    JSONObject json = new JSONObject(response);
                    if (null != json) {
                        System.out.println(json);
                        // 调起微信支付
                        if (json.getInt("result") == 0) {//拿到微信的返回码，判断是否生成预支付订单成功
                            PayReq req = new PayReq();
                            req.appId = json.getString("appid");
                            req.partnerId = json.getString("partnerid");
                            req.prepayId = json.getString("prepayid");
                            req.nonceStr = json.getString("noncestr");
                            req.timeStamp = json.getString("timestamp");
                            req.packageValue = json.getString("package");
                            req.sign = json.getString("sign");
                            // A fixed marker string; nothing shown reads it back.
                            req.extData = "app data"; // optional
                            ToastUtil.makeToast(OrderDetailActivity.this, "正常调起支付", Toast.LENGTH_SHORT);
                            // 在支付之前，如果应用没有注册到微信，应该先调用IWXAPI.registerApp将应用注册到微信
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    api.registerApp("YOUR_WECHAT_APP_ID");
                                    boolean b = api.sendReq(req);
                                    System.out.println(b);
                                }
                            });
                            // 异常处理
                        } else {
                            ToastUtil.makeToast(OrderDetailActivity.this, "生成预支付订单失败，请联系客服。", Toast.LENGTH_SHORT);
                        }
                    } else {// 请求数据错误
                        Log.d("PAY_GET_TOKEN", "返回错误" + json.getString("retmsg"));
                        ToastUtil.makeToast(OrderDetailActivity.this, "返回错误", Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    Log.e("TASK_GET_TOKEN", "异常：" + e.getMessage());
                    ToastUtil.makeToast(OrderDetailActivity.this, "异常：" + e.getMessage(), Toast.LENGTH_SHORT);
                }
            }
        };
        CyvaRelApplication.get().getNetUtil().doPost(R.string.payWeiXin, requestDataMap, listener);
    }

    private void initUI() {
        // Called only from loadData after orderDetail parsed non-null, so the getters below do not
        // run on a missing order.
        topTitle.setText("订单详情");
        txt_order_detail_name.setText(orderDetail.getUserName());
        txt_order_detail_phone.setText(orderDetail.getUserPhone());
        // The delivery way picks the address line. Pickup shows the ticket address, courier joins
        // province, city, area and street with no separators, and e-ticket hides both views. Any
        // other value leaves them as the layout defines them.
        if ("上门取票".equals(orderDetail.getDeliverWay())) {
            txt_order_detail_address_tip.setText("取票地址：");
            txt_order_detail_address.setText(orderDetail.getTicketAddress());
        } else if ("快递".equals(orderDetail.getDeliverWay())) {
            txt_order_detail_address_tip.setText("收货地址：");
            txt_order_detail_address.setText(orderDetail.getUserProvince()
                    + orderDetail.getUserCity()
                    + orderDetail.getUserArea()
                    + orderDetail.getUserAddress());
        } else if ("电子票".equals(orderDetail.getDeliverWay())) {
            txt_order_detail_address_tip.setVisibility(View.GONE);
            txt_order_detail_address.setVisibility(View.GONE);
        }

        // The buttons appear only for the two unpaid states. For an unpaid order that is not
        // online, the bar stays visible while the submit button and the payment choice are hidden.
        if ("待付款".equals(orderDetail.getBillState01()) || "预订未支付".equals(orderDetail.getBillState01())) {
            button_bar.setVisibility(View.VISIBLE);
            pay_choose_layout.setVisibility(View.VISIBLE);
            if (!orderDetail.isOnline()) {
                submitButton.setVisibility(View.GONE);
                pay_choose_layout.setVisibility(View.GONE);
            }
        } else {
            button_bar.setVisibility(View.GONE);
            pay_choose_layout.setVisibility(View.GONE);
        }

        // A null or empty venue gets the fallback text instead of a prefixed name.
        txt_order_detail_venues.setText((orderDetail.getVenues() != null && !"".equals(orderDetail.getVenues())) ? "场馆： " + orderDetail.getVenues() : "场馆：无");
        txt_order_detail_support.setText((orderDetail.getvGys() != null && !"".equals(orderDetail.getvGys())) ? "票务提供商： " + orderDetail.getvGys() : "票务支持： 无");
        txt_order_detail_orderid.setText(orderDetail.getOrderID());
        txt_order_detail_time.setText(orderDetail.gettCreatTime());
        // The sell-price line shows getDeliverPrice, the total shows getPayMoney, and the discount
        // line is always hidden.
        txt_order_detail_sell_price.setText("￥ " + orderDetail.getDeliverPrice());
        txt_order_detail_discount.setVisibility(View.GONE);
        txt_order_detail_total.setText("￥ " + orderDetail.getPayMoney());
        txt_order_detail_state.setText(orderDetail.getBillState01());
        // Adds one inflated row per OrderPriceDetail, appended after whatever detail_layout
        // already holds. Title, date and image come from the order itself, so rows differ only in
        // price and count; for example, number 2 shows as "X 2".
        for (OrderPriceDetail opd : orderDetail.getRows()) {
            View v = LayoutInflater.from(this).inflate(R.layout.order_price_item_bar, null);
            // The row is inflated with no parent, so its layout params are set here: full width
            // and 100dp converted to pixels.
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(CyvaRelApplication.get(), 100)));
            TextView title = (TextView) v.findViewById(R.id.txt_title);
            TextView date = (TextView) v.findViewById(R.id.txt_date);
            TextView price = (TextView) v.findViewById(R.id.txt_price);
            TextView num = (TextView) v.findViewById(R.id.txt_num);
            NetworkImageView image = (NetworkImageView) v.findViewById(R.id.image_order_price_detail);
            title.setText(orderDetail.getPerforname());
            date.setText(orderDetail.getPerformTime());
            price.setText(opd.getPrice() + "");
            num.setText("X " + opd.getNumber());
            // The image URL is the img_host string resource plus the order's long image path, so
            // it is the same for every row.
            String imageUrl = getString(R.string.img_host) + orderDetail.getLongImageUrl();
            image.setDefaultImageResId(R.drawable.product_loading);
            image.setErrorImageResId(R.drawable.product_loading);
            image.setImageUrl(imageUrl, CyvaRelApplication.get().getImageLoader());
            detail_layout.addView(v);
            // For each row, one gray 16sp label goes into the area list: the site area when it is
            // non-empty, otherwise the price plus "元", so a price of 280 shows "280元".
            if (opd.getSiteArea() != null && !"".equals(opd.getSiteArea())) {
                TextView t = new TextView(this);
                t.setTextSize(16);
                t.setText(opd.getSiteArea());
                ColorStateList csl = getResources().getColorStateList(R.color.gray);
                if (csl != null) {
                    t.setTextColor(csl);
                }
                txt_order_detail_area_ll.addView(t);
            } else {
                TextView t = new TextView(this);
                t.setTextSize(16);
                t.setText(opd.getPrice() + "元");
                ColorStateList csl = getResources().getColorStateList(R.color.gray);
                if (csl != null) {
                    t.setTextColor(csl);
                }
                txt_order_detail_area_ll.addView(t);
            }

        }
    }

    private void loadData() {
        // 设置参数并添加到requestQueue中
        Map<String, String> requestDataMap = new HashMap<String, String>();
        // The int id is sent as text, so a missing extra posts "0".
        requestDataMap.put("orderid", id + "");
        Util.showEmptyProgress(this);
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Util.dismissProgress();
                    // Drops the first and last character before printing and parsing, so a body
                    // such as [{...}] parses as {...}. A body shorter than two characters throws
                    // StringIndexOutOfBoundsException, which is caught below.
                    System.out.println(response.substring(1, response.length() - 1));
                    // Date fields in OrderDetail are parsed with this pattern.
                    orderDetail = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                            .fromJson(response.substring(1, response.length() - 1), OrderDetail.class);
                    // Gson returns null when nothing is left to parse, for example "[]" stripped
                    // to "". Throwing sends that case to the same error toast.
                    if (orderDetail == null) {
                        throw new Exception();
                    }
                } catch (Exception e) {
                    ToastUtil.makeToast(OrderDetailActivity.this, "获取订单详细信息错误。", Toast.LENGTH_SHORT);
                    return;
                }
                // initUI runs outside the try, so an exception while filling the views is not
                // reported as a load error.
                initUI();
            }
        };
        CyvaRelApplication.get().getNetUtil().doPost(R.string.GetPerformOrderInfoByOrderId,
                requestDataMap, listener);
    }

    @OnClick({R.id.ll_order_info, R.id.cancel_button, R.id.submit_button, R.id.alipay_layout, R.id.weixin_layout, R.id.back_icon})
    public void onclick(View v) {
        // The ids match those the binder attached listeners to; any other view falls through to
        // default and is ignored.
        switch (v.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.ll_order_info:
                toProject();
                break;
            case R.id.cancel_button:
                cancel();
                break;
            case R.id.submit_button:
                toPay();
                break;
            case R.id.alipay_layout:
                alipay();
                break;
            case R.id.weixin_layout:
                weixin();
                break;
            default:
                break;
        }
    }

    private void toProject() {
        if (orderDetail == null) {
            return;
        }
        Intent PerformReserveIntent = new Intent(this,
                PerformMainActivity.class);
        // Does nothing until a load succeeds. A non-numeric performance number throws
        // NumberFormatException here.
        PerformReserveIntent.putExtra("id", Integer.parseInt(orderDetail.getPeformnum()));
        startActivity(PerformReserveIntent);
    }

    /**
     * 取消
     */
    private void cancel() {
        // The negative button has no listener, so it just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 有需求直接在builder中可以设置Dialog的诸如图标、标题、按钮文字、监听器等属性
        builder.setTitle("您确定要取消订单吗？").setNegativeButton("取消", null);
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(
                            DialogInterface dialogInterface, int i) {
                        // 设置参数并添加到requestQueue中
                        Map<String, String> requestDataMap = new HashMap<String, String>();
                        // The order ID comes from the loaded detail rather than the orderid extra,
                        // and the sid and member id from Settings identify the session.
                        requestDataMap.put("orderid", orderDetail.getOrderID());
                        requestDataMap.put("sid", Settings.getSid());
                        requestDataMap.put("memberid", Settings.getUserId() + "");
                        Util.showEmptyProgress(OrderDetailActivity.this);
                        Response.Listener<String> listener = new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Util.dismissProgress();
                                SimpleResponse s = new Gson().fromJson(response, SimpleResponse.class);
                                // Result codes: 1 means success and closes the screen, 0 means
                                // failure, -1 means the session expired, -2 means a server-side
                                // exception, and any other value is ignored.
                                switch (s.getResult()) {
                                    case 1:
                                        ToastUtil.makeToast(OrderDetailActivity.this, "取消订单成功。", Toast.LENGTH_SHORT);
                                        finish();
                                        break;
                                    case 0:
                                        ToastUtil.makeToast(OrderDetailActivity.this, "取消订单失败。", Toast.LENGTH_SHORT);
                                        break;
                                    case -1:// 超时,未登录
                                        ToastUtil.makeToast(OrderDetailActivity.this, "登录超时", Toast.LENGTH_SHORT);
                                        // Clears the stored settings, then opens LogInActivity
                                        // with request code 0.
                                        Settings.clear();
                                        Intent loginIntent = new Intent();
                                        loginIntent.setClass(OrderDetailActivity.this,
                                                LogInActivity.class);
                                        startActivityForResult(loginIntent, 0);
                                        break;
                                    case -2:
                                        ToastUtil.makeToast(OrderDetailActivity.this, "取消订单,出现异常,请联系客服。", Toast.LENGTH_SHORT);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        };
                        CyvaRelApplication.get().getNetUtil().doPost(R.string.UpdateOrderCancel, requestDataMap, listener);
                    }
                });
        builder.show();
    }

}
