/*
 * Feeds a bottom list of choices in one of three modes chosen by type. With 0, each int in resouce
 * is shown as a number drawn at that size. With 1, each string in colorArray is parsed as a color
 * and painted on the image. With 2, each int is used as a background resource. setData and
 * setColorData swap the backing array and mode, setCurrent marks one position, and each calls
 * notifyDataSetChanged so the list redraws. Rows are recycled through a holder kept in the view's
 * tag.
 */
package com.zendanex.jiwai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendanex.jiwai.R;

public class ButtomAdapter extends BaseAdapter {


    private String colorArray[];
    private int resouce[] = new int[]{};
    private int type;
    private Context context;
    /**
     * -1 matches no position, so no row shows the selection image until setCurrent is called.
     */
    private int current = -1;


    public ButtomAdapter(Context context) {
        this.context = context;
    }

    public void setData(int[] resouceid, int type) {
        this.resouce = resouceid;
        this.type = type;
        notifyDataSetChanged();
    }

    public void setColorData(String[] colorarray, int type) {
        this.colorArray = colorarray;
        this.type = type;
        notifyDataSetChanged();
    }

    public void setCurrent(int position) {
        current = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Mode 1 counts the color strings and every other mode counts the int array; five colors
        // with type 1 gives five rows.
        return type == 1 ? colorArray.length : resouce.length;
    }

    @Override
    public Object getItem(int i) {
        return type == 1 ? colorArray[i] : resouce[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        ViewHolder viewholder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.buttom_item_layout, null);
            viewholder = new ViewHolder();
            viewholder.textView = (TextView) view.findViewById(R.id.item_textview);
            viewholder.imageView = (ImageView) view.findViewById(R.id.item_imagview);
            viewholder.selectorImageview = (ImageView) view.findViewById(R.id.item_select_iamgview);
            view.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) view.getTag();
        }
        if (type == 0) {
            int textsize = resouce[position];
            viewholder.textView.setText(String.valueOf(textsize));
            // setTextSize with one argument uses scaled pixels, so a value of 18 shows the text
            // "18" at 18sp.
            viewholder.textView.setTextSize(textsize);
            viewholder.textView.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            viewholder.imageView.setBackgroundColor(Color.parseColor(colorArray[position]));
            // A recycled row from mode 0 would otherwise keep its number visible over the color.
            viewholder.textView.setVisibility(View.GONE);
        } else if (type == 2) {
            viewholder.imageView.setBackgroundResource(resouce[position]);
            viewholder.textView.setVisibility(View.GONE);
        }
        // Recycled views need the selection image set both ways, not only shown for the current
        // row.
        if (position == current) {
            viewholder.selectorImageview.setVisibility(View.VISIBLE);
        } else {
            viewholder.selectorImageview.setVisibility(View.GONE);
        }
        return view;
    }

    private class ViewHolder {
        TextView textView;
        ImageView imageView;
        ImageView selectorImageview;
    }
}
