/*
 * Shows one ticket order. onCreate reads the order id and a used flag from the launching Intent,
 * and loadData posts the id to the order-info endpoint. When the reply parses into an OrderDetail,
 * initUI fills the header fields, hides the address for ticket types other than 1, switches
 * between used and unused states, loads a QR image when an activation code exists, and adds one
 * row per price line. Clicks go through onclick: the order block opens the show's page, the resend
 * button asks for a phone number and posts a resend request, and the back icon finishes.
 */
package com.cyvarel.activity.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cyvarel.R;
import com.cyvarel.activity.PerformMainActivity;
import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.data.Settings;
import com.cyvarel.net.model.SimpleResponse;
import com.cyvarel.util.ToastUtil;
import com.cyvarel.util.Util;
import com.cyvarel.vo.OrderDetail;
import com.cyvarel.vo.OrderPriceDetail;

import java.util.HashMap;
import java.util.Map;

/**
 * The annotated views are filled by ButterKnife.bind in onCreate and left package-private because
 * the binder assigns them directly.
 */
public class EticketDetailActivity extends Activity {
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.txt_order_detail_name)
    TextView txt_order_detail_name;
    @Bind(R.id.txt_order_detail_phone)
    TextView txt_order_detail_phone;
    @Bind(R.id.txt_order_detail_address_tip)
    TextView txt_order_detail_address_tip;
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
    @Bind(R.id.img_eticket_code)
    NetworkImageView img_eticket_code;
    @Bind(R.id.txt_eticket_code)
    TextView txt_eticket_code;
    @Bind(R.id.txt_eticket_statue)
    TextView txt_eticket_statue;
    @Bind(R.id.txt_validate_date)
    TextView txt_validate_date;
    @Bind(R.id.btn_eticket_resend)
    Button btn_eticket_resend;
    @Bind(R.id.img_validated)
    ImageView img_validated;
    @Bind(R.id.eticket_panel)
    LinearLayout eticket_panel;
    @Bind(R.id.txt_order_detail_area_ll)
    LinearLayout txt_order_detail_area_ll;
    private ImageView iv;

    /**
     * Stays null until a load succeeds. The click handlers that read it do nothing until then.
     */
    private OrderDetail orderDetail;

    /**
     * Order id from the Intent extra "id", defaulting to 0 when absent; loadData sends it as the
     * orderid parameter.
     */
    private int id;
    private String qrcode;
    /**
     * Used flag taken from the Intent rather than from the loaded order: 1 shows the used label
     * and stamp and hides resend, while any other value, including the default 0, shows unused and
     * keeps resend available.
     */
    private int isCheck;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eticket_detail);
        // Binding must follow setContentView so the ids are found in this layout.
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id",0);
        qrcode = getIntent().getStringExtra("qrcode");
        isCheck = getIntent().getIntExtra("isCheck",0);
        // The screen stays mostly unfilled until the network reply arrives; initUI is reached only
        // from the success path of this request.
        loadData();
    }

    /**
     * Runs once per successful load; it appends rows to detail_layout and txt_order_detail_area_ll
     * without clearing them, so calling it a second time would show each price line twice.
     */
    private void initUI() {
        topTitle.setText("订单详情");
        // Type 1 gets a full address built by plain concatenation of province, city, area and
        // street with no separators; other types keep name and phone but hide both the address
        // label and its value.
        if(orderDetail.gettType()==1){
            txt_order_detail_name.setText(orderDetail.getUserName());
            txt_order_detail_phone.setText(orderDetail.getUserPhone());
            txt_order_detail_address.setText(orderDetail.getUserProvince()+orderDetail.getUserCity()+orderDetail.getUserArea()+orderDetail.getUserAddress());
        }else{
            txt_order_detail_name.setText(orderDetail.getUserName());
            txt_order_detail_phone.setText(orderDetail.getUserPhone());
            txt_order_detail_address_tip.setVisibility(View.GONE);
            txt_order_detail_address.setVisibility(View.GONE);
        }

        // A null venue or supplier and an empty one both fall back to the "none" text.
        txt_order_detail_venues.setText(orderDetail.getVenues()!=null&&!"".equals(orderDetail.getVenues())?"场馆： "+orderDetail.getVenues():"场馆：无");
        txt_order_detail_support.setText(orderDetail.getvGys()!=null&&!"".equals(orderDetail.getvGys())?"票务支持： "+orderDetail.getvGys():"票务支持： 无");
        txt_order_detail_orderid.setText(orderDetail.getOrderID());
        txt_order_detail_time.setText(orderDetail.gettCreatTime());
        txt_order_detail_sell_price.setText(orderDetail.getVenues()!=null&&!"".equals(orderDetail.getDeliverPrice())?"￥ "+orderDetail.getDeliverPrice():"无");
        txt_order_detail_discount.setVisibility(View.GONE);
        txt_order_detail_total.setText("￥ "+orderDetail.getPayMoney());
        txt_validate_date.setText(orderDetail.getPerformTime());
        txt_eticket_code.setText(orderDetail.getActivatecode());

        if(isCheck==1){
            txt_eticket_statue.setText("已使用");
            btn_eticket_resend.setVisibility(View.GONE);
            img_validated.setVisibility(View.VISIBLE);
        }else{
            txt_eticket_statue.setText("未使用");
            img_validated.setVisibility(View.GONE);
            btn_eticket_resend.setVisibility(View.VISIBLE);
        }
        // The QR image URL is the image host, then the QR endpoint path, then the activation code
        // appended as is; with no code the whole ticket panel is hidden so no empty image is
        // shown.
        if(orderDetail.getActivatecode()!=null&&!"".equals(orderDetail.getActivatecode())){
            eticket_panel.setVisibility(View.VISIBLE);
            String imageUrl = getString(R.string.img_host)+getString(R.string.GetQRcode)+orderDetail.getActivatecode();
            // The loading drawable serves as both placeholder and error image, so a failed QR
            // fetch looks the same as one still loading.
            img_eticket_code.setDefaultImageResId(R.drawable.product_loading);
            img_eticket_code.setErrorImageResId(R.drawable.product_loading);
            img_eticket_code.setImageUrl(imageUrl, CyvaRelApplication.get().getImageLoader());
        }else{
            eticket_panel.setVisibility(View.GONE);
        }
        // Each price line adds two views: a 100dp row to detail_layout and a line of text to
        // txt_order_detail_area_ll. Title, date and image come from the order rather than the
        // line, so rows differ only in price and count; for example, lines of 180 x2 and 280 x1
        // give rows "X 2" and "X 1" under the same title.
        for(final OrderPriceDetail  opd:orderDetail.getRows()) {
            // Inflated with no parent, so the layout params set on the next line decide its width
            // and height once it is added to detail_layout.
            final View v = LayoutInflater.from(this).inflate(R.layout.order_price_item_bar, null);
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(CyvaRelApplication.get(), 100)));
            final TextView title = (TextView) v.findViewById(R.id.txt_title);
            final TextView date = (TextView) v.findViewById(R.id.txt_date);
            final TextView price = (TextView) v.findViewById(R.id.txt_price);
            final TextView num = (TextView) v.findViewById(R.id.txt_num);
            NetworkImageView image = (NetworkImageView) v.findViewById(R.id.image_order_price_detail);
            title.setText(orderDetail.getPerforname());
            date.setText(orderDetail.getPerformTime());
            price.setText(opd.getPrice() + "");
            num.setText("X " + opd.getNumber());
            String imageUrl = getString(R.string.img_host) + orderDetail.getLongImageUrl();
            image.setDefaultImageResId(R.drawable.product_loading);
            image.setErrorImageResId(R.drawable.product_loading);
            image.setImageUrl(imageUrl, CyvaRelApplication.get().getImageLoader());
            detail_layout.addView(v);
            // The area list shows the seat area when one is present, otherwise the line's price
            // followed by the yuan sign, so a price of 180 becomes "180元".
            if(opd.getSiteArea()!=null&&!"".equals(opd.getSiteArea())){
                TextView t = new TextView(this);
                t.setTextSize(16);
                t.setText(opd.getSiteArea());
                Resources res=getResources();
                ColorStateList csl=res.getColorStateList(R.color.gray);
                if(csl!=null){
                    t.setTextColor(csl);
                }
                txt_order_detail_area_ll.addView(t);
            }else {
                TextView t = new TextView(this);
                t.setTextSize(16);
                t.setText(opd.getPrice()+"元");
                Resources res=getResources();
                ColorStateList csl=res.getColorStateList(R.color.gray);
                if(csl!=null){
                    t.setTextColor(csl);
                }
                txt_order_detail_area_ll.addView(t);
            }
        }
    }

    /**
     * Shows a blocking progress indicator before posting, and the listener dismisses it first
     * thing, so the indicator goes away whether parsing succeeds or fails. Only a success listener
     * is passed, so the handling of a network error is left to doPost.
     */
    private void loadData(){
        Map<String, String> requestDataMap = new HashMap<String, String>();
        requestDataMap.put("orderid", id+"");
        Util.showEmptyProgress(this);
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Util.dismissProgress();
                    // One character is cut from each end of the body before parsing. A 2-character
                    // body leaves an empty string, for which Gson returns null, and the null check
                    // routes that to the error toast; a body shorter than 2 characters makes
                    // substring throw, which the catch handles the same way.
                    System.out.println(response.substring(1, response.length() - 1));
                    Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                    orderDetail = gson.fromJson(response.substring(1, response.length() - 1), OrderDetail.class);
                    if (orderDetail == null) {
                        throw new Exception();
                    }
                } catch (Exception e) {
                    ToastUtil.makeToast(EticketDetailActivity.this, "获取订单详细信息错误。", Toast.LENGTH_SHORT);
                    return;
                }
                // initUI runs outside the try, so an exception while filling the views does not
                // turn into the error toast.
                initUI();
            }
        };
        CyvaRelApplication.get().getNetUtil().doPost(R.string.GetPerformOrderInfoByOrderId, requestDataMap, listener);
    }

    @OnClick({R.id.ll_order_info
            ,R.id.btn_eticket_resend
            ,R.id.back_icon
    })
    public void onclick(View v){
        switch (v.getId()){
            case R.id.ll_order_info:
                toProject();
                break;
            case R.id.btn_eticket_resend:
                showResendDialog();
                break;
            case R.id.back_icon:
                finish();
                break;
            default:
                break;
        }
    }


    private void toProject() {
        if (orderDetail == null) {
            return;
        }
        // The show number is kept as a string on the order and is parsed to an int before being
        // put as the "id" extra.
        Intent PerformReserveIntent = new Intent(this, PerformMainActivity.class);
        PerformReserveIntent.putExtra("id", Integer.parseInt(orderDetail.getPeformnum()));
        startActivity(PerformReserveIntent);
    }


    private void showResendDialog(){
        if (orderDetail == null) {
            return;
        }
        // The input starts with the order's phone so the user can resend to the same number
        // without typing it.
        final EditText phoneInput = new EditText(this);
        phoneInput.setFocusable(true);
        phoneInput.setText(orderDetail.getUserPhone());
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请输入发送电话：").setView(phoneInput).setNegativeButton(
                "取消", null);
        builder.setPositiveButton("发送",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // The phone text is sent exactly as typed, together with the order id and
                        // the session id from Settings.
                        String phone = phoneInput.getText().toString();
                        Map<String, String> requestDataMap = new HashMap<String, String>();
                        requestDataMap.put("orderid", orderDetail.getOrderID());
                        requestDataMap.put("vphone", phone);
                        requestDataMap.put("sid", Settings.getSid());
                        Util.showEmptyProgress(EticketDetailActivity.this);
                        Response.Listener<String> listener = new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Util.dismissProgress();
                                SimpleResponse s = new Gson().fromJson(response, SimpleResponse.class);
                                // Result codes: -2 and 0 show error toasts, -1 clears Settings and
                                // opens the login screen while this screen stays on the stack, 1
                                // confirms the send, and any other value is ignored without a
                                // message.
                                switch (s.getResult()){
                                    case -2:
                                        ToastUtil.makeToast(EticketDetailActivity.this,"出现异常，请联系客服。",Toast.LENGTH_SHORT);
                                        break;
                                    case -1:
                                        Settings.clear();
                                        Intent intent = new Intent();
                                        intent.setClass(EticketDetailActivity.this,
                                                LogInActivity.class);
                                        startActivity(intent);
                                        ToastUtil.makeToast(EticketDetailActivity.this,"登陆超时。",Toast.LENGTH_SHORT);
                                        break;
                                    case 0:
                                        ToastUtil.makeToast(EticketDetailActivity.this,"电子票发送失败，请联系客服。",Toast.LENGTH_SHORT);
                                        break;
                                    case 1:
                                        ToastUtil.makeToast(EticketDetailActivity.this,"电子票发送成功。",Toast.LENGTH_SHORT);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        };
                        CyvaRelApplication.get().getNetUtil().doPost(R.string.AgSendPiao, requestDataMap, listener);
                    }
                });
        builder.show();
    }
}
