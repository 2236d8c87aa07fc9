/*
 * Binds one mic seat per row in a selection dialog: seat number, nickname or a placeholder,
 * avatar, and a selected or unselected background. Only the row whose adapter position equals the
 * stored selection gets the selected background. Gender decides both the numbering and which hat
 * holder is checked: 1 compares the item's uid with the DownMax uid, and any other value compares
 * it with the UpMax uid. For the matching seat, the grab-hat helper is asked for a background and,
 * depending on grade, for a hat id or for an SVGA asset name to decode. setSelectorPosition,
 * setGender and setHatInfo feed the state that convert reads.
 */
package com.lannetro.soundscape.ui.room.roomadapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.GrabHatInfoBodyEntity;
import com.lannetro.soundscape.data.entity.OnlineMicEntity;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.room.roomutil.LiveRoomGrabHatHelper;

public class BeckonSelectObjectAdapter extends BaseQuickAdapter<OnlineMicEntity, BaseViewHolder> {

    /**
     * -1 marks no selection, since no adapter position ever equals it.
     */
    private int mSelectorPosition = -1;
    /**
     * Only 1 is treated specially; any other value, including the default 0, takes the second
     * numbering and hat branch.
     */
    private int mGender;
    /**
     * Null until setHatInfo is called. convert skips all hat work while it is null, but
     * getOrientationHat reads it unchecked, so it has to be set before that method is called.
     */
    private GrabHatInfoBodyEntity mHatInfo;

    public BeckonSelectObjectAdapter() {
        super(R.layout.dialog_for_heart_recycler_item_object, null);
    }

    public void setGender(int gender) {
        mGender = gender;
    }

    public void setHatInfo(GrabHatInfoBodyEntity hatInfo) {
        mHatInfo = hatInfo;
    }

    /**
     * Returns TYPE_LEFT_HAT when the UpMax mic number is 1 to 4 and its uid matches,
     * TYPE_RIGHT_HAT when the DownMax mic number is above 4 and its uid matches, and otherwise 0.
     * The up test wins if both match. Uids are compared as text, so 42 matches "42" but not "042".
     */
    public int getOrientationHat(OnlineMicEntity item) {
        if (mHatInfo.getUpMaxMicNum() > 0 && mHatInfo.getUpMaxMicNum() <= 4 && TextUtils.equals(String.valueOf(mHatInfo.getUpMaxUid()), item.getUid())) {
            return TYPE_LEFT_HAT;
        }
        if (mHatInfo.getDownMaxMicNum() > 0 && mHatInfo.getDownMaxMicNum() > 4 && TextUtils.equals(String.valueOf(mHatInfo.getDownMaxUid()), item.getUid())) {
            return TYPE_RIGHT_HAT;
        }
        return 0;
    }

    private static final int TYPE_LEFT_HAT = 1;
    private static final int TYPE_RIGHT_HAT = 2;

    public void setSelectorPosition(int position) {
        // A full redraw removes the highlight from the old row and adds it to the new one.
        mSelectorPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OnlineMicEntity item) {
        ConstraintLayout flBg = helper.getView(R.id.fl_bg);
        ImageView ivSelectBg = helper.getView(R.id.iv_select_bg);
        ImageView ivSelectUnBg = helper.getView(R.id.iv_select_un_bg);
        ImageView ivHead = helper.getView(R.id.iv_head);
        TextView tvNum = helper.getView(R.id.tv_num);
        TextView tvName = helper.getView(R.id.tv_name);


        // For gender 1, positions 0 to 3 show 3, 4, 7, 8 (0+3, 1+3, 2+5, 3+5). The other branch
        // shows 1, 2, 5, 6. Positions beyond 3 set no number text.
        if (mGender == 1) {
            switch (helper.getAdapterPosition()) {
                case 0:
                case 1:
                    tvNum.setText(String.valueOf(helper.getAdapterPosition() + 3));
                    break;
                case 2:
                case 3:
                    tvNum.setText(String.valueOf(helper.getAdapterPosition() + 5));
                    break;
            }


            if (mHatInfo != null) {
                // Hat work runs only for the seat whose uid matches the DownMax uid, written as
                // text.
                if (TextUtils.equals(String.valueOf(mHatInfo.getDownMaxUid()), item.getUid())) {
                    LiveRoomGrabHatHelper.getHeartManBackground(mHatInfo);
                    // Grades below 6 look up a hat id; 6 and above use an SVGA asset name instead.
                    if (mHatInfo.getDownMaxHatGrade() < 6) {

                        int hatId = LiveRoomGrabHatHelper.getHeartManHat(mHatInfo);
                        // -1 from the helper means there is no hat, so only other ids are logged.
                        if (hatId != -1) {
                            LogUtils.e(TAG, "设置男帽子-----" + helper.getAdapterPosition());
                        }
                    } else {
                        String heartManSVGA = LiveRoomGrabHatHelper.getHeartManSVGA(mHatInfo);
                        SVGAParser.Companion companion = SVGAParser.Companion;
                        // The shared parser decodes asynchronously and reports the result through
                        // the completion callback.
                        SVGAParser parser = companion.shareParser();
                        // A null or empty asset name skips decoding entirely.
                        if (!TextUtils.isEmpty(heartManSVGA)) {
                            parser.decodeFromAssets(heartManSVGA, new SVGAParser.ParseCompletion() {
                                @Override
                                public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                                    new SVGADrawable(videoItem);
                                }

                                @Override
                                public void onError() {
                                }
                            });
                        }
                    }
                }
            }
        } else {
            switch (helper.getAdapterPosition()) {
                case 0:
                case 1:
                    tvNum.setText(String.valueOf(helper.getAdapterPosition() + 1));
                    break;
                case 2:
                case 3:
                    tvNum.setText(String.valueOf(helper.getAdapterPosition() + 3));
                    break;
            }


            if (mHatInfo != null) {
                // The UpMax uid is the mirror case of the DownMax check above.
                if (TextUtils.equals(String.valueOf(mHatInfo.getUpMaxUid()), item.getUid())) {

                    LiveRoomGrabHatHelper.getHeartWomanBackground(mHatInfo);
                    // Same grade-6 split as in the first branch, applied to the UpMax grade.
                    if (mHatInfo.getUpMaxHatGrade() < 6) {

                        int hatId = LiveRoomGrabHatHelper.getHeartWomanHat(mHatInfo);
                        if (hatId != -1) {
                            LogUtils.e(TAG, "设置女帽子-----" + helper.getAdapterPosition());

                        }
                    } else {
                        String heartWomanSVGA = LiveRoomGrabHatHelper.getHeartWomanSVGA(mHatInfo);
                        SVGAParser.Companion companion = SVGAParser.Companion;
                        SVGAParser parser = companion.shareParser();
                        if (!TextUtils.isEmpty(heartWomanSVGA)) {
                            parser.decodeFromAssets(heartWomanSVGA, new SVGAParser.ParseCompletion() {
                                @Override
                                public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                                    new SVGADrawable(videoItem);
                                }

                                @Override
                                public void onError() {
                                }
                            });
                        }
                    }

                }
            }
        }


        // At most one row matches, since only one selected position is stored.
        if (helper.getAdapterPosition() == mSelectorPosition) {
            ivSelectBg.setVisibility(View.VISIBLE);
            ivSelectUnBg.setVisibility(View.GONE);
        } else {
            ivSelectBg.setVisibility(View.GONE);
            ivSelectUnBg.setVisibility(View.VISIBLE);
        }
        // A null or empty nickname shows a fixed placeholder label.
        tvName.setText(!TextUtils.isEmpty(item.getNickname()) ? item.getNickname() : "未上座");
        // An empty uid means an empty seat. The number is hidden but still takes space, and the
        // head image is cleared.
        if (!TextUtils.isEmpty(item.getUid())) {
            tvNum.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadCircle(mContext, item.getHeadimage(), ivHead);
        } else {
            tvNum.setVisibility(View.INVISIBLE);
            // Clearing through Glide also cancels any pending load on this recycled view, so a
            // previous occupant's avatar cannot arrive later.
            Glide.with(mContext).clear(ivHead);
        }
    }
}
