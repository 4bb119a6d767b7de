/*
 * Tests the city picker screen: its hot and all-city grids, the located city entry, the history of
 * recent picks and the effect of a pick on the home screen. The located city comes from the
 * location.city system property, which clearLocation removes after each test so it cannot leak
 * into the next one. open waits until both grids hold their buttons, three hot and six in all,
 * because they fill asynchronously.
 */
package com.cyvarel.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import android.content.Context;
import android.os.Looper;

import com.cyvarel.AppTestCase;
import com.cyvarel.MainActivity;
import com.cyvarel.R;
import com.cyvarel.fragments.RecommendFragmentTest;
import com.widget.listview.XListView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class HotCityPickerActivityTest extends AppTestCase {

    @After
    public void clearLocation() {
        System.clearProperty("location.city");
    }

    static HotCityPickerActivity open() throws Exception {
        HotCityPickerActivity a = Robolectric.buildActivity(HotCityPickerActivity.class).setup().get();
        GridView hot = a.findViewById(R.id.hot_city_grid);
        GridView all = a.findViewById(R.id.city_grid);
        waitFor(() -> hot.getChildCount() == 3 && all.getChildCount() == 6);
        return a;
    }

    @Test
    public void theLocatedCityPickedFromHomeIsSavedAndReloadsListAndBanner() throws Exception {
        // The property carries a trailing city suffix, and the screen shows the name without it.
        System.setProperty("location.city", "柳州市");
        MainActivity main = RecommendFragmentTest.openHome();
        main.findViewById(R.id.top_img_left).performClick();
        ActivityController<HotCityPickerActivity> pickerScreen = Robolectric.buildActivity(HotCityPickerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        HotCityPickerActivity picker = pickerScreen.get();
        GridView hot = picker.findViewById(R.id.hot_city_grid);
        waitFor(() -> hot.getChildCount() == 3 && ((GridView) picker.findViewById(R.id.city_grid)).getChildCount() == 6);
        assertEquals("桂林", ((Button) hot.getChildAt(2)).getText().toString());
        TextView located = picker.findViewById(R.id.location_city);
        assertEquals("柳州", located.getText().toString());
        located.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());
        // A pick is stored in the data preferences as the first history slot, hCity1.
        assertEquals("柳州", picker.getSharedPreferences("data", Context.MODE_PRIVATE).getString("hCity1", ""));
        XListView list = main.findViewById(R.id.xlivPerform);
        // Back on the home screen, both the list and the banner title must reload for the new
        // city.
        waitFor(() -> RecommendFragmentTest.rows(list) == 3
                && ((TextView) main.findViewById(R.id.tv_title)).getText().toString().equals("柳江夏夜音乐会"));
        assertEquals("柳州", ((TextView) main.findViewById(R.id.top_img_text_left)).getText().toString());
        // After the screen is destroyed, a changed location must not update the label, even after
        // 4 seconds of idle time.
        pickerScreen.pause().stop().destroy();
        System.setProperty("location.city", "玉林市");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("柳州", located.getText().toString());
    }

    @Test
    public void keepsTheLastThreePicksNewestFirst() throws Exception {
        // Picking a city already in the history moves it to the front instead of adding a
        // duplicate, so four picks leave three distinct entries, newest first.
        String[] picks = {"北海", "柳州", "北海", "玉林"};
        for (String city : picks) {
            HotCityPickerActivity a = open();
            GridView all = a.findViewById(R.id.city_grid);
            // Only the button whose text matches is clicked, and each pick finishes the screen, so
            // a new one is opened for every pick.
            for (int i = 0; i < all.getChildCount(); i++) {
                Button b = (Button) all.getChildAt(i);
                if (b.getText().toString().equals(city)) {
                    b.performClick();
                }
            }
            assertTrue(a.isFinishing());
        }
        HotCityPickerActivity a = open();
        assertEquals("玉林", ((Button) a.findViewById(R.id.history_city1)).getText().toString());
        assertEquals("北海", ((Button) a.findViewById(R.id.history_city2)).getText().toString());
        assertEquals("柳州", ((Button) a.findViewById(R.id.history_city3)).getText().toString());
    }

    @Test
    public void noLocatedCity() throws Exception {
        // An empty property means no location, so the entry shows fallback text and tapping it
        // does not close the screen.
        System.setProperty("location.city", "");
        HotCityPickerActivity a = open();
        TextView located = a.findViewById(R.id.location_city);
        assertEquals("无法定位", located.getText().toString());
        located.performClick();
        assertTrue(!a.isFinishing());
        // With no picks yet, the first history button stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.history_city1).getVisibility());
    }
}
