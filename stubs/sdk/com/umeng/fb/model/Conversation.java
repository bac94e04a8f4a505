// Part of the replacement of Umeng's feedback service: the user's replies, kept in preferences
// with whether each has been sent.
package com.umeng.fb.model;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Conversation {

    private static final String KEY_REPLIES = "replies";

    public interface SyncListener {
        void onSendUserReply(List<Reply> replyList);

        void onReceiveDevReply(List<DevReply> replyList);
    }

    private final SharedPreferences preferences;

    public Conversation(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void addUserReply(String content) {
        JSONArray replies = loadReplies();
        try {
            replies.put(new JSONObject().put("content", content).put("sent", false));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        saveReplies(replies);
    }

    /**
     * Marks the replies not yet sent as sent and hands exactly those to the listener, on the
     * caller's thread. No developer replies are held here.
     */
    public void sync(SyncListener listener) {
        JSONArray replies = loadReplies();
        List<Reply> sent = new ArrayList<Reply>();
        try {
            for (int i = 0; i < replies.length(); i++) {
                JSONObject reply = replies.getJSONObject(i);
                if (!reply.getBoolean("sent")) {
                    reply.put("sent", true);
                    sent.add(new Reply(reply.getString("content")));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        saveReplies(replies);
        listener.onSendUserReply(sent);
        listener.onReceiveDevReply(new ArrayList<DevReply>());
    }

    private JSONArray loadReplies() {
        try {
            return new JSONArray(preferences.getString(KEY_REPLIES, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private void saveReplies(JSONArray replies) {
        preferences.edit().putString(KEY_REPLIES, replies.toString()).commit();
    }
}
