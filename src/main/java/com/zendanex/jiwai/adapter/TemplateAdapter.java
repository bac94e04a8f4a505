/*
 * Shows template preview images. setData replaces the list of TemplateModel and redraws. getView
 * opens each model's imagePath from the app assets and decodes it into the row's image view. Rows
 * are reused through a holder kept in the view tag.
 */
package com.zendanex.jiwai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tencent.mm.sdk.platformtools.BackwardSupportUtil;
import com.zendanex.jiwai.R;
import com.zendanex.jiwai.model.TemplateModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class TemplateAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty, so getCount returns zero before setData is called.
     */
    private List<TemplateModel> templateModelList = new ArrayList<TemplateModel>();

    public TemplateAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<TemplateModel> templateModelList) {
        // Replaces the current list outright; earlier items are not merged in.
        this.templateModelList = templateModelList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return templateModelList.size();
    }

    @Override
    public Object getItem(int i) {
        return templateModelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.template_item, null);
            holder = new ViewHolder();
            holder.template_imageview = (ImageView) view.findViewById(R.id.template_imageview);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final TemplateModel templateModel = templateModelList.get(position);
        try {
            // The path is read relative to the assets folder, and the image is decoded again on
            // every getView call, including for recycled rows.
            InputStream inputStream = context.getAssets().open(
                    templateModel.getImagePath());
            holder.template_imageview.setImageBitmap(BackwardSupportUtil.BitmapFactory.decodeStream(inputStream));
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return view;
    }

    class ViewHolder {
        ImageView template_imageview;
    }
}
