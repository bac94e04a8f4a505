/*
 * Text editing screen: it shows the text passed in the launching intent with newlines removed and,
 * when a textarray extra is supplied, a suggestion list whose rows copy their text into the
 * editor. The confirm button returns the edited text to the caller under the key text with
 * MakeCardActivity.EDITTEXT_RESOULT_CODE, or just closes when the editor is empty. The back button
 * closes with RESULT_OK and no data.
 */
package com.zendanex.jiwai.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zendanex.jiwai.R;
import com.zendanex.jiwai.adapter.RecomendAdapter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 选择要编辑文本的界面 提供建议的推荐语录故事等
 */
public class EditTextActivity extends BaseActivity {

	private EditText mainEditText;

	private ListView recomend_listView;

	private TextView recomend_text;

	private RecomendAdapter recomendAdapter;

	private Activity instance;

	private TextView title_textview;

	private ImageView title_left_imageview;

	private ImageView title_right_imageview;

	/**
	 * Suggestions from the textarray extra; null when the caller sent none, in which case the list
	 * is hidden and never gets an adapter.
	 */
	private String[] defaultText;

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Replaces the whole editor content rather than inserting at the cursor; position
			// matches the array because RecomendAdapter was built from it.
			mainEditText.setText(defaultText[position]);
		}
	};

	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v == title_left_imageview) {
				EditTextActivity.this.setResult(RESULT_OK);
				instance.finish();
			} else if (v == title_right_imageview) {
				String text = mainEditText.getText().toString();
				// Empty text finishes without calling setResult, so the caller gets the default
				// RESULT_CANCELED and no data.
				if (TextUtils.isEmpty(text)) {
					instance.finish();
				} else {
					Intent data = new Intent();
					data.putExtra("text", text);
					setResult(MakeCardActivity.EDITTEXT_RESOULT_CODE, data);
					instance.finish();
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edittext);
		instance = this;
		initView();
		initData();
	}

	private void initView() {
		title_left_imageview = (ImageView) findViewById(R.id.title_left_imageview);

		title_textview = (TextView) findViewById(R.id.title_textview);

		title_right_imageview = (ImageView) findViewById(R.id.title_right_imageview);

		mainEditText = (EditText) findViewById(R.id.edittext);

		recomend_listView = (ListView) findViewById(R.id.recomend_listview);

		recomend_text = (TextView) findViewById(R.id.recomend_text);

		title_textview.setText(R.string.edittext_title_text);

		title_right_imageview.setImageResource(R.drawable.title_ok_selector);

		title_left_imageview.setVisibility(View.VISIBLE);

		title_right_imageview.setVisibility(View.VISIBLE);

		recomend_listView.setOnItemClickListener(itemClickListener);

		title_left_imageview.setOnClickListener(onClickListener);

		title_right_imageview.setOnClickListener(onClickListener);
	}

	private void initData() {
		Intent intent = getIntent();
		defaultText = intent.getStringArrayExtra("textarray");
		// A missing text extra gives an empty editor, since replaceBlank returns an empty string
		// for null.
		mainEditText.setText(replaceBlank(intent.getStringExtra("text")));
		if (defaultText == null) {
			recomend_text.setVisibility(View.GONE);
			recomend_listView.setVisibility(View.GONE);
		} else {
			recomendAdapter = new RecomendAdapter(instance, defaultText);
			recomend_listView.setAdapter(recomendAdapter);
		}
	}

	/**
	 * 去除换行符
	 */
	private String replaceBlank(String str) {
		String dest = "";
		if (str != null) {
			// Only the line feed character is removed, so "a\nb" becomes "ab"; carriage returns
			// and other whitespace stay.
			Pattern p = Pattern.compile("\n");
			Matcher m = p.matcher(str);
			dest = m.replaceAll("");
		}
		return dest;
	}
}
