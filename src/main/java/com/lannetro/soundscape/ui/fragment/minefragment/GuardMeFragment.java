/*
 * Shows the current user's guardians in two sub-tabs, true love (type 2) and normal (type 1), with
 * a header for the top guardian pair above the list. Each load asks
 * MineViewModel.getAnchorGuardList for the selected type, and the result comes back through
 * LiveBus under guardlistkey to fill the header, the adapter and the empty view. The adapter gets
 * the same view model, so release or withdraw actions started from a row send their responses to
 * the freezeUserGuardkey observer here, which reloads the current tab on success. mCurrentSubTab
 * and the adapter's list type are changed together so that reloads and row actions use the same
 * type.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.activity.home.mine.MineViewModel;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.GuardlistEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的实际上是一个主播的守护列表，本人所有的守护者组成的列表
 */
public class GuardMeFragment extends Fragment {

    private RecyclerView mRecyclerView;
    private TextView mTabTrueLove, tv_end_time;
    private TextView mTabNormal;
    private View mLlEmpty, mClGuardMeHeader; // 整个头部区域
    private TextView tv_left_guard, tv_right_guard, tv_guard_vip, tv_guard_num, tv_guard_null, tv_text_null;

    private ImageView im_left_guard, im_right_guard;

    /**
     * Scoped to this fragment by ViewModelProvider(this) in onCreate and shared with the adapter,
     * so both sides use the same instance and keys.
     */
    private MineViewModel mViewModel;
    private GuardListAdapter mAdapter;

    // 当前选中的子标签
    private int mCurrentSubTab = 2; // 默认真爱 (2真爱 1普通)
    private int mCurrentPage = 0;

    // 当前显示的数据列表
    private List<GuardlistEntity.Item0> mCurrentData = new ArrayList<>();

    // 守护类型
    private static final int TYPE_TRUE_LOVE = 2;
    private static final int TYPE_NORMAL = 1;

    public static GuardMeFragment newInstance() {
        return new GuardMeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(MineViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guard_me, container, false);
    }

    /**
     * Views are bound first, then the adapter is created, then the click handlers and LiveBus
     * observers are set up, all before the first request for the true-love list, so the first
     * response already has a subscriber and views to fill.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
        setupRecyclerView();
        setupSubTabClick();
        observeData();
        mCurrentSubTab = TYPE_TRUE_LOVE;
        loadData(TYPE_TRUE_LOVE);
    }

    private void initViews(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mTabTrueLove = view.findViewById(R.id.tab_true_love);
        mTabNormal = view.findViewById(R.id.tab_normal);
        mClGuardMeHeader = view.findViewById(R.id.cl_guard_me_header);
        mLlEmpty = view.findViewById(R.id.ll_empty);

        im_left_guard = view.findViewById(R.id.im_left_guard);
        tv_left_guard = view.findViewById(R.id.tv_left_guard);
        tv_right_guard = view.findViewById(R.id.tv_right_guard);
        tv_guard_vip = view.findViewById(R.id.tv_guard_vip);
        tv_guard_num = view.findViewById(R.id.tv_guard_num);
        tv_end_time = view.findViewById(R.id.tv_end_time);
        tv_guard_null = view.findViewById(R.id.tv_guard_null);
        tv_text_null = view.findViewById(R.id.tv_text_null);
        im_right_guard = view.findViewById(R.id.im_right_guard);

        // The header stays visible in every state; only its inner views switch between empty and
        // filled.
        mClGuardMeHeader.setVisibility(View.VISIBLE);

    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new GuardListAdapter(getContext());
        mAdapter.setMineViewModel(mViewModel);
        // 设置初始列表类型为真爱
        mAdapter.setListType(2);
        mRecyclerView.setAdapter(mAdapter);

    }

    private void setupSubTabClick() {
        // 真爱标签点击
        mTabTrueLove.setOnClickListener(v -> {
            // Tapping the tab that is already selected does nothing, so it neither reloads nor
            // restyles.
            if (mCurrentSubTab != TYPE_TRUE_LOVE) {
                mCurrentSubTab = TYPE_TRUE_LOVE;
                // 切换时更新列表类型
                mAdapter.setListType(2);
                updateSubTabSelection(TYPE_TRUE_LOVE);
                loadData(TYPE_TRUE_LOVE);
            }
        });

        // 普通标签点击
        mTabNormal.setOnClickListener(v -> {
            if (mCurrentSubTab != TYPE_NORMAL) {
                mCurrentSubTab = TYPE_NORMAL;
                // 切换时更新列表类型
                mAdapter.setListType(1);
                updateSubTabSelection(TYPE_NORMAL);
                loadData(TYPE_NORMAL);
            }
        });
    }

    private void observeData() {
        // 监听守护列表数据
        LiveBus.getDefault().absSubscribe(mViewModel.guardlistkey, GuardlistEntity.class)
                .observe(getViewLifecycleOwner(), new Observer<GuardlistEntity>() {
                    @Override
                    public void onChanged(GuardlistEntity guardlistEntity) {
                        handleGuardListData(guardlistEntity);
                    }
                });

        LiveBus.getDefault().absSubscribe(mViewModel.freezeUserGuardkey, BaseResponse.class)
                .observe(getViewLifecycleOwner(), new Observer<BaseResponse>() {
                    @Override
                    public void onChanged(BaseResponse baseResponse) {
                        // On success the server message is shown and the current tab is reloaded
                        // to show the new status; any other code shows the fixed message and
                        // leaves the list as is.
                        if (baseResponse.getCode() == HttpConstants.RESP_OK_CODE) {
                            ToastUtil.showToast(baseResponse.getMessage());
                            // 刷新当前列表
                            loadData(mCurrentSubTab);
                        } else {
                            ToastUtil.showToast("已冻结");
                        }
                    }
                });

    }

    private void handleGuardListData(GuardlistEntity data) {
        // A null result shows the empty view and the default header built from the logged-in user.
        if (data == null) {
            updateEmptyState(true);
            updateHeader(null);
            return;
        }

        updateHeader(data.getTop());

        // 更新列表数据
        mCurrentData.clear();
        List<GuardlistEntity.Item0> list = data.getList();
        if (list != null) {
            mCurrentData.addAll(list);
        }
        mAdapter.setData(mCurrentData);

        updateEmptyState(mCurrentData.isEmpty());
    }

    /**
     * With no top guardian the placeholder texts are shown and the right side falls back to the
     * logged-in user's avatar and nickname from AppMemContext; otherwise the guardian fills the
     * left side and the guarded user the right.
     */
    private void updateHeader(GuardlistEntity.Top item) {
        // 更新头部守护信息
        if (item == null) {
            tv_guard_null.setVisibility(View.VISIBLE);
            tv_text_null.setVisibility(View.VISIBLE);
            tv_guard_vip.setVisibility(View.GONE);
            tv_guard_num.setVisibility(View.GONE);
            tv_end_time.setVisibility(View.GONE);
            tv_left_guard.setText("");
            // 头像
            String headimage = AppMemContext.getUserEntiry().getHeadimage();
            Glide.with(this)
                    .load(headimage)
                    .centerCrop()
                    .transform(new CircleCrop())
                    .into(im_right_guard);

            Glide.with(this)
                    .load("")
                    .centerCrop()
                    .transform(new CircleCrop())
                    .into(im_left_guard);

            tv_right_guard.setText(AppMemContext.getUserEntiry().getNickname());
        } else {
            tv_guard_null.setVisibility(View.GONE);
            tv_text_null.setVisibility(View.GONE);

            tv_guard_vip.setVisibility(View.VISIBLE);
            tv_guard_num.setVisibility(View.VISIBLE);
            tv_end_time.setVisibility(View.VISIBLE);


            String guardHeadImage = item.getGuard_headimage();
            if (guardHeadImage != null && !guardHeadImage.isEmpty()) {
                Glide.with(this)
                        .load(guardHeadImage)
                        .centerCrop()
                        .transform(new CircleCrop())
                        .into(im_left_guard);
            } else {
                // Clearing cancels any pending load into this view and removes the image left from
                // an earlier result.
                Glide.with(this).clear(im_left_guard);
            }

            tv_left_guard.setText(item.getGuard_nickname());

            String wardHeadImage = item.getWard_headimage();
            if (wardHeadImage != null && !wardHeadImage.isEmpty()) {
                Glide.with(this)
                        .load(wardHeadImage)
                        .centerCrop()
                        .transform(new CircleCrop())
                        .placeholder(R.mipmap.ic_share_smsg)
                        .into(im_right_guard);
            } else {
                Glide.with(this).clear(im_right_guard);
            }

            tv_right_guard.setText(item.getWard_nickname());

            // 设置守护信息
            String tagText = item.getTag_text();
            // A null tag falls back to the level, e.g. level 3 gives "守护Lv.3"; an empty tag is
            // shown as it is.
            if (tagText == null) {
                tagText = "守护Lv." + item.getLevel();
            }
            tv_guard_vip.setText(tagText);

            // 格式化显示守护值
            int experience = item.getExperience();

            String formattedExp = formatNumber(experience);

            tv_guard_num.setText("守护值:" + formattedExp);

            // 设置到期时间
            String endTime = item.getEnd_time();
            if (endTime != null && !endTime.isEmpty()) {
                tv_end_time.setText("到期时间:" + endTime);
            } else {
                tv_end_time.setText("");
            }
        }
    }

    /**
     * 格式化数字，一万及以上以w为单位显示
     */
    private String formatNumber(int num) {
        // Values from 10000 up are divided by 10000 and given one decimal, e.g. 12345 becomes
        // "1.2w" and 10000 becomes "1.0w"; 9999 stays "9999". The default locale formats the
        // decimal separator.
        if (num >= 10000) {
            return String.format("%.1fw", num / 10000.0);
        } else {
            // 小于一万，直接显示数字
            return String.valueOf(num);
        }
    }

    private void loadData(int type) {
        // Asks for mCurrentPage, which this class never changes from 0, with a page size of 20, so
        // each load replaces the list with the first page of the given type.
        mViewModel.getAnchorGuardList(String.valueOf(type), mCurrentPage, 20);

    }

    /**
     * Both tabs are restyled on every call, so the selected one gets 0xD9111111 and the bottom
     * indicator drawable and the other gets 0x59111111 and no drawable.
     */
    private void updateSubTabSelection(int selectedType) {
        // 更新真爱标签
        boolean isTrueLove = selectedType == TYPE_TRUE_LOVE;
        mTabTrueLove.setTextColor(isTrueLove ? 0xD9111111 : 0x59111111);
        if (isTrueLove) {
            mTabTrueLove.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.ic_bot_guard);
        } else {
            mTabTrueLove.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // 更新普通标签
        mTabNormal.setTextColor(isTrueLove ? 0x59111111 : 0xD9111111);
        if (!isTrueLove) {
            mTabNormal.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.ic_bot_guard);
        } else {
            mTabNormal.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * Switches only between the list and the empty view; the header is handled separately in
     * updateHeader.
     */
    private void updateEmptyState(boolean isEmpty) {
        if (isEmpty) {
            mRecyclerView.setVisibility(View.GONE);
            mLlEmpty.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mLlEmpty.setVisibility(View.GONE);
        }
    }
}
