/*
 * Runs a search screen for rooms and users. A typed or tapped keyword is saved to a comma-joined
 * history in the SPUtils store "historykey_model", then sent through SearchViewModel as two
 * requests whose replies arrive on LiveBus keys. dataObserver subscribes to those keys and to the
 * recommendation and no-disturb keys. Room and user replies are matched against the view model's
 * request timestamps, so only the newest search fills the lists. A say-hi tap stores the chosen
 * user in userListSearch, and the later no-disturb reply reads that field to decide whether to
 * open a chat.
 */
package com.lannetro.soundscape.ui.fragment.recommend;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.donkingliang.labels.LabelsView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.LockStatusEntity;
import com.lannetro.soundscape.data.entity.NoDisturbSettingEntity;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.rounds.RoundTextView;
import com.lannetro.soundscape.ui.adpter.SearchRoomListAdapter;
import com.lannetro.soundscape.ui.adpter.SearchRoomRecommendListAdapter;
import com.lannetro.soundscape.ui.adpter.SearchUserListAdapter;
import com.lannetro.soundscape.ui.fragment.recommend.entity.RoomListJumpEntity;
import com.lannetro.soundscape.ui.fragment.recommend.entity.RoomListSearchEntity;
import com.lannetro.soundscape.ui.fragment.recommend.entity.SearchRoomRecommendEntity;
import com.lannetro.soundscape.ui.fragment.recommend.entity.UserListSearchEntity;
import com.lannetro.soundscape.utils.EnterRoomHelper;
import com.lannetro.soundscape.utils.GsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class RoomListSearchActivity extends AbsLifecycleActivity<SearchViewModel> {
    /**
     * User picked by the last say-hi or profile tap; the no-disturb observer reads it later to
     * open the chat and lowers its hourly count.
     */
    private UserListSearchEntity userListSearch;
    /**
     * Greeting text passed when opening a chat, taken from AppMemContext.chatMsg when that is
     * non-empty, otherwise from the held user's chat_rag.
     */
    private String chat_rag;
    private RecyclerView rv_room, rv_user, rv_look_lear;
    private EditText et_search;
    private LinearLayout fl_look_lear, ll_room_no_data, ll_user_no_data;
    private FrameLayout fl_room, fl_user, tv_til_his;
    private TextView tv_tab_room, tv_tab_user, img_del;
    private RoundTextView rv_line_user, rv_line_room;
    private SmartRefreshLayout slRoom, slUser, sl_look_lear;
    private SearchRoomListAdapter searchRoomListAdapter;
    private SearchUserListAdapter searchUserListAdapter;
    /**
     * Last submitted keyword, stored untrimmed; the load-more listeners resend it.
     */
    private String search_content = "";
    private String rid = "";
    /**
     * Preferences store "historykey_model", holding the comma-joined history under the key
     * "history".
     */
    private SPUtils sp;
    private LabelsView labelsView;
    private View viewLine1, viewLine2;
    private SearchRoomRecommendListAdapter searchRoomRecommendListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_list_search;
    }

    /**
     * Prepends the keyword to the stored string, newest first, without removing duplicates or
     * trimming; getHistoryData does both on read. With nothing stored yet, "rock" is saved as
     * "rock,", and split later drops the trailing empty entry, giving ["rock"].
     */
    private void Save(String keyword) {
        String storedHistory = sp.getString("history", "");
        String[] result = storedHistory.split(",");

        StringBuilder sb = new StringBuilder(keyword);
        int k = result.length - 1;
        for (int i = 0; i < k; i++, k--) { // 逆置数组
            String temp = result[k];
            result[k] = result[i];
            result[i] = temp;
        }
        sb.append("," + storedHistory);

        sp.put("history", sb.toString());
    }

    /**
     * Splits the stored string and keeps only the first copy of each keyword, so the newest-first
     * order holds, then caps the list at five. Over five unique entries it also writes the
     * shortened list back; with five or fewer, duplicates stay in storage. Example:
     * "b,a,b,c,d,e,f" becomes [b,a,c,d,e,f], then "b,a,c,d,e" is stored and returned.
     */
    private List<String> getHistoryData() {
        String storedHistory = sp.getString("history", "");
        // With nothing stored, splitting "" gives one empty string, so callers test whether the
        // first entry is empty rather than the list size.
        String[] result = storedHistory.split(",");
        List<String> history = new ArrayList<>();
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < result.length; i++) {
            entries.add(result[i]);
        }
        for (String entry : entries) {
            if (!history.contains(entry)) {
                history.add(entry);
            }
        }
        if (history.size() > 5) {
            List<String> listNew = new ArrayList<>();
            String joined = "";
            for (int i = 0; i < 5; i++) {
                listNew.add(history.get(i));
                if (i == 0) {
                    joined = history.get(0);
                } else {
                    joined = joined + "," + history.get(i);
                }
            }
            sp.put("history", joined);
            return listNew;
        }
        return history;
    }

    /**
     * Builds the views, then asks for the recommended room list; that reply comes back on the
     * SEARCHROOMRECOMMEND key subscribed in dataObserver.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initView();
        mViewModel.getSearchRoomRecommend(CommEventUtil.SEARCHROOMRECOMMEND);
    }

    private void initView() {
        // Must be assigned before getHistoryData runs at the end of this method.
        sp = SPUtils.getInstance("historykey_model");
        viewLine1 = findViewById(R.id.view_line);
        viewLine2 = findViewById(R.id.view_line2);
        // Captured by the editor listener so the keyboard closes after each key action.
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        findViewById(R.id.image_back).setOnClickListener(v -> {finish();});
        tv_til_his = (FrameLayout) findViewById(R.id.tv_til_his);
        fl_room = (FrameLayout) findViewById(R.id.fl_room);
        fl_user = (FrameLayout) findViewById(R.id.fl_user);
        rv_room = (RecyclerView) findViewById(R.id.rv_room);
        rv_user = (RecyclerView) findViewById(R.id.rv_user);
        et_search = (EditText) findViewById(R.id.et_search);
        fl_look_lear = (LinearLayout) findViewById(R.id.fl_look_lear);
        sl_look_lear = (SmartRefreshLayout) findViewById(R.id.sl_look_lear);
        rv_look_lear = (RecyclerView) findViewById(R.id.rv_look_lear);
        img_del = (TextView) findViewById(R.id.img_del);
        labelsView = (LabelsView) findViewById(R.id.label_view);
        // Bold while the box has text, normal when it is empty. onTextChanged runs after
        // beforeTextChanged and sees the new text, so its choice is the one that stays.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s.length() != 0)
                    et_search.setTypeface(null, Typeface.BOLD);
                else
                    et_search.setTypeface(null, Typeface.NORMAL);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0)
                    et_search.setTypeface(null, Typeface.BOLD);
                else
                    et_search.setTypeface(null, Typeface.NORMAL);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // 如果actionId是搜索的id，则进行下一步的操作
                if (actionId == EditorInfo.IME_ACTION_SEARCH||actionId==EditorInfo.IME_NULL) {
                    // Reached for the search action or IME_NULL, as from a hardware Enter. Text
                    // that is blank after trimming only shows a toast and closes the keyboard.
                    if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                        ToastUtil.showToast("请输入搜索关键字");
                        et_search.setTypeface(null, Typeface.NORMAL);
                        imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
                        return false;
                    }
                    if (et_search.getText().length() >= 1) {
                        // Keeps the untrimmed text, saves it to history and fires both searches.
                        // Each request stamps a new time in the view model, so replies to older
                        // searches are dropped.
                        search_content = et_search.getText().toString();
                        et_search.setTypeface(null, Typeface.BOLD);
                        Save(search_content);
                        mViewModel.getUserListSearch(search_content);
                        mViewModel.getRoomListSearch(search_content);
                    } else {
                        et_search.setTypeface(null, Typeface.NORMAL);
                        mViewModel.getUserListSearch("");
                        mViewModel.getRoomListSearch("");
                    }
                    imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
                    // Returning true consumes the action; any other action hides the keyboard and
                    // returns false.
                    return true;
                }
                imm.hideSoftInputFromWindow( et_search.getWindowToken(), 0);
                return false;
            }
        });
        tv_tab_room = (TextView) findViewById(R.id.tv_tab_room);
        rv_line_room = (RoundTextView) findViewById(R.id.rv_line_room);
        tv_tab_user = (TextView) findViewById(R.id.tv_tab_user);
        rv_line_user = (RoundTextView) findViewById(R.id.rv_line_user);

        ll_room_no_data = (LinearLayout) findViewById(R.id.ll_room_no_data);
        ll_user_no_data = (LinearLayout) findViewById(R.id.ll_user_no_data);
        // Both result panels start hidden and appear only once a search returns a non-empty list.
        fl_room.setVisibility(View.GONE);
        fl_user.setVisibility(View.GONE);

        // An empty listener makes the empty-state view clickable, so taps on it are consumed
        // rather than passed to views behind it.
        ll_room_no_data.setOnClickListener(v -> {
        });
        ll_user_no_data.setOnClickListener(v -> {
        });
        slRoom = (SmartRefreshLayout) findViewById(R.id.sl_room);
        slUser = (SmartRefreshLayout) findViewById(R.id.sl_user);
        // Pull-to-refresh and load-more are turned off on all three lists.
        sl_look_lear.setEnableRefresh(false);
        sl_look_lear.setEnableLoadMore(false);
        slRoom.setEnableRefresh(false);
        slRoom.setEnableLoadMore(false);
        slUser.setEnableRefresh(false);
        slUser.setEnableLoadMore(false);
        // Load more resends the current keyword, which stamps a new request time; the room
        // observer then calls finishLoadMore or finishLoadMoreWithNoMoreData.
        slRoom.setOnLoadMoreListener(refreshLayout -> {
            mViewModel.getRoomListSearch(search_content);
        });
        slUser.setOnLoadMoreListener(refreshLayout -> {
            mViewModel.getUserListSearch(search_content);
        });
        searchRoomListAdapter = new SearchRoomListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_room.setLayoutManager(layoutManager);
        rv_room.setAdapter(searchRoomListAdapter);

        searchUserListAdapter = new SearchUserListAdapter();
        LinearLayoutManager userlayoutManager = new LinearLayoutManager(this);
        rv_user.setLayoutManager(userlayoutManager);
        rv_user.setAdapter(searchUserListAdapter);
        et_search.setInputType(InputType.TYPE_CLASS_TEXT);
        searchRoomListAdapter.setCallback(new SearchRoomListAdapter.SelectCallback() {
            @Override
            public void call(RoomListSearchEntity bean) {
                // The room type is passed from the entity as is, while the recommendation list
                // below parses it from a string.
                EnterRoomHelper.enterRoom(RoomListSearchActivity.this, bean.getRid(), bean.getRoom_type());
            }
        });
        searchUserListAdapter.setCallback(new SearchUserListAdapter.SelectCallback() {
            @Override
            public void call(UserListSearchEntity bean) {
                // Kept so a later greeting can reuse this user; the profile opens straight away.
                userListSearch = bean;
                CcProxy.startOtherUserInfo2(bean.getUid(), 0, 1);
            }
        });
        searchUserListAdapter.setHiCallback(new SearchUserListAdapter.SayHiCallback() {
            @Override
            public void onSayHiCallback(UserListSearchEntity bean) {
                userListSearch = bean;
                // The greeting is not sent here. The reply on
                // EVENT_KEY_SEARCH_HELLO_GET_OTHER_NO_DISTURB_SETTING decides, using the
                // userListSearch set just above.
                mViewModel.getOtherNoDisturbSetting(CommEventUtil.EVENT_KEY_SEARCH_HELLO_GET_OTHER_NO_DISTURB_SETTING, String.valueOf(bean.getUid()));
            }
        });
        searchRoomRecommendListAdapter = new SearchRoomRecommendListAdapter();
        // Single-column grid; its adapter is attached only when the recommendation list arrives.
        GridLayoutManager recommendGridLayoutManager = new GridLayoutManager(this, 1);
        rv_look_lear.setLayoutManager(recommendGridLayoutManager);

        labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // A tapped history label fills the search box and runs the same search as the
                // keyboard action. It also saves the keyword again, which moves it to the front of
                // the history.
                if (isSelect) {
                    et_search.setText(label.getText().toString());
                    if (et_search.getText().length() >= 1) {
                        et_search.setTypeface(null, Typeface.BOLD);
                        search_content = et_search.getText().toString();
                        Save(search_content);
                        mViewModel.getUserListSearch(search_content);
                        mViewModel.getRoomListSearch(search_content);
                    } else {
                        et_search.setTypeface(null, Typeface.NORMAL);
                        mViewModel.getUserListSearch("");
                        mViewModel.getRoomListSearch("");
                    }
                }
            }
        });
        // History labels show only when the first entry is non-empty; an empty store yields a
        // single empty entry.
        List<String> dataHistory = getHistoryData();
        labelsView.setLabels(dataHistory);
        if (dataHistory.size() > 0) {
            if (TextUtils.isEmpty(dataHistory.get(0))) {
                tv_til_his.setVisibility(View.GONE);
                img_del.setVisibility(View.GONE);
                labelsView.setVisibility(View.GONE);
                viewLine1.setVisibility(View.GONE);
            } else {
                tv_til_his.setVisibility(View.VISIBLE);
                img_del.setVisibility(View.VISIBLE);
                labelsView.setVisibility(View.VISIBLE);
                labelsView.setLabels(dataHistory);

            }
        } else {
            viewLine1.setVisibility(View.GONE);
            tv_til_his.setVisibility(View.GONE);
            img_del.setVisibility(View.GONE);
            labelsView.setVisibility(View.GONE);
        }

        img_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the stored key and hides the history section; the labels stay in
                // labelsView until the next reload.
                SPUtils sp = SPUtils.getInstance("historykey_model");
                sp.remove("history");
                tv_til_his.setVisibility(View.GONE);
                img_del.setVisibility(View.GONE);
                labelsView.setVisibility(View.GONE);
                viewLine1.setVisibility(View.GONE);
            }
        });
    }


    /**
     * 更新房间tab状态
     */
    private void setTabStyle(int position) {
        // Position 0 highlights the room tab and shows the room panel; any other value highlights
        // the user tab and shows the user panel. The inactive tab's text is dimmed and its
        // underline made transparent.
        if (position == 0) {
            tv_tab_room.setTextColor(Color.parseColor("#FFFFFFFF"));
            tv_tab_user.setTextColor(Color.parseColor("#CCDAD7FF"));
            rv_line_user.getDelegate().setBackgroundColor(Color.TRANSPARENT);
            fl_room.setVisibility(View.VISIBLE);
            fl_user.setVisibility(View.GONE);
        } else {
            tv_tab_room.setTextColor(Color.parseColor("#CCDAD7FF"));
            rv_line_room.getDelegate().setBackgroundColor(Color.TRANSPARENT);
            tv_tab_user.setTextColor(Color.parseColor("#FFFFFFFF"));
            fl_room.setVisibility(View.GONE);
            fl_user.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Room results arrive as a Pair of the request time and the list.
        LiveBus.getDefault().absSubscribe(mViewModel.getRoomListSearch, Pair.class).observe(this, new Observer<Pair>() {
            @Override
            public void onChanged(Pair pair) {
                // History is reloaded on every reply, stale or not, so a keyword saved by this
                // search shows up as a label.
                List<String> dataHistory = getHistoryData();
                labelsView.setLabels(dataHistory);
                if (dataHistory.size() > 0) {
                    if (TextUtils.isEmpty(dataHistory.get(0))) {
                        tv_til_his.setVisibility(View.GONE);
                        img_del.setVisibility(View.GONE);
                        labelsView.setVisibility(View.GONE);
                    } else {
                        tv_til_his.setVisibility(View.VISIBLE);
                        img_del.setVisibility(View.VISIBLE);
                        labelsView.setVisibility(View.VISIBLE);
                        labelsView.setLabels(dataHistory);
                    }
                } else {
                    tv_til_his.setVisibility(View.GONE);
                    img_del.setVisibility(View.GONE);
                    labelsView.setVisibility(View.GONE);
                }
                // A reply whose time differs from the latest roomRequestTime belongs to an earlier
                // search and is dropped. For example, if "a" is searched and then "ab", only the
                // "ab" rooms are kept, even when the "a" reply arrives last.
                if (mViewModel.roomRequestTime != (long) pair.first) {
                    return;
                }
                List<RoomListSearchEntity> bean = (List<RoomListSearchEntity>) pair.second;
                // A null list shows the no-data view and leaves the recommendation panel as it
                // was.
                if (bean == null) {
                    ll_room_no_data.setVisibility(View.VISIBLE);
                    return;
                }
                // Any non-null reply, even an empty one, hides the recommendation panel.
                fl_look_lear.setVisibility(View.GONE);
                if (bean.size() > 0) {
                    fl_room.setVisibility(View.VISIBLE);
                    ll_room_no_data.setVisibility(View.GONE);
                    searchRoomListAdapter.setNewData(bean);
                    slRoom.finishLoadMore();
                } else {
                    // An empty list hides the room panel and marks the list as having no more
                    // data.
                    fl_room.setVisibility(View.GONE);
                    slRoom.finishLoadMoreWithNoMoreData();
                }
            }
        });
        LiveBus.getDefault().absSubscribe(mViewModel.getUserListSearch, Pair.class).observe(this, new Observer<Pair>() {
            @Override
            public void onChanged(Pair pair) {
                // Same stale-reply check as for rooms, against userRequestTime.
                if (mViewModel.userRequestTime != (long) pair.first) {
                    return;
                }
                List<UserListSearchEntity> bean = (List<UserListSearchEntity>) pair.second;
                // Unlike rooms, the recommendation panel is hidden here even when the list is
                // null.
                fl_look_lear.setVisibility(View.GONE);
                if (bean == null) {
                    ll_user_no_data.setVisibility(View.VISIBLE);
                    return;
                }
                if (bean.size() > 0) {
                    fl_user.setVisibility(View.VISIBLE);
                    ll_user_no_data.setVisibility(View.GONE);
                    searchUserListAdapter.setNewData(bean);
                } else {
                    fl_user.setVisibility(View.GONE);
                }
            }
        });
        // A tapped room is entered by MainNavActivity beneath this screen, the one handler of
        // EVENT_COMMON_ENTER_ROOM_IS_LOCK, so that one tap starts the room once.
        LiveBus.getDefault().absSubscribe(CommEventUtil.SEARCHROOMRECOMMEND, List.class).observe(this, new Observer<List>() {
            @Override
            public void onChanged(List searchRoomRecommendEntities) {
                // A null reply leaves the recommendation list without an adapter.
                if(searchRoomRecommendEntities==null){
                    return;
                }
                // The adapter and its callback are set again on every delivery, and each new
                // callback replaces the previous one.
                rv_look_lear.setAdapter(searchRoomRecommendListAdapter);
                searchRoomRecommendListAdapter.setNewData(searchRoomRecommendEntities);
                searchRoomRecommendListAdapter.setCallback(new SearchRoomRecommendListAdapter.SelectCallback() {
                    @Override
                    public void call(SearchRoomRecommendEntity entity) {
                        int room_type;
                        // A missing room type defaults to 1; a non-numeric value makes parseInt
                        // throw NumberFormatException.
                        if (TextUtils.isEmpty(entity.getRoom_type())) {
                            room_type = 1;
                        } else {
                            room_type = Integer.parseInt(entity.getRoom_type());
                        }
                        EnterRoomHelper.enterRoom(RoomListSearchActivity.this, entity.getRid(), room_type);
                    }
                });
            }
        });
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_SEARCH_HELLO_GET_OTHER_NO_DISTURB_SETTING, NoDisturbSettingEntity.class).observe(this, bean -> {
            if (bean == null) {
                return;
            }
            // A stranger whose refuse_stranger_chat is "1" gets only a toast; friends always pass
            // this check.
            if (bean.getIs_friend() == 0 && TextUtils.equals(bean.getConfinfo().getRefuse_stranger_chat(), "1")) {
                ToastUtil.showToast("对方拒绝陌生人私信，请先添加好友。");
            } else {
                if (userListSearch == null) {
                    return;
                }
                if (!TextUtils.isEmpty(AppMemContext.chatMsg)) {
                    chat_rag = AppMemContext.chatMsg;
                } else {
                    chat_rag = userListSearch.getChat_rag();
                }
                int chat_rag_num = userListSearch.getChat_rag_num();
                int chat_rag_num_day = userListSearch.getChat_rag_num_day();
                // A zero hourly or daily allowance stops the greeting with a toast, and the hourly
                // count is checked first.
                if (chat_rag_num == 0) {
                    ToastUtil.showToast("对方每小时接受陌生人打招呼次数已达到上限！~");
                    return;
                }
                if (chat_rag_num_day == 0) {
                    ToastUtil.showToast("对方今日接受陌生人打招呼次数已达到上限！~");
                    return;
                }
                int user_room_status = userListSearch.getUser_room_status();
                CcProxy.startImChatActivity2(userListSearch.getUid() + "",
                        userListSearch.getNickname(), chat_rag, user_room_status);
                // Only the held entity's hourly count is lowered. If the same entity is used
                // again, a count of 1 has become 0, and the hourly-limit toast shows instead of
                // the chat.
                userListSearch.setChat_rag_num(userListSearch.getChat_rag_num() - 1);
            }
        });
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Light status bar with dark icons so the icons stay readable.
        ImmersionBar.with(this).
                statusBarColor("#FEFFFF")
                .statusBarDarkFont(true).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forces the keyboard closed as the screen goes away, using et_search's window token.
        InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(
                et_search.getWindowToken(), 0);//强制隐藏键盘
    }
}
