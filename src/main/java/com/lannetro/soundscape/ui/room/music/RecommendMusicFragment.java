/*
 * Shows recommended online music with pull-to-refresh, load-more and keyword search, and lets the
 * user add an entry to the local my-music list or report it. Requests go through MusicViewModel.
 * Results come back through a LiveBus observer that reads isRefresh to decide whether to replace
 * or append the adapter data; a page shorter than 50 turns load-more off. isSearch decides whether
 * load-more continues the search or the recommendations, and any text edit or refresh clears it.
 * Adding an entry writes a MusicEntity through RoomLiveMusicDBManager and posts a list-change
 * event, and rows that are already saved locally arrive marked as selected.
 */
package com.lannetro.soundscape.ui.room.music;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.bases.AbsLifecycleFragment;
import com.lannetro.soundscape.app.util.TomatoHeader;
import com.lannetro.soundscape.app.view.NODataFragmeLayout;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.room.roomentity.MusicEntity;
import com.lannetro.soundscape.utils.RoomEventUtil;

import java.util.List;

/**
 *
 * 推荐的音乐列表
 */
public class RecommendMusicFragment extends AbsLifecycleFragment<MusicViewModel>  implements View.OnClickListener {
    private NODataFragmeLayout nodata;
    private SmartRefreshLayout srlMusic;
    /**
     * Each request site sets this before calling the view model. The list observer reads it to
     * choose between replacing (true) and appending (false), and to finish the matching refresh or
     * load-more animation.
     */
    private boolean isRefresh = true;
    private RecommendMusicAdapter mAdapter;
    private EditText etSearch;
    /**
     * True only after a keyword search has been submitted. While it is true, load-more asks for
     * more search pages instead of recommendations.
     */
    private boolean isSearch = false;
    private ImageView ivSearchIcon;
    private TextView tvOnlineMusicRemind;
    private RecyclerView mRvList;
    /**
     * Built on the first more-icon tap and reused after that with a new music id.
     */
    private MusicReportDialog.Builder reportDialog;

    public static Intent newInstance(Context context) {
        return new Intent(context, LocalMusicFragment.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.live_room_fragment_music_recycler;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        etSearch = getViewById(R.id.et_local_music_search);
        ivSearchIcon = getViewById(R.id.iv_music_search_et_icon);
        tvOnlineMusicRemind = getViewById(R.id.tv_online_music_remind);
        tvOnlineMusicRemind.setVisibility(View.VISIBLE);
        nodata = getViewById(R.id.nodata_fly);
        nodata.setHihtText(getResources().getString(R.string.room_online_music_empty));
        nodata.loadLayout();
        nodata.setOnClickListener(this);
        srlMusic = (SmartRefreshLayout) getViewById(R.id.srl_music);
        srlMusic.setRefreshHeader(new TomatoHeader(getActivity()));
        // isRefresh starts out true, so this first page replaces the adapter data when it arrives.
        mViewModel.getRecommendMusicList(true);
        mAdapter = new RecommendMusicAdapter(getContext());
        mRvList = getViewById(R.id.rv_list);
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvList.setAdapter(mAdapter);
        initListener();
        initEvent();
    }

    private void initEvent() {
        // The raw List type is used because the same key carries both recommendation and search
        // pages. Entries are read as OnlineMusicEntity further down.
        LiveBus.getDefault().subscribe(mViewModel.EVENT_KEY_GET_RECOMMEND_MUSIC_LIST, List.class).observe(this, new Observer<List>() {
            @Override
            public void onChanged(List list) {
                if (list != null && !list.isEmpty()) {
                    //给查询出来的数据设置是否已选中
                    setOnlineMusicSelect(list);
                    // 50 is the recommendation page size. A shorter page, for example 30 items,
                    // turns load-more off. Only a refresh, a submitted search or clearing the
                    // search box turns it back on.
                    if (list.size() < 50) {
                        srlMusic.setEnableLoadMore(false);
                    }
                    if (isRefresh) {
                        mAdapter.setNewData(list);
                        srlMusic.finishRefresh();
                    } else {
                        mAdapter.addData(list);
                        srlMusic.finishLoadMore();
                    }
                } else {
                    // A null or empty page, which includes failures posted as null, also ends
                    // load-more. The rows already shown stay, even on a refresh.
                    srlMusic.setEnableLoadMore(false);
                    if (isRefresh) {
                        srlMusic.finishRefresh();
                    } else {
                        srlMusic.finishLoadMore();
                    }
                }
            }
        });

        LiveBus.getDefault().subscribe(mViewModel.EVENT_KEY_MUSIC_REPORT, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Shows the report outcome text posted by the repository.
                ToastUtil.showToast(s);
            }
        });
    }

    /**
     * 设置是否已选中：url已在本地我的音乐列表中的标记为选中
     */
    private void setOnlineMusicSelect(List<OnlineMusicEntity> list) {
        // Every online entry is compared with every saved entry by url, so the cost grows with
        // both list sizes. The method only ever sets flags to true; an entry with no match keeps
        // the flag it arrived with.
        List<MusicEntity> myMusicList = RoomLiveMusicDBManager.getInstance(getContext()).getMyMusicList();
        for (OnlineMusicEntity onlineMusicEntities : list) {
            for (MusicEntity musicEntity : myMusicList) {
                if (TextUtils.equals(onlineMusicEntities.getMusic_url(), musicEntity.getUrl())) {
                    onlineMusicEntities.setSelect(true);
                }
            }
        }
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OnlineMusicEntity entity = (OnlineMusicEntity) adapter.getData().get(position);
                if (view.getId() == R.id.iv_add_music) {
                    // The record is built fresh from the online row, so the toggle below starts
                    // from what a new MusicEntity holds, not from any stored record.
                    MusicEntity musicEntity = onlineMusic2Local(entity);
                    musicEntity.setIsAddMyList(!musicEntity.getIsAddMyList());
                    musicEntity.setAddTime(System.currentTimeMillis());
                    // The entity carries the id parsed from music_id. The list-change event then
                    // tells other observers to reload their lists.
                    RoomLiveMusicDBManager.getInstance(getContext()).replaceOrInsertMusic(musicEntity);
                    LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_LIVE_MUSIC_LIST_CHANGE, true);

                    // The row's own flag is flipped and the row redrawn. Once the flag is set, the
                    // adapter disables the icon.
                    entity.setSelect(!entity.isSelect());
                    mAdapter.notifyItemChanged(position);
                } else if (view.getId() == R.id.iv_online_music_more) {
                    // The listener is attached only once, when the dialog is first built, and
                    // takes the id from onReport. Reusing the dialog therefore only needs
                    // setMusicId.
                    if (reportDialog == null) {
                        reportDialog = new MusicReportDialog.Builder(getActivity(),entity.getMusic_id());
                        reportDialog.show();
                        reportDialog.setReportListener(new MusicReportDialog.Builder.MusicReportListener() {

                            @Override
                            public void onReport(int reportType, String music_id) {
                                // Reports are sent with empty content and an empty url; only the
                                // type and id come from the dialog.
                                mViewModel.reportMusic(reportType, "", "", music_id);
                            }
                        });
                    } else {
                        reportDialog.setMusicId(entity.getMusic_id());
                        reportDialog.getDialog().show();
                    }
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KeyboardUtils.hideSoftInput(etSearch);
            }
        });

        srlMusic.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always reloads recommendations from page 0. If a search was showing,
                // clearing the text also fires afterTextChanged, which sees an empty box and
                // requests page 0 one more time.
                isRefresh = true;
                srlMusic.setEnableLoadMore(true);
                if (isSearch) { //正处于搜索页面的刷新
                    isSearch = false;
                    etSearch.setText("");
                }
                mViewModel.getRecommendMusicList(true);
            }
        });

        srlMusic.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more goes on from the shared page counter, whichever list is currently
                // shown.
                isRefresh = false;

                if (isSearch) {
                    mViewModel.searchMusic(false, etSearch.getText().toString().trim());
                } else {
                    mViewModel.getRecommendMusicList(false);
                }
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit drops search mode; editing a searched keyword turns load-more off until
                // it is submitted or cleared. Emptying the box reloads the first page of
                // recommendations.
                if (isSearch) {
                    srlMusic.setEnableLoadMore(false);
                }
                isSearch = false;
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    isRefresh = true;
                    srlMusic.setEnableLoadMore(true);
                    mViewModel.getRecommendMusicList(true);
                }
            }
        });

        // Only the IME search action is handled. Returning true consumes it, and any other action
        // falls through with false.
        etSearch.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    String keyword = etSearch.getText().toString().trim();
                    // An empty keyword shows a toast and consumes the action, leaving the mode and
                    // the data unchanged.
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtil.showToast("请输入搜索内容！");
                        return true;
                    }
                    // Because setText is not called here, afterTextChanged does not clear these
                    // flags, so later load-mores continue the search.
                    isSearch = true;
                    isRefresh = true;
                    srlMusic.setEnableLoadMore(true);
                    mViewModel.searchMusic(true, keyword);
                    //防止下拉刷新后会在搜索空数据时加载原有的音乐列表
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Converts an online row into a local entity. Integer.parseInt and Long.parseLong throw
     * NumberFormatException if type or music_id is not numeric.
     */
    private MusicEntity onlineMusic2Local(OnlineMusicEntity entity) {
        MusicEntity musicEntity = new MusicEntity();
        musicEntity.setArtist(entity.getMusic_singer());
        musicEntity.setTitle(entity.getMusic_name());
        musicEntity.setMusicType(Integer.parseInt(entity.getType()));
        musicEntity.setUrl(entity.getMusic_url());
        musicEntity.setId(Long.parseLong(entity.getMusic_id()));
        musicEntity.setOnlineMusic(true);
        musicEntity.setUploadNickName(entity.getNickname());
        // As in the adapter, the cast happens before the ×1000, so "185.7" seconds is stored as
        // 185000 ms.
        long tempSecond = (long) Float.valueOf(Float.parseFloat(entity.getMusic_duration())).floatValue() * 1000L;
        musicEntity.setDuration(tempSecond);
        musicEntity.setSizeStr(entity.getMusic_size());
        return musicEntity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nodata_fly) {
            KeyboardUtils.hideSoftInput(etSearch);
        }
    }

    public void hideKeyboard(View e) {
        InputMethodManager im = (InputMethodManager) (e.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        im.hideSoftInputFromWindow(e.getWindowToken(), 0);
    }
}
