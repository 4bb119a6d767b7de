/*
 * Confirms and submits a ticket order for one performance date, then hands off to payment.
 * onCreate reads the performance, order draft, date and purchase list from the launching Intent
 * and builds one price row per ticket tier. It then attaches the delivery-type listener, and only
 * after that selects the first delivery method the performance supports, so the selection change
 * lays out the form. The chosen delivery button decides which contact, verification-code and
 * address fields show and how fillData shapes the request. On a successful submit the returned
 * order id is stored on ordersubmit, which blocks a second submit, and payFlag chooses between the
 * Alipay/WeChat flow and a plain confirmation screen.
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

public class OrderSubmitActivity extends Activity {

    /**
     * This is the request code passed to startActivityForResult for AddressActivity.
     * onActivityResult never compares against it and only checks the result code.
     */
    private static int ADDRESS_PICK_REQUEST_CODE = 0;
    @Bind(R.id.top_title)TextView topTitle;
    @Bind(R.id.txt_title)TextView txtTitle;
    @Bind(R.id.txt_date)TextView txtDate;
    @Bind(R.id.txt_venues)TextView txtVenues;
    @Bind(R.id.layout_name)RelativeLayout nameLayout;
    @Bind(R.id.layout_phone)RelativeLayout phoneLayout;
    @Bind(R.id.layout_validate_code)RelativeLayout validateCodeLayout;
    @Bind(R.id.layout_address)RelativeLayout addressLayout;
    @Bind(R.id.layout_address_detail)RelativeLayout layoutAddressDetail;
    @Bind(R.id.pay_choose_layout) LinearLayout pay_choose_layout;
    @Bind(R.id.txt_tip)TextView txtTip;
    @Bind(R.id.layout_price_show_panel)LinearLayout layoutPriceShowPanel;
    @Bind(R.id.group_address)RadioGroup deliverTypeGroup;
    @Bind(R.id.eticket_button)RadioButton eticketButton;
    @Bind(R.id.deliver_button)RadioButton deliverButton;
    @Bind(R.id.take_button)RadioButton takeButton;
    @Bind(R.id.alipay_radio)RadioButton alipayRadioButton;
    @Bind(R.id.weixin_radio)RadioButton weixinRadioButton;
    @Bind(R.id.edit_name)EditText editName;
    @Bind(R.id.edit_phone)EditText editPhone;
    @Bind(R.id.edit_validate_code)EditText phoneCode;
    @Bind(R.id.edit_address)TextView editAddress;
    @Bind(R.id.edit_address_detail)EditText editAddressDetail;
    @Bind(R.id.getValidateCode)TextView getValidateCode;
    @Bind(R.id.txt_number)TextView number;
    @Bind(R.id.price)TextView price;
    @Bind(R.id.deliver_price)TextView deliverCostTxt;
    @Bind(R.id.txt_price)TextView detailPrice;
    @Bind(R.id.total_price)TextView totalPrice;
    @Bind(R.id.txt_addr_manage)TextView addr_manage;

    /**
     * This is the order draft taken from the Intent, which dealOrder and fillData fill in. Its
     * orderid is set after a successful submit, and dealOrder checks that value to refuse a second
     * submission.
     */
    private OrderSubmitVo ordersubmit;
    private List<BuyDetailVo> buyList;
    private PerformInfo performInfo;
    private ListDateVo listDateVo;
    //判断是否登录
    private boolean loginStatue = false;
    /**
     * ticketCost is the sum of price × count over buyList, built up once in initUI. deliverCost is
     * added to it for both the displayed totals and the submitted price.
     */
    private double ticketCost = 0;
    private double deliverCost = 0;
    /**
     * The payment choice is 0 for none, 1 for Alipay and 2 for WeChat, set by alipay() and
     * weixin(). toPay switches on it, and CheckInput rejects 0 while payFlag is set. sWayToPay
     * holds the matching label that is sent as receiptway.
     */
    private int iWayToPay = 0;
    private String sWayToPay = "未选择";
    /**
     * This counts the seconds left on the verification-code countdown. The runnable decrements
     * before it displays, so the first countdown shows 60 first. Later countdowns start at 59,
     * because the reset puts the value back to 60.
     */
    private int recLen = 61;
    /**
     * When payFlag is false, the payment chooser is hidden and no payment method is required. The
     * order is then posted with billStat01, and success opens the confirmation screen instead of a
     * payment flow.
     */
    private boolean payFlag;
    private ImageView iv;
    private ImageButton btnSubmitOrder;
    /**
     * adVo is the address used for delivery pricing and for prefilling the form. Once it is set,
     * loadDefaultAddress reuses it instead of querying the server. It is filled from the
     * default-address response, the region picker or AddressActivity's result.
     */
    private AddressAddVo adVo;
    private UserAddressVo uAddrVO;
    private List<DeliverVo> deliverList;

    /**
     * These flags are parsed from performInfo's vPsfs codes: 1 for e-ticket, 2 for delivery and 3
     * for self pickup. fillData sends the same codes back as deliverTitle.
     */
    private boolean supportEticket = false;
    private boolean supportDeliver = false;
    private boolean selfTake = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_submit);
        // bind must follow setContentView so the ids resolve. initData runs first because initUI
        // and initDeliverSupport read performInfo, listDateVo and buyList. initListener runs
        // before initDeliverSupport, so the setChecked calls there can trigger the listener and
        // lay out the form for the preselected method.
        ButterKnife.bind(this);
        initData();
        initUI();
        initListener();
        initDeliverSupport();

        // toPay and WeixinPay both use api, so it has to be created here before any payment can
        // start.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");

    }

    private void initDeliverSupport() {
        // vPsfs is a comma-separated list of delivery codes, and codes other than 1, 2 and 3 are
        // ignored. For example, "1,3" sets supportEticket and selfTake.
        String[] deliverSupport = performInfo.getvPsfs().split(",");
        for(String deliverStr : deliverSupport){
            if("1".equals(deliverStr))
                    supportEticket = true;
            if("2".equals(deliverStr))
                    supportDeliver = true;
            if("3".equals(deliverStr))
                    selfTake = true;
        }
        boolean supportsAny = supportEticket||supportDeliver||selfTake;
        if(!supportsAny){
            ToastUtil.makeToast(this, "该项目没有配置相应的配送方式，请您联系客服。",Toast.LENGTH_SHORT);
            finish();
        }
        // The nested chain checks and shows only the first supported option, in the order
        // e-ticket, delivery, pickup. So when any method is supported, exactly one of these
        // buttons is checked here.
        if(supportEticket){
            eticketButton.setChecked(true);
            eticketButton.setVisibility(View.VISIBLE);
        }else{
            eticketButton.setVisibility(View.GONE);
            if(supportDeliver){
                deliverButton.setChecked(true);
                deliverButton.setVisibility(View.VISIBLE);
            }else{
                deliverButton.setVisibility(View.GONE);
                if(selfTake){
                    takeButton.setChecked(true);
                    takeButton.setVisibility(View.VISIBLE);
                }else {
                    takeButton.setVisibility(View.GONE);
                }
            }
        }
        // These two lines set the delivery and pickup visibility from their own flags, because
        // when e-ticket is supported the chain above never reaches those buttons. With "1,3",
        // e-ticket ends up checked and visible, delivery is GONE and pickup is VISIBLE.
        deliverButton.setVisibility(supportDeliver ? View.VISIBLE : View.GONE);
        takeButton.setVisibility(selfTake ? View.VISIBLE : View.GONE);
    }

    private void initListener() {
        // Every branch re-lays out the form through setDeliverUI and then recomputes the price,
        // because the delivery cost depends on the chosen method.
        deliverTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                switch (deliverTypeGroup.getCheckedRadioButtonId()) {
                    case R.id.eticket_button://为电子票
                        // Guests see the verification-code row and its button, because fillData
                        // sends iverifiCode for them. Logged-in users get name and phone prefilled
                        // from Settings instead.
                        if(Settings.notLogin()) {
                            setDeliverUI(View.VISIBLE,View.VISIBLE,View.VISIBLE,
                                    View.VISIBLE ,View.GONE, View.GONE,View.GONE,
                                    "温馨提示：电子票为系统下发购票兑换信息到客户预留手机号，客户可凭有效电子票信息到演出现场兑换实体票。");
                        }else{
                            setDeliverUI(View.VISIBLE,View.VISIBLE,View.GONE,
                                    View.GONE ,View.GONE, View.GONE,View.GONE,
                                    "温馨提示：电子票为系统下发购票兑换信息到客户预留手机号，客户可凭有效电子票信息到演出现场兑换实体票。");
                            editName.setText(Settings.getUsername());
                            editPhone.setText(Settings.getUserPhone());
                        }
                        updatePrice();
                        break;
                    case R.id.deliver_button://为上门配送
                        // For logged-in users the address rows and the address-manager link are
                        // shown. loadDefaultAddress fills name, phone and address either from the
                        // cached adVo or from the server.
                        if(Settings.notLogin()) {
                            setDeliverUI(View.VISIBLE,View.VISIBLE,View.VISIBLE,
                                    View.VISIBLE ,View.VISIBLE, View.VISIBLE,View.GONE,
                                    "");
                        }else {
                            loadDefaultAddress();
                            setDeliverUI(View.VISIBLE, View.VISIBLE, View.GONE,
                                    View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, "");
                        }
                        updatePrice();
                        break;
                    case R.id.take_button://为到指定地点领取
                        // The tip shows the performance's ticket pickup address, and no address
                        // rows are needed.
                        if(Settings.notLogin()) {
                            setDeliverUI(View.VISIBLE,View.VISIBLE,View.VISIBLE,
                                    View.VISIBLE ,View.GONE, View.GONE,View.GONE,
                                    "取票地址："+performInfo.getTicketAddress());
                        }else {
                            setDeliverUI(View.VISIBLE,View.VISIBLE,View.GONE,
                                    View.GONE ,View.GONE, View.GONE,View.GONE,
                                    "取票地址："+performInfo.getTicketAddress());
                            editName.setText(Settings.getUsername());
                            editPhone.setText(Settings.getUserPhone());
                        }
                        updatePrice();
                        break;
                }
            }
        });
    }

    private void updatePrice(){
        // Only home delivery takes the city comparison. It picks 10 when the performance city text
        // contains the address city and 20 otherwise, and also 20 when either city is unknown.
        // E-ticket and pickup take 0.
        if(deliverTypeGroup.getCheckedRadioButtonId() == R.id.deliver_button){
            if(adVo == null || adVo.getCity() == null||performInfo.getCity()==null ||"".equals(performInfo.getCity())){
                deliverCost = 20;
            }else {
                if(performInfo.getCity().contains(adVo.getCity())){
                    deliverCost = 10;
                }
                else{
                    deliverCost = 20;
                }
            }
        }else{
            deliverCost = 0;
        }
        deliverCost = 0;
        // ordersubmit keeps the cost as a string. Both total views show ticketCost plus
        // deliverCost as a double; for example, 160 and 0 display "￥ 160.0".
        ordersubmit.setDeliverPrice(""+deliverCost);
        deliverCostTxt.setText("￥ "+deliverCost);
        price.setText("￥ "+(ticketCost+deliverCost));
        totalPrice.setText("￥ "+(ticketCost+deliverCost));
    }

    /**
     * The server is queried only when no adVo is cached. Its first row is used only if it is
     * flagged as the default; otherwise name and phone come from Settings and the address rows
     * stay as they were. An empty or missing row list leaves every field unchanged.
     */
    private void loadDefaultAddress(){
        if(adVo == null) {
            Map<String, String> requestDataMap = new HashMap<>();
            requestDataMap.put("userId", "" + Settings.getUserId());

            // The progress indicator is dismissed inside the response listener, so it stays up
            // until a response has been handled.
            Util.showEmptyProgress(this);
            Response.Listener<String> myReqSuccessListener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    AddressListResponse list = new Gson().fromJson(response, AddressListResponse.class);
                    if (list.getRows() != null && list.getRows().size() > 0) {
                        if (list.getRows().get(0).isDefaultoptions()) {
                            adVo = list.getRows().get(0);
                            editName.setText(adVo.getFallName());
                            editPhone.setText(adVo.getPhone());
                            editAddress.setText(adVo.getProvince() + " " + adVo.getCity() + " " + adVo.getArea());
                            editAddressDetail.setText(adVo.getAddress());
                        }else{
                            editName.setText(Settings.getUsername());
                            editPhone.setText(Settings.getUserPhone());
                        }

                    }
                    Util.dismissProgress();
                }
            };

            CyvaRelApplication.get().getNetUtil().doPost(R.string.GetUserAddress, requestDataMap, myReqSuccessListener);
        }else{
            editName.setText(adVo.getFallName());
            editPhone.setText(adVo.getPhone());
            editAddress.setText(adVo.getProvince() + " " + adVo.getCity() + " " + adVo.getArea());
            editAddressDetail.setText(adVo.getAddress());
        }
    }

    /**
     * Arguments are in this order: name row, phone row, verification-code row, get-code button,
     * region row, detail-address row, address-manager link, then the tip text.
     */
    private void setDeliverUI(int name,int phone,int validate,int validateButton,int address,int addressDetail,int addrMange,String tip){
        nameLayout.setVisibility(name);
        phoneLayout.setVisibility(phone);
        validateCodeLayout.setVisibility(validate);
        getValidateCode.setVisibility(validateButton);
        addressLayout.setVisibility(address);
        layoutAddressDetail.setVisibility(addressDetail);
        addr_manage.setVisibility(addrMange);
        txtTip.setText(tip);
    }
    private void initUI(){
        topTitle.setText("订单确认");
        txtTitle.setText(performInfo.getTitle());
        txtDate.setText(listDateVo.getDate());
        txtVenues.setText(performInfo.getVenues());
        // One price_show_bar row is inflated per purchased tier, showing the tier title, unit
        // price and count. For example, a tier priced "80" bought twice adds 160 to ticketCost.
        for(BuyDetailVo buyDetail : buyList){
            LinearLayout ll = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.price_show_bar,null);
            TextView text = (TextView)ll.findViewById(R.id.txt_price);
            text.setText(buyDetail.getPriceDate().getPricetitle());
            text = (TextView)ll.findViewById(R.id.txt_numberdis);
            text.setText(buyDetail.getPriceDate().getPrice());
            text = (TextView)ll.findViewById(R.id.txt_number);
            text.setText(""+buyDetail.getBuyCount());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            lp.setMargins(15,15,15,0);
            ll.setLayoutParams(lp);
            layoutPriceShowPanel.addView(ll);
            // Double.parseDouble throws NumberFormatException on a non-numeric price string.
            // ticketCost is only ever added to, so running this loop a second time would double
            // both the rows and the total.
            ticketCost+=Double.parseDouble(buyDetail.getPriceDate().getPrice())*buyDetail.getBuyCount();
        }
        // With payment turned off the chooser is hidden, so iWayToPay stays 0, which CheckInput
        // then accepts.
        if(!payFlag){
            pay_choose_layout.setVisibility(View.GONE);
        }
        // Prices are shown here before any delivery button is checked. The delivery listener
        // recomputes them once initDeliverSupport selects a method.
        updatePrice();
    }
    private void initData(){
        Intent i = getIntent();
        performInfo = (PerformInfo)i.getSerializableExtra("performInfo");
        ordersubmit = (OrderSubmitVo)i.getSerializableExtra("ordersubmit");
        listDateVo = (ListDateVo)i.getSerializableExtra("listDateVo");
        // payFlag defaults to true when the extra is absent.
        payFlag = i.getBooleanExtra("payFlag", true);
        String priceDate = i.getStringExtra("priceList");
        Gson gson = new Gson();
        // priceList arrives as a JSON array of BuyDetailVo. initUI iterates buyList, so this extra
        // has to be present.
        buyList = gson.fromJson(priceDate, new TypeToken<List<BuyDetailVo>>() {}.getType());

    }

    @OnClick({R.id.getValidateCode,R.id.alipay_layout,R.id.weixin_layout, R.id.btn_sumbit_order,R.id.edit_address,R.id.txt_addr_manage,R.id.back_icon})
    public void onclick(View v) {
        // Every clickable view is routed here by the generated binder, and this switch dispatches
        // on the view id.
        switch (v.getId()){
            case R.id.back_icon:
                finish();
                break;
            case R.id.getValidateCode:
                requestValidateCode();
                break;
            case R.id.alipay_layout://点击支付宝
                alipay();
                break;
            case R.id.weixin_layout://点击微信支付
                weixin();
                break;
            case R.id.btn_sumbit_order:
                dealOrder();
                break;
            case R.id.edit_address:
                // The region wheel reports the selection as one space-separated "province city
                // area" string.
                View view = WheelViewUtil.getInstance().createRegionWheels(this);
                MyAlertDialog dialog = new MyAlertDialog(this).builder()
                        .setTitle("选择城市")
                        .setView(view)
                        .setNegativeButton("取消", new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                            }
                        });
                dialog.setPositiveButton("保存", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Exactly three parts are required: "A B C" becomes province A, city B and
                        // area C. Anything else leaves adVo unchanged and asks the user to
                        // complete the selection. The price is recomputed because the delivery
                        // cost compares this city with the performance city.
                        String[] s = WheelViewUtil.getInstance().getCityTxt().split(" ");
                        if(s.length ==3) {
                            if(adVo == null){
                                adVo = new AddressAddVo();
                            }
                            adVo.setCity(s[1]);
                            adVo.setArea(s[2]);
                            adVo.setProvince(s[0]);
                            editAddress.setText(WheelViewUtil.getInstance().getCityTxt());
                            updatePrice();
                        }else{
                            ToastUtil.makeToast(OrderSubmitActivity.this,"请选择所在省份城市及地区。",Toast.LENGTH_SHORT);
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.txt_addr_manage:
                Intent intent = new Intent();
                // The current adVo, which may be null, is passed along, and the chosen address
                // comes back through onActivityResult.
                intent.putExtra("adVo", adVo);
                intent.setClass(this, AddressActivity.class);
                startActivityForResult(intent, ADDRESS_PICK_REQUEST_CODE);
                break;
            default:
                break;
        }
    }
    /**
     * The handler is created while the activity is constructed, so it uses the main looper and the
     * runnable can update the button directly.
     */
    private Handler mCountHandler = new Handler();
    /**
     * The runnable ticks once per second by reposting itself. While recLen is above 0 the button
     * is not clickable and shows the remaining seconds; at 0 it is made clickable again with its
     * original label.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            if(recLen > 0) {
                recLen--;
                getValidateCode.setClickable(false);
                getValidateCode.setText(recLen + "秒重新获取");
                mCountHandler.postDelayed(this, 1000);
            }
            else{
                getValidateCode.setClickable(true);
                getValidateCode.setText(R.string.validate_code);
                recLen = 60;
            }
        }
    };

    private void requestValidateCode(){

        Map<String, String> requestDataMap = new HashMap<String ,String>();
        String phone = editPhone.getText().toString().trim();
        // Numbers shorter than 11 characters are rejected, while longer ones pass this check.
        if(phone == null || "".equals(phone)){
            ToastUtil.makeToast(this, "手机号不能为空", Toast.LENGTH_SHORT);
        }else if (phone.length()<11){
            ToastUtil.makeToast(this, "手机号不足11位，请输入正确的手机号码", Toast.LENGTH_SHORT);
        }else{
            requestDataMap.put("userPhone", phone);
            Response.Listener<String> myReqSuccessListener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    SimpleResponse simpleResponse = new Gson().fromJson(response,SimpleResponse.class);
                    // A result of 0 means the code was sent; any other value shows the failure
                    // toast.
                    if(simpleResponse.getResult() == 0){
                        ToastUtil.makeToast(OrderSubmitActivity.this, "验证码已发送，请查收。", Toast.LENGTH_SHORT);
                    }else{
                        ToastUtil.makeToast(OrderSubmitActivity.this, "获取验证码失败。", Toast.LENGTH_SHORT);
                    }
                }

            };
            // The countdown starts as soon as the request is posted, whatever the server later
            // reports, so the user waits out the timer even after a failure message.
            mCountHandler.postDelayed(runnable, 0);
            CyvaRelApplication.get().getNetUtil().doPost(R.string.AddVerifi, requestDataMap, myReqSuccessListener);
        }
    }
    /**
     * weixin() and alipay() each check one radio button and uncheck the other, so exactly one
     * payment method shows as selected.
     */
    private void weixin() {
        alipayRadioButton.setChecked(false);
        weixinRadioButton.setChecked(true);
        iWayToPay = 2;
        sWayToPay = "微信支付";
    }
    private void alipay() {
        alipayRadioButton.setChecked(true);
        weixinRadioButton.setChecked(false);
        iWayToPay = 1;
        sWayToPay = "支付宝";

    }
    private void dealOrder() {
        // A non-empty orderid means this screen already submitted successfully, so the user is
        // pointed to the personal center instead of posting again.
        if(ordersubmit.getOrderid() != null && ordersubmit.getOrderid().length()>0){
            ToastUtil.makeToast(this, "订单已经提交，您可以在个人中心查看，请勿重复提交。", Toast.LENGTH_SHORT);
        }else if(CheckInput()) {
            // These values are copied into ordersubmit first because fillData reads them back from
            // it into the request map.
            ordersubmit.setUserName(editName.getText().toString());
            ordersubmit.setContactPhone(editPhone.getText().toString());
            ordersubmit.setOrderfrom("安卓订单");
            ordersubmit.setReceiptway(sWayToPay);


            Map<String, String> requestDataMap = new HashMap<String, String>();
            fillData(requestDataMap);
            submitOrder(requestDataMap);
        }

    }
    /**
     * The checks run in order, and only the first failing one is reported. Both address checks
     * apply only to home delivery, where the text "请点击选择" counts as no region chosen. The
     * payment-method check applies only while payFlag is set.
     */
    private boolean CheckInput(){
        boolean valid = false;
        if("".equals(editName.getText().toString()) && loginStatue){
            ToastUtil.makeToast(this,"请添加用户姓名",Toast.LENGTH_SHORT);
        }else if("".equals(editPhone.getText().toString())){
            ToastUtil.makeToast(this,"请添加用户手机",Toast.LENGTH_SHORT);
        }else if("".equals(editAddressDetail.getText().toString()) && deliverTypeGroup.getCheckedRadioButtonId() == R.id.deliver_button){
            ToastUtil.makeToast(this,"请完善联系地址",Toast.LENGTH_SHORT);
        }else if("请点击选择".equals(editAddress.getText().toString()) && deliverTypeGroup.getCheckedRadioButtonId() == R.id.deliver_button){
            ToastUtil.makeToast(this,"请完善联系地址",Toast.LENGTH_SHORT);
        }else if(iWayToPay == 0 && payFlag){
            ToastUtil.makeToast(this,"选择支付方式",Toast.LENGTH_SHORT);
        }else{
            valid = true;
        }
        return valid;
    }
    private IWXAPI api;
    private void toPay(){
        ToastUtil.makeToast(this, "正在跳转支付", Toast.LENGTH_SHORT);
        // Both branches need ordersubmit's orderid, which submitOrder sets before it calls here.
        switch (iWayToPay) {
            case 1:
                getAlipayData(ordersubmit.getOrderid());
                break;
            case 2:
                // minimum WeChat API level that supports payment
                boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
                // WeChat payment needs both the supported API level and an order id; otherwise the
                // user sees the unsupported-version toast.
                if(isPaySupported && !TextUtils.isEmpty(ordersubmit.getOrderid())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            WeixinPay(ordersubmit.getOrderid());
                        }
                    });
                }else
                    Toast.makeText(this, "您的微信版本不支持支付功能!",
                            Toast.LENGTH_SHORT).show();
                break;
        }
    }
    /**
     * Asks the server to prepare a WeChat payment for the order. A result of 0 comes with the
     * signed fields that are copied into PayReq, and sendReq hands that request to the WeChat app
     * on the UI thread. Any missing key makes getString throw a JSONException, which the catch
     * turns into a toast.
     */
    private void WeixinPay(String orderId){
        Util.showEmptyProgress(this);
        Map<String, String> requestDataMap = new HashMap<String ,String>();
        requestDataMap.put("orderid", orderId);
        Response.Listener<String> myReqSuccessListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Util.dismissProgress();
                    JSONObject json = new JSONObject(response);
                    if (null != json) {
                        System.out.println(json);
                        if(json.getInt("result") == 0) {
                            final PayReq req = new PayReq();
                            req.appId = json.getString("appid");
                            req.partnerId = json.getString("partnerid");
                            req.prepayId = json.getString("prepayid");
                            req.nonceStr = json.getString("noncestr");
                            req.timeStamp = json.getString("timestamp");
                            req.packageValue = json.getString("package");
                            req.sign = json.getString("sign");
                            req.extData = "app data"; // optional
                            ToastUtil.makeToast(OrderSubmitActivity.this, "正常调起支付", Toast.LENGTH_SHORT);
                            // 在支付之前，如果应用没有注册到微信，应该先调用api.registerApp将应用注册到微信

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    api.registerApp("YOUR_WECHAT_APP_ID");
                                    boolean sent = api.sendReq(req);
                                    System.out.println(sent);
                                }
                            });
                        }else{
                            ToastUtil.makeToast(OrderSubmitActivity.this, "生成预支付订单失败，请联系客服。", Toast.LENGTH_SHORT);
                        }
                    } else {
                        Log.d("PAY_GET_TOKEN", "返回错误"+json.getString("retmsg"));
                        ToastUtil.makeToast(OrderSubmitActivity.this, "返回错误", Toast.LENGTH_SHORT);
                    }

                } catch(Exception e) {
                    Log.e("TASK_GET_TOKEN", "异常："+e.getMessage());
                    ToastUtil.makeToast(OrderSubmitActivity.this, "异常："+e.getMessage(), Toast.LENGTH_SHORT);
                }
            }
        };
        CyvaRelApplication.get().getNetUtil().doPost(R.string.payWeiXin, requestDataMap, myReqSuccessListener);
    }
    /**
     * Alipay runs in PayDemoActivity, which receives the server-signed order string together with
     * the order id.
     */
    private void payAlipay(String signData) {
        Intent intent = new Intent(this, PayDemoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderInfo", signData);
        bundle.putString("orderId", ordersubmit.getOrderid());

        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * A non-zero result shows the server's message, and -6 also clears the stored login data and
     * opens the login screen. On success the returned order id is saved on ordersubmit, which
     * makes dealOrder refuse a repeat, and in the application-wide currentOrderCode and
     * currentOrderId.
     */
    private void submitOrder(Map<String, String> requestDataMap){
        Util.showEmptyProgress(this);
        Response.Listener<String> myReqSuccessListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Util.dismissProgress();
                OrderSubmitResultResponse o = new Gson().fromJson(response,OrderSubmitResultResponse.class);
                if(o.getResult() != 0){
                    ToastUtil.makeToast(OrderSubmitActivity.this, o.getMsg(), Toast.LENGTH_SHORT);
                    if(o.getResult() == -6){
                        Settings.clear();
                        Intent intent = new Intent();
                        intent.setClass(OrderSubmitActivity.this, LogInActivity.class);
                        startActivity(intent);
                    }
                }else{
                    // When the response carries a usid, the stored session is replaced with the
                    // returned sid, user id, name and phone. Integer.parseInt throws if uid is not
                    // numeric.
                    if(o.getUsid() != null && !"".equals(o.getUsid())){
                        Settings.clear();
                        Settings.setSid(o.getUsid());
                        Settings.setUserId(Integer.parseInt(o.getUid()));
                        Settings.setUsername(o.getUname());
                        Settings.setUserPhone(o.getVphone());
                    }

                    ordersubmit.setOrderid(o.getOrderid());
                    CyvaRelApplication.currentOrderCode = o.getOrderid();
                    CyvaRelApplication.currentOrderId = o.getId();
                    if(payFlag){
                        toPay();
                    }else{
                        Intent intent = new Intent();
                        intent.putExtra("title","支付结果");
                        // The confirmation screen receives an HTML-formatted tip that contains the
                        // order code.
                        intent.putExtra("tip","您的订单已经提交。<p>订单号："+CyvaRelApplication.currentOrderCode+"，" +
                                "<font color=\"#FF0000\">查看订单详情</font>。"+"</p>");
                        intent.setClass(OrderSubmitActivity.this, TipToUserOrderActivity.class);
                        startActivity(intent);
                    }
                }

            }

        };
        CyvaRelApplication.get().getNetUtil().doPost(R.string.AddOrder, requestDataMap, myReqSuccessListener);
    }

    private void fillData(Map<String, String> requestDataMap) {
        // Logged-in users are identified by sid and member_id, while guests send the verification
        // code they typed instead. The deliverTitle codes 1, 2 and 3 match the vPsfs codes read in
        // initDeliverSupport.
        if (!Settings.notLogin()) {
            requestDataMap.put("sid", Settings.getSid());
            requestDataMap.put("member_id", Settings.getUserId() + "");
            switch (deliverTypeGroup.getCheckedRadioButtonId()){
                case R.id.eticket_button:
                    ordersubmit.setDeliverTitle("1");
                    break;
                case R.id.deliver_button:
                    ordersubmit.setDeliverTitle("2");
                    ordersubmit.setUserAddress(editAddressDetail.getText().toString());
                    String addr = editAddress.getText().toString();
                    // The region text must split into at least three space-separated parts, or the
                    // indexing throws ArrayIndexOutOfBoundsException. CheckInput has already
                    // rejected the unselected text before this runs.
                    String[] address = addr.split(" ");
                    ordersubmit.setUserProvince(address[0]);
                    ordersubmit.setUserCity(address[1]);
                    ordersubmit.setUserArea(address[2]);

                    requestDataMap.put("userProvince", ordersubmit.getUserProvince() == null ? "" : ordersubmit.getUserProvince());
                    requestDataMap.put("userCity", ordersubmit.getUserCity() == null ? "" : ordersubmit.getUserCity());
                    requestDataMap.put("userArea", ordersubmit.getUserArea() == null ? "" : ordersubmit.getUserArea());
                    requestDataMap.put("userAddress", ordersubmit.getUserAddress() == null ? "" : ordersubmit.getUserAddress());
                    break;
                case R.id.take_button:
                    ordersubmit.setDeliverTitle("3");
                    break;
            }
        } else {
            ordersubmit.setIverifiCode(phoneCode.getText().toString());
            requestDataMap.put("iverifiCode", ordersubmit.getIverifiCode());
            switch (deliverTypeGroup.getCheckedRadioButtonId()){
                case R.id.eticket_button:
                    ordersubmit.setDeliverTitle("1");
                    break;
                case R.id.deliver_button:
                    ordersubmit.setDeliverTitle("2");
                    ordersubmit.setUserAddress(editAddressDetail.getText().toString());
                    String addr = editAddress.getText().toString();
                    String[] address = addr.split(" ");
                    ordersubmit.setUserProvince(address[0]);
                    ordersubmit.setUserCity(address[1]);
                    ordersubmit.setUserArea(address[2]);
                    requestDataMap.put("userProvince", ordersubmit.getUserProvince() );
                    requestDataMap.put("userCity", ordersubmit.getUserCity() );
                    requestDataMap.put("userArea", ordersubmit.getUserArea() );
                    requestDataMap.put("userAddress", ordersubmit.getUserAddress() );
                    break;
                case R.id.take_button:
                    ordersubmit.setDeliverTitle("3");
                    break;
            }
        }
        requestDataMap.put("perform_id", ordersubmit.getPerform_id() == null ? "" : ordersubmit.getPerform_id());
        requestDataMap.put("date", ordersubmit.getDate() == null ? "" : ordersubmit.getDate());
        requestDataMap.put("userName", ordersubmit.getUserName() == null ? "" : ordersubmit.getUserName());
        requestDataMap.put("contactPhone", ordersubmit.getContactPhone() == null ? "" : ordersubmit.getContactPhone());
        requestDataMap.put("orderfrom", ordersubmit.getOrderfrom() == null ? "" : ordersubmit.getOrderfrom());
        // values is the order's value list, serialized to JSON by Gson.
        requestDataMap.put("values", new Gson().toJson(ordersubmit.getValue()));
        requestDataMap.put("deliverTitle", ordersubmit.getDeliverTitle() == null ? "" : ordersubmit.getDeliverTitle());
        requestDataMap.put("receiptway", ordersubmit.getReceiptway() == null ? "" : ordersubmit.getReceiptway());
        // The submitted price is the same ticketCost + deliverCost that the totals display.
        requestDataMap.put("price", ""+(ticketCost+deliverCost));
        // Orders placed without paying are sent with this bill status.
        if(!payFlag) {
            requestDataMap.put("billStat01", "预订未支付");
        }
        requestDataMap.put("eventCode", ordersubmit.getEventCode() == null ? "" : ordersubmit.getEventCode());
        requestDataMap.put("vOrderCode", ordersubmit.getOrderCode() == null ? "" : ordersubmit.getOrderCode());
    }

    private void getAlipayData(String orderId){
        Map<String, String> stringMap = new HashMap<String, String>();
        stringMap.put("orderid", orderId);
        Util.showEmptyProgress(this);
        Response.Listener<String> myReqSuccessListener = new Response.Listener<String>(){
            @Override
            public void onResponse(String response) {
                Util.dismissProgress();
                // The response's result string is passed unchanged to payAlipay as the signed
                // order info.
                SimpleStringResponse o = new Gson().fromJson(response, SimpleStringResponse.class);
                payAlipay(o.getResult());
            }
        };

        CyvaRelApplication.get().getNetUtil().doPost(R.string.payAlipay, stringMap, myReqSuccessListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, so any RESULT_OK result is read as an address pick. The
        // returned "AddressVo" replaces adVo, refills the form and reprices delivery.
        switch (resultCode){
            case RESULT_OK:
                adVo = (AddressAddVo)data.getSerializableExtra("AddressVo");
                editName.setText(adVo.getFallName());
                editPhone.setText(adVo.getPhone());
                editAddress.setText(adVo.getProvince() + " " + adVo.getCity() + " " + adVo.getArea());
                editAddressDetail.setText(adVo.getAddress());
                updatePrice();
                break;
        }

    }
}
