/*
 * Shared setup and helpers for the screen tests. setUpDevice resets the device state before each
 * test. launch, next and openCard then move through the screens as the system would, handing each
 * started Intent to a newly built activity. The click, tap and touch helpers send input,
 * installApp decides which implicit Intents resolve, events reads analytics lines from the log,
 * and idle and waitFor pump the main looper so that posted work runs.
 */
package com.zendanex.jiwai;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zendanex.jiwai.ui.CategoryActivity;
import com.zendanex.jiwai.ui.MakeCardActivity;
import com.zendanex.jiwai.ui.TemplateActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app from its launcher and walks its screens as a user does; the device's part
 * (mounted storage, which apps are installed) is set here.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Application app;

    @Before
    public void setUpDevice() {
        app = RuntimeEnvironment.getApplication();
        // Every screen that checks the storage state sees it as mounted unless a test changes it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // As on a device, an Intent that no installed app takes throws.
        shadowOf(app).checkActivities(true);
    }

    protected CategoryActivity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails at once if the manifest's launcher is no longer CategoryActivity.
        assertEquals(CategoryActivity.class.getName(), launch.getComponent().getClassName());
        final CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, launch).setup().get();
        final GridView grid = activity.findViewById(R.id.category_gridview);
        // The grid gets its children only after posted work runs, so this waits for the first
        // child instead of returning an empty screen.
        waitFor(() -> grid.getChildCount() > 0);
        return activity;
    }

    /** Builds the activity that {@code from} started last, as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // If from started nothing, the intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected MakeCardActivity openCard(int category, int template) {
        CategoryActivity categories = launch();
        clickItem(categories.findViewById(R.id.category_gridview), category);
        TemplateActivity templates = next(categories, TemplateActivity.class);
        clickItem(templates.findViewById(R.id.template_gridview), template);
        return next(templates, MakeCardActivity.class);
    }

    protected static void clickItem(AdapterView<?> grid, int position) {
        // performItemClick returns true only when an OnItemClickListener is set, so this also
        // checks that the screen registered one; the child at position must already be laid out.
        assertTrue(grid.performItemClick(grid.getChildAt(position), position, position));
    }

    /** A finger's tap on the middle of the view's item at position. */
    protected static void tapItem(AdapterView<?> bar, int position) {
        View item = bar.getChildAt(position);
        // Uses the centre of the item in the bar's coordinates, which is where the bar hit-tests
        // taps.
        float x = (item.getLeft() + item.getRight()) / 2f;
        float y = (item.getTop() + item.getBottom()) / 2f;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // An up event 10 ms after the down, at the same point, reads as a single tap rather than a
        // scroll.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        // Runs whatever the tap posted before the caller checks the results.
        idle();
    }

    protected static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Sends only a down event, for handlers that react on touch-down.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    /** Registers an installed app's activity that takes the given action (and data type). */
    protected void installApp(String packageName, String action, String dataType) throws Exception {
        // The activity class name is simply the package plus .Main; only the action and the data
        // type matter when an Intent is resolved.
        installApp(new ComponentName(packageName, packageName + ".Main"), action, dataType);
    }

    protected void installApp(ComponentName component, String action, String dataType) throws Exception {
        IntentFilter filter = new IntentFilter(action);
        // Intents passed to startActivity carry CATEGORY_DEFAULT, so a filter without that
        // category would match nothing.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (dataType != null) {
            filter.addDataType(dataType);
        }
        // The activity must exist before a filter can be attached to it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /** The analytics events sent so far, as "event: label". */
    protected static List<String> events() {
        List<String> events = new ArrayList<>();
        // Counts only the lines logged under the MobclickAgent tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            events.add(item.msg);
        }
        return events;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitFor(BooleanSupplier condition) {
        // Allows at most 1000 rounds of 20 ms, about 20 s, before failing with "timed out".
        for (int waited = 0; !condition.getAsBoolean(); waited++) {
            // Sleeps for real: the background work runs on real threads.
            assertTrue("timed out", waited < 1000);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Idling after each sleep lets results posted by those threads reach the main thread
            // before the next check.
            idle();
        }
    }
}
