/*
 * Shows the outcome of a team PK round: two 2-column grids of seat entries, a score for each side,
 * and a victory, failure or draw image per side. Data enters through setMicListData, which copies
 * the list, passes the hat info to both adapters, fills both grids and scores, and sets the result
 * images in one pass. setGrabHatInfoBodyEntity and setPkResult therefore take effect only if they
 * are called before setMicListData. Dismissing the dialog clears the copied list, the hat info and
 * both adapters.
 */
package com.lannetro.soundscape.ui.room.roomdialog.pkdialog;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.data.entity.GrabHatInfoBodyEntity;
import com.lannetro.soundscape.data.entity.OnlineMicEntity;

import java.util.ArrayList;
import java.util.List;

public class TeamObjectSelectDialog extends DialogFragment {


    public static class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {
        /**
         * A value of 1 shows blue victory and 2 shows red victory; any other value, including the
         * default 0, shows a draw. It is also passed to each adapter.
         */
        private int mPkResult;
        private int mGender;
        private ImageView mIvBg;
        private ImageView mIvClose;
        private RecyclerView rvRedList;
        private RecyclerView rvBlueList;
        private GrabHatInfoBodyEntity mHatInfo;
        //数据 下标从0开始
        private List<Object> mOriginalListData;
        private TeamPkObjectAdapter mRedAdapter;
        private TeamPkObjectAdapter mBlueAdapter;
        private ImageView pkBlueResult;
        private ImageView pkRedResult;
        private TextView pkBlueNum;
        private TextView pkRedNum;

        public Builder(FragmentActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_team_pk_object);

            setGravity(Gravity.CENTER);


            initView();

            // Clearing on dismiss drops the references to the seat entries and hat info and
            // empties both grids, so a reshow starts blank until setMicListData runs again.
            addOnDismissListener(dialog -> {
                clearData();
            });

        }

        private void clearData() {
            if (mOriginalListData != null) {
                mOriginalListData.clear();
                mOriginalListData = null;
            }
            mHatInfo = null;
            if (mBlueAdapter != null) {
                mBlueAdapter.setGrabHatInfo(null);
                mBlueAdapter.setNewData(null);
            }
            if (mRedAdapter != null) {
                mRedAdapter.setGrabHatInfo(null);
                mRedAdapter.setNewData(null);
            }
        }

        /**
         * A null list is ignored and no view changes. A non-null list needs at least eight
         * entries, each an OnlineMicEntity, or the loaders throw IndexOutOfBoundsException or
         * ClassCastException.
         */
        public Builder setMicListData(List<Object> list) {
            if (list != null) {
                // Copies the list, so later changes to the caller's list do not alter what the
                // loaders read.
                mOriginalListData = new ArrayList<>(list);

                // Hat info set after this call never reaches the adapters, because it is only
                // pushed to them here.
                if (mHatInfo != null) {
                    mBlueAdapter.setGrabHatInfo(mHatInfo);
                    mRedAdapter.setGrabHatInfo(mHatInfo);
                }
                loadBlueData();
                loadRedData();

                updateUI();
            }

            return this;
        }

        public Builder setGender(int gender) {
            mGender = gender;
            return this;
        }

        public Builder setPkResult(int result) {
            mPkResult = result;
            return this;
        }

        /**
         * Chooses both result images from mPkResult; for example, 2 puts the failure image on the
         * blue side and the victory image on the red side.
         */
        private void updateUI() {
            Log.e("TagA", "updateUI: " + mPkResult);
            if (mPkResult == 1) {
                //蓝色胜利
                pkBlueResult.setImageResource(R.mipmap.bg_pk_victory);
                pkRedResult.setImageResource(R.mipmap.bg_pk_failure);
            } else if (mPkResult == 2) {
                //红色胜利
                pkBlueResult.setImageResource(R.mipmap.bg_pk_failure);
                pkRedResult.setImageResource(R.mipmap.bg_pk_victory);

            } else {
                //平局
                pkBlueResult.setImageResource(R.mipmap.bg_pk_draw);
                pkRedResult.setImageResource(R.mipmap.bg_pk_draw);
            }
        }

        /**
         * Only stores the value; it is read when setMicListData runs, so call this first.
         */
        public Builder setGrabHatInfoBodyEntity(GrabHatInfoBodyEntity bodyEntity) {

            mHatInfo = bodyEntity;

            return this;
        }

        private void initView() {

            mIvBg = findViewById(R.id.iv_bg);
            mIvClose = findViewById(R.id.iv_close);
            rvBlueList = findViewById(R.id.rv_blue_list);
            rvRedList = findViewById(R.id.rv_red_list);
            pkBlueResult = findViewById(R.id.pk_blue_result);
            pkRedResult = findViewById(R.id.pk_red_result);
            pkBlueNum = findViewById(R.id.pk_blue_num);
            pkRedNum = findViewById(R.id.pk_red_num);

            mBlueAdapter = new TeamPkObjectAdapter();
            // Two columns, so each side's four entries form two rows of two.
            rvBlueList.setLayoutManager(new GridLayoutManager(getContext(), 2));
            rvBlueList.setAdapter(mBlueAdapter);

            mRedAdapter = new TeamPkObjectAdapter();
            rvRedList.setLayoutManager(new GridLayoutManager(getContext(), 2));
            rvRedList.setAdapter(mRedAdapter);

            mIvClose.setOnClickListener(this);
        }

        /**
         * Takes entries 2, 3, 6 and 7 into the red grid, marks that adapter with side 0 and the
         * current result, and writes the red score label.
         */
        private void loadBlueData() {

            if (mOriginalListData == null) {
                return;
            }

            List<OnlineMicEntity> lists = new ArrayList<>();
            OnlineMicEntity dataBlue1 = (OnlineMicEntity) mOriginalListData.get(2);
            OnlineMicEntity dataBlue2 = (OnlineMicEntity) mOriginalListData.get(3);
            OnlineMicEntity dataBlue3 = (OnlineMicEntity) mOriginalListData.get(6);
            OnlineMicEntity dataBlue4 = (OnlineMicEntity) mOriginalListData.get(7);

            lists.add(dataBlue1);
            lists.add(dataBlue2);
            lists.add(dataBlue3);
            lists.add(dataBlue4);
            String redScore = "0";
            // The score shown is getBlueScore_new when it is non-empty, otherwise getRedScore as
            // text, and 0 without hat info. For example, an empty new score and a getRedScore of
            // 12 gives 12.
            if (mHatInfo != null) {
                if (!TextUtils.isEmpty(mHatInfo.getBlueScore_new())) {
                    redScore = mHatInfo.getBlueScore_new();
                } else {
                    redScore = String.valueOf(mHatInfo.getRedScore());
                }
            }
            mRedAdapter.setNewData(lists);
            mRedAdapter.setGender(0, mPkResult);
            pkRedNum.setText(redScore);
        }

        /**
         * Takes entries 0, 1, 4 and 5 into the blue grid, marks that adapter with side 1, and
         * fills the blue score label.
         */
        private void loadRedData() {

            if (mOriginalListData == null) {
                return;
            }

            List<OnlineMicEntity> lists = new ArrayList<>();
            OnlineMicEntity dataRed1 = (OnlineMicEntity) mOriginalListData.get(0);
            OnlineMicEntity dataRed2 = (OnlineMicEntity) mOriginalListData.get(1);
            OnlineMicEntity dataRed3 = (OnlineMicEntity) mOriginalListData.get(4);
            OnlineMicEntity dataRed4 = (OnlineMicEntity) mOriginalListData.get(5);

            lists.add(dataRed1);
            lists.add(dataRed2);
            lists.add(dataRed3);
            lists.add(dataRed4);
            String blueScore = "0";
            // Shows getRedScore_new when it is non-empty, otherwise getBlueScore as text, and 0
            // when no hat info was set.
            if (mHatInfo != null) {
                if (!TextUtils.isEmpty(mHatInfo.getRedScore_new())) {
                    blueScore = mHatInfo.getRedScore_new();
                } else {
                    blueScore = String.valueOf(mHatInfo.getBlueScore());
                }

            }
            mBlueAdapter.setNewData(lists);
            mBlueAdapter.setGender(1, mPkResult);
            pkBlueNum.setText(blueScore);
        }

        @Override
        public BaseDialog getDialog() {
            return super.getDialog();
        }

        @Override
        public void onClick(View v) {

            // Only the close icon is wired to this listener.
            if (v.getId() == R.id.iv_close) {
                dismiss();
            }

        }

    }
}
