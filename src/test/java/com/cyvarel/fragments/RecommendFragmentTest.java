/*
 * Robolectric tests of the app's home tab as MainActivity shows it: the show list (an XListView),
 * the banner pager, the category buttons and the city button. Every test starts from openHome,
 * which waits for the first page and the banner. The tests then drive the screen through clicks,
 * list selection and time on the main looper, and read the activities it starts from the intents
 * Robolectric records. rows and title read the list through its adapter, skipping the one position
 * before the data rows and the one after them. The expected titles, counts and cities are those of
 * the data the backend serves.
 */
package com.cyvarel.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.cyvarel.AppTestCase;
import com.cyvarel.MainActivity;
import com.cyvarel.R;
import com.cyvarel.activity.PerformListActivity;
import com.cyvarel.activity.PerformMainActivity;
import com.cyvarel.city.HotCityPickerActivity;
import com.cyvarel.vo.PerformInfo;
import com.widget.listview.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

public class RecommendFragmentTest extends AppTestCase {

    /** The home tab as the app starts it, once its first page and banner are in. */
    public static MainActivity openHome() throws Exception {
        // setup() takes the activity through create, start, resume and visible, so the home tab's
        // loading has begun; only the wait below makes its data present.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        XListView list = main.findViewById(R.id.xlivPerform);
        // Both conditions are needed because the rows and the banner come in separately; the
        // banner pager is looked up anew on each check since it may not exist until its data
        // arrive.
        waitFor(() -> rows(list) == 10 && main.findViewById(R.id.banner_vwp) != null);
        return main;
    }

    public static int rows(XListView list) {
        // The adapter counts one position before the data rows and one after them, so a first page
        // of 10 gives a count of 12; with no adapter yet the list counts as empty.
        return list.getAdapter() == null ? 0 : list.getCount() - 2;
    }

    public static String title(XListView list, int row) {
        // Position row + 1 skips the position before the data, and a null convertView makes the
        // adapter build a new row view.
        View item = list.getAdapter().getView(row + 1, null, list);
        return ((TextView) item.findViewById(R.id.perform_title)).getText().toString();
    }

    /** Scrolls to the list's end. */
    public static void scrollToEnd(XListView list) {
        // With a count of n + 2, position count - 2 is the last data row (position 10 on a first
        // page of 10). The 100 ms of main-looper time let the list act on it, and callers then
        // wait for more rows, so reaching this position is what asks for the next page.
        list.setSelection(list.getCount() - 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Opens the city picker from the screen's city button and taps the city in the all-city grid. */
    public static void pick(Activity from, String city) throws Exception {
        from.findViewById(R.id.top_img_left).performClick();
        // Robolectric records started activities instead of launching them, so the picker is built
        // by hand from the recorded intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        HotCityPickerActivity picker = Robolectric.buildActivity(HotCityPickerActivity.class, intent).setup().get();
        GridView all = picker.findViewById(R.id.city_grid);
        // Waits for the six city buttons; the loop below reads exactly six and clicks every one
        // whose text equals city, so a city not among them gets no click.
        waitFor(() -> all.getChildCount() == 6);
        for (int i = 0; i < 6; i++) {
            Button b = (Button) all.getChildAt(i);
            if (b.getText().toString().equals(city)) {
                b.performClick();
            }
        }
        // Runs what the click posted to the main looper, so the choice reaches the home screen
        // before the caller's next wait.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeListShowsTheCityShowsAndATapOpensOne() throws Exception {
        MainActivity main = openHome();
        XListView list = main.findViewById(R.id.xlivPerform);
        // With no other city chosen, the city label shows this default.
        assertEquals("南宁", ((TextView) main.findViewById(R.id.top_img_text_left)).getText().toString());
        assertEquals("星光之夜流行金曲演唱会", title(list, 0));
        // Passing row 1's view as convertView for position 2 goes through the adapter's view-reuse
        // path, and the price badge must still get the decprice background there.
        View reused = list.getAdapter().getView(2, list.getAdapter().getView(1, null, list), list);
        assertEquals(R.drawable.decprice, shadowOf(reused.findViewById(R.id.text_list_decprice).getBackground()).getCreatedFromResId());
        // List position 2 is the second data row, so the started intent carries the second show of
        // the page.
        shadowOf(list).performItemClick(2);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PerformMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("青春旋律校园民谣音乐会", ((PerformInfo) next.getSerializableExtra("PerformInfo")).getTitle());
    }

    @Test
    public void bannerTurnsAndACategoryOpensItsList() throws Exception {
        MainActivity main = openHome();
        ViewPager pager = main.findViewById(R.id.banner_vwp);
        TextView bannerTitle = main.findViewById(R.id.tv_title);
        // Three banners for the default city; the title below belongs to the first.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("星光之夜流行金曲演唱会", bannerTitle.getText().toString());
        // Four seconds of main-looper time let the banner's timed turn run at least once, which
        // moves the title to the second banner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("青春旋律校园民谣音乐会", bannerTitle.getText().toString());
        main.findViewById(R.id.sports_layout).performClick();
        // Idles so the category click's work finishes before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PerformListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("体育赛事", next.getStringExtra("typeStr"));
        XListView list = main.findViewById(R.id.xlivPerform);
        // The home activity is still the one on screen, so its list still pages; row 10 is the
        // first row of page 2.
        scrollToEnd(list);
        waitFor(() -> rows(list) == 20);
        assertEquals("家庭理财公益讲座", title(list, 10));
    }

    @Test
    public void aBannerTapOpensItsShow() throws Exception {
        MainActivity main = openHome();
        ViewPager pager = main.findViewById(R.id.banner_vwp);
        // No looper time has passed since openHome, so the current item is still the first page
        // and child index and page index agree here.
        pager.getChildAt(pager.getCurrentItem()).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PerformMainActivity.class.getName(), next.getComponent().getClassName());
        // The show screen loads its own details, which is why the test waits for a non-empty
        // title.
        PerformMainActivity show = Robolectric.buildActivity(PerformMainActivity.class, next).setup().get();
        TextView title = show.findViewById(R.id.txt_reserve_title);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("星光之夜流行金曲演唱会", title.getText().toString());
    }

    @Test
    public void pagesGoOnToTheEndAndStartAgainForANewCity() throws Exception {
        MainActivity main = openHome();
        XListView list = main.findViewById(R.id.xlivPerform);
        TextView hint = main.findViewById(R.id.xlistview_footer_hint_textview);
        // Pages come as 10, 10 and 4: scrolling to the end twice gives 20 and then 24 rows, and a
        // third time only changes the footer hint to say there is no more.
        scrollToEnd(list);
        waitFor(() -> rows(list) == 20);
        scrollToEnd(list);
        waitFor(() -> rows(list) == 24);
        scrollToEnd(list);
        waitFor(() -> hint.getText().toString().equals("没有更多数据了"));
        // Twenty-four distinct titles show that no page repeated the rows of another.
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < 24; i++) {
            titles.add(title(list, i));
        }
        assertEquals(24, titles.size());

        // Picking the city already shown still starts the list over, with one page of 10 and the
        // footer hint back to its first text.
        pick(main, "南宁");
        waitFor(() -> rows(list) == 10 && hint.getText().toString().equals("查看更多"));
        scrollToEnd(list);
        waitFor(() -> rows(list) == 20);
        // Paging works again after the restart and gives the same row 10 as the first paging did.
        assertEquals("家庭理财公益讲座", title(list, 10));
    }

    @Test
    public void aCityWithoutShowsSaysSo() throws Exception {
        MainActivity main = openHome();
        // Uses a city whose list is empty: the label still switches, a toast says so and the list
        // is hidden.
        pick(main, "北海");
        waitForToast("该城市没有项目，您可以切换其他的城市。");
        assertEquals("北海", ((TextView) main.findViewById(R.id.top_img_text_left)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.xlivPerform).getVisibility());
    }
}
