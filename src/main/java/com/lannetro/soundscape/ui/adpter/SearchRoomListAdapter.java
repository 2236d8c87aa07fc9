/*
 * Binds room search results into item_room_list_search rows. Each row shows the room id, the
 * poster and the title, with every occurrence of the search input tinted. Clicks on the container
 * pass the item to the SelectCallback.
 */
package com.lannetro.soundscape.ui.adpter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.fragment.recommend.entity.RoomListSearchEntity;
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchRoomListAdapter extends BaseQuickAdapter<RoomListSearchEntity, BaseViewHolder> {

    private SelectCallback callback;
    public SearchRoomListAdapter() {
        super(R.layout.item_room_list_search, null);
    }

    public void setCallback(SelectCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomListSearchEntity item) {

        LinearLayout cl = holder.getView(R.id.cl);
        cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.call(item);
            }
        });
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_id = holder.getView(R.id.tv_id);
        RoundImageView img_user = holder.getView(R.id.img_user);
        LinearLayout ll_open_select = holder.getView(R.id.ll_open_select);

        ImageView tv_light = holder.getView(R.id.tv_light);

        // Only the exact string "0" switches to rid; any other short_rid value, empty or null
        // included, is appended after the prefix as it is.
        tv_id.setText(!TextUtils.equals("0", item.getShort_rid()) ? "ID：" + item.getShort_rid() : "ID：" + item.getRid());

        ImageLoader.getInstance().load1(mContext,item.getPhone_hall_poster(), img_user,R.mipmap.comm_bg_loadding);

        // A transparent highlight colour keeps the TextView's own selection highlight from
        // covering the tinted keyword.
        tv_name.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
        // The keyword to tint comes from each item's own input_val, not from adapter state.
        tv_name.setText(matcherSearchText(item.getMobilelivetitle(),item.getInput_val()));


    }

    public interface SelectCallback{
        void call(RoomListSearchEntity roddTransactionsEntity);
    }


    /**
     * Pattern.quote makes the keyword match literally, so characters like "." or "(" match only
     * themselves. Every non-overlapping match gets the tint; example: text "abcab" with keyword
     * "ab" tints ranges 0-2 and 3-5.
     */
    public SpannableString matcherSearchText(String text, String keyword) {
        SpannableString ss = new SpannableString(text);
        try {
            Pattern pattern = Pattern.compile(Pattern.quote(keyword));
            Matcher matcher = pattern.matcher(ss);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a match from
                // taking the tint.
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#AE74FF")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            // If matching throws, only the first occurrence found by indexOf is tinted; with no
            // occurrence the string is returned without styling.
            int start = text.indexOf(keyword);
            if (start == -1) return ss;
            int end = start + keyword.length();
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#AE74FF")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

}
