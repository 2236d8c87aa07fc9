/*
 * Shows one ranking board for a room: a three-slot podium above a list, filled from the room view
 * model. init stores the board's period (tagId) and type and shares the caller's view model.
 * initData asks the model for the rich or star list of the current page. initObserve subscribes to
 * the one repository LiveData that matches type and tagId and sends each non-null result to
 * initUi. initUi puts the first three entries on the podium and the next seven over the seven
 * placeholder rows the adapter starts with. A showConvert event resets the page, the placeholders
 * and the podium, then fetches again.
 */
package com.lannetro.soundscape.ui.room;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.bases.BaseLifecycleFragment;
import com.lannetro.soundscape.app.util.TomatoFooter;
import com.lannetro.soundscape.app.util.TomatoHeader;
import com.lannetro.soundscape.databinding.FragmentChildRankingListBinding;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.recommend.RoomRepository;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.roomadapter.RankingListAdapter;
import com.lannetro.soundscape.ui.room.roomentity.RankingListItemEntity;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.lannetro.soundscape.utils.VipUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of a ranking board, shown inside RankingListFragment's pager.
 */
public class ChildRankingListFragment extends BaseLifecycleFragment<FragmentChildRankingListBinding, RoomViewModel> {
    private Context mContext;
    /**
     * Zero-based page index sent with each fetch. Load-more increments it, showConvert resets it
     * to 0, and initUi reads it to choose between filling the podium and appending.
     */
    private int page;
    private RankingListAdapter mAdapter;
    /**
     * Selects the board's period. initObserve handles 1 to 4 (day, week, month, yesterday), and
     * any other value subscribes to nothing.
     */
    private int tagId;
    private int type;//排行榜类型 1：财富，2：魅力

    //设置榜单参数和viewModel
    public void init(int tagId, int type, RoomViewModel roomViewModel) {
        this.tagId = tagId;
        this.type = type;
        page = 0;
        mViewModel = roomViewModel;
        // Kept as arguments too, so a tab the system recreates without init keeps its board.
        Bundle args = new Bundle();
        args.putInt("tagId", tagId);
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    protected void getIntentData(Bundle bundle) {
        tagId = bundle.getInt("tagId");
        type = bundle.getInt("type");
    }

    /**
     * Without init, as after recreation, the model is the one of the room fragment that holds
     * this tab's dialog.
     */
    @Override
    protected RoomViewModel createViewModel() {
        if (mViewModel != null) {
            return mViewModel;
        }
        // requireParentFragment throws IllegalStateException for a fragment without a parent, so
        // the walk fails instead of returning if no ancestor is a RoomChatFragment.
        Fragment owner = requireParentFragment();
        while (!(owner instanceof RoomChatFragment)) owner = owner.requireParentFragment();
        // Scoping to that fragment returns the same RoomViewModel instance that it and its other
        // children get, not a new one for this tab.
        return new ViewModelProvider(owner).get(RoomViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The app-wide event bus is initialised again each time the tab resumes, paired with
        // clearEvent in onPause.
        LiveBus.getDefault().initOtherLiveEventBus(AppMemContext.mApp);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        mContext = requireContext();
        mViewModel.checkAllAuthority();
        mAdapter = new RankingListAdapter();
        mBinding.rvRankingList.setLayoutManager(new LinearLayoutManager(mContext));
        // This has to run before setAdapter, because a RecyclerView adapter throws if stable ids
        // change once it has observers.
        mAdapter.setHasStableIds(true);
        mBinding.rvRankingList.setAdapter(mAdapter);
        // Only load-more is used; pull-to-refresh stays off, and fresh data comes through
        // showConvert instead.
        mBinding.srl.setEnableRefresh(false);
        mBinding.srl.setEnableLoadMore(true);
        mBinding.srl.setRefreshHeader(new TomatoHeader(getActivity()));
        mBinding.srl.setRefreshFooter(new TomatoFooter(getActivity()));
        mBinding.srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before fetching so that initData requests the next one. The
                // reply arrives through the LiveData observed in initObserve and lands in initUi's
                // append branch.
                page++;
                initData();
            }
        });
        // Type 1 gets the wealth icon on all three podium labels and any other type gets the gift
        // icon. templateUi sets the same icon again when a slot is filled.
        mBinding.ivRankingListLabelNo1.setImageResource(type == 1 ? R.mipmap.ic_room_vip_pints : R.mipmap.live_room_mic_position_gift);
        mBinding.ivRankingListLabelNo2.setImageResource(type == 1 ? R.mipmap.ic_room_vip_pints : R.mipmap.live_room_mic_position_gift);
        mBinding.ivRankingListLabelNo3.setImageResource(type == 1 ? R.mipmap.ic_room_vip_pints : R.mipmap.live_room_mic_position_gift);

        //初始化空数据
        List<RankingListItemEntity.RoomRankDTO> list = new ArrayList<>();
        // Seven empty rows of the board's type stand for places four to ten, so initUi can
        // overwrite them by index with setData.
        for (int i = 0; i < 7; i++) {
            RankingListItemEntity.RoomRankDTO roomRankDTO = new RankingListItemEntity.RoomRankDTO();
            roomRankDTO.setType(type);
            list.add(roomRankDTO);
        }
        mAdapter.setNewData(list);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Any type other than 1 fetches the star (charm) list. The result is published on the
        // repository LiveData for the current tagId.
        if (type == 1) {
            mViewModel.getRichList(tagId, page);
        } else {
            mViewModel.getStarList(tagId, page);
        }
    }

    @Override
    protected void initObserve() {
        // Exactly one board observer is registered, chosen by type and tagId, so each tab reacts
        // only to its own board even though all tabs share the repository.
        if (type == 1) {
            switch (tagId) {
                //        初始化财富数据

                case 1://日排行
                    RoomRepository roomRepository = mViewModel.mRepository;
                    roomRepository.dayRichList.observe(getViewLifecycleOwner(), new Observer<RankingListItemEntity>() {
                        @Override
                        public void onChanged(RankingListItemEntity rankingListItemEntity) {
                            // A null value is skipped, and the podium and rows stay as they were.
                            if (rankingListItemEntity == null) {
                                return;
                            }
                            initUi(rankingListItemEntity.getRoomRank(), rankingListItemEntity);
                        }
                    });
                    break;
                case 2://周排行
                    mViewModel.mRepository.weekRichList.observe(getViewLifecycleOwner(), new Observer<RankingListItemEntity>() {
                        @Override
                        public void onChanged(RankingListItemEntity rankingListItemEntity) {
                            if (rankingListItemEntity == null) {
                                return;
                            }
                            initUi(rankingListItemEntity.getRoomRank(), rankingListItemEntity);
                        }
                    });
                    break;
                case 3://月排行
                    mViewModel.mRepository.monthRichList.observe(getViewLifecycleOwner(), new Observer<RankingListItemEntity>() {
                        @Override
                        public void onChanged(RankingListItemEntity rankingListItemEntity) {
                            if (rankingListItemEntity == null) {
                                return;
                            }
                            // The month board reads its entries from getRoomRankMonth; every other
                            // period reads getRoomRank.
                            initUi(rankingListItemEntity.getRoomRankMonth(), rankingListItemEntity);
                        }
                    });
                    break;
                case 4://昨日排行
                    mViewModel.mRepository.yesterdayRichList.observe(getViewLifecycleOwner(), new Observer<RankingListItemEntity>() {
                        @Override
                        public void onChanged(RankingListItemEntity rankingListItemEntity) {
                            if (rankingListItemEntity == null) {
                                return;
                            }
                            initUi(rankingListItemEntity.getRoomRank(), rankingListItemEntity);
                        }
                    });
                    break;
            }
        } else if (type == 2) {
            //        初始化魅力数据
            switch (tagId) {

                case 1:
                    mViewModel.mRepository.dayStarList.observe(getViewLifecycleOwner(), new Observer<RankingListItemEntity>() {
                        @Override
                        public void onChanged(RankingListItemEntity rankingListItemEntity) {
                            if (rankingListItemEntity == null) {
                                return;
                            }
                            initUi(rankingListItemEntity.getRoomRank(), rankingListItemEntity);
                        }
                    });
                    break;
                case 2:
                    mViewModel.mRepository.weekStarList.observe(getViewLifecycleOwner(), new Observer<RankingListItemEntity>() {
                        @Override
                        public void onChanged(RankingListItemEntity rankingListItemEntity) {
                            if (rankingListItemEntity == null) {
                                return;
                            }
                            initUi(rankingListItemEntity.getRoomRank(), rankingListItemEntity);
                        }
                    });
                    break;
                case 3:
                    mViewModel.mRepository.monthStarList.observe(getViewLifecycleOwner(), new Observer<RankingListItemEntity>() {
                        @Override
                        public void onChanged(RankingListItemEntity rankingListItemEntity) {
                            if (rankingListItemEntity == null) {
                                return;
                            }
                            initUi(rankingListItemEntity.getRoomRankMonth(), rankingListItemEntity);
                        }
                    });
                    break;
                case 4:
                    mViewModel.mRepository.yesterdayStarList.observe(getViewLifecycleOwner(), new Observer<RankingListItemEntity>() {
                        @Override
                        public void onChanged(RankingListItemEntity rankingListItemEntity) {
                            if (rankingListItemEntity == null) {
                                return;
                            }
                            initUi(rankingListItemEntity.getRoomRank(), rankingListItemEntity);
                        }
                    });
                    break;
            }
        }
        // Puts the board back in its starting state before refetching: page 0, seven placeholders
        // and three empty podium slots. The placeholders must be back in place before the reply
        // arrives, because initUi writes rows 0 to 6 by index.
        mViewModel.showConvert.observe(getViewLifecycleOwner(), show -> {
            page = 0;
            mAdapter.getData().clear();
            //初始化空数据
            List<RankingListItemEntity.RoomRankDTO> list = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                RankingListItemEntity.RoomRankDTO roomRankDTO = new RankingListItemEntity.RoomRankDTO();
                roomRankDTO.setType(type);
                list.add(roomRankDTO);
            }
            mAdapter.setNewData(list);
            clearPodiumSlot(mBinding.civHeadNo1, mBinding.tvMoneyNo1, mBinding.tvUserNameNo1, mBinding.tvItemRoomWealthNo1, mBinding.ivRankingListNo1);
            clearPodiumSlot(mBinding.civHeadNo2, mBinding.tvMoneyNo2, mBinding.tvUserNameNo2, mBinding.tvItemRoomWealthNo2, mBinding.ivRankingListNo2);
            clearPodiumSlot(mBinding.civHeadNo3, mBinding.tvMoneyNo3, mBinding.tvUserNameNo3, mBinding.tvItemRoomWealthNo3, mBinding.ivRankingListNo3);
            // The fetch uses the reset page 0, so its reply is handled as a first page.
            initData();
        });
    }

    /**
     * finishLoadMore runs first so the footer stops whatever the result is. At most ten entries
     * are read. On page 0, entries 0 to 2 fill the podium and entries 3 to 9 replace rows i - 3.
     * For example, five entries fill the podium and rows 0 and 1, and rows 2 to 6 stay
     * placeholders. On a later page, up to ten entries are appended. Load-more is switched off
     * after any reply, empty or not.
     */
    private void initUi(List<RankingListItemEntity.RoomRankDTO> list, RankingListItemEntity rankingListItemEntity) {
        mBinding.srl.finishLoadMore();
        if (list.isEmpty()) {
            mBinding.srl.setEnableLoadMore(false);
        } else {
            int min = Math.min(list.size(), 10);
            if (page == 0) {
                for (int i = 0; i < min; i++) {
                    RankingListItemEntity.RoomRankDTO templateBean = list.get(i);
                    switch (i) {
                        case 0:
                            templateUi(templateBean, mBinding.civHeadNo1, mBinding.ivRankingListLabelNo1, mBinding.tvMoneyNo1, mBinding.tvUserNameNo1, mBinding.tvItemRoomWealthNo1, mBinding.ivRankingListNo1);
                            break;
                        case 1:
                            //第二个是榜眼
                            templateUi(templateBean, mBinding.civHeadNo2, mBinding.ivRankingListLabelNo2, mBinding.tvMoneyNo2, mBinding.tvUserNameNo2, mBinding.tvItemRoomWealthNo2, mBinding.ivRankingListNo2);
                            break;
                        case 2:
                            //第三个是探花
                            templateUi(templateBean, mBinding.civHeadNo3, mBinding.ivRankingListLabelNo3, mBinding.tvMoneyNo3, mBinding.tvUserNameNo3, mBinding.tvItemRoomWealthNo3, mBinding.ivRankingListNo3);
                            break;
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                            // Each entry gets the board type before it is shown, the same as the
                            // placeholders it replaces.
                            templateBean.setType(type);
                            mAdapter.setData(i - 3, templateBean);
                            break;
                    }
                }
                mBinding.srl.setEnableLoadMore(false);
            } else {
                for (int i = 0; i < min; i++) {
                    RankingListItemEntity.RoomRankDTO templateBean = list.get(i);
                    templateBean.setType(type);
                    mAdapter.addData(templateBean);
                }
                mBinding.srl.setEnableLoadMore(false);
            }
        }
    }

    /**
     * Empties one podium slot. Glide.clear cancels any pending avatar load so a late image cannot
     * appear after the reset. The texts are blanked, and the level tag becomes INVISIBLE so it
     * keeps its space. The click listener is removed so the slot no longer opens a user.
     */
    private void clearPodiumSlot(CircleImageView head, TextView money, TextView name, TextView wealth, ImageView slot) {
        Glide.with(this).clear(head);
        money.setText("");
        name.setText("");
        wealth.setVisibility(View.INVISIBLE);
        slot.setOnClickListener(null);
    }

    /**
     * Fills one podium slot from an entry: the avatar through Glide, the type label, the price and
     * the nickname. For type 1 the level tag shows the wealth level icon. For charm it shows the
     * credit level, with one icon set for sex "1" and another for any other value. Tapping the
     * slot posts the entry's uid as a string on the user-info event.
     */
    private void templateUi(RankingListItemEntity.RoomRankDTO bean, CircleImageView mBindingCivHeadNo1, ImageView mBindingIvRankingListLabelNo1, TextView mBindingTvMoneyNo1, TextView mBindingTvUserNameNo1, TextView mBindingTvItemRoomWealthNo1, ImageView mBindingIvRankingListNo) {
        Glide.with(mContext).load(bean.getHeadimage()).into(mBindingCivHeadNo1);
        mBindingIvRankingListLabelNo1.setImageResource(type == 1 ? R.mipmap.ic_room_vip_pints : R.mipmap.live_room_mic_position_gift);
        mBindingTvMoneyNo1.setText(bean.getPrice());
        mBindingTvUserNameNo1.setText(bean.getNickname());
        mBindingTvItemRoomWealthNo1.setVisibility(View.VISIBLE);
        if (type == 1) {
            mBindingTvItemRoomWealthNo1.setBackgroundResource(VipUtils.getWealthLevelIconOptimized(bean.getWealthLevel()));
        } else {
            if (bean.sex.equals("1")) {
                mBindingTvItemRoomWealthNo1.setBackgroundResource(VipUtils.getCharmLevelIconManOptimized(bean.getCreditLevel()));
            } else {
                mBindingTvItemRoomWealthNo1.setBackgroundResource(VipUtils.getCharmLevelIconOptimized(bean.getCreditLevel()));
            }
        }
        mBindingIvRankingListNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UI_SHOW_USER_INFO, bean.getUid() + "");
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        clearEvent();
    }
}
