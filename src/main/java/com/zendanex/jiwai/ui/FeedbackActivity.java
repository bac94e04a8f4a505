/*
 * Feedback form that sends the user's message and optional contact through the Umeng feedback SDK.
 * onCreate gets a FeedbackAgent and its default Conversation; the confirm button hides the
 * keyboard and calls sendFeedback. sendFeedback rejects blank content, stores the contact text in
 * the agent's user info, adds the content as a user reply to the conversation and then syncs it.
 * When the sync reports the reply as sent, a toast appears and the screen closes one second later.
 */
package com.zendanex.jiwai.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.DevReply;
import com.umeng.fb.model.Reply;
import com.umeng.fb.model.UserInfo;
import com.zendanex.jiwai.R;
import com.zendanex.jiwai.util.Log;
import com.zendanex.jiwai.util.SoftInputUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 反馈界面
 */
public class FeedbackActivity extends BaseActivity {

	private final String TAG = "FeedbackActivity";
	
	/**
	 * Delay in milliseconds between the sent toast and finishing the screen.
	 */
	private final int DURATIONTIME = 1000;
	
	/**
	 * Key under which the contact field is stored in the user info contact map.
	 */
	private static final String KEY_UMENG_CONTACT_INFO_PLAIN_TEXT = "plain";

	private Activity instance;
	
	private Resources resources;

	private ImageView title_left_imageview;

	private ImageView title_right_imageview;

	private TextView title_textview;

	private EditText feedback_content_edittext;

	private EditText feedback_contact_edittext;

	private Conversation defaultConversation;

	private FeedbackAgent feedbackAgent;
	
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v == title_left_imageview) {
				instance.finish();
			} else if (v == title_right_imageview) {
				
				SoftInputUtil.hideInputMethod(instance);
				
				sendFeedback();
			}
		}
	};
	
	private TextWatcher textWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		instance = this;
		resources = getResources();
		initView();
		initData();
	}

	private void initView() {
		title_left_imageview = (ImageView) findViewById(R.id.title_left_imageview);

		title_right_imageview = (ImageView) findViewById(R.id.title_right_imageview);

		title_textview = (TextView) findViewById(R.id.title_textview);

		feedback_content_edittext = (EditText) findViewById(R.id.feedback_content_edittext);

		feedback_contact_edittext = (EditText) findViewById(R.id.feedback_contact_edittext);

		title_textview.setText(R.string.feedback_title_text);

		title_left_imageview.setVisibility(View.VISIBLE);
		
		title_right_imageview.setImageResource(R.drawable.title_ok_selector);

		title_right_imageview.setVisibility(View.VISIBLE);

		title_left_imageview.setOnClickListener(onClickListener);

		title_right_imageview.setOnClickListener(onClickListener);
		
		feedback_content_edittext.addTextChangedListener(textWatcher);
	}

	private void initData() {
		try {
			// Any exception while creating the agent or reading its conversation closes the
			// screen.
			feedbackAgent = new FeedbackAgent(this);
			defaultConversation = feedbackAgent.getDefaultConversation();
		} catch (Exception e) {
			e.printStackTrace();
			instance.finish();
		}
	}
	
	private void sendFeedback() {
		String content = feedback_content_edittext.getEditableText()
				.toString().trim();
		// trim() makes whitespace-only input count as empty, which only shows a reminder toast;
		// nothing is saved or sent.
		if (TextUtils.isEmpty(content)) {
			Toast.makeText(instance, R.string.feedback_remind_empty_text,
					Toast.LENGTH_SHORT).show();
		} else {
			// Contact data is stored before the reply is queued, and both fields are cleared
			// before sync runs, so the form is emptied at once rather than after the sync reports
			// back.
			saveUserData();
			feedback_content_edittext.getEditableText().clear();
			defaultConversation.addUserReply(content);
			sync();
		}
	}
	
	/**
	 * 用户填写的信息
	 */
	private void saveUserData() {
		// Reuses the agent's existing user info and contact map when present, so other keys
		// already in the map are kept; only the plain key is overwritten, with an empty string
		// when the contact field is blank.
		UserInfo info = feedbackAgent.getUserInfo();
		if (info == null) {
			info = new UserInfo();
		}
		Map<String, String> contact = info.getContact();
		if (contact == null) {
			contact = new HashMap<String, String>();
		}
		String contact_info = feedback_contact_edittext.getEditableText().toString().trim();
		contact.put(KEY_UMENG_CONTACT_INFO_PLAIN_TEXT, contact_info);
		info.setContact(contact);
		feedbackAgent.setUserInfo(info);
		
		feedback_contact_edittext.getEditableText().clear();
	}
	
	/**
	 * 同步
	 */
	private void sync() {
		Conversation.SyncListener listener = new Conversation.SyncListener() {
			@Override
			public void onSendUserReply(List<Reply> replyList) {
				Log.i(TAG, "onSendUserReply");
				Toast.makeText(instance,
						R.string.feedback_sendsuccess_text,
						Toast.LENGTH_SHORT).show();
				// The delay lets the success toast show for DURATIONTIME, 1000 ms, before the
				// screen closes.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						instance.finish();
					}
				}, DURATIONTIME);
				
			}

			@Override
			public void onReceiveDevReply(List<DevReply> replyList) {
				// Developer replies are only logged; this screen displays none of them.
				Log.i(TAG, "onReceiveDevReply");

			}
		};
		defaultConversation.sync(listener);
	}
}
