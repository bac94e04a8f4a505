/*
 * Lists a fixed array of strings, one per row. Each row is inflated from recomend_item once and
 * reused through a holder stored in its tag.
 */
package com.zendanex.jiwai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendanex.jiwai.R;

public class RecomendAdapter extends BaseAdapter {


    private Context context;
    /**
     * Set only in the constructor, so the row count stays the length of the array given there.
     */
    private String recomendText[];

    public RecomendAdapter(Context context, String recomendtext[]) {
        this.context = context;
        this.recomendText = recomendtext;
    }

    @Override
    public int getCount() {
        return recomendText.length;
    }

    @Override
    public Object getItem(int i) {
        return recomendText[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.recomend_item, null);
            holder.recomendTextView = (TextView) view.findViewById(R.id.recomend_textview);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Set on every call, since a recycled view still holds the text of an earlier row.
        holder.recomendTextView.setText(recomendText[position]);
        return view;
    }

    private class ViewHolder {
        TextView recomendTextView;
    }
}
