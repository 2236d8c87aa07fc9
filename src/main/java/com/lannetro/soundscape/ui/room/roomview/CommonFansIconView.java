/*
 * Shows a fan-club badge made of a level label and a name over a background image chosen from the
 * level. Call setFansData each time the data changes; the background it picks stays until a later
 * call sets a different one.
 */
package com.lannetro.soundscape.ui.room.roomview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.StringUtil;

public class CommonFansIconView extends LinearLayout {
    private LinearLayout llFansIcon;
    private TextView tvLevel;
    private TextView tvName;

    public CommonFansIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Inflates into this LinearLayout with attachToRoot true, so the three child lookups below
        // search this view's own children.
        LayoutInflater.from(getContext()).inflate(R.layout.common_fans_icon_view, this, true);
        llFansIcon = findViewById(R.id.ll_fans_icon);
        tvLevel = findViewById(R.id.tv_level);
        tvName = findViewById(R.id.tv_name);
    }

    /**
     * @param level 粉丝团等级
     * @param name  当前守护等级徽章文案
     */
    public void setFansData(String level, String name) {
        tvLevel.setText(level);
        tvName.setText(name);
        // The literal level 守 is checked before any number parsing and uses the same background as
        // levels 1 to 5.
        if (TextUtils.equals("守", level)) {
            // 守护
            llFansIcon.setBackgroundResource(R.mipmap.fans_tag_icon_piaoping);
        } else {
            int intLevel = StringUtil.parseInt(level);
            // Each range includes its upper end, so 5 takes the first image and 6 the second; a
            // value of 0 or less, or above 20, matches no branch and leaves the current background
            // in place.
            if (intLevel > 0 && intLevel <= 5) {
                // 1-5
                llFansIcon.setBackgroundResource(R.mipmap.fans_tag_icon_piaoping);
            } else if (intLevel > 5 && intLevel <= 10) {
                // 6-10
                llFansIcon.setBackgroundResource(R.mipmap.fans_tag_icon_piaopin2);

            } else if (intLevel > 10 && intLevel <= 15) {
                // 11-15
                llFansIcon.setBackgroundResource(R.mipmap.fans_tag_icon_piaopin3);

            } else if (intLevel > 15 && intLevel <= 20) {
                // 16-20
                llFansIcon.setBackgroundResource(R.mipmap.fans_tag_icon_piaopin4);
            }


        }

    }

    /**
     * Only the name text is resized, and TextView.setTextSize reads the value as scaled pixels;
     * the level text keeps its layout size.
     */
    public void setTextSize(int size) {
        tvName.setTextSize(size);
    }
}
