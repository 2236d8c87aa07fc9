/*
 * Lists songs found on the device in a LocalMusicAdapter and lets the user add them to a list,
 * start or retry uploads, and search. loadLocalMusic needs the storage permissions. It loads the
 * local songs and moves those whose artist or album is "<unknown>", and whose title has no Chinese
 * characters, into unknowMusicList. A footer then offers to append them on tap. A search replaces
 * the list with its matches, and clearing the search box reloads the full list; upload state
 * changes posted on LiveBus go to the adapter so rows update in place.
 */
package com.lannetro.soundscape.ui.room.music;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.bases.AbsLifecycleFragment;
import com.lannetro.soundscape.app.view.NODataFragmeLayout;
import com.lannetro.soundscape.cc.ActivityHelper;
import com.lannetro.soundscape.dialog.GeneralDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.roomentity.MusicEntity;
import com.lannetro.soundscape.ui.room.roomutil.RoomLiveMusicManager;
import com.lannetro.soundscape.utils.MusicContants;
import com.lannetro.soundscape.utils.RoomEventUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Description  ：本地音乐
 */
public class LocalMusicFragment extends AbsLifecycleFragment<RoomViewModel> implements View.OnClickListener {

    /**
     * Request code sent with the storage request made from the dialog in loadLocalMusic.
     */
    private static final int MUST_PERMISSION_GRANTED = 10002;
    private RecyclerView mRvList;
    private LocalMusicAdapter mAdapter;
    private EditText etSearch;
    /**
     * Songs held back from the main list; cleared and refilled on each load, and appended to the
     * adapter when the footer text is tapped.
     */
    private final List<MusicEntity> unknowMusicList = new ArrayList<>();
    /**
     * True after a search ran, so clearing the box reloads the full list once rather than on every
     * later edit of empty text.
     */
    private boolean haveSearch = false;
    private final String[] perList = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private SmartRefreshLayout srlMusic;
    /**
     * Footer view inflated once and reused across reloads.
     */
    private View unknowView;
    private ImageView ivSearchIcon;
    private NODataFragmeLayout nodata;

    public static Intent newInstance(Context context) {
        return new Intent(context, LocalMusicFragment.class);
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        etSearch = (EditText) getViewById(R.id.et_local_music_search);
        ivSearchIcon = (ImageView) getViewById(R.id.iv_music_search_et_icon);
        mAdapter = new LocalMusicAdapter(getContext());
        mRvList = (RecyclerView) getViewById(R.id.rv_list);
        srlMusic = (SmartRefreshLayout) getViewById(R.id.srl_music);
        srlMusic.setEnableLoadMore(false);
        srlMusic.setEnableRefresh(false);
        nodata = (NODataFragmeLayout) getViewById(R.id.nodata_fly);
        nodata.loadLayout();
        nodata.setOnClickListener(this);
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvList.setAdapter(mAdapter);
        loadLocalMusic(false);
        initEvent();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the added flag, stamps the add time and stores the song with
                // replaceOrInsertMusic. It then posts EVENT_LIVE_MUSIC_LIST_CHANGE to subscribers
                // and rebinds the row, whose convert reads the flag back from the database.
                if (view.getId() == R.id.iv_add_music) {
                    MusicEntity entity = (MusicEntity) adapter.getData().get(position);
                    entity.setIsAddMyList(!entity.getIsAddMyList());
                    entity.setAddTime(System.currentTimeMillis());
                    RoomLiveMusicDBManager.getInstance(getContext()).replaceOrInsertMusic(entity);
                    LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_LIVE_MUSIC_LIST_CHANGE, true);
                    adapter.notifyItemChanged(position);
                } else if (view.getId() == R.id.cpv_music_upload) {
                    MusicEntity entity = mAdapter.getData().get(position);
                    // State 0 opens the upload screen for the song, and state 3 restarts the
                    // upload directly through UploadMusicService; the adapter disables the circle
                    // in the other states, so taps arrive only for these two.
                    if (entity.getUploadState() == 0) {
                        ActivityHelper.doJumpUploadMusicActivity(getContext(), entity);
                    } else if (entity.getUploadState() == 3) {
                        ComponentName componentName = new ComponentName(getContext(), UploadMusicService.class);
                        // The explicit ComponentName set next decides which service runs, whatever
                        // the action string says.
                        Intent runServiceIntent = new Intent("com.lannetro.soundscape.liveroom.service.UploadMusicService");
                        runServiceIntent.setComponent(componentName);
                        runServiceIntent.putExtra("music", entity);
                        getContext().startService(new Intent(runServiceIntent));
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
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    // The unknown-songs footer goes away because the search results replace the
                    // full list it belongs to.
                    mAdapter.removeAllFooterView();
                    searchMusic();
                    return true;
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Uses the trimmed text, so a box holding only spaces counts as cleared here.
                if (haveSearch && TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    haveSearch = false;
                    loadLocalMusic(false);
                }
            }
        });
    }

    private void initEvent() {
        // Observing with this fragment as lifecycle owner stops updates once the fragment is
        // destroyed.
        LiveBus.getDefault().absSubscribe(MusicContants.UPLOAD_MUSIC_STATE_CHANGE, MusicEntity.class).observe(this, new Observer<MusicEntity>() {
            @Override
            public void onChanged(MusicEntity musicEntity) {
                mAdapter.uploadMusicStateChange(musicEntity);
            }
        });
    }

    /**
     * isReload only controls the success toast. It is false on first load and after clearing a
     * search, and true from the reload button in MusicActivity.
     */
    public void loadLocalMusic(boolean isReload) {
        if (EasyPermissions.hasPermissions(getActivity(), perList)) {
            // Must be cleared before reomveUnknowMusic refills it; otherwise each reload would add
            // the same songs again.
            unknowMusicList.clear();
            List<MusicEntity> loadList = RoomLiveMusicManager.getInstance().getLocalMusic();
            Gson gson = new Gson();
            String json = gson.toJson(loadList);
            LogUtils.e("music_list", new Gson().toJson(loadList));
            // The list is filtered in place, so the adapter receives loadList minus the unknown
            // songs.
            mAdapter.setNewData(reomveUnknowMusic(loadList));
            if (unknowMusicList.size() > 0) {
                if (unknowView == null) {
                    unknowView = LayoutInflater.from(getContext()).inflate(R.layout.live_room_local_music_show_unknow, mRvList, false);
                }
                // Clears any existing footer first so repeated loads still leave exactly one.
                if (mAdapter.getFooterLayoutCount() > 0) {
                    mAdapter.removeAllFooterView();
                }
                mAdapter.addFooterView(unknowView);
                TextView tvShowUnknow = unknowView.findViewById(R.id.tv_show_unknow);
                // The count fills the string resource; for example, three held-back songs put 3
                // into the message.
                tvShowUnknow.setText(getString(R.string.room_local_music_show_unknow, unknowMusicList.size()));
                tvShowUnknow.setOnClickListener(this);
            }
            if (isReload) {
                ToastUtil.showToast("同步成功");
            }

        } else {
            // Without the permissions, a dialog explains the need. Confirming requests storage
            // access with code 10002, and cancelling does nothing. Either way the list stays
            // unloaded until loadLocalMusic runs again.
            GeneralDialog generalDialog = new GeneralDialog((Activity) getContext());
            generalDialog.setTitle("权限申请")
                    .setContent("需要您同意设备存储权限，用于本地音乐同步、上传、发布动态和替换头像！")
                    .setBtnText("取消", "好的")
                    .setOnClickListener(new GeneralDialog.OnClickListener() {
                        @Override
                        public void onCertification() {
                            EasyPermissions.requestPermissions((Activity) getContext(), "申请设备存储权限", MUST_PERMISSION_GRANTED, perList);
                        }

                        @Override
                        public void onCancel() {
                        }
                    }).show();
        }
    }


    /**
     * Example: artist "<unknown>" with title "Track 01" is moved out, while the same song with a
     * Chinese character in its title stays. Iterator.remove lets the list shrink while it is
     * walked.
     */
    private List<MusicEntity> reomveUnknowMusic(List<MusicEntity> loadList) {
        Iterator<MusicEntity> iterator = loadList.iterator();
        while (iterator.hasNext()) {
            MusicEntity entity = iterator.next();
            if ((TextUtils.equals("<unknown>", entity.getArtist()) || TextUtils.equals("<unknown>", entity.getAlbum())) && !isContainChinese(entity.getTitle())) {
                unknowMusicList.add(entity);
                iterator.remove();
            }
        }
        return loadList;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_show_unknow:
                // The footer is removed before the held-back songs are appended and does not
                // return until the next load.
                mAdapter.removeAllFooterView();
                mAdapter.addData(unknowMusicList);
                break;
            case R.id.nodata_fly:
                KeyboardUtils.hideSoftInput(etSearch);
                break;
        }
    }

    private void searchMusic() {
        // Checks the untrimmed text, so only a truly empty box is refused.
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            ToastUtil.showToast("搜索内容不能为空");
            return;
        }
        // Set before the list is replaced so the TextWatcher can reload the full list once the box
        // is cleared.
        haveSearch = true;
        List<MusicEntity> searchMusicList = RoomLiveMusicManager.getInstance().getSearchMusic(etSearch.getText().toString());
        mAdapter.setNewData(searchMusicList);
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isContainChinese(String str) {
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        return m.find();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.live_room_fragment_music_recycler;
    }
}
