/*
 * Shows the templates of one category in a grid. The category arrives as a serializable extra
 * named category; its template list feeds the adapter and its name becomes the title. Tapping a
 * template records the click with UmengUtils and opens MakeCardActivity with that template and the
 * category's default texts, passed under textarray, the key EditTextActivity reads its suggestions
 * from.
 */
package com.zendanex.jiwai.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendanex.jiwai.R;
import com.zendanex.jiwai.adapter.TemplateAdapter;
import com.zendanex.jiwai.model.CategoryModel;
import com.zendanex.jiwai.model.TemplateModel;
import com.zendanex.jiwai.util.UmengUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *模板的界面 
 */
public class TemplateActivity extends BaseActivity {

	private GridView template_gridview;

	private Activity instance;

	private TemplateAdapter templateAdapter;

	private List<TemplateModel> templateModels;

	private CategoryModel categoryModel;
	
	private TemplateModel templateModel;

	private TextView title_textview;

	private ImageView title_left_imageview;

	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v == title_left_imageview) {
				instance.finish();
			}
		}
	};

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// This local shadows the templateModel field; position indexes templateModels, the
			// same list given to the adapter.
			TemplateModel templateModel = templateModels.get(position);
			UmengUtils.clickTemplate(instance, templateModel.getImagePath());
			Intent intent = new Intent(instance, MakeCardActivity.class);
			intent.putExtra("template", templateModel);
			// If this array is null, EditTextActivity, which reads the same key, hides its
			// suggestion list.
			intent.putExtra("textarray", categoryModel.getDefaultTexts());
			startActivity(intent);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_temeplate);
		instance = this;
		initView();
		initData();
	}

	private void initView() {
		template_gridview = (GridView) findViewById(R.id.template_gridview);

		title_textview = (TextView) findViewById(R.id.title_textview);

		title_left_imageview = (ImageView) findViewById(R.id.title_left_imageview);

		template_gridview.setOnItemClickListener(itemClickListener);

		title_left_imageview.setOnClickListener(onClickListener);

		title_left_imageview.setVisibility(View.VISIBLE);

	}

	private void initData() {
		templateAdapter = new TemplateAdapter(instance);
		template_gridview.setAdapter(templateAdapter);
		templateModels = new ArrayList<TemplateModel>();
		// CategoryActivity puts the model under this key; the lines below dereference it, so the
		// screen cannot start without it.
		categoryModel = (CategoryModel) getIntent().getSerializableExtra(
				"category");
		// The adapter gets the category's own list object, which itemClickListener later indexes
		// by position.
		templateModels = categoryModel.getTemplateModelList();
		templateAdapter.setData(templateModels);
		title_textview.setText(categoryModel.getCategoryName());
	}
}
