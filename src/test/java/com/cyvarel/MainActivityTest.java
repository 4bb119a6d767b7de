/*
 * Robolectric tests of the main screen against the replacement backend. They cover the home list
 * and banner, tab switching and the mine tab's name, the message tab's web page and back key, the
 * login check and navigation on the mine tab, the update dialog and download, and pressing back
 * twice to leave. Every test enters through start, which waits until the server's home data fills
 * the list. Users are made with signIn, which writes Settings directly, so a screen shows them
 * only once it refreshes, as the tab test does by switching tabs.
 */
package com.cyvarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvarel.activity.account.AccountInfoActivity;
import com.cyvarel.activity.account.ClectionListActivity;
import com.cyvarel.activity.account.ETicketListActivity;
import com.cyvarel.activity.account.LogInActivity;
import com.cyvarel.activity.account.PerRecordListActivity;
import com.cyvarel.activity.account.UserInfoActivity;
import com.cyvarel.activity.account.UserOrderActivity;
import com.cyvarel.activity.address.AddressManageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class MainActivityTest extends AppTestCase {

    private MainActivity start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.xlivPerform);
        // The adapter is read on every poll because it is set only when the server's answer is
        // handled on the main looper.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        return activity;
    }

    private TextView mineName(MainActivity activity) {
        return (TextView) activity.findViewById(R.id.txt_user_simple_info);
    }

    @Test
    public void startShowsTheServersHomeListAndBanner() throws Exception {
        MainActivity activity = start();
        ListView list = (ListView) activity.findViewById(R.id.xlivPerform);
        // The row at position 1 must show this title from the server's data.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("星光之夜流行金曲演唱会", ((TextView) row.findViewById(R.id.perform_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_banner_type).getVisibility());
        // No update dialog appears while the server keeps its default version.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void tabsSwitchAndTheMineTabRefreshesItsName() throws Exception {
        MainActivity activity = start();
        click(activity, R.id.mine_button);
        // Before login the mine tab shows the login prompt; after signIn writes Settings, leaving
        // the tab and coming back shows the phone as the name.
        assertEquals("登录/注册", mineName(activity).getText().toString());
        signIn("13800000001", "secret1");
        click(activity, R.id.home_button);
        click(activity, R.id.mine_button);
        assertEquals("13800000001", mineName(activity).getText().toString());
        // With the mine tab shown the home list is hidden.
        assertFalse(activity.findViewById(R.id.xlivPerform).isShown());

        click(activity, R.id.validate_button);
        assertTrue(mineName(activity).isShown());

        // A second activity on the mine tab is recreated as on rotation, and exactly one fragment
        // must be visible afterwards, not none and not two tabs at once.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        click(screen.get(), R.id.mine_button);
        assertEquals(1, shownFragments(screen.recreate().get()));
    }

    @Test
    public void messageTabShowsTheNewsAndBackStepsBack() throws Exception {
        MainActivity activity = start();
        click(activity, R.id.message_button);
        WebView web = (WebView) activity.findViewById(R.id.webviewempty);
        String news = activity.getString(R.string.news);
        // The message tab loads the news string itself as the URL.
        assertEquals(news, shadowOf(web).getLastLoadedUrl());
        // The page was shown, then its first item's link followed.
        shadowOf(web).pushEntryToHistory(news);
        shadowOf(web).pushEntryToHistory(news + "/1");
        // With two pages in history, back goes to the previous page in the web view instead of
        // closing the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(news, web.getUrl());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void mineTabAsksForLoginThenOpensEachRow() throws Exception {
        MainActivity activity = start();
        click(activity, R.id.mine_button);
        // Without a logged-in user a row opens LogInActivity instead of its own screen.
        click(activity, R.id.ll_order_item);
        assertEquals(LogInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        signIn("13800000002", "secret2");
        // rows and screens are paired by index; getNextStartedActivity takes the started intent
        // off the queue, so each check sees only its own click.
        int[] rows = {R.id.rl_user_info_bar, R.id.ll_order_item, R.id.ll_eticket_item, R.id.ll_clection_item,
                R.id.ll_book_item, R.id.ll_userinfo_item, R.id.ll_setting_item};
        Class<?>[] screens = {AccountInfoActivity.class, UserOrderActivity.class, ETicketListActivity.class,
                ClectionListActivity.class, PerRecordListActivity.class, UserInfoActivity.class, AddressManageActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(activity, rows[i]);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void anotherVersionOffersTheUpdateWhichDownloadsAndOpensTheInstaller() throws Exception {
        // The server reports version 1.1, so start shows the update dialog with the version and
        // the notice text.
        server.setAppVersion("1.1");
        MainActivity later = start();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本:1.1, 是否更新?1. 新增在线选座；2. 电子票可重新发送到手机。", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the dismissal the negative button queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // With external storage mounted the download can be saved; the positive button then
        // downloads, finishes the activity and starts an installer intent for a non-empty apk
        // file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity activity = start();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(install.getData().getPath()).length() > 0);
        // The first activity, whose dialog was declined, stays open.
        assertFalse(later.isFinishing());
    }

    @Test
    public void backOnceWarnsAndTwiceLeaves() throws Exception {
        MainActivity activity = start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back only shows the warning toast; the second, sent straight after with the
        // same event, finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再次点击返回，退出应用。", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}
