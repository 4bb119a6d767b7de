package com.cyvarel.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.cyvarel.AppTestCase;
import com.cyvarel.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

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
    public void keepsTheLastThreePicksNewestFirst() throws Exception {
        String[] picks = {"北海", "柳州", "北海", "玉林"};
        for (String city : picks) {
            HotCityPickerActivity a = open();
            GridView all = a.findViewById(R.id.city_grid);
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
        System.setProperty("location.city", "");
        HotCityPickerActivity a = open();
        TextView located = a.findViewById(R.id.location_city);
        assertEquals("无法定位", located.getText().toString());
        located.performClick();
        assertTrue(!a.isFinishing());
        assertEquals(View.GONE, a.findViewById(R.id.history_city1).getVisibility());
    }
}
