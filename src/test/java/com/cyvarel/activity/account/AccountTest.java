/*
 * Covers the account screens end to end against the test backend: registration, password recovery
 * and change, the account and profile screens, collections, and reservation and shortage records.
 * Each test fills a form through the AppTestCase helpers and then checks both the screen (toasts,
 * labels, whether it finishes) and the server side. Server-side checks use login, which posts
 * MemberLogin and reads its result code, or server.smsTo for the messages sent. getCode is the
 * shared SMS step, and because each screen names its code field differently, the caller passes
 * that field's id.
 */
package com.cyvarel.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvarel.AppTestCase;
import com.cyvarel.R;
import com.cyvarel.activity.address.AddressManageActivity;
import com.cyvarel.data.Settings;
import com.cyvarel.fragments.LackListFragment;
import com.cyvarel.fragments.PerRecordFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class AccountTest extends AppTestCase {
    private static final String PHONE = "13800000001";

    /**
     * The send toast is awaited before lastCode because the code exists only once the server has
     * answered; the button label is read right afterwards, so it shows the countdown's first
     * value.
     */
    private static String getCode(Activity a, int codeField) throws InterruptedException {
        type(a, R.id.input_phone, PHONE);
        click(a, R.id.getValidateCode);
        waitForToast("验证码已发送，请查收。");
        type(a, codeField, lastCode(PHONE));
        return text(a, R.id.getValidateCode);
    }

    private static int login(String password) throws Exception {
        // The tests treat result 0 as a successful login and -1 as a rejected password.
        return post("MemberLogin", "userPhone=" + PHONE + "&userPassword=" + password).get("result").getAsInt();
    }

    @Test
    public void smsCodeStartsSixtySecondCountdown() throws Exception {
        RegisterActivity a = Robolectric.setupActivity(RegisterActivity.class);
        assertEquals("60秒重新获取", getCode(a, R.id.edit_validate_code));
        assertFalse(a.findViewById(R.id.getValidateCode).isClickable());
        assertEquals(1, server.smsTo(PHONE).size());
        // Idling past sixty seconds lets the countdown run out, and the extra two seconds give a
        // margin over the last tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        assertEquals("获取验证码", text(a, R.id.getValidateCode));
        assertTrue(a.findViewById(R.id.getValidateCode).isClickable());
    }

    @Test
    public void registerThenLogIn() throws Exception {
        RegisterActivity a = Robolectric.setupActivity(RegisterActivity.class);
        getCode(a, R.id.edit_validate_code);
        type(a, R.id.edit_register_password, "abc123");
        type(a, R.id.edit_register_password_repeat, "abc123");
        click(a, R.id.btn_register);
        waitFor(a::isFinishing);
        assertEquals("注册成功。", ShadowToast.getTextOfLatestToast());
        // Proves the account was really created with the chosen password, not just that the screen
        // closed.
        assertEquals(0, login("abc123"));
    }

    @Test
    public void registerChecksInputAndCode() throws Exception {
        RegisterActivity a = Robolectric.setupActivity(RegisterActivity.class);
        // Input is checked in order: an empty phone is caught first.
        click(a, R.id.btn_register);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.input_phone, "1380000");
        click(a, R.id.getValidateCode);
        assertEquals("手机号不足11位，请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // A number shorter than 11 digits is refused before any request, so no SMS reaches it.
        assertTrue(server.smsTo("1380000").isEmpty());
        type(a, R.id.input_phone, PHONE);
        type(a, R.id.edit_validate_code, "000000");
        type(a, R.id.edit_register_password, "abc123");
        type(a, R.id.edit_register_password_repeat, "abc124");
        // Mismatched passwords are caught on the device, before the made-up code is ever sent.
        click(a, R.id.btn_register);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edit_register_password_repeat, "abc123");
        click(a, R.id.btn_register);
        // Only the server can reject the code, so the test waits for its toast.
        waitForToast("验证码不正确。");
        // A failed registration leaves the form open for another try.
        assertFalse(a.isFinishing());
    }

    @Test
    public void findBackPasswordThenLogIn() throws Exception {
        signIn(PHONE, "old111");
        // Clearing the stored session makes the recovery run as a logged-out user while the
        // account stays on the server.
        Settings.clear();
        PasswordFindBack a = Robolectric.setupActivity(PasswordFindBack.class);
        getCode(a, R.id.phone_code);
        type(a, R.id.edit_new_password, "new222");
        type(a, R.id.edit_new_password_repeat, "new222");
        click(a, R.id.btn_edit_password);
        waitFor(a::isFinishing);
        assertEquals("密码找回成功。", ShadowToast.getTextOfLatestToast());
        assertEquals(0, login("new222"));
        // The old password must stop working, not just the new one start.
        assertEquals(-1, login("old111"));
    }

    @Test
    public void findBackChecksInputAndCode() throws Exception {
        signIn(PHONE, "old111");
        PasswordFindBack a = Robolectric.setupActivity(PasswordFindBack.class);
        // The phone check fires even though a session exists, because the field starts empty.
        click(a, R.id.btn_edit_password);
        assertEquals("请填写手机。", ShadowToast.getTextOfLatestToast());
        type(a, R.id.input_phone, PHONE);
        type(a, R.id.phone_code, "000000");
        type(a, R.id.edit_new_password, "new222");
        type(a, R.id.edit_new_password_repeat, "new333");
        click(a, R.id.btn_edit_password);
        assertEquals("两次密码输入不一致。", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edit_new_password_repeat, "new222");
        click(a, R.id.btn_edit_password);
        waitForToast("验证码不正确。");
        // A wrong code leaves the stored password unchanged.
        assertEquals(0, login("old111"));
    }

    @Test
    public void accountInfoLinksAndLogOut() throws Exception {
        signIn(PHONE, "abc123");
        AccountInfoActivity a = Robolectric.setupActivity(AccountInfoActivity.class);
        // The phone appears only after the profile request returns, so the links are clicked after
        // that.
        waitFor(() -> PHONE.equals(text(a, R.id.txt_user_id)));
        click(a, R.id.rl_user_address);
        assertEquals(AddressManageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.rl_user_password);
        assertEquals(PasswordEditActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.btn_exit);
        // Logging out clears the session in Settings and closes the screen.
        assertTrue(Settings.notLogin());
        assertTrue(a.isFinishing());
    }

    @Test
    public void changePasswordChecksTheOldOne() throws Exception {
        signIn(PHONE, "old111");
        PasswordEditActivity a = Robolectric.setupActivity(PasswordEditActivity.class);
        type(a, R.id.edit_old_password, "wrong1");
        type(a, R.id.edit_new_password, "new222");
        type(a, R.id.edit_new_password_repeat, "new333");
        // The mismatched repeat is caught locally; after fixing it, the wrong old password makes
        // the server refuse, yet the screen still finishes and the session survives.
        click(a, R.id.btn_edit_password);
        assertEquals("两次密码输入不一致。", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edit_new_password_repeat, "new222");
        click(a, R.id.btn_edit_password);
        waitForToast("密码修改失败。");
        assertTrue(a.isFinishing());
        assertFalse(Settings.notLogin());

        // A fresh screen is needed because the first one has finished.
        PasswordEditActivity b = Robolectric.setupActivity(PasswordEditActivity.class);
        type(b, R.id.edit_old_password, "old111");
        type(b, R.id.edit_new_password, "new222");
        type(b, R.id.edit_new_password_repeat, "new222");
        click(b, R.id.btn_edit_password);
        waitForToast("密码修改成功,请重新登陆。");
        // A successful change ends the session, and only the new password logs in afterwards.
        assertTrue(Settings.notLogin());
        assertEquals(0, login("new222"));
    }

    @Test
    public void editUserInfo() throws Exception {
        signIn(PHONE, "abc123");
        UserInfoActivity a = Robolectric.setupActivity(UserInfoActivity.class);
        waitFor(() -> PHONE.equals(text(a, R.id.txt_user_id)));
        type(a, R.id.edit_user_name, "李明");
        type(a, R.id.edit_user_phone, "07712345678");
        click(a, R.id.btn_save_user_info);
        waitForToast("修改用户资料成功。");
        // A second screen reloads the profile from the server, which proves the save persisted
        // rather than only changing the open form.
        UserInfoActivity b = Robolectric.setupActivity(UserInfoActivity.class);
        waitFor(() -> "李明".equals(text(b, R.id.edit_user_name)));
        assertEquals("07712345678", text(b, R.id.edit_user_phone));
    }

    @Test
    public void collectionsList() throws Exception {
        int id = signIn(PHONE, "abc123");
        // The collection is added straight through the API; the row later shows the title of show
        // 1, not the name field x that was sent.
        post("AddUserCollect", "userId=" + id + "&shopId=1&name=x");
        ClectionListActivity a = Robolectric.setupActivity(ClectionListActivity.class);
        ListView list = a.findViewById(R.id.cletion_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        TextView title = list.getAdapter().getView(0, null, list).findViewById(R.id.txt_item_collect_title);
        assertEquals("星光之夜流行金曲演唱会", title.getText().toString());
    }

    @Test
    public void reserveAndShortageRecords() throws Exception {
        int id = signIn(PHONE, "abc123");
        // Both records are created through the API, one for each tab: a reservation for show 1 and
        // a shortage entry for show 3.
        post("addUserReserve", "userId=" + id + "&perform_id=1&performName=星光之夜流行金曲演唱会&num=2&name=李明&phone=" + PHONE + "&remark=r");
        post("AddUserLack", "userId=" + id + "&perform_id=3&showTime=2027-02-20 19:30&num=1&name=李明&mphone=" + PHONE + "&remark=l");
        ActivityController<PerRecordListActivity> screen = Robolectric.buildActivity(PerRecordListActivity.class).setup();
        PerRecordListActivity a = screen.get();
        assertEquals("星光之夜流行金曲演唱会", recordTitle(a, PerRecordFragment.class));
        click(a, R.id.lack_button);
        assertEquals("南国之声交响音乐会", recordTitle(a, LackListFragment.class));
        // After recreation only one fragment may be shown, not the restored tab stacked on a new
        // one.
        assertEquals(1, shownFragments(screen.recreate().get()));
    }

    /**
     * Scans the activity's fragments for the given tab class, waits for that tab's list adapter
     * and returns the project name of its single row; if the tab is absent, the test fails.
     */
    private static String recordTitle(Activity a, Class<?> tab) throws InterruptedException {
        for (Fragment f : a.getFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                ListView list = f.getView().findViewById(R.id.record_list);
                waitFor(() -> list.getAdapter() != null);
                assertEquals(1, list.getAdapter().getCount());
                return ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txt_per_record_project_name)).getText().toString();
            }
        }
        throw new AssertionError("no " + tab);
    }
}
