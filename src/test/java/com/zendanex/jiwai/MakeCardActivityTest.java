/*
 * Drives MakeCardActivity, reached through openCard from a category and a template position. It
 * covers the views a template builds, the size, colour and font bars, the round trip through the
 * text editor, picture choice by camera or album with a crop, and the share panel. One FontServer
 * runs for the whole class, so font picks download real files. Tests choose which implicit Intents
 * resolve with installApp and deliver results with returnResult or receiveResult. They read the
 * card RelativeLayout's children by index, so the order in which the screen adds them is checked
 * too.
 */
package com.zendanex.jiwai;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zendanex.jiwai.ui.EditTextActivity;
import com.zendanex.jiwai.ui.MakeCardActivity;
import com.zendanex.jiwai.util.BitmapUtil;
import com.zendanex.jiwai.util.PixelUtil;
import com.zendanex.jiwai.widget.HorizontalListView;

import fontserver.FontServer;

import org.apache.fontbox.ttf.TTFParser;
import org.apache.fontbox.ttf.TrueTypeFont;
import org.apache.pdfbox.io.RandomAccessReadBufferedFile;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MakeCardActivityTest extends AppTestBase {

    /**
     * Static because JUnit's class-level hooks are static; every test here shares it.
     */
    private static HttpServer fontServer;

    @BeforeClass
    public static void startFontServer() throws IOException {
        // Serves the files of the fonts folder, which the font taps in the tests below download.
        fontServer = FontServer.start(new File("stubs/fontserver/fonts").getCanonicalFile());
    }

    @AfterClass
    public static void stopFontServer() {
        // Stops at once, with no grace period.
        fontServer.stop(0);
    }

    private static RelativeLayout card(Activity card) {
        return card.findViewById(R.id.image_relativelayout);
    }

    /** The template's text view is the last view of the templates in config.json. */
    private static TextView text(Activity card) {
        return (TextView) card(card).getChildAt(card(card).getChildCount() - 1);
    }

    private static HorizontalListView openBar(Activity card, int button, int bar) {
        // Tapping a bar's button opens the bar area, and idling runs the work the click posted
        // before the checks.
        card.findViewById(button).performClick();
        idle();
        assertTrue(card.findViewById(button).isSelected());
        // All three bars sit in the same listview_linearlayout container, so its visibility shows
        // or hides whichever bar is open.
        assertEquals(View.VISIBLE, card.findViewById(R.id.listview_linearlayout).getVisibility());
        return card.findViewById(bar);
    }

    private static int markedItem(HorizontalListView bar) {
        // Finds the one item whose selection mark is visible, or -1 when there is none; a second
        // visible mark fails the test.
        int marked = -1;
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).findViewById(R.id.item_select_iamgview).getVisibility() == View.VISIBLE) {
                assertEquals("one mark only", -1, marked);
                marked = i;
            }
        }
        return marked;
    }

    private static void assertBarClosed(Activity card) {
        assertEquals(View.GONE, card.findViewById(R.id.listview_linearlayout).getVisibility());
    }

    /** Hands the result that callee finished with back to caller, as the system does. */
    private static void returnResult(Activity caller, Activity callee) {
        // Only a finished callee has a result to hand back. The callee's own start intent lets
        // Robolectric match the result to the request code the caller used.
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(),
                shadowOf(callee).getResultIntent());
    }

    private static boolean hasGlyph(File font, char c) {
        try (TrueTypeFont ttf = new TTFParser().parse(new RandomAccessReadBufferedFile(font))) {
            // In TrueType, glyph id 0 is the missing glyph, so only a positive id means the font
            // can draw c; any read or parse error counts as no glyph.
            return ttf.getUnicodeCmapLookup().getGlyphId(c) > 0;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    @Test
    public void cardBuildsTheTemplateViews() {
        MakeCardActivity card = openCard(0, 0);
        // Opening a template logs its image path.
        assertTrue(events().contains("template: template/birthday01.png"));
        // band image, camera picture, camera background, camera badge, text
        assertEquals(5, card(card).getChildCount());
        TextView text = text(card);
        assertEquals("生日快乐！", text.getText().toString());
        assertEquals(Gravity.CENTER, text.getGravity());
        assertEquals(Color.parseColor("#BE211A"), text.getCurrentTextColor());
        // The card is the screen width less 20 dp. A 300 px card, for example, gives a text 240 px
        // wide, a left margin of 30 px, a card height of (int)(300 / 0.7719298245614035) = 388 and
        // a top margin of (int)(388 × 0.64) = 248.
        int width = PixelUtil.getScreenWidth(card) - PixelUtil.dip2px(card, 20);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) text.getLayoutParams();
        assertEquals((int) (width * 0.8f), params.width);
        assertEquals((int) (width * 0.1f), params.leftMargin);
        assertEquals((int) ((int) (width / 0.7719298245614035) * 0.64f), params.topMargin);
        // Index 1, the camera picture, starts with an image.
        assertNotNull(((ImageView) card(card).getChildAt(1)).getDrawable());

        // The dark camera badge takes the place of the camera background.
        MakeCardActivity letter = openCard(1, 1);
        assertEquals(3, card(letter).getChildCount());
        // The mask keeps only the vertical part of the gravity, so any horizontal setting is
        // ignored.
        assertEquals(Gravity.TOP, text(letter).getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
    }

    @Test
    public void sizeBarSetsTextSizeAndCloses() {
        MakeCardActivity card = openCard(0, 1);
        HorizontalListView bar = openBar(card, R.id.fontsize_button, R.id.buttom_fontsize_horizontallistview);
        // The size bar offers nine sizes and marks none until one is chosen.
        assertEquals(9, bar.getChildCount());
        assertEquals(-1, markedItem(bar));
        tapItem(bar, 3);
        // Item 3 is 18 sp; applyDimension converts sp into the pixel size that TextView reports,
        // which is compared within 0.01.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                card.getResources().getDisplayMetrics()), text(card).getTextSize(), 0.01f);
        assertEquals(3, markedItem(bar));
        assertTrue(events().contains("fontsize: 18"));

        // Tapping the open bar's own button closes it again.
        card.findViewById(R.id.fontsize_button).performClick();
        assertBarClosed(card);
        openBar(card, R.id.fontsize_button, R.id.buttom_fontsize_horizontallistview);
        touch(card(card), 1, 1); // beside the card's views
        assertBarClosed(card);
    }

    @Test
    public void colourBarSetsTextColourAndCloses() {
        MakeCardActivity card = openCard(0, 1);
        HorizontalListView bar = openBar(card, R.id.fontcolor_button, R.id.buttom_fontcolor_horizontallistview);
        // Seventeen colours; item 5 must set #092E69 and log that same string.
        assertEquals(17, bar.getChildCount());
        tapItem(bar, 5);
        assertEquals(Color.parseColor("#092E69"), text(card).getCurrentTextColor());
        assertEquals(5, markedItem(bar));
        assertTrue(events().contains("fontcolor: #092E69"));
        View title = card.findViewById(R.id.title_layout);
        // A down event on the title bar, outside the bar area, also closes the bar.
        touch(title, title.getWidth() / 2f, title.getHeight() / 2f);
        assertBarClosed(card);
    }

    @Test
    public void eachBarMarksItsOwnChoice() {
        MakeCardActivity card = openCard(0, 1);
        tapItem(openBar(card, R.id.fontsize_button, R.id.buttom_fontsize_horizontallistview), 3);
        tapItem(openBar(card, R.id.fontcolor_button, R.id.buttom_fontcolor_horizontallistview), 5);
        // The size bar, reopened after the colour bar was used, still marks size 3, so each bar
        // keeps its own choice; the font bar, never used, marks nothing.
        assertEquals(3, markedItem(openBar(card, R.id.fontsize_button, R.id.buttom_fontsize_horizontallistview)));
        assertEquals(-1, markedItem(openBar(card, R.id.fonttype_button, R.id.buttom_fonttype_horizontallistview)));
    }

    @Test
    public void fontIsFetchedForTheTextAndApplied() {
        MakeCardActivity card = openCard(0, 1);
        final TextView text = text(card);
        final Typeface before = text.getTypeface();
        HorizontalListView bar = openBar(card, R.id.fonttype_button, R.id.buttom_fonttype_horizontallistview);
        // Ten fonts; item 2 is logged as snzy.
        assertEquals(10, bar.getChildCount());
        tapItem(bar, 2);
        assertEquals(2, markedItem(bar));
        assertTrue(events().contains("fonttype: snzy"));
        // The typeface changes only after a real download on a background thread, so the test
        // waits for it instead of idling once.
        waitFor(() -> text.getTypeface() != before);
        assertTrue(new File(Constants.FONT_CACHE, "snzy.ttf").isFile());
        // The downloaded zip must be gone once the font is unpacked.
        assertEquals(0, new File(Constants.FONT_CACHE).list((dir, name) -> name.endsWith(".zip")).length);
    }

    @Test
    public void withoutNetworkNoFontIsFetched() throws InterruptedException {
        MakeCardActivity card = openCard(0, 1);
        // Removing the active network makes the device report no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Activity.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Typeface before = text(card).getTypeface();
        List<String> cached = Arrays.asList(new File(Constants.FONT_CACHE).list());
        tapItem(openBar(card, R.id.fonttype_button, R.id.buttom_fonttype_horizontallistview), 0);
        assertEquals(card.getString(R.string.not_network), ShadowToast.getTextOfLatestToast());
        // Gives any stray background work time to finish before checking that nothing changed.
        Thread.sleep(500);
        idle();
        // The same typeface instance and the same cache listing mean that no font was fetched or
        // written.
        assertSame(before, text(card).getTypeface());
        assertEquals(cached, Arrays.asList(new File(Constants.FONT_CACHE).list()));
    }

    @Test
    public void editedTextReturnsToTheCardAndRefetchesTheFont() {
        MakeCardActivity card = openCard(0, 0);
        tapItem(openBar(card, R.id.fonttype_button, R.id.buttom_fonttype_horizontallistview), 0);
        final File font = new File(Constants.FONT_CACHE, "hksnzt.ttf");
        waitFor(font::isFile);
        // The font fetched for the template's text has no glyph for H.
        assertFalse(hasGlyph(font, 'H'));

        text(card).performClick();
        EditTextActivity edit = next(card, EditTextActivity.class);
        EditText field = edit.findViewById(R.id.edittext);
        assertEquals("生日快乐！", field.getText().toString());
        ListView suggestions = edit.findViewById(R.id.recomend_listview);
        // This template offers three suggested texts, and picking the second fills the field with
        // it.
        assertEquals(3, suggestions.getAdapter().getCount());
        shadowOf(suggestions).performItemClick(1);
        assertEquals("愿你的每一天都像今天一样灿烂。", field.getText().toString());

        field.setText("Hello");
        edit.findViewById(R.id.title_right_imageview).performClick();
        // Confirming finishes the editor, and the card gets the new text only once the result is
        // delivered.
        returnResult(card, edit);
        assertEquals("Hello", text(card).getText().toString());
        // The new text makes the screen fetch the font again until it covers H, while Z, absent
        // from "Hello", stays missing; the font therefore follows the text's characters.
        waitFor(() -> hasGlyph(font, 'H'));
        assertFalse(hasGlyph(font, 'Z'));
    }

    @Test
    public void emptyConfirmOrBackLeavesTheCard() {
        MakeCardActivity card = openCard(1, 1);
        String before = text(card).getText().toString();
        text(card).performClick();
        EditTextActivity edit = next(card, EditTextActivity.class);
        EditText field = edit.findViewById(R.id.edittext);
        // The editor drops the line breaks of the card's text.
        assertEquals(before.replace("\n", ""), field.getText().toString());
        // "xinzhi" templates get no suggested texts
        assertEquals(View.GONE, edit.findViewById(R.id.recomend_listview).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.recomend_text).getVisibility());
        field.setText("");
        // Confirming an empty field leaves the card's text unchanged, line breaks included.
        edit.findViewById(R.id.title_right_imageview).performClick();
        returnResult(card, edit);
        assertEquals(before, text(card).getText().toString());

        text(card).performClick();
        edit = next(card, EditTextActivity.class);
        ((EditText) edit.findViewById(R.id.edittext)).setText("Changed");
        // Going back discards the typed text.
        edit.findViewById(R.id.title_left_imageview).performClick();
        returnResult(card, edit);
        assertEquals(before, text(card).getText().toString());
    }

    /** Taps the card's view at index, one of the camera picture's views. */
    private static Dialog openPictureDialog(Activity card, int index) {
        card(card).getChildAt(index).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void writeImage(String path, int color) throws IOException {
        // Writes a 40 × 30 JPEG of one colour to the path the screen reads the camera or crop
        // output from.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void cameraPictureIsCroppedIntoTheCard() throws Exception {
        MakeCardActivity card = openCard(0, 0);
        // With no camera app installed, the dialog's camera button only toasts no_camera.
        openPictureDialog(card, 1).findViewById(R.id.dialog_buttom1).performClick();
        assertEquals(card.getString(R.string.no_camera), ShadowToast.getTextOfLatestToast());

        installApp("com.example.camera", MediaStore.ACTION_IMAGE_CAPTURE, null);
        installApp("com.example.crop", "com.android.camera.action.CROP", "image/*");
        // Index 2, the camera background, opens the same dialog.
        Dialog dialog = openPictureDialog(card, 2);
        assertEquals(card.getString(R.string.camera), ((TextView) dialog.findViewById(R.id.dialog_buttom1)).getText());
        dialog.findViewById(R.id.dialog_buttom1).performClick();
        assertFalse(dialog.isShowing());
        Intent capture = shadowOf(card).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera must write to CAMERA_IMAGE_NAME, the file that the crop step reads next.
        assertEquals(Constants.CAMERA_IMAGE_NAME,
                ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());

        writeImage(Constants.CAMERA_IMAGE_NAME, Color.RED);
        // Delivering RESULT_OK for the capture makes the screen start a crop of that file.
        shadowOf(card).receiveResult(capture, Activity.RESULT_OK, null);
        Intent crop = shadowOf(card).getNextStartedActivity();
        assertEquals(Constants.CAMERA_IMAGE_NAME, crop.getData().getPath());
        assertEquals(Constants.CROP_IMAGE_NAME, ((Uri) crop.getParcelableExtra("output")).getPath());
        // The crop asks for a 4:3 frame and an output 352 pixels wide.
        assertEquals(4, crop.getIntExtra("aspectX", 0));
        assertEquals(3, crop.getIntExtra("aspectY", 0));
        assertEquals(352, crop.getIntExtra("outputX", 0));

        Drawable before = ((ImageView) card(card).getChildAt(1)).getDrawable();
        writeImage(Constants.CROP_IMAGE_NAME, Color.BLUE);
        shadowOf(card).receiveResult(crop, Activity.RESULT_OK, null);
        // A new drawable replaces the picture, and the background and badge at indexes 2 and 3 are
        // hidden.
        assertNotSame(before, ((ImageView) card(card).getChildAt(1)).getDrawable());
        assertEquals(View.GONE, card(card).getChildAt(2).getVisibility());
        assertEquals(View.GONE, card(card).getChildAt(3).getVisibility());
    }

    @Test
    public void albumPictureIsCroppedAndCancelOrNoStorageStartNothing() throws Exception {
        installApp("com.example.gallery", Intent.ACTION_PICK, "image/*");
        installApp("com.example.crop", "com.android.camera.action.CROP", "image/*");
        MakeCardActivity card = openCard(1, 1);
        // On this template index 0 opens the dialog, and its second button picks a picture from
        // the album.
        openPictureDialog(card, 0).findViewById(R.id.dialog_buttom2).performClick();
        Intent pick = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        Uri chosen = Uri.parse("content://media/external/images/media/7");
        shadowOf(card).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(chosen));
        // The crop intent receives the chosen content URI, not a file path.
        assertEquals(chosen, shadowOf(card).getNextStartedActivity().getData());

        Dialog dialog = openPictureDialog(card, 1);
        // The third button only dismisses the dialog.
        dialog.findViewById(R.id.dialog_buttom3).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(card).getNextStartedActivity());

        // With storage removed, the camera button refuses with no_sdcard before starting anything.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        openPictureDialog(card, 1).findViewById(R.id.dialog_buttom1).performClick();
        assertEquals(card.getString(R.string.no_sdcard), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(card).getNextStartedActivity());
    }

    /** Taps the forward button, then a target of the share panel; returns what was started. */
    private Intent share(Activity card, int target) {
        // Clearing the toasts first keeps an earlier toast from satisfying assertNotInstalled.
        ShadowToast.reset();
        card.findViewById(R.id.title_right_imageview).performClick();
        // The forward button opens its share panel as a PopupWindow, and clicking a target must
        // close it.
        PopupWindow panel = shadowOf(app).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        panel.getContentView().findViewById(target).performClick();
        assertFalse(panel.isShowing());
        return shadowOf(app).getNextStartedActivity();
    }

    private void assertNotInstalled(Activity card, int target) {
        // An uninstalled target starts nothing and only toasts no_app_installed.
        assertNull(share(card, target));
        assertEquals(card.getString(R.string.no_app_installed), ShadowToast.getTextOfLatestToast());
    }

    private static String sharedImage(Intent intent) {
        String path = ((Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath();
        // Every share carries a PNG rendered into FORWARDIMAGE at 440 × 562 pixels.
        assertTrue(path.startsWith(Constants.FORWARDIMAGE) && path.endsWith(".png"));
        Bitmap image = BitmapFactory.decodeFile(path);
        assertEquals(440, image.getWidth());
        assertEquals(562, image.getHeight());
        return path;
    }

    @Test
    public void cardIsRenderedAndSharedToWeixin() throws Exception {
        MakeCardActivity card = openCard(0, 0);
        // Before the package is installed, the first target is refused.
        assertNotInstalled(card, R.id.weixin_imagebutton);

        installApp("com.tencent.mm", Intent.ACTION_SEND, "image/*");
        Intent chat = share(card, R.id.weixin_imagebutton);
        assertEquals("com.tencent.mm", chat.getPackage());
        // The two targets on this package differ only in the scene extra: 0 for the first and 1
        // for the group button.
        assertEquals(0, chat.getIntExtra("scene", -1));
        sharedImage(chat);
        Intent moments = share(card, R.id.weixingroup_imagebutton);
        assertEquals(1, moments.getIntExtra("scene", -1));
        sharedImage(moments);
        assertTrue(events().contains("share_channel: Weixin"));
        assertTrue(events().contains("share_channel: WeixinGroup"));
        // Each channel and the shared template are logged.
        assertTrue(events().contains("share_template: template/birthday01.png"));

        // A thumbnail that stays over its limit even at the lowest quality is still made.
        Bitmap photo = Bitmap.createBitmap(440, 562, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int y = 0; y < photo.getHeight(); y++) {
            for (int x = 0; x < photo.getWidth(); x++) {
                // Seeded noise with the alpha forced opaque compresses badly, so a limit of 1
                // can't be met at any quality.
                photo.setPixel(x, y, random.nextInt() | 0xFF000000);
            }
        }
        assertNotNull(BitmapUtil.compressBitmap(photo, 1));

        // Without storage, the forward button only toasts no_sdcard.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        card.findViewById(R.id.title_right_imageview).performClick();
        assertEquals(card.getString(R.string.no_sdcard), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardIsSharedToQqQzoneSinaAndOtherApps() throws Exception {
        MakeCardActivity card = openCard(1, 0);
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.versionCode = 81;
        shadowOf(app.getPackageManager()).installPackage(qq);
        installApp(new ComponentName(qq.packageName, "com.tencent.mobileqq.activity.JumpActivity"),
                Intent.ACTION_SEND, "image/*");
        // Version code 81 still counts as not installed, even with a matching activity, while 82
        // is accepted, so the screen checks the installed version.
        assertNotInstalled(card, R.id.qq_imagebutton);
        qq.versionCode = 82;
        shadowOf(app.getPackageManager()).installPackage(qq);
        Intent toQq = share(card, R.id.qq_imagebutton);
        // The share goes to that exact activity class.
        assertEquals("com.tencent.mobileqq.activity.JumpActivity", toQq.getComponent().getClassName());
        sharedImage(toQq);

        // Each of these targets is refused until its package is installed, and afterwards it is
        // addressed to that package.
        assertNotInstalled(card, R.id.qzone_imagebutton);
        installApp("com.qzone", Intent.ACTION_SEND, "image/*");
        assertEquals("com.qzone", sharedPackage(share(card, R.id.qzone_imagebutton)));
        assertNotInstalled(card, R.id.sina_imagebutton);
        installApp("com.sina.weibo", Intent.ACTION_SEND, "image/*");
        assertEquals("com.sina.weibo", sharedPackage(share(card, R.id.sina_imagebutton)));
        installApp("com.example.share", Intent.ACTION_SEND, "image/*");
        Intent other = share(card, R.id.other_imagebutton);
        // The other target sets no package, so any app with a matching filter can take it, but it
        // still carries the image.
        assertNull(other.getPackage());
        sharedImage(other);
        // Every channel is logged under its own label.
        for (String channel : new String[]{"QQ", "Qzone", "Sina", "Other"}) {
            assertTrue(events().contains("share_channel: " + channel));
        }
    }

    private static String sharedPackage(Intent intent) {
        // Checks the image before returning the package the intent names.
        sharedImage(intent);
        return intent.getPackage();
    }
}
