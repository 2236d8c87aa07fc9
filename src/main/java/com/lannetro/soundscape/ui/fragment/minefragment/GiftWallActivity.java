/*
 * Gift wall screen for the user whose id arrives in the uid extra. It requests wall data through
 * GIftWallViewModel and renders a medal header, a tab strip of labels and a three-column gift
 * grid. giftWallModel fills the header and tabs, then republishes the gift list to giftModel,
 * which feeds the grid adapter. Selecting a tab or a light item posts an id to labelId or lightId,
 * and those observers call getGift, which shows the loading dialog and requests the wall again.
 * Tapping a gift opens a detail dialog.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.bases.BaseActivity2;
import com.lannetro.soundscape.app.view.GiftWallView;
import com.lannetro.soundscape.databinding.ActivityGiftWallBinding;
import com.lannetro.soundscape.dialog.GiftWallDialog;
import com.lannetro.soundscape.dialog.LoadDialog;
import com.lannetro.soundscape.ui.adpter.CustomLevelAdapter;
import com.lannetro.soundscape.ui.adpter.CustomLightAdapter;
import com.lannetro.soundscape.ui.adpter.GiftWallNewAdapter;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.GiftWallModel;
import com.lannetro.soundscape.ui.fragment.square.GiftWallExplainActivity;
import com.lannetro.soundscape.ui.model.GIftWallViewModel;
import com.lannetro.soundscape.utils.VipUtils;

import java.util.List;
import java.util.Objects;

public class GiftWallActivity extends BaseActivity2<ActivityGiftWallBinding, GIftWallViewModel> implements GiftWallView {
    private static final String TAG = "GiftWallNewActivity";//礼物墙
    private GiftWallNewAdapter giftWallAdapter;
    private CustomLevelAdapter levelAdapter;
    private CustomLightAdapter lightadapter;

    private GiftWallModel.MedalDTO medalDTO;

    private String uid;//用户id

    @Override
    protected GIftWallViewModel createViewModel() {
        GIftWallViewModel mViewModel = new ViewModelProvider(this).get(GIftWallViewModel.class);
        mViewModel.setView(this);
        return mViewModel;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Sizes the top spacer to the status bar height so that the content starts below the bar.
        ViewGroup.LayoutParams params = mBinding.vGiftWallTop.getLayoutParams();
        params.height = ImmersionBar.getStatusBarHeight(this);
        mBinding.vGiftWallTop.setLayoutParams(params);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        mBinding.rvGitWall.setLayoutManager(gridLayoutManager);
        // Three-column grid; the general prompt layout shows while the adapter holds no gifts.
        giftWallAdapter = new GiftWallNewAdapter(0);
        giftWallAdapter.bindToRecyclerView(mBinding.rvGitWall);
        giftWallAdapter.setEmptyView(R.layout.general_prompt_layout);
        mBinding.rvGitWall.setHasFixedSize(true);
        mBinding.rvGitWall.setNestedScrollingEnabled(true);
        mBinding.rvGitWall.setAdapter(giftWallAdapter);
        // The light adapter is created here but only gets its callback in initListener, so this
        // method must run before initListener.
        if (lightadapter == null) {
            lightadapter = new CustomLightAdapter();
        }
    }

    @Override
    protected void initData() {
        // uid must hold a decimal integer, because Integer.parseInt throws NumberFormatException
        // on null or non-numeric text before any request is made.
        uid = getIntent().getStringExtra("uid");
        // The loading dialog is posted to the tab strip's message queue, so it shows from a later
        // UI-thread message after this method returns.
        mBinding.tabGiftWall.post(new Runnable() {
            @Override
            public void run() {
                LoadDialog.show(GiftWallActivity.this);
            }
        });
        mViewModel.getGiftWall(Integer.parseInt(uid), 1);
    }

    @Override
    protected void initListener() {
        mBinding.ivGiftWallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.ivGiftWallHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GiftWallExplainActivity.class);
                startActivity(intent);
            }
        });
        mBinding.tabGiftWall.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Posting the tab id to labelId triggers a refetch through its observer; a tab
                // whose id was never set reports View.NO_ID (-1), which getGift ignores.
                mViewModel.labelId.postValue(tab.getId());
                View customView = tab.getCustomView();
                if (customView == null) return;

                TextView textView = customView.findViewById(R.id.tv_item_gift_wall_tab);
                // A selected tab gets opaque white text and a visible indicator; onTabUnselected
                // restores 75% white (alpha BF), 14sp text and a hidden indicator, the same style
                // initLabel gives new tabs.
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                customView.findViewById(R.id.v_item_gift_wall_tab).setVisibility(View.VISIBLE);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView == null) return;

                TextView textView = customView.findViewById(R.id.tv_item_gift_wall_tab);
                textView.setTextColor(Color.parseColor("#BFFFFFFF"));
                textView.setTextSize(2, 14);
                customView.setScaleX(1);
                customView.findViewById(R.id.v_item_gift_wall_tab).setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        giftWallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GiftWallModel.GiftDTO giftDTO = (GiftWallModel.GiftDTO) adapter.getItem(position);
                GiftWallDialog giftWallDialog = new GiftWallDialog(GiftWallActivity.this, giftDTO);
                Window window = giftWallDialog.getWindow();
                if (window != null) {
                    // Dims the screen behind the gift dialog by 85%.
                    window.setDimAmount(0.85f);
                }
                giftWallDialog.show();
            }
        });
        lightadapter.setCallback(new CustomLightAdapter.SelectCallback() {
            @Override
            public void call(GiftWallModel.LabelDTO labelDTO, int position) {
                // The label's backagesort string is parsed to an int and posted to lightId, which
                // refetches; a non-numeric value throws NumberFormatException. The tapped item is
                // then marked as selected in the adapter.
                mViewModel.lightId.postValue(Integer.parseInt(labelDTO.getBackagesort()));
                lightadapter.setItemSelecte(position);
            }
        });
    }

    @Override
    protected void initObser() {
        mViewModel.giftWallModel.observe(this, new Observer<GiftWallModel>() {
            @Override
            public void onChanged(GiftWallModel giftWallModel) {
                if (giftWallModel == null) return;
                // Header fields are filled only when the response has a medal; a response without
                // one still updates the tabs and gifts, and the grid adapter is given the null
                // medal.
                medalDTO = giftWallModel.getMedal();
                if (medalDTO != null) {
                    mBinding.tvName.setText(medalDTO.title);
                    // Shows the lit count over the total, e.g. 12/40.
                    mBinding.tvFragmentMineLightenTips.setText(String.format("%s/%s", medalDTO.getLightNum(), medalDTO.getGiftTotal()));

                Glide.with(mContext).load(VipUtils.getMedalLevelIcon(Integer.parseInt(medalDTO.getLevel()))).into(mBinding.ivGiftWallMedal);

                // 经验值为空时按0处理
                int minExperience = TextUtils.isEmpty(medalDTO.getminexperience()) ? 0 : Integer.parseInt(medalDTO.getminexperience());
                Long totalExperience = TextUtils.isEmpty(medalDTO.getTotalExperience()) ? 0L : Long.parseLong(medalDTO.getTotalExperience());
                // The medal counts as top level when the threshold is 0 and the next-level title
                // is empty; the bar is then drawn full at 100 of 100.
                if (minExperience == 0 && Objects.equals(medalDTO.getNextLevelTitle(), "")) {
                    mBinding.tvGiftWallMedalTips.setText(String.format("当前已达到最高等级，经验值%s", medalDTO.getTotalExperience()));
                    mBinding.progressBar.setMax(Math.min(100, 100));
                    mBinding.progressBar.setProgress(Math.max(0, 100));
                } else {
                    if (!TextUtils.isEmpty(medalDTO.getLightNum())) {
                        Integer.parseInt(medalDTO.getLightNum());
                    }
                    int max = 0;
                    if (!TextUtils.isEmpty(medalDTO.getminexperience())) {
                        max = Integer.parseInt(medalDTO.getminexperience());
                    }
                    // Remaining experience is the threshold minus the current total. For example,
                    // minexperience 500 and total 320 give 180, shown in the remaining-experience
                    // hint, with bar max max(100, 500) = 500 and progress 320. A difference of
                    // exactly 10 shows the single-gift hint instead.
                    Long progress = minExperience - totalExperience;
                    if (progress == 10) {
                        mBinding.tvGiftWallMedalTips.setText("接收一个礼物即可点亮标识");
                    } else {
                        mBinding.tvGiftWallMedalTips.setText(String.format("升阶还需%s经验", progress));
                    }
                    mBinding.progressBar.setMax(Math.max(100, max)); // 设置进度条最大值
                    // Progress is floored at 0 and cast to int; a total above the max fills the
                    // bar.
                    mBinding.progressBar.setProgress((int) Math.max(0, totalExperience)); // 设置当前进度
                }
                }
                if (giftWallAdapter != null) {
                    giftWallAdapter.setMedalDTO(medalDTO);
                }

                List<GiftWallModel.LabelDTO> labelDTOS = giftWallModel.getLabel();

                // Rebuilds the tab strip from the labels and selects the first tab.
                initLabel(labelDTOS);
                List<GiftWallModel.LabelDTO> labelLight = giftWallModel.getLabel();
                // The same label list also feeds the light adapter; the level adapter is built
                // from the first response only and is not replaced by later ones.
                lightadapter.setNewData(labelLight);

                List<GiftWallModel.LabelDTO> labeLevel = giftWallModel.getLabel();
                if (levelAdapter == null) {
                    levelAdapter = new CustomLevelAdapter(mContext, labeLevel);
                }
                List<GiftWallModel.GiftDTO> giftDTOS = giftWallModel.getGift();
                // The gift list is handed on through giftModel rather than set on the adapter
                // here, so that observer is the one place the grid data changes.
                mViewModel.giftModel.postValue(giftDTOS);
            }
        });
        mViewModel.giftModel.observe(this, new Observer<List<GiftWallModel.GiftDTO>>() {
            @Override
            public void onChanged(List<GiftWallModel.GiftDTO> giftDTOS) {
                if (giftDTOS == null) return;
                giftWallAdapter.setNewData(giftDTOS);
            }
        });
        mViewModel.labelId.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                getGift(integer);
            }
        });
        // Label, level and light ids all lead to the same getGift refetch.
        mViewModel.levelId.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                getGift(integer);
            }
        });

        mViewModel.lightId.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                getGift(integer);
            }
        });
    }

    private void getGift(Integer labelId) {
        // Negative ids stop here, so neither the dialog nor the request happens. Otherwise the id
        // only gates the call, and the request is sent with uid.
        if (labelId < 0) return;
        mBinding.tabGiftWall.post(new Runnable() {
            @Override
            public void run() {
                LoadDialog.show(GiftWallActivity.this);
            }
        });
        mViewModel.getUserGiftWallNew(uid);
    }

    private void initLabel(List<GiftWallModel.LabelDTO> labelDTOS) {
        // Clears the strip first so that a repeated response does not append duplicate tabs.
        mBinding.tabGiftWall.removeAllTabs();
        for (int i = 0; i < labelDTOS.size(); i++) {
            GiftWallModel.LabelDTO labelDTO = labelDTOS.get(i);
            TabLayout.Tab newTab = mBinding.tabGiftWall.newTab();
            // Each tab gets a custom view styled as unselected: 75% white, 14sp, indicator hidden.
            // The label's id string becomes the tab id and must parse as an int.
            View view = LayoutInflater.from(this).inflate(R.layout.item_gift_wall_tab, null);
            TextView textView = view.findViewById(R.id.tv_item_gift_wall_tab);
            textView.setText(labelDTO.getName());
            textView.setTextColor(Color.parseColor("#BFFFFFFF"));
            textView.setTextSize(2, 14);
            View imageView = view.findViewById(R.id.v_item_gift_wall_tab);
            imageView.setVisibility(View.GONE);
            view.setScaleX(1);
            newTab.setCustomView(view);
            newTab.setId(Integer.parseInt(labelDTO.getId()));

            mBinding.tabGiftWall.addTab(newTab);
        }
        // An empty label list leaves the strip empty, and no tab is selected.
        if (labelDTOS.size() > 0) {
            TabLayout.Tab tab = mBinding.tabGiftWall.getTabAt(0);
            if (tab != null)
                mBinding.tabGiftWall.selectTab(tab);
        }
    }

    /**
     * 平滑将选中项居中
     *
     * @param position 选中项的索引
     */
    private void scrollTabToCenter(int position) {


        int tabParentWidth = mBinding.tabGiftWall.getWidth();
        int tabScrollViewWidth = mBinding.tabGiftWall.getWidth();
        int currentScrollX = mBinding.tabGiftWall.getLeft();
        int diff = (tabScrollViewWidth - tabParentWidth) / 2;
        int targetScrollX = currentScrollX - diff;

        // position must be a valid tab index, since getTabAt returns null otherwise. The tab grows
        // to 1.1x over 150 ms and then shrinks back to 1x over 100 ms, while the strip
        // smooth-scrolls to targetScrollX.
        mBinding.tabGiftWall.getTabAt(position).view.animate().scaleX(1.1f).scaleY(1.1f).setDuration(150).withEndAction(() -> {
            mBinding.tabGiftWall.getTabAt(position).view.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
        }).start();
        mBinding.tabGiftWall.smoothScrollTo(targetScrollX, 0);
    }

}
