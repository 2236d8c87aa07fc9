/*
 * Feeds a fixed string array into a list widget, one edit_popitem row per entry, each showing its
 * string in the shop_mounth TextView.
 */
package com.lannetro.soundscape.ui.activity.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannetro.soundscape.R;

public class PopAdapter extends BaseAdapter {

    Context context;

    String[] contents;

    public PopAdapter(Context context, String[] contents) {
        this.context = context;

        this.contents = contents;
    }

    @Override
    public int getCount() {
        // The row count equals the array length, and getItem and getItemId index straight into the
        // same array.
        return contents.length;
    }

    @Override
    public Object getItem(int position) {
        return contents[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A recycled row reuses the ViewHolder stored in its tag, so findViewById runs only when a row
     * is first inflated. The text is rebound on every call.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.edit_popitem, null);
            holder.textView = convertView.findViewById(R.id.shop_mounth);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(contents[position]);
        return convertView;
    }

    class ViewHolder {
        TextView textView;
    }
}
