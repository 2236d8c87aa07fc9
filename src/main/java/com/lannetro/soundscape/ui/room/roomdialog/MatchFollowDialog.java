/*
 * Shows a bottom-anchored card for a matched user, with an avatar, nickname, an age text and a
 * gender badge, plus a follow button that sends a follow request through the room view model. The
 * constructor inflates the layout and looks up the views. setOnlineMicEntity and setRoomViewModel
 * only store their arguments, so setUI must be called after both, because it reads the entity and
 * wires the follow click to the model. create and getDialog just delegate to the parent builder.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ConvertUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.data.entity.OnlineMicEntity;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.roomutil.GradientDrawableUtils;
import com.lannetro.soundscape.utils.RoomEventUtil;

public class MatchFollowDialog {
    public static final class Builder extends MyDialogFragment.Builder<MatchFollowDialog.Builder> implements View.OnClickListener {

        private ConstraintLayout cl_follow;

        private ConstraintLayout mClSex;
        private ImageView mIvSex;

        private ImageView ivHead;
        private TextView ivNikeName;
        private TextView tvSex;

        private ImageView IVFollow;

        private OnlineMicEntity onlineMicEntity;

        private RoomViewModel roomViewModel;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.view_room_match_follow);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);

            cl_follow = findViewById(R.id.cl_follow);
            mClSex = findViewById(R.id.cl_sex);
            mIvSex = findViewById(R.id.iv_sex);
            // The white background with 5dp rounded corners is applied in the constructor, so the
            // card is styled before any user data arrives.
            GradientDrawableUtils.createSetDrawableBg(cl_follow, getResources().getColor(R.color.white), ConvertUtils.dp2px(5f));
            ivHead = findViewById(R.id.iv_head);
            ivNikeName = findViewById(R.id.tv_nike_name);
            tvSex = findViewById(R.id.tv_sex);
            IVFollow = findViewById(R.id.iv_follow);
        }

        /**
         * The argument is cast straight to RoomViewModel, so passing any other AbsViewModel
         * subclass throws ClassCastException here rather than on the later follow click.
         */
        public Builder setRoomViewModel(AbsViewModel model) {
            this.roomViewModel = (RoomViewModel) model;
            return this;
        }

        public Builder setOnlineMicEntity(OnlineMicEntity onlineMicEntity) {
            this.onlineMicEntity = onlineMicEntity;
            return this;
        }

        /**
         * The entity must already be set, since a null entity throws NullPointerException on the
         * first line. The age shown comes from the shared AppMemContext.matchAge, not from the
         * entity.
         */
        public Builder setUI() {
            ImageLoader.getInstance().loadCircle(getActivity(), onlineMicEntity.getHeadimage(), ivHead);
            ivNikeName.setText(onlineMicEntity.getNickname());
            // Concatenating with an empty string turns the value into a String, so setText always
            // receives text.
            tvSex.setText("" + AppMemContext.matchAge);
            // Only a sex value of 1 picks the man icon with the blue badge. Every other value,
            // including 0 or an unset one, gets the woman icon and the red badge, both drawn with
            // 7dp corners.
            if (onlineMicEntity.getSex() == 1) {
                mIvSex.setImageResource(R.mipmap.icon_match_man);
                GradientDrawableUtils.createSetDrawableBg(mClSex, getResources().getColor(R.color.color_00A7FF), ConvertUtils.dp2px(7f));
            } else {
                mIvSex.setImageResource(R.mipmap.icon_match_woman);
                GradientDrawableUtils.createSetDrawableBg(mClSex, getResources().getColor(R.color.room_color_fb5752), ConvertUtils.dp2px(7f));
            }

            // The lambda reads the fields at click time and follows the entity's uid under the
            // match-user follow event. If setRoomViewModel was never called, the click throws
            // NullPointerException, and the dialog stays open after a click.
            IVFollow.setOnClickListener(view -> roomViewModel.getAddFollow(RoomEventUtil.EVENT_LIVE_ADD_FOLLOW_MATCH_USER,onlineMicEntity.getUid()));

            return this;
        }

        @Override
        public BaseDialog create() {
            return super.create();
        }

        @Override
        public BaseDialog getDialog() {
            return super.getDialog();
        }

        /**
         * Follow clicks are handled by the lambda set in setUI, not by this method.
         */
        @Override
        public void onClick(View view) {
        }
    }

}
