/*
 * Checks the first screen: its start-up state and category grid, and the press-back-twice exit
 * with its two-second window. It also checks that picking a category opens its template screen,
 * logs analytics events, and that the back image returns.
 */
package com.zendanex.jiwai;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendanex.jiwai.ui.CategoryActivity;
import com.zendanex.jiwai.ui.TemplateActivity;
import com.zendanex.jiwai.util.JsonUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class CategoryActivityTest extends AppTestBase {

    @Test
    public void startMakesFoldersAndShowsCategories() {
        CategoryActivity activity = launch();
        // Launching alone must set MyApplication.weixinapi and create both folders named in
        // Constants.
        assertNotNull(MyApplication.weixinapi);
        assertTrue(new File(Constants.FORWARDIMAGE).isDirectory());
        assertTrue(new File(Constants.FONT_CACHE).isDirectory());
        assertEquals(activity.getString(R.string.app_name),
                ((TextView) activity.findViewById(R.id.title_textview)).getText().toString());
        Button feedback = activity.findViewById(R.id.title_left_button);
        assertEquals(View.VISIBLE, feedback.getVisibility());
        assertEquals(activity.getString(R.string.category_left_button_text), feedback.getText().toString());
        GridView grid = activity.findViewById(R.id.category_gridview);
        // Expects exactly two categories, and the second cell's ImageView must hold a drawable,
        // which shows that its asset image was found.
        assertEquals(2, grid.getAdapter().getCount());
        ImageView image = grid.getChildAt(1).findViewById(R.id.category_imageview);
        assertNotNull(image.getDrawable());
        // Category data that is no JSON array gives no categories.
        assertTrue(JsonUtil.parseCategoryData("").isEmpty());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() throws InterruptedException {
        CategoryActivity activity = launch();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed: it only shows the reminder toast and leaves the screen
        // open.
        assertTrue(activity.dispatchKeyEvent(back));
        assertEquals(activity.getString(R.string.exit_remind_text), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        Thread.sleep(2100); // the app reads the wall clock
        // The wait ran past the two seconds, so the next back counts as a first press again and
        // only toasts; resetting the toasts first proves that a new toast was shown.
        ShadowToast.reset();
        activity.dispatchKeyEvent(back);
        assertEquals(activity.getString(R.string.exit_remind_text), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // This press comes right after the previous one, inside the window, so the screen
        // finishes.
        activity.dispatchKeyEvent(back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void categoryOpensItsTemplates() {
        CategoryActivity categories = launch();
        // Position 1 is the second category; its name becomes the analytics label and the template
        // screen's title.
        clickItem(categories.findViewById(R.id.category_gridview), 1);
        assertTrue(events().contains("category: 新年贺卡"));

        TemplateActivity templates = next(categories, TemplateActivity.class);
        assertEquals("新年贺卡", ((TextView) templates.findViewById(R.id.title_textview)).getText().toString());
        GridView grid = templates.findViewById(R.id.template_gridview);
        assertEquals(2, grid.getAdapter().getCount());
        assertNotNull(((ImageView) grid.getChildAt(0).findViewById(R.id.template_imageview)).getDrawable());

        // Clicking the second template logs that template's image path as the label.
        clickItem(grid, 1);
        assertTrue(events().contains("template: template/xinzhi01.png"));
        // The left title image closes the template screen.
        templates.findViewById(R.id.title_left_imageview).performClick();
        assertTrue(templates.isFinishing());
    }
}
