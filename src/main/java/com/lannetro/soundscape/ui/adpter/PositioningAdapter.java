/*
 * Lists Baidu location POIs, one row per Poi showing its name and address, and passes a tapped
 * row's name and address to an optional PositioningCallback.
 */
package com.lannetro.soundscape.ui.adpter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.Poi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;

public class PositioningAdapter extends BaseQuickAdapter<Poi, BaseViewHolder> {

    private final Context context;

    public PositioningAdapter(Context context) {
        // Starts with no data; rows appear once POIs are supplied through the base adapter's data
        // methods.
        super(R.layout.item_positioning, null);
        this.context = context;
    }

    private PositioningCallback mCallback;


    public void setCallback(PositioningCallback callback) {
        this.mCallback = callback;
    }


    @Override
    protected void convert(BaseViewHolder helper, final Poi item) {
        LinearLayout linearLayout;
        TextView textView_name;
        TextView textView_add;
        linearLayout = helper.getView(R.id.ll_positioning);
        textView_name = helper.getView(R.id.positioning_name);
        textView_add = helper.getView(R.id.positioning_addres);
        textView_name.setText(item.getName());
        textView_add.setText(item.getAddr());
        // The callback is read at click time, so setting it after rows are bound still takes
        // effect; with no callback set, the click is ignored.
        linearLayout.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onCallback(item.getName(),item.getAddr());
            }

        });
    }

    public interface PositioningCallback {
        void onCallback(String name, String addres);
    }

}
