/*
 * List adapter that shows each string of a fixed array in a row inflated from edit_popitem, with
 * the text in the row's shop_mounth TextView. getView recycles rows by keeping a ViewHolder in the
 * view tag, so only new rows pay for inflation and lookup.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.advertise;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannetro.soundscape.R;

public class PopAdapter extends BaseAdapter {
    Context context;
    String[] items;
    
    public PopAdapter(Context context, String[] item) {
        this.context = context;
        this.items=item;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay meaningful only while the array is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            holder=new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.edit_popitem, null);
            holder.textView=convertView.findViewById(R.id.shop_mounth);
            convertView.setTag(holder);
        }else {
            // A recycled view already carries the holder set in the branch above, so no
            // findViewById is needed.
            holder=(ViewHolder)convertView.getTag();
        }
        holder.textView.setText(items[position]);
        return convertView;
    }

    class ViewHolder{
        TextView textView;
    }
}
