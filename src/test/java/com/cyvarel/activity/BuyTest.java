/*
 * Drives the buying flow end to end in Robolectric: each test builds real activities, taps their
 * views and follows the intents they start into the next screen, from show page through price
 * picking and the order screen to payment, order lists and e-tickets. Helpers inherited from
 * AppTestCase (signIn, post, server.markPaid, server.smsTo, lastCode) talk to the server directly
 * to set up or change orders behind the screens. Server answers arrive asynchronously, so every
 * screen is awaited on a visible sign of loaded data before it is checked. Settings and static
 * fields on CyvaRelApplication carry the session and the last placed order from one step to the
 * next.
 */
package com.cyvarel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.PayDemoActivity;
import com.cyvarel.AppTestCase;
import com.cyvarel.R;
import com.cyvarel.activity.account.ETicketListActivity;
import com.cyvarel.activity.account.EticketDetailActivity;
import com.cyvarel.activity.account.LockRecordActivity;
import com.cyvarel.activity.account.LogInActivity;
import com.cyvarel.activity.account.PerRecordActivity;
import com.cyvarel.activity.account.UserOrderActivity;
import com.cyvarel.application.CyvaRelApplication;
import com.cyvarel.data.Settings;
import com.cyvarel.fragments.AllOrderFragment;
import com.cyvarel.fragments.PaidOrderFragment;
import com.cyvarel.fragments.UnpayOrderFragment;
import com.cyvarel.vo.AddressAddVo;
import com.cyvarel.vo.BuyDetailVo;
import com.cyvarel.vo.OrderSubmitVo;
import com.cyvarel.vo.PerformInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/** Shows, buying, orders and e-tickets, through the app's screens against the replacement server. */
public class BuyTest extends AppTestCase {
    /**
     * One number serves as the signed-in account (with password 123456), as the guest's contact
     * phone and as the inbox that lastCode and smsTo read.
     */
    private static final String PHONE = "13800138005";

    // ---- Show page, collect, pick ----

    @Test
    public void showPageShowsTheShowAndOpensItsDetails() throws Exception {
        PerformMainActivity show = show(1);
        assertEquals("星光之夜流行金曲演唱会", text(show, R.id.txt_reserve_title));
        assertEquals("售票中", text(show, R.id.txt_statu));
        assertEquals("场馆：南宁体育中心体育场", text(show, R.id.txt_reserve_venues));
        assertEquals(View.VISIBLE, show.findViewById(R.id.btn_booking).getVisibility());
        assertEquals(View.GONE, show.findViewById(R.id.btn_onlineseat).getVisibility());
        click(show, R.id.llyorderdetails);
        Activity intro = follow(show, OrderDetailsIntroduceActivity.class);
        assertEquals("经典流行金曲一晚唱尽，乐队现场伴奏，适合全家观看。", text(intro, R.id.text_perform_details));
    }

    @Test
    public void collectAndUncollectAShow() throws Exception {
        // The controller is kept, not just the activity, because comeBack needs it to pause and
        // resume the page.
        ActivityController<PerformMainActivity> page = Robolectric.buildActivity(PerformMainActivity.class,
                new Intent().putExtra("id", 1)).setup();
        PerformMainActivity show = page.get();
        waitFor(() -> text(show, R.id.txt_statu).length() > 0);
        click(show, R.id.top_coll);
        // Signed out, the collect tap leads to the login screen instead of reaching the server.
        assertEquals(LogInActivity.class.getName(), shadowOf(show).getNextStartedActivity().getComponent().getClassName());
        signIn(PHONE, "123456");
        // Resuming makes the page redo its collect check with the new session, so the next tap
        // adds the show rather than asking for login again.
        comeBack(page);
        click(show, R.id.top_coll);
        waitForToast("添加收藏成功。");
        // Coming back, the check must see the collection, so a tap removes it.
        comeBack(page);
        click(show, R.id.top_coll);
        waitForToast("取消收藏成功。");
    }

    @Test
    public void pickPricesAndCountsThenConfirm() throws Exception {
        PerformMainPickActivity pick = pick(1, R.id.btn_booking);
        assertEquals(View.VISIBLE, pick.findViewById(R.id.txt_price_notify).getVisibility());
        // The first price tile, then the first set-ticket tile; each choice adds a bar, hence two
        // bars.
        click(tile(pick, R.id.layout_price, 0));
        click(tile(pick, R.id.layout_price_group, 0));
        LinearLayout bars = pick.findViewById(R.id.price_item_bars);
        assertEquals(2, bars.getChildCount());
        click(bars.getChildAt(1).findViewById(R.id.close_icon));
        assertEquals(1, bars.getChildCount());
        View bar = bars.getChildAt(0);
        // The count starts at 1: two adds make 3 and one delete brings it to 2.
        click(bar.findViewById(R.id.add));
        click(bar.findViewById(R.id.add));
        click(bar.findViewById(R.id.delete));
        assertEquals("2", ((TextView) bar.findViewById(R.id.edit_count)).getText().toString());
        click(pick, R.id.order_comfirm);
        Intent order = shadowOf(pick).getNextStartedActivity();
        assertEquals(OrderSubmitActivity.class.getName(), order.getComponent().getClassName());
        // The chosen prices travel as a JSON list in the priceList extra; id 111 below is the same
        // price id that placeOrder orders.
        List<BuyDetailVo> buys = new Gson().fromJson(order.getStringExtra("priceList"), new TypeToken<List<BuyDetailVo>>() {}.getType());
        assertEquals(1, buys.size());
        assertEquals("180", buys.get(0).getPriceDate().getPrice());
        assertEquals(2, (int) buys.get(0).getBuyCount());
        OrderSubmitVo submit = (OrderSubmitVo) order.getSerializableExtra("ordersubmit");
        // getValue holds the picked price entries and getDate the chosen performance time.
        assertEquals(111, (int) submit.getValue().get(0).getId());
        assertEquals("2027/01/15 19:30", submit.getDate());
        // The pick screen finishes once it has handed the order over.
        assertTrue(pick.isFinishing());
    }

    @Test
    public void aSetTicketTappedOffIsNotOrdered() throws Exception {
        PerformMainPickActivity pick = pick(1, R.id.btn_booking);
        click(tile(pick, R.id.layout_price, 0));
        click(tile(pick, R.id.layout_price_group, 0));
        // A second tap on the same set tile deselects it, so only the 180 price reaches the order
        // screen and the total is 180.0.
        click(tile(pick, R.id.layout_price_group, 0));
        click(pick, R.id.order_comfirm);
        OrderSubmitActivity order = follow(pick, OrderSubmitActivity.class);
        ViewGroup lines = order.findViewById(R.id.layout_price_show_panel);
        assertEquals(1, lines.getChildCount());
        assertEquals("180元", ((TextView) lines.getChildAt(0).findViewById(R.id.txt_price)).getText().toString());
        assertEquals("￥ 180.0", text(order, R.id.total_price));
    }

    @Test
    public void soldOutAndReserveOnlyPricesOpenTheirForms() throws Exception {
        PerformMainPickActivity pick = pick(1, R.id.btn_booking);
        // The fourth tile of show 1, and the first tile of show 6 reached through its per-record
        // button, open their own forms instead of adding bars.
        click(tile(pick, R.id.layout_price, 3));
        assertEquals(LockRecordActivity.class.getName(), shadowOf(pick).getNextStartedActivity().getComponent().getClassName());
        PerformMainPickActivity reserve = pick(6, R.id.btn_per_record);
        click(tile(reserve, R.id.layout_price, 0));
        assertEquals(PerRecordActivity.class.getName(), shadowOf(reserve).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- Order screen, seats, payment ----

    @Test
    public void submitACourierOrderToTheDefaultAddressAndPayByAlipay() throws Exception {
        int userId = signIn(PHONE, "123456");
        // defaultoptions=1 makes this the default address, which the courier choice below fills
        // in.
        post("AddUserAddress", "userId=" + userId + "&fallName=李四&phone=13900000000&province=广西&city=南宁&area=青秀区"
                + "&address=民族大道1号&defaultoptions=1");
        OrderSubmitActivity order = orderScreen(1);
        // The e-ticket option is preselected and the phone comes from the signed-in account.
        assertTrue(((RadioButton) order.findViewById(R.id.eticket_button)).isChecked());
        assertEquals(PHONE, text(order, R.id.edit_phone));
        click(order, R.id.deliver_button);
        // The address arrives asynchronously after choosing courier delivery, hence the wait.
        waitFor(() -> text(order, R.id.edit_address).equals("广西 南宁 青秀区"));
        assertEquals("李四", text(order, R.id.edit_name));
        // The address list hands back another address.
        click(order, R.id.txt_addr_manage);
        Intent list = shadowOf(order).getNextStartedActivity();
        AddressAddVo other = new Gson().fromJson("{\"fallName\":\"赵六\",\"phone\":\"13900000001\",\"province\":\"广西\","
                + "\"city\":\"柳州\",\"area\":\"城中区\",\"address\":\"五一路2号\"}", AddressAddVo.class);
        // receiveResult delivers the address list's answer through onActivityResult, as if that
        // screen had returned this address.
        shadowOf(order).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("AddressVo", other));
        assertEquals("广西 柳州 城中区", text(order, R.id.edit_address));
        click(order, R.id.alipay_layout);
        click(order, R.id.btn_sumbit_order);
        // The pay screen opens only after the server has accepted the order, so the test waits on
        // peek without consuming the intent.
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        PayDemoActivity pay = follow(order, PayDemoActivity.class);
        // The order screen records the placed order's code and id in these static fields, which
        // later tests read as well.
        String code = CyvaRelApplication.currentOrderCode;
        assertTrue(payText(pay).contains("out_trade_no=\"" + code + "\""));
        OrderDetailActivity detail = detail(CyvaRelApplication.currentOrderId, code);
        // The detail must show the address picked from the list, not the default one added first.
        assertEquals("广西柳州城中区五一路2号", text(detail, R.id.txt_order_detail_address));
        assertEquals("赵六", text(detail, R.id.txt_order_detail_name));
    }

    @Test
    public void chooseSeatsOnlineThenOrderThem() throws Exception {
        PerformMainActivity show = show(2);
        click(show, R.id.btn_onlineseat);
        PerformMainSitePickActivity site = follow(show, PerformMainSitePickActivity.class);
        LinearLayout dates = site.findViewById(R.id.layout_time);
        // Waits for both performance dates to be listed; tapping the first opens the seat page for
        // it.
        waitFor(() -> dates.getChildCount() == 2);
        click(dates.getChildAt(0));
        WebViewActivity web = follow(site, WebViewActivity.class);
        WebView page = web.findViewById(R.id.webviewempty);
        assertEquals("http://127.0.0.1:18089/wpiao/seat?code=WP1001", shadowOf(page).getLastLoadedUrl());
        // The seat page's form: two seats of area 2, then the site sends the browser to its confirm URL.
        HttpURLConnection confirm = (HttpURLConnection) new URL("http://127.0.0.1:18089/wpiao/confirm?code=WP1001&seat=2-1-3,2-1-4").openConnection();
        confirm.setInstanceFollowRedirects(false);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, confirm.getHeaderField("Location"));
        waitFor(() -> shadowOf(web).peekNextStartedActivity() != null);
        OrderSubmitActivity order = follow(web, OrderSubmitActivity.class);
        ViewGroup lines = order.findViewById(R.id.layout_price_show_panel);
        assertEquals(2, lines.getChildCount());
        // Seat 2-1-3 is shown by its row and seat, and the two seats together come to 240.
        assertEquals("1排 3", ((TextView) lines.getChildAt(0).findViewById(R.id.txt_price)).getText().toString());
        assertEquals("￥ 240.0", text(order, R.id.total_price));
        assertEquals(View.VISIBLE, order.findViewById(R.id.pay_choose_layout).getVisibility());
    }

    @Test
    public void payAnUnpaidOrderFromItsDetail() throws Exception {
        signIn(PHONE, "123456");
        // An order placed over HTTP starts unpaid, which is why its detail shows the button bar.
        JsonObject placed = placeOrder("1");
        OrderDetailActivity detail = detail(placed.get("id").getAsInt(), placed.get("orderid").getAsString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.button_bar).getVisibility());
        click(detail, R.id.alipay_layout);
        click(detail, R.id.submit_button);
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        PayDemoActivity pay = follow(detail, PayDemoActivity.class);
        assertTrue(payText(pay).contains("out_trade_no=\"" + placed.get("orderid").getAsString() + "\""));
    }

    @Test
    public void guestOrderWithoutPaymentEndsOnTheTipThatLeadsToTheOrder() throws Exception {
        // Show 9 offers no payment choice, so the guest path ends on a tip screen instead of a pay
        // screen.
        OrderSubmitActivity order = orderScreen(9);
        assertEquals(View.GONE, order.findViewById(R.id.pay_choose_layout).getVisibility());
        type(order, R.id.edit_name, "王五");
        type(order, R.id.edit_phone, PHONE);
        click(order, R.id.getValidateCode);
        waitForToast("验证码已发送，请查收。");
        // lastCode reads the code the server sent to PHONE, so the code typed is the right one.
        type(order, R.id.edit_validate_code, lastCode(PHONE));
        click(order, R.id.btn_sumbit_order);
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        // A successful guest order also signs that phone in.
        assertEquals(PHONE, Settings.getUserPhone());
        TipToUserOrderActivity tip = follow(order, TipToUserOrderActivity.class);
        String code = CyvaRelApplication.currentOrderCode;
        assertTrue(text(tip, R.id.tip).contains("订单号：" + code + "，查看订单详情"));
        // The tip text itself is the link to the order detail.
        click(tip, R.id.tip);
        OrderDetailActivity detail = follow(tip, OrderDetailActivity.class);
        waitFor(() -> text(detail, R.id.txt_order_detail_orderid).equals(code));
        assertEquals("预订未支付", text(detail, R.id.txt_order_detail_state));
    }

    // ---- My orders, order detail, e-tickets ----

    @Test
    public void myOrdersInTheirTabs() throws Exception {
        signIn(PHONE, "123456");
        JsonObject paid = placeOrder("1");
        JsonObject unpaid = placeOrder("3");
        // markPaid changes the order on the server only, so the tabs below split the two orders
        // into one paid and one unpaid.
        server.markPaid(paid.get("orderid").getAsString());
        ActivityController<UserOrderActivity> screen = Robolectric.buildActivity(UserOrderActivity.class).setup();
        UserOrderActivity orders = screen.get();
        assertEquals(2, rows(orders, AllOrderFragment.class).getAdapter().getCount());
        click(orders, R.id.unpay_button);
        ListView unpay = rows(orders, UnpayOrderFragment.class);
        // The row is built straight from the adapter, so the checks don't depend on the list
        // having laid out its children.
        View row = unpay.getAdapter().getView(0, null, unpay);
        assertEquals(1, unpay.getAdapter().getCount());
        assertEquals(unpaid.get("orderid").getAsString(), ((TextView) row.findViewById(R.id.txt_order_id)).getText().toString());
        // performItemClick fires the list's item listener for position 0, which must start the
        // detail with that order's id and code.
        unpay.performItemClick(row, 0, 0);
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(unpaid.get("id").getAsInt(), detail.getIntExtra("id", 0));
        assertEquals(unpaid.get("orderid").getAsString(), detail.getStringExtra("orderid"));
        click(orders, R.id.paid_button);
        ListView paidRows = rows(orders, PaidOrderFragment.class);
        assertEquals(1, paidRows.getAdapter().getCount());
        // After recreation exactly one tab fragment may be shown and the All tab must be checked
        // again, so restored fragments don't pile up with new ones.
        UserOrderActivity recreated = screen.recreate().get();
        assertEquals(1, shownFragments(recreated));
        assertTrue(((RadioButton) recreated.findViewById(R.id.all_button)).isChecked());
    }

    @Test
    public void orderDetailOpensItsShowAndCancels() throws Exception {
        signIn(PHONE, "123456");
        JsonObject placed = placeOrder("3");
        OrderDetailActivity detail = detail(placed.get("id").getAsInt(), placed.get("orderid").getAsString());
        assertEquals("待付款", text(detail, R.id.txt_order_detail_state));
        click(detail, R.id.ll_order_info);
        // placeOrder always orders perform 1, so the show opened from the detail has id 1.
        assertEquals(1, shadowOf(detail).getNextStartedActivity().getIntExtra("id", 0));
        click(detail, R.id.cancel_button);
        confirmDialog();
        waitForToast("取消订单成功。");
        assertTrue(detail.isFinishing());
        // An unknown id leaves the detail empty, and its show row must then start nothing.
        OrderDetailActivity missing = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("id", 999)).setup().get();
        waitForToast("获取订单详细信息错误。");
        click(missing, R.id.ll_order_info);
        assertNull(shadowOf(missing).getNextStartedActivity());
    }

    @Test
    public void myETicketsAndResendingOne() throws Exception {
        signIn(PHONE, "123456");
        JsonObject placed = placeOrder("1");
        // Once paid, the order yields one e-ticket row.
        server.markPaid(placed.get("orderid").getAsString());
        ETicketListActivity tickets = Robolectric.buildActivity(ETicketListActivity.class).setup().get();
        ListView list = tickets.findViewById(R.id.eticket_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        String code = ((TextView) row.findViewById(R.id.txt_eticket_code)).getText().toString();
        list.performItemClick(row, 0, 0);
        EticketDetailActivity ticket = follow(tickets, EticketDetailActivity.class);
        waitFor(() -> text(ticket, R.id.txt_eticket_code).equals(code));
        assertEquals("未使用", text(ticket, R.id.txt_eticket_statue));
        click(ticket, R.id.btn_eticket_resend);
        confirmDialog();
        waitForToast("电子票发送成功。");
        List<String> texts = server.smsTo(PHONE);
        // The newest message sent to PHONE must carry the ticket's code.
        assertTrue(texts.get(texts.size() - 1).contains(code));
        EticketDetailActivity missing = Robolectric.buildActivity(EticketDetailActivity.class, new Intent().putExtra("id", 999)).setup().get();
        waitForToast("获取订单详细信息错误。");
        // Neither the show row nor resend may start anything for an unknown ticket.
        click(missing, R.id.ll_order_info);
        click(missing, R.id.btn_eticket_resend);
        assertNull(shadowOf(missing).getNextStartedActivity());
    }

    // ---- Rules ----

    @Test
    public void confirmWithoutAPriceIsRefused() throws Exception {
        PerformMainPickActivity pick = pick(1, R.id.btn_booking);
        // Without a price picked, confirm only toasts and stays on the pick screen.
        click(pick, R.id.order_comfirm);
        waitForToast("您还没有选择相应票价");
        assertNull(shadowOf(pick).getNextStartedActivity());
    }

    @Test
    public void anEndedShowCannotBeBooked() throws Exception {
        // Show 8 has ended, so its booking button refuses with a toast instead of opening the pick
        // screen.
        PerformMainActivity show = show(8);
        click(show, R.id.btn_booking);
        waitForToast("项目已经结束");
        assertNull(shadowOf(show).getNextStartedActivity());
    }

    @Test
    public void onlyTheShowsDeliveryWaysAreOffered() throws Exception {
        // Show 18 allows e-ticket and pick-up but not courier delivery.
        OrderSubmitActivity order = orderScreen(18);
        assertEquals(View.VISIBLE, order.findViewById(R.id.eticket_button).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.deliver_button).getVisibility());
        assertEquals(View.VISIBLE, order.findViewById(R.id.take_button).getVisibility());
        // putExtra changes and returns the first screen's own intent, so the second screen gets
        // the same extras with only performInfo replaced, here by a show whose vPsfs is empty.
        Intent none = order.getIntent().putExtra("performInfo", new Gson().fromJson("{\"id\":\"18\",\"vPsfs\":\"\"}", PerformInfo.class));
        OrderSubmitActivity refused = Robolectric.buildActivity(OrderSubmitActivity.class, none).setup().get();
        // A show with no delivery ways can't be ordered: the screen toasts and closes itself.
        waitForToast("该项目没有配置相应的配送方式，请您联系客服。");
        assertTrue(refused.isFinishing());
    }

    @Test
    public void aGuestWithAWrongCodeGetsNoOrder() throws Exception {
        OrderSubmitActivity order = orderScreen(9);
        type(order, R.id.edit_name, "王五");
        type(order, R.id.edit_phone, PHONE);
        click(order, R.id.getValidateCode);
        waitForToast("验证码已发送，请查收。");
        // Appending a digit makes the code wrong whatever lastCode returns.
        type(order, R.id.edit_validate_code, lastCode(PHONE) + "9");
        click(order, R.id.btn_sumbit_order);
        waitForToast("验证码不正确");
        assertNull(shadowOf(order).getNextStartedActivity());
        // A refused guest order leaves no session behind.
        assertTrue(Settings.notLogin());
    }

    @Test
    public void anExpiredSessionLogsOutAndOpensLogin() throws Exception {
        signIn(PHONE, "123456");
        // The server won't know this sid, which the app must treat as an expired session.
        Settings.setSid("expired");
        OrderSubmitActivity order = orderScreen(9);
        click(order, R.id.btn_sumbit_order);
        waitForToast("登录超时，请重新登录。");
        assertTrue(Settings.notLogin());
        // Robolectric reports -1 as the request code of an activity started with plain
        // startActivity, so no result is delivered back to onActivityResult.
        ShadowActivity.IntentForResult login = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(LogInActivity.class.getName(), login.intent.getComponent().getClassName());
        // The login screen's back answers RESULT_OK with no data: the order screen must not take it as an address.
        assertEquals(-1, login.requestCode);
    }

    @Test
    public void aPaidOrderCannotBeCancelled() throws Exception {
        signIn(PHONE, "123456");
        JsonObject placed = placeOrder("3");
        // The detail is opened while the order is unpaid, then the order is paid behind its back,
        // so the cancel it still offers is refused by the server.
        OrderDetailActivity detail = detail(placed.get("id").getAsInt(), placed.get("orderid").getAsString());
        server.markPaid(placed.get("orderid").getAsString());
        click(detail, R.id.cancel_button);
        confirmDialog();
        waitForToast("取消订单失败。");
        assertFalse(detail.isFinishing());
        // Reopened, the now paid order shows no button bar.
        OrderDetailActivity again = detail(placed.get("id").getAsInt(), placed.get("orderid").getAsString());
        assertEquals(View.GONE, again.findViewById(R.id.button_bar).getVisibility());
    }

    @Test
    public void thePaymentStandInsLeaveTheOrderUnpaid() throws Exception {
        signIn(PHONE, "123456");
        OrderSubmitActivity order = orderScreen(1);
        // The WeChat choice fails with a toast, yet the order has already been placed, as its
        // recorded code shows.
        click(order, R.id.weixin_layout);
        click(order, R.id.btn_sumbit_order);
        waitForToast("您的微信版本不支持支付功能!");
        String code = CyvaRelApplication.currentOrderCode;
        OrderDetailActivity detail = detail(CyvaRelApplication.currentOrderId, code);
        click(detail, R.id.alipay_layout);
        click(detail, R.id.submit_button);
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // Paying from the detail doesn't complete either: the pay screen's text ends by reporting
        // the order unpaid, and the order stays awaiting payment.
        assertTrue(payText(follow(detail, PayDemoActivity.class)).endsWith("未支付：本机没有支付宝"));
        OrderDetailActivity after = detail(CyvaRelApplication.currentOrderId, code);
        assertEquals("待付款", text(after, R.id.txt_order_detail_state));
    }

    // ---- Helpers ----

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from Robolectric's queue, which is why waits
        // elsewhere use peekNextStartedActivity and leave the intent for this method.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The next screen is built from the very intent that was started, so it sees the same
        // extras.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static PerformMainActivity show(int id) throws InterruptedException {
        PerformMainActivity show = Robolectric.buildActivity(PerformMainActivity.class, new Intent().putExtra("id", id)).setup().get();
        // A non-empty status text is the sign that the show's details have arrived.
        waitFor(() -> text(show, R.id.txt_statu).length() > 0);
        return show;
    }

    /** The pick screen that the show's button opens, with its prices loaded. */
    private static PerformMainPickActivity pick(int showId, int button) throws InterruptedException {
        PerformMainActivity show = show(showId);
        click(show, button);
        PerformMainPickActivity pick = follow(show, PerformMainPickActivity.class);
        // Waits until the price grid has children, that is until the prices have loaded.
        waitFor(() -> ((ViewGroup) pick.findViewById(R.id.layout_price)).getChildCount() > 0);
        return pick;
    }

    private static TextView tile(Activity pick, int grid, int index) {
        // Each grid cell is a container whose first child is the tappable TextView; index counts
        // cells in grid order.
        return (TextView) ((ViewGroup) ((ViewGroup) pick.findViewById(grid)).getChildAt(index)).getChildAt(0);
    }

    /** The order screen for the first price of the show's first date. */
    private static OrderSubmitActivity orderScreen(int showId) throws InterruptedException {
        PerformMainPickActivity pick = pick(showId, R.id.btn_booking);
        click(tile(pick, R.id.layout_price, 0));
        click(pick, R.id.order_comfirm);
        return follow(pick, OrderSubmitActivity.class);
    }

    private static OrderDetailActivity detail(int id, String code) throws InterruptedException {
        Intent intent = new Intent().putExtra("id", id).putExtra("orderid", code);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The shown order code equals the expected one only once the detail has loaded.
        waitFor(() -> text(detail, R.id.txt_order_detail_orderid).equals(code));
        return detail;
    }

    /** Two tickets of show 1's first price, ordered over HTTP as the order screen does; the answer holds id and orderid. */
    private static JsonObject placeOrder(String deliverTitle) throws Exception {
        // Needs a prior signIn, since it sends the stored sid and user id; it orders two of price
        // id 111, the first price of show 1 seen in the pick test.
        return post("AddOrder", "sid=" + Settings.getSid() + "&member_id=" + Settings.getUserId() + "&perform_id=1"
                + "&date=2027/01/15 19:30&userName=张三&contactPhone=" + PHONE + "&deliverTitle=" + deliverTitle
                + "&values=[{\"id\":111,\"number\":2}]");
    }

    private static ListView rows(Activity orders, Class<? extends Fragment> tab) throws InterruptedException {
        // The tab is matched by exact class, so a subclass wouldn't count, and a tab that isn't
        // added fails the test.
        for (Fragment fragment : orders.getFragmentManager().getFragments()) {
            if (fragment.getClass() == tab) {
                ListView list = fragment.getView().findViewById(R.id.order_list);
                waitFor(() -> list.getAdapter() != null);
                return list;
            }
        }
        throw new AssertionError(tab + " not shown");
    }

    private static String payText(Activity pay) {
        // The pay screen's content is a single TextView whose text holds the order string and the
        // outcome.
        return ((TextView) ((ViewGroup) pay.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    /** Pauses and resumes the show page, as on coming back to it, and waits for its collect check. */
    private static void comeBack(ActivityController<PerformMainActivity> page) throws InterruptedException {
        ImageView icon = page.get().findViewById(R.id.top_coll);
        Drawable before = icon.getDrawable();
        page.pause().resume();
        // The drawables are compared by identity, so the wait ends only when the icon is given a
        // new Drawable object.
        waitFor(() -> icon.getDrawable() != before);
    }

    private static void confirmDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the click's follow-up work on the main thread before the
        // test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
