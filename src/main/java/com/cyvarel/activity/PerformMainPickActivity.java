/*
 * Ticket-picking screen for one performance: it loads the performance's dates, then loads prices
 * for the chosen date, and lets the user build a list of price selections before moving to order
 * submission. Data flows from init's date request to initPickDate, which auto-picks the first
 * date. choseTime resets selections and calls loadPrice, whose response splits prices into lsone
 * and glist and rebuilds both price grids. Tapping a selectable price tile adds or removes a
 * PriceBannerView in priceItemBars, and selectPrice holds those banners. submitOrder turns
 * selectPrice into order entries and JSON and starts OrderSubmitActivity. Lack-state or
 * record-only tiles open the record activities instead.
 */
package com.cyvarel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.cyvarel.R;
import com.cyvarel.activity.account.LockRecordActivity;
import com.cyvarel.activity.account.PerRecordActivity;
import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.net.model.PerformDateResponse;
import com.cyvarel.net.model.PerformPriceResponse;
import com.cyvarel.util.ToastUtil;
import com.cyvarel.util.Util;
import com.cyvarel.view.PriceBannerView;
import com.cyvarel.vo.BuyDetailVo;
import com.cyvarel.vo.ListDateVo;
import com.cyvarel.vo.ListPriceVo;
import com.cyvarel.vo.OrderPriceVo;
import com.cyvarel.vo.OrderSubmitVo;
import com.cyvarel.vo.PerformInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 演出首页详情 选座演出(选择区价)显示具体时间、区价信息
 */
public class PerformMainPickActivity extends Activity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @Bind(R.id.close_icon)
    TextView closeIcon;
    @Bind(R.id.layout_time)
    LinearLayout layoutTime;
    @Bind(R.id.layout_price)
    GridLayout layoutPrice;
    @Bind(R.id.layout_price_group)
    GridLayout layoutGroupPrice;
    @Bind(R.id.price_item_bars)
    LinearLayout priceItemBars;
    @Bind(R.id.txt_price_notify)
    TextView txtPriceNotify;

    /**
     * Read from the intent extra "PerformInfo"; init calls getId on it right away, so the extra
     * must be present.
     */
    private PerformInfo performInfo;

    /**
     * Defaults to true when the extra is absent, and is forwarded unchanged to
     * OrderSubmitActivity.
     */
    private boolean payFlag;
    // 为 true 时只能登记，不能选购
    private boolean recordOnly;
    // 为 true 时所有区价都按缺票处理
    private boolean isLack;

    // 原价价格
    private List<ListPriceVo> lsone;
    // 组合价格
    private List<ListPriceVo> glist;
    // 演出日期集合
    private List<ListDateVo> listdp;
    /**
     * The date most recently passed to choseTime; banners and the record activities are given this
     * date, so it must be set before any price tile can be clicked.
     */
    private ListDateVo currentDateData;
    /**
     * Accumulates the perform id, the chosen date and, at submit time, one OrderPriceVo per
     * selected banner.
     */
    private OrderSubmitVo ordersubmit;

    // 需要处理的 时间
    private List<TextView> times;
    // 价格
    private List<TextView> prices;
    // 选择的价格，用于添加移除价格条
    private List<PriceBannerView> selectPrice;

    // 用来处理 PriceBanner 的 移除操作
    Handler handler = new Handler() {
        // Banners receive this handler and post themselves as msg.obj; the cast assumes every
        // message carries a PriceBannerView.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            removeBar((PriceBannerView) msg.obj);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_detail_pick);
        // Binding must come before init, because the response callbacks write to txtPriceNotify
        // and the layout containers.
        ButterKnife.bind(this);

        ordersubmit = new OrderSubmitVo();

        selectPrice = new ArrayList<PriceBannerView>();
        times = new ArrayList<TextView>();
        prices = new ArrayList<TextView>();

        // The lists are created before these reads so that the callbacks started by init always
        // find non-null collections.
        performInfo = (PerformInfo) getIntent().getSerializableExtra("PerformInfo");
        payFlag = getIntent().getBooleanExtra("payFlag", true);
        recordOnly = getIntent().getBooleanExtra("recordOnly", false);
        isLack = getIntent().getBooleanExtra("isLack", false);

        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 加载演出日期
     */
    private void init() {

        ordersubmit.setPerform_id(performInfo.getId());

        // Not dismissed here. The first date is picked automatically, and loadPrice dismisses the
        // progress when prices arrive; with no date, initPickDate dismisses it.
        Util.showEmptyProgress(PerformMainPickActivity.this);

        Map<String, String> requestDataMap = new HashMap<String, String>();
        requestDataMap.put("m_Perform_Id", performInfo.getId());

        Response.Listener<String> listener = new Response.Listener<String>() {

            @Override
            public void onResponse(String resp) {
                // The rows are assumed non-null; an empty list leads initPickDate to dismiss the
                // progress without loading prices.
                PerformDateResponse performDate = new Gson().fromJson(resp, PerformDateResponse.class);

                listdp = performDate.getRows();

                // The notice is shown only when there are more than three dates, e.g. 4 dates show
                // it, 3 hide it.
                if (listdp.size() > 3) {
                    txtPriceNotify.setVisibility(View.VISIBLE);
                } else {
                    txtPriceNotify.setVisibility(View.GONE);
                }
                initPickDate();

            }
        };

        CyvaRelApplication.get().getNetUtil().doPost(R.string.PerfromDate, requestDataMap, listener);
    }

    /**
     * 根据Date加载 原价、组合价
     *
     * @param date 日期
     */
    private void loadPrice(String date) {
        Map<String, String> requestDataMap = new HashMap<String, String>();
        requestDataMap.put("m_Perform_Id", performInfo.getId());
        requestDataMap.put("date", date);

        Util.showEmptyProgress(PerformMainPickActivity.this);

        Response.Listener<String> listener = new Response.Listener<String>() {

            @Override
            public void onResponse(String resp) {
                // Progress is dismissed before parsing, so a failed parse still leaves the screen
                // usable.
                Util.dismissProgress();
                PerformPriceResponse priceResp = new Gson().fromJson(resp, PerformPriceResponse.class);

                // Both lists are rebuilt on every response, so switching dates never mixes prices
                // from two dates.
                lsone = new ArrayList<ListPriceVo>();
                glist = new ArrayList<ListPriceVo>();

                for (ListPriceVo pVo : priceResp.getRows()) {

                    if (isLack) { // 缺票登记时所有区价都按缺票处理
                        pVo.setTicektstate(0);
                    }

                    // ipackage 1 marks an original single price; any other value is treated as a
                    // combination price.
                    if (pVo.ipackage == 1) {
                        lsone.add(pVo);
                    } else {
                        glist.add(pVo);
                    }
                }

                // Old tiles are dropped from prices before the grids are rebuilt; initPrice then
                // refills the list with the new single-price tiles.
                prices.clear();

                initPrice();
                initGroupPrice();
            }
        };

        CyvaRelApplication.get().getNetUtil().doPost(R.string.PerfromPrice, requestDataMap, listener);
    }

    /**
     * 初始化演出组合票
     */
    private void initGroupPrice() {

        layoutGroupPrice.removeAllViews();
        // Each grid cell is a third of the screen width minus 150 px; on a 1080 px screen item is
        // 310, giving a 300 x 170 tile inside a 350 x 185 wrapper from getLayout.
        int item = (CyvaRelApplication.width - 150) / 3;
        LayoutParams views = new LayoutParams(item - 10, item / 2 + 15);
        views.setMargins(50, 0, 0, 0);

        // The combination section header is hidden when there are no combination prices.
        if (glist.size() == 0) {
            findViewById(R.id.price_group).setVisibility(View.GONE);
        } else {
            findViewById(R.id.price_group).setVisibility(View.VISIBLE);

            for (ListPriceVo pVo : glist) {

                LinearLayout layout = getLayout(item, item / 2);

                final TextView tv = new TextView(PerformMainPickActivity.this);

                layout.addView(tv);

                tv.setText(pVo.getPricetitle());
                tv.setTag(pVo);
                tv.setTextSize(14f);
                tv.setPadding(5, 5, 5, 5);
                tv.setGravity(Gravity.CENTER);

                // State 0 shows the lack style and an extra registration line; state 3 only greys
                // the text and stays selectable; 1, 2, 4 and any other value share the normal
                // style.
                switch (pVo.getTicektstate()) {
                    case 0://缺票
                        tv.setBackgroundResource(R.drawable.text_shape_lack);
                        tv.setTextColor(getResources().getColor(R.color.lack));
                        String j = "<p>" + pVo.getPricetitle() + "<br><font color=\"#DDB618\">缺票登记</p>";
                        tv.setText(Html.fromHtml(j));
                        tv.setTag(pVo);
                        break;
                    case 1:
                        tv.setBackgroundResource(R.drawable.text_shape_normal);
                        tv.setTextColor(getResources().getColor(R.color.normalText));
                        break;
                    case 2:
                        tv.setBackgroundResource(R.drawable.text_shape_normal);
                        tv.setTextColor(getResources().getColor(R.color.normalText));
                        break;
                    case 3:
                        tv.setBackgroundResource(R.drawable.text_shape_normal);
                        tv.setTextColor(getResources().getColor(R.color.gray));
                        break;
                    case 4:
                        tv.setBackgroundResource(R.drawable.text_shape_normal);
                        tv.setTextColor(getResources().getColor(R.color.normalText));
                        break;
                    default:
                        tv.setBackgroundResource(R.drawable.text_shape_normal);
                        tv.setTextColor(getResources().getColor(R.color.normalText));
                        break;
                }
                tv.setLayoutParams(views);

                layoutGroupPrice.addView(layout);

                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Click routing: state 0 opens lack registration, state 4 or recordOnly
                        // opens PerRecordActivity, anything else toggles selection.
                        if (((ListPriceVo) v.getTag()).getTicektstate() == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("performInfo", performInfo);
                            intent.putExtra("ListPriceVo", (ListPriceVo) v.getTag());
                            intent.putExtra("listDateVo", currentDateData);
                            intent.setClass(PerformMainPickActivity.this, LockRecordActivity.class);
                            startActivity(intent);
                        } else if (((ListPriceVo) v.getTag()).getTicektstate() == 4 || recordOnly) {
                            Intent intent = new Intent();
                            intent.putExtra("performInfo", performInfo);
                            intent.putExtra("ListPriceVo", (ListPriceVo) v.getTag());
                            intent.putExtra("listDateVo", currentDateData);
                            intent.setClass(PerformMainPickActivity.this, PerRecordActivity.class);
                            startActivity(intent);
                        } else {
                            if (((ListPriceVo) v.getTag()).getTicektstate() != 0) {
                                // A tile is selected when a banner holds an equal ListPriceVo.
                                // Clicking it again restores the normal style and removes its banner.
                                for (PriceBannerView pView : selectPrice) {
                                    if (pView.getPriceDate().equals(v.getTag())) {
                                        v.setBackgroundResource(R.drawable.text_shape_normal);
                                        ((TextView) v).setTextColor(getResources().getColor(R.color.normalText));
                                        removeBar(pView);
                                        prices.remove(v);
                                        return;
                                    }
                                }
                                // Not yet selected: highlight it and add a banner for this price
                                // under the current date.
                                v.setBackgroundResource(R.drawable.text_shape_select);
                                ((TextView) v).setTextColor(getResources().getColor(R.color.mainColor));

                                addBar(tv);

                                // Unlike initPrice, combination tiles join prices only while
                                // selected, so initBar resets just those.
                                prices.add(tv);
                            }
                        }
                    }
                });
            }
        }


    }

    /**
     * 生成放置原价、组合价的布局
     *
     * @param itemW      宽度
     * @param itemHeight 高度
     * @return 布局
     */
    private LinearLayout getLayout(int itemW, int itemHeight) {
        LinearLayout layout = new LinearLayout(PerformMainPickActivity.this);
        // The wrapper is 40 px wider and 30 px taller than the requested size, with 20 px top and
        // right margins separating neighbours in the grid.
        LayoutParams lp = new LayoutParams(itemW + 40, itemHeight + 30);
        lp.setMargins(0, 20, 20, 0);
        layout.setLayoutParams(lp);
        return layout;
    }

    /**
     * 初始化演出原价
     */
    private void initPrice() {
        layoutPrice.removeAllViews();
        int itemW = (CyvaRelApplication.width - 150) / 3;
        LayoutParams views = new LayoutParams(itemW - 10, itemW / 2 + 15);
        views.setMargins(50, 0, 0, 0);

        // Only the header's visibility depends on emptiness; the loop below simply adds nothing
        // for an empty list.
        if (lsone.size() == 0) {
            findViewById(R.id.txt_price).setVisibility(View.GONE);
        } else {
            findViewById(R.id.txt_price).setVisibility(View.VISIBLE);
        }

        for (ListPriceVo pVo : lsone) {

            LinearLayout p1 = getLayout(itemW, itemW / 2);
            final TextView tv = new TextView(PerformMainPickActivity.this);
            tv.setText(pVo.getPricetitle());
            tv.setTag(pVo);
            tv.setTextSize(14f);
            tv.setPadding(5, 5, 5, 5);
            tv.setGravity(Gravity.CENTER);

            switch (pVo.getTicektstate()) {
                case 0://缺票
                    tv.setBackgroundResource(R.drawable.text_shape_lack);
                    tv.setTextColor(getResources().getColor(R.color.lack));
                    String j = "<p>" + pVo.getPricetitle() + "<br><font color=\"#DDB618\">缺票登记</p>";
                    tv.setText(Html.fromHtml(j));
                    tv.setTag(pVo);
                    break;
                case 1:
                    tv.setBackgroundResource(R.drawable.text_shape_normal);
                    tv.setTextColor(getResources().getColor(R.color.normalText));
                    break;
                case 2:
                    tv.setBackgroundResource(R.drawable.text_shape_normal);
                    tv.setTextColor(getResources().getColor(R.color.normalText));
                    break;
                case 3:
                    tv.setBackgroundResource(R.drawable.text_shape_normal);
                    tv.setTextColor(getResources().getColor(R.color.gray));
                    break;
                case 4:
                    tv.setBackgroundResource(R.drawable.text_shape_normal);
                    tv.setTextColor(getResources().getColor(R.color.normalText));
                    break;
                default:
                    tv.setBackgroundResource(R.drawable.text_shape_normal);
                    tv.setTextColor(getResources().getColor(R.color.normalText));
                    break;
            }
            tv.setLayoutParams(views);

            p1.addView(tv);

            layoutPrice.addView(p1);

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same routing as the combination tiles: lack first, then state 4 or
                    // record-only, then selection toggle.
                    if (((ListPriceVo) v.getTag()).getTicektstate() == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("performInfo", performInfo);
                        intent.putExtra("ListPriceVo", (ListPriceVo) v.getTag());
                        intent.putExtra("listDateVo", currentDateData);
                        intent.setClass(PerformMainPickActivity.this, LockRecordActivity.class);
                        startActivity(intent);
                    } else if (((ListPriceVo) v.getTag()).getTicektstate() == 4 || recordOnly) {
                        Intent intent = new Intent();
                        intent.putExtra("performInfo", performInfo);
                        intent.putExtra("ListPriceVo", (ListPriceVo) v.getTag());
                        intent.putExtra("listDateVo", currentDateData);
                        intent.setClass(PerformMainPickActivity.this, PerRecordActivity.class);
                        startActivity(intent);
                    } else {
                        if (((ListPriceVo) v.getTag()).getTicektstate() != 0) {
                            for (PriceBannerView pView : selectPrice) {
                                if (pView.getPriceDate().equals(v.getTag())) {
                                    v.setBackgroundResource(R.drawable.text_shape_normal);
                                    ((TextView) v).setTextColor(getResources().getColor(R.color.normalText));

                                    removeBar(pView);
                                    prices.remove(v);
                                    return;
                                }
                            }
                            v.setBackgroundResource(R.drawable.text_shape_select);
                            ((TextView) v).setTextColor(getResources().getColor(R.color.mainColor));

                            // The tile is already in prices from the loop below, so only the
                            // banner is added here.
                            addBar(tv);
                        }
                    }
                }
            });

            // Every single-price tile is tracked, so initBar can reset all of them when the date
            // changes.
            prices.add(tv);
        }
    }

    /**
     * 初始化日期 集合
     */
    private void initPickDate() {
        layoutTime.removeAllViews();

        // Date tiles use the same size formula as price tiles but with 30 px left and 20 px right
        // margins.
        int itemW = (CyvaRelApplication.width - 150) / 3;
        LayoutParams views = new LayoutParams(itemW - 10, itemW / 2 + 15);
        views.setMargins(30, 0, 20, 0);

        for (ListDateVo date : listdp) {
            final TextView tv = new TextView(PerformMainPickActivity.this);
            tv.setText(date.getDate());
            tv.setTag(date);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14f);
            tv.setPadding(5, 5, 5, 5);
            tv.setBackgroundResource(R.drawable.text_shape_normal);
            tv.setTextColor(getResources().getColor(R.color.normalText));
            tv.setLayoutParams(views);

            layoutTime.addView(tv);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ListDateVo pVo = (ListDateVo) v.getTag();
                    choseTime(pVo);
                }
            });

            // times is never cleared, so each call to initPickDate appends to the tiles already
            // kept.
            times.add(tv);

        }

        // Picking the first date triggers loadPrice, whose response ends the progress started in
        // init.
        if (times != null && times.size() > 0) {
            choseTime((ListDateVo) times.get(0).getTag());
        } else {
            Util.dismissProgress();
        }
    }

    /**
     * Switching dates drops all banners first, since a banner is tied to the date it was made
     * under.
     */
    public void choseTime(ListDateVo pVo) {
        initBar();
        for (TextView tv : times) {
            // Matching relies on ListDateVo.equals against the tag set in initPickDate; every
            // other date tile is reset to normal.
            if (pVo.equals(tv.getTag())) {
                tv.setBackgroundResource(R.drawable.text_shape_select);
                tv.setTextColor(getResources().getColor(R.color.mainColor));
            } else {
                tv.setBackgroundResource(R.drawable.text_shape_normal);
                tv.setTextColor(getResources().getColor(R.color.normalText));
            }
        }
        currentDateData = pVo;
        // The order date is kept in step with currentDateData so submission uses the date shown as
        // selected.
        ordersubmit.setDate(pVo.getDate());
        loadPrice(pVo.getDate());
    }

    /**
     * 添加PriceBannerView 到 View集合中 priceItemBars
     *
     * @param tv TextView
     */
    private void addBar(TextView tv) {
        // The banner gets the handler so it can later ask this activity to remove it.
        PriceBannerView pBanner = new PriceBannerView(this, (ListPriceVo) tv.getTag(), currentDateData, handler);

        LayoutParams lp = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        lp.setMargins(0, 10, 0, 0);

        pBanner.setLayoutParams(lp);
        // The tag links the banner back to its tile, so removeBar can restore that tile's normal
        // style.
        pBanner.setTag(tv);
        TextView price = (TextView) pBanner.findViewById(R.id.price);
        // The banner shows the tile's current text, which for a lack tile would include the extra
        // registration line.
        price.setText(tv.getText());
        TextView date = (TextView) pBanner.findViewById(R.id.date);
        date.setText(currentDateData.getDate());

        selectPrice.add(pBanner);
        priceItemBars.addView(pBanner);

    }

    /**
     * 从priceItemBars 集合中移除 priceBanner
     *
     * @param priceBanner PriceBannerView
     */
    private void removeBar(final PriceBannerView priceBanner) {
        // Posted to the UI thread because removal can be triggered from handler messages as well
        // as clicks.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removing from selectPrice first keeps getBuyData and buildPriceString from
                // counting a banner that is leaving the screen.
                selectPrice.remove(priceBanner);
                ((View) priceBanner.getTag()).setBackgroundResource(R.drawable.text_shape_normal);
                ((TextView) priceBanner.getTag()).setTextColor(getResources().getColor(R.color.normalText));
                priceItemBars.removeView(priceBanner);
            }
        });
    }

    /**
     * 重置价格选择状态并清空 priceItemBars
     */
    private void initBar() {
        // Only tiles still in prices are restyled; the banners themselves are discarded below
        // without restyling.
        for (TextView pView : prices) {
            pView.setBackgroundResource(R.drawable.text_shape_normal);
            pView.setTextColor(getResources().getColor(R.color.normalText));
        }

        selectPrice.clear();

        priceItemBars.removeAllViews();
    }

    @OnClick({R.id.close_icon, R.id.order_comfirm})
    public void onClick(View view) {
        // Receives both ButterKnife-bound clicks; any other id is ignored.
        switch (view.getId()) {
            case R.id.close_icon:
                finish();
                break;
            case R.id.order_comfirm:
                submitOrder();
                break;
            default:
                break;
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {

        // Runs before the checks, so each submit attempt appends the current banners to
        // ordersubmit even if no order is started.
        buildPriceString();
        // With no dates loaded, the click does nothing.
        if (listdp != null && listdp.size() > 0) {

            // Sales are treated as ended when the status text contains "结束".
            if (!performInfo.getSalesStatus().contains("结束")) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("performInfo", performInfo);
                bundle.putSerializable("ordersubmit", ordersubmit);
                String priceString = getBuyData();

                // An empty string from getBuyData means no banners are selected, so the user is
                // told to pick a price.
                if (TextUtils.isEmpty(priceString)) {
                    ToastUtil.makeToast(this, "您还没有选择相应票价", Toast.LENGTH_SHORT);
                } else {
                    bundle.putString("priceList", priceString);
                    intent.putExtra("listDateVo", currentDateData);
                    bundle.putBoolean("payFlag", payFlag);
                    intent.putExtras(bundle);
                    intent.setClass(this, OrderSubmitActivity.class);
                    startActivity(intent);
                    // The picker closes once the order screen starts, so returning goes past it.
                    finish();
                }

            } else {
                Toast.makeText(this, "项目已经结束", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 将所有选择的 PriceBannerView 信息加入订单
     */
    private void buildPriceString() {

        // One OrderPriceVo per banner, carrying the price id and the count entered on that banner.
        for (PriceBannerView priceBanner : selectPrice) {
            OrderPriceVo orderPrice = new OrderPriceVo();
            orderPrice.setId(priceBanner.getPriceDate().getId());
            orderPrice.setNumber(priceBanner.getBuyCount());
            ordersubmit.getValue().add(orderPrice);
        }
    }

    /**
     * 构建 json 数据 订单所需要的数据
     *
     * @return json数据
     */
    private String getBuyData() {

        List<BuyDetailVo> buyLists = new ArrayList<BuyDetailVo>();
        // Each banner supplies its own BuyDetailVo, so the order follows the order of selection.
        for (PriceBannerView priceBanner : selectPrice) {
            buyLists.add(priceBanner.getBuyData());
        }

        // An empty selection returns "" rather than "[]", which is what submitOrder tests with
        // TextUtils.isEmpty.
        if (buyLists.size() == 0) {
            return "";
        } else {
            return new Gson().toJson(buyLists);
        }

    }
}
