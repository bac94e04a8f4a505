// Small working replacement of Umeng's feedback service: the user info and the conversation are
// kept in the app's own preferences, so a later agent finds what an earlier one stored.
package com.umeng.fb;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FeedbackAgent {

    private static final String PREFERENCES_NAME = "umeng_feedback";
    private static final String KEY_CONTACT = "user_contact";

    private final SharedPreferences preferences;

    public FeedbackAgent(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public Conversation getDefaultConversation() {
        return new Conversation(preferences);
    }

    /**
     * Returns null until user info has been set.
     */
    public UserInfo getUserInfo() {
        String stored = preferences.getString(KEY_CONTACT, null);
        if (stored == null) {
            return null;
        }
        Map<String, String> contact = new HashMap<String, String>();
        try {
            JSONObject json = new JSONObject(stored);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                contact.put(key, json.getString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UserInfo info = new UserInfo();
        info.setContact(contact);
        return info;
    }

    public void setUserInfo(UserInfo info) {
        Map<String, String> contact = info.getContact();
        JSONObject json = new JSONObject(contact == null ? new HashMap<String, String>() : contact);
        preferences.edit().putString(KEY_CONTACT, json.toString()).commit();
    }
}
