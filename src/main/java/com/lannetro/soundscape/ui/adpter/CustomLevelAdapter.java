/*
 * Feeds gift-wall labels to a spinner, showing each label's name in the closed view and a styled
 * list in the dropdown. The dropdown highlights the row whose position equals itemSelecte, which
 * the caller updates through setItemSelecte. Because that setter does not notify the adapter, the
 * new highlight appears when rows are next drawn. Row ids come from each label's backagesort value
 * parsed as an integer.
 */
package com.lannetro.soundscape.ui.adpter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.GiftWallModel;

import java.util.List;

public class CustomLevelAdapter extends BaseAdapter {
    private Context mContext;
    private List<GiftWallModel.LabelDTO> list;
    private int itemSelecte = 0;

    public CustomLevelAdapter(Context mContext, List<GiftWallModel.LabelDTO> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public List<GiftWallModel.LabelDTO> getList() {
        return list;
    }

    public void setList(List<GiftWallModel.LabelDTO> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public GiftWallModel.LabelDTO getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // backagesort must parse as an int; for example "12" yields id 12, while null or
        // non-numeric text throws NumberFormatException.
        return Integer.parseInt(getItem(i).getBackagesort());
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // Reuses the recycled view when the spinner passes one and inflates the layout only
        // otherwise.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.simple_spinner_item, viewGroup, false);
        }
        TextView tv = (TextView) view.findViewById(R.id.tv_spinner_item);
        tv.setText(getItem(position).getName());
        return view;
    }

    @Override
    public View getDropDownView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.m_user_simple_spinner_dropdown_item, viewGroup, false);
        }
        LinearLayout mLLChartList = (LinearLayout) view.findViewById(R.id.line_layout);
        TextView mLLChartContentTV = (TextView) view.findViewById(R.id.tv_title);


        mLLChartContentTV.setText(getItem(position).getName());


        // The selected row gets the level background and opaque white text. The others get the
        // gradient background and white at alpha 0xBF, about 75 percent. Both properties are set
        // in each branch so a recycled view never keeps the wrong style.
        if (itemSelecte == position) {
            mLLChartList.setBackgroundResource(R.drawable.shape_gift_wall_level);
            mLLChartContentTV.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            mLLChartList.setBackgroundResource(R.drawable.shape_gradient_start_7983a8_end_3a4879_r5);
            mLLChartContentTV.setTextColor(Color.parseColor("#BFFFFFFF"));
        }
        View spinnerDropDown = (View) view.findViewById(R.id.v_spiiner_dropdown_item);
        // hide the divider below the last item
        if (position == getCount() - 1) {
            spinnerDropDown.setVisibility(View.GONE);
        } else {
            // Resetting to visible matters because a view recycled from the last position may
            // still have its divider hidden.
            spinnerDropDown.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * 勾选选中背景色
     */
    public void setItemSelecte(int itemSelecte) {
        // The index is compared by position in getDropDownView; a value outside 0 to getCount()-1
        // leaves every row unhighlighted.
        this.itemSelecte = itemSelecte;
    }

    public int getItemSelecte() {
        return itemSelecte;
    }

}
