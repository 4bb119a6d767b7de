/*
 * Drives the show list screen through Robolectric, reaching it from the home screen's search entry
 * or a category tile, and checks search results, paging, the no-match toast and the category view.
 * Each test starts on the home screen through openHome and then calls open, which clicks a view
 * and builds PerformListActivity from the intent that click started. Rows arrive asynchronously,
 * so every check first polls the XListView with waitFor. Row counts and titles come from the
 * shared rows and title helpers of RecommendFragmentTest, so the expected numbers depend on the
 * catalogue served for the current city.
 */
package com.cyvarel.activity;

import static com.cyvarel.fragments.RecommendFragmentTest.openHome;
import static com.cyvarel.fragments.RecommendFragmentTest.rows;
import static com.cyvarel.fragments.RecommendFragmentTest.title;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cyvarel.AppTestCase;
import com.cyvarel.MainActivity;
import com.cyvarel.R;
import com.cyvarel.fragments.RecommendFragmentTest;
import com.cyvarel.vo.PerformInfo;
import com.widget.listview.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PerformListActivityTest extends AppTestCase {

    /** Taps the view on the screen and opens the list it starts. */
    private static PerformListActivity open(Activity from, int view) throws Exception {
        from.findViewById(view).performClick();
        // Idling the main looper lets the click handler run and queue its startActivity before
        // getNextStartedActivity reads it; building from that intent gives the list screen the
        // same extras the app passed.
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(PerformListActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * Only types and presses the button; the answer comes later, so callers must waitFor the new
     * row count before asserting.
     */
    private static void search(PerformListActivity a, String text) {
        type(a, R.id.edit_search_str, text);
        a.findViewById(R.id.btn_search).performClick();
    }

    @Test
    public void searchFromHomeFindsShowsAndATapOpensOne() throws Exception {
        PerformListActivity a = open(openHome(), R.id.top_seach);
        XListView list = a.findViewById(R.id.xlivPerform);
        // Before any query the screen shows a first page of 10 rows.
        waitFor(() -> rows(list) == 10);
        assertEquals("项目搜索", ((TextView) a.findViewById(R.id.top_title)).getText().toString());
        search(a, "音乐");
        // The query narrows the list to 7 rows, so index 6 is the last one.
        waitFor(() -> rows(list) == 7);
        assertEquals("柳江夏夜音乐会", title(list, 6));
        // The tapped row must open the detail screen, carrying its PerformInfo as a serializable
        // extra under the key PerformInfo.
        shadowOf(list).performItemClick(1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PerformMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("青春旋律校园民谣音乐会", ((PerformInfo) next.getSerializableExtra("PerformInfo")).getTitle());
    }

    @Test
    public void aNewSearchPagesAgainFromPageTwoOn() throws Exception {
        PerformListActivity a = open(openHome(), R.id.top_seach);
        XListView list = a.findViewById(R.id.xlivPerform);
        waitFor(() -> rows(list) == 10);
        search(a, "音乐");
        waitFor(() -> rows(list) == 7);
        // An empty query restores the full list and must also reset paging, so the next scroll
        // loads rows 10 to 19 rather than continuing the earlier search.
        search(a, "");
        waitFor(() -> rows(list) == 10);
        RecommendFragmentTest.scrollToEnd(list);
        waitFor(() -> rows(list) == 20);
        assertEquals("家庭理财公益讲座", title(list, 10));
        RecommendFragmentTest.scrollToEnd(list);
        // The third page adds only 9 rows, 29 in all for this city.
        waitFor(() -> rows(list) == 29);
    }

    @Test
    public void aSearchWithoutMatchesSaysSoAndEmptiesTheList() throws Exception {
        PerformListActivity a = open(openHome(), R.id.top_seach);
        waitFor(() -> rows(a.findViewById(R.id.xlivPerform)) == 10);
        search(a, "不存在的演出");
        // With no match the old 10 rows must be cleared, not left on screen beside the toast.
        waitForToast("本城市没有搜索到对应项目");
        assertEquals(0, rows(a.findViewById(R.id.xlivPerform)));
    }

    @Test
    public void aCategoryListsItsShowsOrSaysTheCityHasNone() throws Exception {
        MainActivity main = openHome();
        PerformListActivity a = open(main, R.id.sports_layout);
        XListView list = a.findViewById(R.id.xlivPerform);
        // The sports tile opens the list filtered to that category; 8 rows means index 7 is its
        // last entry.
        waitFor(() -> rows(list) == 8);
        assertEquals("体育赛事", ((TextView) a.findViewById(R.id.top_title)).getText().toString());
        assertEquals("攀岩邀请赛", title(list, 7));

        // Waiting for the home list to show 3 rows makes sure the city change has taken effect
        // before the category is opened again.
        RecommendFragmentTest.pick(main, "柳州");
        waitFor(() -> rows(main.findViewById(R.id.xlivPerform)) == 3);
        // The new city has no shows in this category, so only the toast is checked and the
        // returned screen is unused.
        open(main, R.id.sports_layout);
        waitForToast("该类型在本城市没有项目，您可以查看其他的类型。");
    }
}
