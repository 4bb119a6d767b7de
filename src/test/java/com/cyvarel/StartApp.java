/*
 * Starts the app as the launcher would: the package manager's launch intent names the activity,
 * Robolectric builds and resumes it, and once the home list has more than two rows plus one
 * further second, the visible texts are printed and the window is rendered to a PNG. NATIVE
 * graphics mode is what lets View.draw fill the bitmap with real pixels.
 */
package com.cyvarel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command, not a test: the replacement server and the app in Robolectric, started
 * from its launcher activity as Android would; prints the home screen's texts and saves it as
 * target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.xlivPerform);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        long shown = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > shown); // the pictures
        View screen = activity.getWindow().getDecorView();
        print(screen);
        // With the w360dp-h640dp-xhdpi qualifiers the density factor is 2, so the decor view and
        // the saved image come out 720 by 1280 pixels.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/home.png");
    }

    /**
     * Walks the tree depth first in child order; a view that isn't VISIBLE is skipped together
     * with all its children, and buttons and edit fields print too, being TextViews.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
