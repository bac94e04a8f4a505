/*
 * Drives the feedback screen, which the first screen's left title button opens. A filled form must
 * be trimmed, stored through FeedbackAgent and answered with a success toast, after which the
 * screen closes itself a second later. A blank message must be refused.
 */
package com.zendanex.jiwai;

import android.widget.EditText;

import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.UserInfo;
import com.zendanex.jiwai.ui.CategoryActivity;
import com.zendanex.jiwai.ui.FeedbackActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackActivityTest extends AppTestBase {

    private FeedbackActivity openFeedback() {
        CategoryActivity categories = launch();
        categories.findViewById(R.id.title_left_button).performClick();
        return next(categories, FeedbackActivity.class);
    }

    @Test
    public void feedbackIsStoredWithContactAndScreenCloses() {
        Map<String, String> earlier = new HashMap<>();
        earlier.put("email", "a@b.example");
        UserInfo info = new UserInfo();
        info.setContact(earlier);
        // Saves an earlier contact map, so the test can check that sending adds to it rather than
        // replacing it.
        new FeedbackAgent(app).setUserInfo(info);

        FeedbackActivity feedback = openFeedback();
        EditText content = feedback.findViewById(R.id.feedback_content_edittext);
        EditText contact = feedback.findViewById(R.id.feedback_contact_edittext);
        content.setText("  Lovely cards  ");
        // Both values are padded with spaces to show that they are trimmed before they are stored.
        contact.setText(" 12345 ");
        feedback.findViewById(R.id.title_right_imageview).performClick();

        assertEquals(feedback.getString(R.string.feedback_sendsuccess_text), ShadowToast.getTextOfLatestToast());
        assertEquals("", content.getText().toString());
        assertEquals("", contact.getText().toString());
        Map<String, String> stored = new FeedbackAgent(app).getUserInfo().getContact();
        // The typed contact is stored trimmed under the plain key, and the earlier entry survives.
        assertEquals("12345", stored.get("plain"));
        assertEquals("a@b.example", stored.get("email"));
        // The stored replies hold the trimmed message, marked as sent.
        assertTrue(app.getSharedPreferences("umeng_feedback", 0).getString("replies", "")
                .contains("\"content\":\"Lovely cards\",\"sent\":true"));

        assertFalse(feedback.isFinishing());
        // The screen closes only after a delay, and advancing the main looper by 1000 ms runs that
        // step.
        shadowOf(feedback.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void emptyFeedbackIsRefusedAndBackCloses() {
        FeedbackActivity feedback = openFeedback();
        ((EditText) feedback.findViewById(R.id.feedback_content_edittext)).setText("   ");
        ((EditText) feedback.findViewById(R.id.feedback_contact_edittext)).setText("12345");
        // Content of only spaces counts as empty, even with a contact filled in.
        feedback.findViewById(R.id.title_right_imageview).performClick();

        assertEquals(feedback.getString(R.string.feedback_remind_empty_text), ShadowToast.getTextOfLatestToast());
        // Nothing is stored: no user info exists after a refused send.
        assertNull(new FeedbackAgent(app).getUserInfo());
        assertFalse(feedback.isFinishing());

        feedback.findViewById(R.id.title_left_imageview).performClick();
        assertTrue(feedback.isFinishing());
    }
}
