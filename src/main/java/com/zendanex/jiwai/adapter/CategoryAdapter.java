/*
 * Fills a grid with one picture cell per CategoryModel. setData swaps in a new list and notifies
 * the observers. For each cell, getView inflates category_item once, keeps its ImageView in a
 * ViewHolder stored as the view's tag, and fills it with the bitmap read from the model's asset
 * path.
 */
package com.zendanex.jiwai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tencent.mm.sdk.platformtools.BackwardSupportUtil;
import com.zendanex.jiwai.R;
import com.zendanex.jiwai.model.CategoryModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty, so getCount returns 0 before setData runs; setData keeps the caller's list
     * itself, and a null list would make getCount throw.
     */
    private List<CategoryModel> categoryModelList = new ArrayList<CategoryModel>();

    public CategoryAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CategoryModel> categoryModelList) {
        this.categoryModelList = categoryModelList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categoryModelList.size();
    }

    @Override
    public Object getItem(int i) {
        return categoryModelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.category_item, null);
            holder = new ViewHolder();
            holder.category_imageview = (ImageView) view.findViewById(R.id.category_imageview);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CategoryModel categoryModel = categoryModelList.get(position);
        // If the asset can't be opened or read, the error is only printed and a recycled cell
        // keeps the picture of the category it showed before.
        try {
            InputStream inputStream = context.getAssets().open(categoryModel.getImagePath());
            holder.category_imageview.setImageBitmap(BackwardSupportUtil.BitmapFactory.decodeStream(inputStream));
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return view;
    }

    class ViewHolder {
        ImageView category_imageview;
    }
}
