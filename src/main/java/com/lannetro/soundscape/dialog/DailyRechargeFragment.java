/*
 * Shows one reward list as a column of rows, one per reward. Callers build the fragment through
 * newInstance, which puts the subtype and reward data into the arguments Bundle. onCreate reads
 * them back into fields, and onCreateView inflates the layout and fills the rows from the reward
 * data, with Glide loading each reward's image. A blue-diamond reward shows its amount beside its
 * name, and every other reward shows a validity line in days.
 */
package com.lannetro.soundscape.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.PopWindowsCommon;

import java.util.List;
import java.util.Objects;

public class DailyRechargeFragment extends Fragment {

    /**
     * Bundle keys shared by newInstance and onCreate; both sides must use the same strings or the
     * values read back as null.
     */
    private static final String ARG_SUBTYPE = "subtype";
    private static final String ARG_DATA = "data";
    private String mSubtype;
    private PopWindowsCommon.DailyRechargeData mRechargeData;

    /**
     * Data goes through arguments rather than fields so it is restored when the system recreates
     * the fragment; DailyRechargeData must therefore be Serializable.
     */
    public static DailyRechargeFragment newInstance(String subtype,
                                                    PopWindowsCommon.DailyRechargeData data) {
        DailyRechargeFragment fragment = new DailyRechargeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SUBTYPE, subtype);
        args.putSerializable(ARG_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both fields stay null, and setupViews then leaves the reward container
        // empty.
        if (getArguments() != null) {
            mSubtype = getArguments().getString(ARG_SUBTYPE);
            mRechargeData = (PopWindowsCommon.DailyRechargeData) getArguments().getSerializable(ARG_DATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_daily_recharge, container, false);
        setupViews(view);
        return view;
    }

    /**
     * Builds one row per reward; a null reward object or a null or empty list leaves the container
     * with no rows.
     */
    private void setupViews(View view) {
        // Setup reward items
        LinearLayout rewardContainer = view.findViewById(R.id.reward_container);
        // Clears any placeholder children from the inflated layout so that only the generated rows
        // appear.
        rewardContainer.removeAllViews();

        if (mRechargeData != null) {
            List<PopWindowsCommon.RewardItem> rewards = mRechargeData.getReward_list();
            if (rewards != null && !rewards.isEmpty()) {
                for (PopWindowsCommon.RewardItem reward : rewards) {
                    // attachToRoot is false so the row takes its layout params from the container,
                    // and the explicit addView below adds it exactly once.
                    View rewardView = LayoutInflater.from(getContext())
                        .inflate(R.layout.item_reward, rewardContainer, false);

                    ImageView rewardIcon = rewardView.findViewById(R.id.iv_reward);
                    TextView rewardCount = rewardView.findViewById(R.id.tv_name);
                    TextView rewardDesc = rewardView.findViewById(R.id.tv_validity);

                    // Load reward icon
                    Glide.with(this)
                        .load(reward.getImage())
                        .into(rewardIcon);

                    // Blue diamonds show name plus amount and no validity
                    if (Objects.equals(reward.getName(), "蓝钻")) {
                        // For example, name 蓝钻 with value 100 shows 蓝钻100.
                        rewardCount.setText(reward.getName()+""+ reward.getValue());
                        rewardDesc.setVisibility(View.GONE);
                    }else{
                        // Any other reward shows its validity line; a validity of 7 reads 7天.
                        rewardDesc.setVisibility(View.VISIBLE);
                        rewardCount.setText(reward.getName());
                        // Set validity in days
                        rewardDesc.setText(reward.getValidity() + "天");
                    }

                    rewardContainer.addView(rewardView);
                }
            }
        }
    }



}
