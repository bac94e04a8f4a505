/*
 * Home screen that lists article categories in a grid. On create it wires the title bar and grid,
 * asks the Umeng update agent to check for updates on any network, and asks FileUtil to load
 * config.json. The loaded categories come back as a message on handler and are appended to
 * categoryModelList, the same list the adapter shows. Tapping a category opens TemplateActivity
 * with that model, the left title button opens FeedbackActivity, and the back key needs two
 * presses within two seconds to close the screen.
 */
package com.zendanex.jiwai.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.zendanex.jiwai.R;
import com.zendanex.jiwai.adapter.CategoryAdapter;
import com.zendanex.jiwai.model.CategoryModel;
import com.zendanex.jiwai.util.FileUtil;
import com.zendanex.jiwai.util.UmengUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章分类界面
 */
public class CategoryActivity extends BaseActivity {

	private GridView category_gridview;

	private Activity instance;

	private Button title_left_button;

	private TextView title_textview;

	private CategoryAdapter categoryAdapter;

	private List<CategoryModel> categoryModelList;

	/**
	 * Message what code that routes the config result inside handler; it only has to match the
	 * value initData passes to FileUtil.
	 */
	private final int GETCATEGORYHANDLERID = -100;

	private final String CONFIGFILEPATH = "config.json";

	/**
	 * Window in milliseconds within which a second back press closes the screen.
	 */
	private final int EXIT_INTERVAL_TIME = 2000;

	private long mExittime = 0;

	/**
	 * Created during field setup, so it is bound to the thread that builds the activity, and its
	 * messages are handled there, where the adapter may be touched.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case GETCATEGORYHANDLERID:
				List<CategoryModel> categoryModels = (List<CategoryModel>) msg.obj;
				// Appends to the list the adapter already holds; categoryModelList must exist
				// before the message arrives, which initData ensures by creating it before
				// starting the load.
				categoryModelList.addAll(categoryModels);
				categoryAdapter.setData(categoryModelList);
				break;
			default:
				break;
			}
		}
	};

	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// position indexes categoryModelList directly, which matches the grid because the
			// adapter was given this same list.
			CategoryModel categoryModel = categoryModelList.get(position);
			UmengUtils.clickCategory(instance, categoryModel.getCategoryName());
			Intent intent = new Intent(instance, TemplateActivity.class);
			// The model travels as a serializable extra; TemplateActivity reads it back under the
			// same key.
			intent.putExtra("category", categoryModel);
			startActivity(intent);
		}
	};

	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v == title_left_button) {
				Intent intent = new Intent(instance, FeedbackActivity.class);
				startActivity(intent);
			}
		}
	};

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean flag = false;

		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// With mExittime 0, a press at 10000 ms gives 10000 > 2000, so it shows the reminder
			// and records 10000; a second press at 11500 gives 1500, which is not above 2000, so
			// the screen finishes.
			if ((System.currentTimeMillis() - mExittime) > EXIT_INTERVAL_TIME) {
				Toast.makeText(getApplicationContext(),
						R.string.exit_remind_text, Toast.LENGTH_SHORT).show();
				mExittime = System.currentTimeMillis();
			} else {
				this.finish();
			}
			// Every back key down is consumed, so the default back handling never runs; key up and
			// other keys go to super.
			flag = true;
		} else {
			flag = super.dispatchKeyEvent(event);
		}

		return flag;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category);
		instance = this;
		initView();
		initData();
	}

	private void initView() {
		category_gridview = (GridView) findViewById(R.id.category_gridview);

		title_left_button = (Button) findViewById(R.id.title_left_button);

		title_textview = (TextView) findViewById(R.id.title_textview);

		title_left_button.setText(R.string.category_left_button_text);

		title_textview.setText(R.string.app_name);

		title_left_button.setVisibility(View.VISIBLE);

		title_left_button.setOnClickListener(onClickListener);

		category_gridview.setOnItemClickListener(onItemClickListener);
	}

	private void initData() {
		categoryModelList = new ArrayList<CategoryModel>();
		categoryAdapter = new CategoryAdapter(instance);
		category_gridview.setAdapter(categoryAdapter);
		// false lets the update check run on any connection, not only Wi-Fi.
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(instance);
		// Runs last so the list, adapter and handler are all ready when the result message
		// arrives.
		FileUtil.getConfigData(instance, CONFIGFILEPATH, handler,
				GETCATEGORYHANDLERID);
	}
}
