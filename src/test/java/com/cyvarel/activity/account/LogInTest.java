/*
 * Tests the login screen with a password and with an SMS code, its links to registration and
 * recovery, and the two booking forms (reservation and shortage registration) that need a login.
 * pick builds the intent those forms read, holding a show, a price and a date, and fill enters the
 * contact fields. After a form is submitted, the tests follow the started intent into TipActivity
 * and read the stored record back through the API. For the login-gated cases the tests play
 * LogInActivity's result back to the form by hand with receiveResult.
 */
package com.cyvarel.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvarel.AppTestCase;
import com.cyvarel.MainActivity;
import com.cyvarel.R;
import com.cyvarel.activity.TipActivity;
import com.cyvarel.data.Settings;
import com.cyvarel.vo.ListDateVo;
import com.cyvarel.vo.ListPriceVo;
import com.cyvarel.vo.PerformInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Login and the two registration forms that need it. */
public class LogInTest extends AppTestCase {
    private static final String PHONE = "13800000001";

    /**
     * A successful login must close the screen and store the user id, a session id that is not
     * empty, and the phone as both username and phone.
     */
    private static void assertLoggedIn(LogInActivity a, int id) throws InterruptedException {
        waitFor(a::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(id, Settings.getUserId());
        assertEquals(PHONE, Settings.getUsername());
        assertEquals(PHONE, Settings.getUserPhone());
        assertFalse(Settings.getSid().isEmpty());
    }

    @Test
    public void logInWithPasswordTellsTheMineTab() throws Exception {
        int id = signIn(PHONE, "abc123");
        // signIn sets up the account; clearing Settings logs the app out so the form login starts
        // without a session.
        Settings.clear();
        LogInActivity a = Robolectric.setupActivity(LogInActivity.class);
        click(a, R.id.btnLogin);
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.etxtUserName, PHONE);
        type(a, R.id.etxtPassWord, "wrong1");
        click(a, R.id.btnLogin);
        // A rejected password must leave no partial session behind.
        waitForToast("用户名或密码错误");
        assertTrue(Settings.notLogin());
        type(a, R.id.etxtPassWord, "abc123");
        click(a, R.id.btnLogin);
        assertLoggedIn(a, id);
        // The first recorded broadcast is the fragment-change action, and its extra names the mine
        // tab by its id written as a string.
        Intent broadcast = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(MainActivity.fragmentChange, broadcast.getAction());
        assertEquals(String.valueOf(R.id.mine_button), broadcast.getStringExtra("fragment"));
    }

    @Test
    public void logInWithSmsCode() throws Exception {
        int id = signIn(PHONE, "abc123");
        Settings.clear();
        LogInActivity a = Robolectric.setupActivity(LogInActivity.class);
        click(a, R.id.phone_login_radio);
        // Choosing the phone radio shows the second panel, which holds the phone and code fields.
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.login_panel_sub2).getVisibility());
        type(a, R.id.input_phone, PHONE);
        click(a, R.id.getValidateCode);
        // The countdown label changes as soon as the request goes out, before the send toast
        // arrives.
        assertEquals("60秒重新获取", text(a, R.id.getValidateCode));
        waitForToast("验证码已发送，请查收。");
        type(a, R.id.phone_code, "000000");
        click(a, R.id.btnLogin);
        waitForToast("验证码不正确");
        type(a, R.id.phone_code, lastCode(PHONE));
        click(a, R.id.btnLogin);
        assertLoggedIn(a, id);
    }

    @Test
    public void registerAndFindBackOpenFromLogIn() {
        LogInActivity a = Robolectric.setupActivity(LogInActivity.class);
        click(a, R.id.btnRegist);
        assertEquals(RegisterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.txtforgetPassWord);
        assertEquals(PasswordFindBack.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds the form intent from a show with only an id and a title, a price of 180 and the given
     * date; the extra keys differ in case and must match what each form reads.
     */
    private static Intent pick(String date) {
        ListPriceVo price = new ListPriceVo();
        price.setPrice("180");
        ListDateVo day = new ListDateVo();
        day.setDate(date);
        return new Intent().putExtra("performInfo", new Gson().fromJson("{\"id\":\"1\",\"title\":\"星光之夜流行金曲演唱会\"}", PerformInfo.class))
                .putExtra("ListPriceVo", price).putExtra("listDateVo", day);
    }

    private static void fill(Activity a) {
        type(a, R.id.edit_name, "李明");
        type(a, R.id.edit_phone, PHONE);
        type(a, R.id.edit_remark, "两张连座");
    }

    @Test
    public void reserveRegistrationEndsOnTip() throws Exception {
        int id = signIn(PHONE, "abc123");
        PerRecordActivity a = Robolectric.buildActivity(PerRecordActivity.class, pick("2027/01/15 19:30")).setup().get();
        assertEquals("星光之夜流行金曲演唱会", text(a, R.id.text_title));
        click(a, R.id.add);
        // One click on add raises the count to 2, the num later read back from GetUserReserve.
        assertEquals("2", text(a, R.id.edit_count));
        type(a, R.id.edit_name, "李明");
        type(a, R.id.edit_phone, "1380000");
        // With a short phone and no remark the form counts as incomplete, so submitting only shows
        // the prompt.
        click(a, R.id.btn_register);
        assertEquals("请完善预订登记信息以后提交。", ShadowToast.getTextOfLatestToast());
        fill(a);
        click(a, R.id.btn_register);
        waitFor(a::isFinishing);
        Intent tip = shadowOf(a).getNextStartedActivity();
        // The tip screen is built from the intent the form started, so its title and message come
        // from that intent's extras.
        TipActivity t = Robolectric.buildActivity(TipActivity.class, tip).setup().get();
        assertEquals("预订登记", text(t, R.id.top_title));
        assertEquals("预订登记成功！一旦出票会第一时间通知您！", text(t, R.id.tip));
        click(t, R.id.back_icon);
        assertTrue(t.isFinishing());
        assertEquals("2", post("GetUserReserve", "userId=" + id).getAsJsonArray("rows").get(0).getAsJsonObject().get("num").getAsString());
    }

    @Test
    public void shortageRegistrationEndsOnTip() throws Exception {
        int id = signIn(PHONE, "abc123");
        LockRecordActivity a = Robolectric.buildActivity(LockRecordActivity.class, pick("2027/01/15 19:30")).setup().get();
        // The date given with slashes in pick is shown with dashes, and the server stores the same
        // dashed value as showTime.
        assertEquals("2027-01-15 19:30", text(a, R.id.text_date));
        fill(a);
        click(a, R.id.btn_register);
        waitFor(a::isFinishing);
        Intent tip = shadowOf(a).getNextStartedActivity();
        assertEquals("缺票登记", tip.getStringExtra("title"));
        assertEquals(TipActivity.class.getName(), tip.getComponent().getClassName());
        assertEquals("2027-01-15 19:30", post("GetUserLack", "userId=" + id).getAsJsonArray("rows").get(0).getAsJsonObject().get("showTime").getAsString());
    }

    @Test
    public void registrationNeedsLogInFirst() throws Exception {
        PerRecordActivity a = Robolectric.buildActivity(PerRecordActivity.class, pick("2027/01/15 19:30")).setup().get();
        // Without a session the form starts LogInActivity as soon as it is set up.
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LogInActivity.class.getName(), login.getComponent().getClassName());
        // Reporting RESULT_OK while Settings still holds no session makes the form finish.
        shadowOf(a).receiveResult(login, Activity.RESULT_OK, new Intent());
        assertTrue(a.isFinishing());

        LockRecordActivity lock = Robolectric.buildActivity(LockRecordActivity.class, pick("2027/01/15 19:30")).setup().get();
        LogInActivity backedOut = logInStartedBy(lock);
        backedOut.onBackPressed();
        // Backing out of login sets a result code and intent, and passing them back also closes
        // the form.
        shadowOf(lock).receiveResult(login, shadowOf(backedOut).getResultCode(), shadowOf(backedOut).getResultIntent());
        assertTrue(lock.isFinishing());

        signIn(PHONE, "abc123");
        // signIn leaves a valid account, and clearing Settings removes the session, so this form
        // must ask for login again.
        Settings.clear();
        Intent withoutDateOrPrice = pick("2027/01/15 19:30");
        // The form opens even with neither the date nor the price extra, and after a real login it
        // must stay open and show the show title.
        withoutDateOrPrice.removeExtra("listDateVo");
        withoutDateOrPrice.removeExtra("ListPriceVo");
        PerRecordActivity form = Robolectric.buildActivity(PerRecordActivity.class, withoutDateOrPrice).setup().get();
        LogInActivity in = logInStartedBy(form);
        type(in, R.id.etxtUserName, PHONE);
        type(in, R.id.etxtPassWord, "abc123");
        click(in, R.id.btnLogin);
        waitFor(in::isFinishing);
        shadowOf(form).receiveResult(login, shadowOf(in).getResultCode(), shadowOf(in).getResultIntent());
        assertFalse(form.isFinishing());
        assertEquals("星光之夜流行金曲演唱会", text(form, R.id.text_title));
    }

    /**
     * Builds the login screen from the intent the form started, so it gets the same extras.
     */
    private static LogInActivity logInStartedBy(Activity form) {
        return Robolectric.buildActivity(LogInActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
    }
}
