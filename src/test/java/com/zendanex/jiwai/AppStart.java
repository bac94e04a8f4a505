/*
 * Runs the app once under Robolectric and prints its first screen. It starts FontServer on the
 * fonts folder, marks storage as mounted, builds whichever activity the launch intent names, and
 * waits for the category grid to fill. It then writes the screen's class, title, left button and
 * category names to standard output.
 */
package com.zendanex.jiwai;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.zendanex.jiwai.model.CategoryModel;

import fontserver.FontServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command, not a test: Robolectric, as the host, creates MyApplication from
 * the manifest; this starts the launcher activity that the manifest names, as the system would,
 * and prints what its first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        FontServer.start(new File("stubs/fontserver/fonts").getCanonicalFile());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The launcher activity is looked up through the package manager, so the printout follows
        // whatever the manifest declares.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        GridView grid = screen.findViewById(R.id.category_gridview);
        // Polls at most 100 times, 50 ms apart, so about 5 s in all; if the grid is still empty,
        // it prints no categories and does not fail.
        for (int i = 0; i < 100 && grid.getAdapter().getCount() == 0; i++) {
            Thread.sleep(50);
            // Idling the main looper delivers the results that the background work has posted.
            shadowOf(screen.getMainLooper()).idle();
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Title: " + ((TextView) screen.findViewById(R.id.title_textview)).getText());
        Button left = screen.findViewById(R.id.title_left_button);
        System.out.println("Left button: " + left.getText() + (left.isShown() ? "" : " (hidden)"));
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            System.out.println("Category: " + ((CategoryModel) grid.getAdapter().getItem(i)).getCategoryName());
        }
    }
}
