/*
 * Bottom sheet that shows ranking pages in a ViewPager2 linked to a TabLayout. onCreate reads the
 * index argument that picks the starting page and, when no model was handed in, takes the
 * RoomViewModel from the parent fragment. onViewCreated builds the pages and wires the tab
 * styling, then switches to the starting page after a short delay. Tab custom views are styled
 * once when each tab is configured, and afterwards by the selection listener.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.NoLeakDialogFragment;
import com.lannetro.soundscape.databinding.DialogListVipRoomBinding;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.RankingListFragment;
import com.lannetro.soundscape.ui.room.roomadapter.RoomVipAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom ranking dialog with tab pages. setActivity must be called before it is shown, because
 * initView and the tab views use mViewModel and activity; a dialog the system recreates takes
 * them from its parent, the room screen.
 */
public class RoomVipListDialog2 extends NoLeakDialogFragment {
    private Activity activity;
    private static final String ARG_INDEX = "index";
    /**
     * The jump is posted on the pager, so it runs after the setup in onViewCreated has finished.
     */
    private static final long PAGE_CHANGE_DELAY = 100;//滑动到对应的页面等待时间

    private DialogListVipRoomBinding mBinding;
    private RoomViewModel mViewModel;
    /**
     * Page to open, read from the "index" argument; it is 0 when the argument is absent.
     */
    private int index;

    /**
     * Tab titles by position; only as many are used as there are pages.
     */
    private final String[] mTitles = new String[]{"富豪榜", "明星榜"};

    public RoomVipListDialog2() {
        super();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments == null) {
            index = 0; //富豪榜索引
        } else {
            index = arguments.getInt(ARG_INDEX, 0);
        }
        // Recreated by the system without setActivity: the room's model is the one held by the
        // room screen that shows this dialog.
        if (mViewModel == null) {
            // requireParentFragment throws IllegalStateException when the dialog was not added
            // from a fragment.
            setActivity(requireActivity(), new ViewModelProvider(requireParentFragment()).get(RoomViewModel.class));
        }
    }

    public void setActivity(Activity a, RoomViewModel viewModel) {
        activity = a;
        mViewModel = viewModel;
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            // Zero decor padding together with MATCH_PARENT width lets the sheet span the full
            // width. Bottom gravity and the BottomAnimStyle animations anchor it to the bottom
            // edge.
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogListVipRoomBinding.inflate(inflater, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView attaches the mediator that creates the tabs, and only then does
        // initListener add the selection listener that restyles them.
        initView();
        initData();
        initListener();
        //延迟切换到指定页面
        mBinding.vp2DialogRoomVip.postDelayed(() -> mBinding.vp2DialogRoomVip.setCurrentItem(index), PAGE_CHANGE_DELAY);
    }
    private void initView() {
        List<Fragment> fragments = new ArrayList<>();
        RankingListFragment contributionFragment = new RankingListFragment();
        // Ranking type 1 is always added and type 2 only for the host, so a non-host sees a single
        // tab.
        contributionFragment.setViewModel(mViewModel, 1);
        fragments.add(contributionFragment);
        if(mViewModel.isHost()) {
            RankingListFragment receivingFragment = new RankingListFragment();
            receivingFragment.setViewModel(mViewModel, 2);
            fragments.add(receivingFragment);
        }
        RoomVipAdapter roomVipAdapter = new RoomVipAdapter(this, fragments);
        mBinding.vp2DialogRoomVip.setAdapter(roomVipAdapter);
        // With swiping off, pages change only through tab taps or setCurrentItem.
        mBinding.vp2DialogRoomVip.setUserInputEnabled(false);
        mBinding.vp2DialogRoomVip.setOffscreenPageLimit(2);
        // The pager does not save or restore its own state, so pages always come from the freshly
        // built adapter.
        mBinding.vp2DialogRoomVip.setSaveEnabled(false);

        TabLayoutMediator mediator = new TabLayoutMediator(mBinding.tabDialogRoomVip, mBinding.vp2DialogRoomVip,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    //tab填充
                    @Override
                    public void onConfigureTab(TabLayout.Tab tab, int position) {
                        // Inflated with activity, so setActivity or onCreate must have set it
                        // before the tabs are configured.
                        View view = LayoutInflater.from(activity).inflate(R.layout.m_liveroom_item_chat_room_tab, null);
                        TextView tvTitle = view.findViewById(R.id.tv_item_chat_tab);
                        ImageView ivTag = view.findViewById(R.id.iv_item_chat_tab);
                        ivTag.setImageResource(R.mipmap.ic_chat_room_tab_ind);
                        tvTitle.setText(mTitles[position]);

                        // Only the tab at the starting index is highlighted here, because the
                        // selection listener is added after the tabs are created.
                        if (position == index) {
                            tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
                            view.findViewById(R.id.iv_item_chat_tab).setVisibility(View.VISIBLE);
                        }
                        tab.setCustomView(view);
                    }
                });
        mediator.attach();
    }

    private void initData() {

    }

    private void initListener() {
        mBinding.tabDialogRoomVip.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView == null){
                    return;
                }
                TextView tvTitle = customView.findViewById(R.id.tv_item_chat_tab);
                tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
                customView.findViewById(R.id.iv_item_chat_tab).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView == null){
                    return;
                }
                TextView tvTitle = customView.findViewById(R.id.tv_item_chat_tab);
                // Unselected titles use white at 0x8C alpha, about 55%, and hide the indicator.
                tvTitle.setTextColor(Color.parseColor("#8CFFFFFF"));
                customView.findViewById(R.id.iv_item_chat_tab).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The base class's dismissInternal runs before the framework's onDismiss.
        dismissInternal();
        super.onDismiss(dialog);
    }

}
