package com.lannetro.soundscape.app.web;

import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvovel.soofun_android_demo.BaseGameActivity;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.OnlineMicEntity;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.databinding.ActivityWebgameviewBinding;
import com.lannetro.soundscape.dialog.GeneralDialog;
import com.lannetro.soundscape.dialog.LoadingDialog;
import com.lannetro.soundscape.ui.fragment.recommend.RoomRepository;
import com.lannetro.soundscape.ui.room.LiveRoomMicListView;
import com.lannetro.soundscape.ui.room.RoomChatFragment;
import com.lannetro.soundscape.ui.room.roomadapter.RoomChatRecyclerAdapter1;
import com.lannetro.soundscape.ui.room.roomdialog.RoomDialogManager;
import com.lannetro.soundscape.ui.room.roomentity.BaseMsgBodyEntity;
import com.lannetro.soundscape.ui.room.source.ChatClientDataSource;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowGameWebActivity extends BaseGameActivity<ActivityWebgameviewBinding> {
    private static final String TAG = "ShowGameWebActivity";
    public static final String EXTRA_ROOM_INFO = "room_info";
    private ActivityWebgameviewBinding binding;

    private int mRoomId;
    private String mGameId;
    private String mGameName;
    private String mUserId;

    // 同一游戏允许多个 Activity 实例，退出事件按 gameId 广播到对应实例。
    private static final Map<String, java.util.concurrent.CopyOnWriteArraySet<WeakReference<ShowGameWebActivity>>>
            GAME_ACTIVITIES = new ConcurrentHashMap<>();

    private volatile Set<String> latestGamePlayerUids = Collections.emptySet();
    private volatile boolean hasReceivedGameSeatSync;
    private volatile boolean gameScreenForeground;
    private RoomChatFragment roomHostFragment;
    private static final Map<String, Long> RECENT_GAME_CHATS = new HashMap<>();
    private static final long GAME_CHAT_EVENT_ID_DEDUP_WINDOW_MS = 10_000L;
    private static final long GAME_CHAT_FALLBACK_DEDUP_WINDOW_MS = 800L;
    private static final int MAX_GAME_CHAT_DEDUP_ENTRIES = 200;
    private RoomChatRecyclerAdapter1 gameChatAdapter;
    private boolean isGameChatExpanded;
    private int collapsedGameChatHeight;
    private int collapsedGameChatBackgroundHeight;
    private CharSequence collapsedGameChatToggleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getBinding();
        setupGameChatExpandToggle();
        ImmersionBar.with(ShowGameWebActivity.this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        ViewGroup.MarginLayoutParams exitParams = (ViewGroup.MarginLayoutParams) binding.imExit.getLayoutParams();
        ViewGroup.MarginLayoutParams minimizeParams = (ViewGroup.MarginLayoutParams) binding.imGameMinimize.getLayoutParams();
        exitParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.dp_10) + statusBarHeight;
        minimizeParams.topMargin = statusBarHeight + getResources().getDimensionPixelOffset(R.dimen.dp_10);

        //允许常亮
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);



        binding.imGameMinimize.setVisibility(View.VISIBLE);



        binding.webWeb.setWebViewClient(new WebViewClient());
        // 设置WebView背景为完全透明
        binding.webWeb.setBackgroundColor(Color.TRANSPARENT);

        // 仅在可调试构建中启用WebView调试
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class<?> webViewClazz = Class.forName("android.webkit.WebView");
                Method setDebug = webViewClazz.getMethod("setWebContentsDebuggingEnabled", boolean.class);
                if (setDebug != null) {
                    setDebug.setAccessible(true);
                    setDebug.invoke(null, (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
                }
            } catch (Exception e) {
                // 忽略异常
            }
        }

// 设置根布局为透明（关键步骤）
        binding.getRoot().setBackgroundColor(Color.TRANSPARENT);
        // 启用 JavaScript
        WebSettings webSettings = binding.webWeb.getSettings();
        webSettings.setJavaScriptEnabled(true); // 关键设置
        webSettings.setDefaultTextEncodingName("UTF-8");

        // 其他常用设置
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(getApplicationContext().getFilesDir().getAbsolutePath());
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); // API 21+

        String code = getIntent().getStringExtra("code");
        String appid =getIntent().getStringExtra("app_id");
        String appchannel =getIntent().getStringExtra("app_channel");
        int role =getIntent().getIntExtra("role",0);
        String userId = getIntent().getStringExtra("user_id");
        mUserId = normalizeUid(userId);
        int roomid =getIntent().getIntExtra("room_id",0);
        mGameId = getIntent().getStringExtra("game_id");
        mGameName = getIntent().getStringExtra("game_name");
        if (!TextUtils.isEmpty(mGameId)) {
            mGameId = mGameId.trim();
            GAME_ACTIVITIES.computeIfAbsent(mGameId, key -> new java.util.concurrent.CopyOnWriteArraySet<>())
                    .add(new WeakReference<>(this));
        }

        mRoomId = roomid;
        if (!attachRoomHost()) {
            return;
        }

        // 注入统一桥接对象
        binding.webWeb.addJavascriptInterface(
                new NativeBridge(
                        this::onCallback,
                        this::onSendGameCallback,
                        this::onDestroyCallback,
                        this::onGameLoadedCallback,
                        this::onGameFoldGameCallback,
                        code, appid, appchannel, role, userId, roomid
                ),
                "NativeBridge"
        );

        // 加载游戏 URL 或 HTML
        String downloadUrl = getIntent().getStringExtra("download_url");
        if (downloadUrl != null && !downloadUrl.isEmpty()) {
            binding.webWeb.loadUrl(downloadUrl);
        } else {
            Toast.makeText(this, "加载失败请重新进入:", Toast.LENGTH_SHORT).show();
        }
        RoomInfoEntity roomInfoEntity = (RoomInfoEntity) getIntent().getSerializableExtra(EXTRA_ROOM_INFO);
        int roleIdentity = roomInfoEntity != null && roomInfoEntity.roleIdentity != null ? roomInfoEntity.roleIdentity : 0;
        boolean hostInMic = isCurrentUserOnHostMic();
        if (roleIdentity >= 2500 && hostInMic) {
            // 显示退出按钮
            binding.imExit.setVisibility(View.VISIBLE);
            // 单击弹出确认弹窗
            binding.imExit.setOnClickListener(v -> {
                RoomDialogManager.getInstance().closeUserInfoDialog();
                GeneralDialog generalDialog = new GeneralDialog(ShowGameWebActivity.this);
                generalDialog.setContent("关闭游戏会踢出房间全部玩家，再次点击确认关闭游戏").setBtnText("取消", "确认")
                    .setOnClickListener(new GeneralDialog.OnClickListener() {
                        @Override
                        public void onCertification() {
                            forceClose(); // 确认后执行关闭操作
                        }

                        @Override
                        public void onCancel() {}
                    })
                    .show();  // 弹出显示弹窗
            });
        } else {
            // 其他角色隐藏按钮
            binding.imExit.setVisibility(View.GONE);
        }


        binding.imGameMinimize.setOnClickListener(v -> {
            RoomDialogManager.getInstance().closeUserInfoDialog();
            finish();
        });
    }

    private void setupGameChatExpandToggle() {
        collapsedGameChatHeight = binding.rvGameChat.getLayoutParams().height;
        collapsedGameChatBackgroundHeight = binding.vvBg.getLayoutParams().height;
        collapsedGameChatToggleText = binding.tvZk.getText();
        binding.tvZk.setOnClickListener(v -> toggleGameChatExpanded());
    }

    private void toggleGameChatExpanded() {
        isGameChatExpanded = !isGameChatExpanded;
        updateViewHeight(binding.rvGameChat, isGameChatExpanded ? dpToPx(295) : collapsedGameChatHeight);
        updateViewHeight(binding.vvBg, isGameChatExpanded ? dpToPx(388) : collapsedGameChatBackgroundHeight);
        binding.tvZk.setText(isGameChatExpanded ? "收起" : collapsedGameChatToggleText);
        binding.tvZk.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                isGameChatExpanded ? R.mipmap.ic_gb : R.mipmap.ic_zk, 0);
        binding.vvBg.setBackgroundResource(isGameChatExpanded ? R.mipmap.ic_bg_wzk_gb : R.mipmap.ic_bg_wzk);
    }

    private static void updateViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    private boolean attachRoomHost() {
        RoomInfoEntity roomInfoEntity = (RoomInfoEntity) getIntent().getSerializableExtra(EXTRA_ROOM_INFO);
        if (roomInfoEntity == null) {
            Log.e(TAG, "Missing room info for game host");
            Toast.makeText(this, "房间信息已失效，请重新进入", Toast.LENGTH_SHORT).show();
            finish();
            return false;
        }
        mRoomId = roomInfoEntity.getRid();
        roomHostFragment = RoomChatFragment.newGameHostInstance(roomInfoEntity);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.game_room_host_container, roomHostFragment)
                .runOnCommit(() -> {
                    roomHostFragment.attachGameView(binding.gameContentLayer);
                    setupGameChatList();
                    binding.tvGameChatInput.setOnClickListener(v -> roomHostFragment.showChatInput());
                    binding.imGameEmoji.setOnClickListener(v -> roomHostFragment.showGifExpressionDialog());
                    attachGameMicRow();
                })
                .commit();
        return true;
    }

    private void setupGameChatList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setStackFromEnd(true);
        binding.rvGameChat.setLayoutManager(layoutManager);
        binding.rvGameChat.setItemAnimator(null);
        binding.rvGameChat.setOverScrollMode(View.OVER_SCROLL_NEVER);
        gameChatAdapter = new RoomChatRecyclerAdapter1(null);
        gameChatAdapter.setHasStableIds(true);
        binding.rvGameChat.setAdapter(gameChatAdapter);

        roomHostFragment.observeGameChat(this, chatMessages -> {
            if (chatMessages == null || chatMessages.isEmpty() || gameChatAdapter == null) {
                return;
            }
            gameChatAdapter.addMessages(chatMessages);
            scrollGameChatToBottom();
        });
    }

    private void scrollGameChatToBottom() {
        binding.rvGameChat.post(() -> {
            if (gameChatAdapter == null) {
                return;
            }
            int itemCount = gameChatAdapter.getItemCount();
            if (itemCount > 0) {
                binding.rvGameChat.smoothScrollToPosition(itemCount - 1);
            }
        });
    }

    private void attachGameMicRow() {
        LiveRoomMicListView micListView = roomHostFragment.getGameHostMicView();
        if (micListView == null) {
            return;
        }
        if (micListView.getParent() instanceof ViewGroup) {
            ((ViewGroup) micListView.getParent()).removeView(micListView);
        }
        binding.gameMicRow.removeAllViews();
        // 麦位行高度固定为 96dp
        int micRowHeight = (int) (96 * getResources().getDisplayMetrics().density + 0.5f);
        binding.gameMicRow.addView(micListView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                micRowHeight));
        binding.gameMicRow.setVisibility(View.VISIBLE);
        binding.gameMicRow.setTranslationZ(0f);
        binding.gameMicRow.bringToFront();
        binding.gameLoadingCover.bringToFront();
        if (hasReceivedGameSeatSync) {
            micListView.setGamePlayerUids(latestGamePlayerUids);
        }
        if (micListView.anchorViewWidget != null) {
            float offsetX = 4 * getResources().getDisplayMetrics().density;
            float offsetY = 3 * getResources().getDisplayMetrics().density;
            micListView.anchorViewWidget.setTranslationX(offsetX);
            micListView.anchorViewWidget.setTranslationY(-offsetY);
        }
        binding.gameMicRow.post(() -> {
            int itemWidth = binding.gameMicRow.getWidth() / 9;
            if (itemWidth > 0) {
                micListView.setGameHostItemSize(itemWidth);
            }
        });
    }

    private void forceClose() {
        if (mGameId != null && !mGameId.isEmpty()) {
            new RoomRepository().getcode("close_game", Integer.parseInt(mGameId), mRoomId, 3, 0);
        }
        closeWebView();
    }

    // 清理 WebView 并关闭页面
    private void closeWebView() {
        binding.webWeb.removeJavascriptInterface("NativeBridge");
        binding.webWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        binding.webWeb.clearHistory();
        binding.webWeb.clearCache(true);
        binding.webWeb.clearFormData();
        finish();
    }

    private void onCallback(String params){
        // 在 WebView 中执行脚本
        WebView webWeb = binding.webWeb;
        final String message = "javascript:" + params;
        Log.d("成功",message);
        webWeb.post(()-> webWeb.loadUrl(message));
    }

    private void onDestroyCallback() {
        Toast.makeText(this, "关闭", Toast.LENGTH_SHORT).show();
    }

    private void onGameLoadedCallback() {
        LoadingDialog.dismissDialog();
        runOnUiThread(() -> binding.gameLoadingCover.setVisibility(View.GONE));
        Toast.makeText(this, "游戏加载完毕", Toast.LENGTH_SHORT).show();
        updateGameSound();
    }

    private void updateGameSound() {
        Map<String, Object> soundMap = new HashMap<>();
        soundMap.put("seStatus", 0);
        soundMap.put("bgmStatus", 0);
        String jsonStr = new Gson().toJson(soundMap);
        onCallback("soundUpdate(" + jsonStr + ")");
    }

    private void onGameFoldGameCallback() {
        Toast.makeText(this, "收到游戏折叠消息", Toast.LENGTH_SHORT).show();
    }

    private void onSendGameCallback(String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            int sendGameType = Integer.parseInt(jsonObject.optString("type"));
            String paramsStr = jsonObject.optString("params");
            JSONObject sendAppParams = null;
            if (paramsStr != null && !paramsStr.isEmpty()) {
                sendAppParams = new JSONObject(paramsStr);
            }

            Log.d("MainGameActivity", "sendGameType:" + sendGameType);

            switch (sendGameType){
                case 7: // 弹出用户资料卡
                    Log.d("MainGameActivity", "拉起用户资料卡 userid:" +
                            (sendAppParams != null ? sendAppParams.optString("userId") : ""));

                    Toast.makeText(ShowGameWebActivity.this,
                            "点击用户:" + (sendAppParams != null ? sendAppParams.optString("userId") : ""),
                            Toast.LENGTH_SHORT).show();
                    break;
                case 13: // 游戏开始
                    Toast.makeText(ShowGameWebActivity.this, "游戏开始", Toast.LENGTH_SHORT).show();
                    break;
                case 14: // 游戏结束
                    Toast.makeText(ShowGameWebActivity.this, "游戏结束", Toast.LENGTH_SHORT).show();
                    break;
                case 15: // 上麦/下麦
                    if (sendAppParams != null) {
                        int type = sendAppParams.optInt("optType");
                        String userId = sendAppParams.optString("userId");
                        int seat = sendAppParams.optInt("seat");
                        Map<String, Object> micParams = new HashMap<>();
                        micParams.put("optType", type);
                        micParams.put("userId", userId);
                        micParams.put("seat", seat);

                        Map<String, Object> micAction = new HashMap<>();
                        micAction.put("type", 4);
                        micAction.put("params", micParams);
                        gameActionUpdate(micAction);
                    }
                    break;
                case 16: // 同步座位信息
                    refreshGamePlayerBadges(sendAppParams);
                    break;
                case 17: // 踢人
                    if (sendAppParams != null) {
                        String targetUserId = sendAppParams.optString("userId");
                        int targetSeat = sendAppParams.optInt("seat");

                        Map<String, Object> kickParams = new HashMap<>();
                        kickParams.put("optResult", 0);
                        kickParams.put("optUserId", 0);
                        kickParams.put("userId", targetUserId);
                        kickParams.put("reason", "踢人成功");

                        Map<String, Object> kickAction = new HashMap<>();
                        kickAction.put("type", 6);
                        kickAction.put("params", kickParams);
                        gameActionUpdate(kickAction);
                    }
                    break;
                case 18:
                    // 不处理
                    break;
                case 22: // 游戏内聊天消息
                    handleGameChat(sendAppParams);
                    break;
                case 20:
                    // 不处理
                    break;
                case 21: // 声音播放状态通知
                    {
                        Map<String, Object> soundParams = new HashMap<>();
                        soundParams.put("bgmStatus", 0);
                        soundParams.put("seStatus", 0);

                        Map<String, Object> soundAction = new HashMap<>();
                        soundAction.put("type", 2012);
                        soundAction.put("params", soundParams);
                        gameActionUpdate(soundAction);
                    }
                    break;
                default:
                    Log.d("MainGameActivity", "type:" + sendGameType + " is unknown");
                    break;
            }
        } catch (Exception e) {
            Log.e("MainGameActivity", "onSendGameCallback error", e);
        }
    }

    private void refreshGamePlayerBadges(JSONObject sendAppParams) {
        Set<String> playerUids = new HashSet<>();
        collectGamePlayerUids(sendAppParams, playerUids, false);
        latestGamePlayerUids = new HashSet<>(playerUids);
        hasReceivedGameSeatSync = true;

        LiveRoomMicListView micListView = roomHostFragment == null ? null : roomHostFragment.getGameHostMicView();
        if (micListView == null) {
            Log.w(TAG, "Ignore seat sync before game mic row is ready");
            return;
        }
        runOnUiThread(() -> micListView.setGamePlayerUids(playerUids));
        Log.d(TAG, "Game seat sync playerUids=" + playerUids);
    }

    private static void collectGamePlayerUids(Object value, Set<String> playerUids, boolean parentLooksLikePlayerStruct) {
        if (value == null || value == JSONObject.NULL) {
            return;
        }
        if (value instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) value;
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object child = jsonObject.opt(key);
                String normalizedKey = key.replace("_", "").toLowerCase(Locale.ROOT);
                if (parentLooksLikePlayerStruct && TextUtils.isDigitsOnly(key)) {
                    addGamePlayerUid(child, playerUids);
                } else if (isGamePlayerUidField(normalizedKey)) {
                    addGamePlayerUid(child, playerUids);
                } else {
                    collectGamePlayerUids(child, playerUids, isGamePlayerCollectionField(normalizedKey));
                }
            }
        } else if (value instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) value;
            for (int i = 0; i < jsonArray.length(); i++) {
                Object child = jsonArray.opt(i);
                if (child instanceof JSONObject || child instanceof JSONArray) {
                    collectGamePlayerUids(child, playerUids, parentLooksLikePlayerStruct);
                } else if (parentLooksLikePlayerStruct) {
                    addGamePlayerUid(child, playerUids);
                }
            }
        }
    }

    private static boolean isGamePlayerUidField(String normalizedKey) {
        return "uid".equals(normalizedKey)
                || "userid".equals(normalizedKey)
                || "playerid".equals(normalizedKey);
    }

    private static boolean isGamePlayerCollectionField(String normalizedKey) {
        return normalizedKey.contains("seat")
                || normalizedKey.contains("player")
                || "users".equals(normalizedKey)
                || "userlist".equals(normalizedKey)
                || "list".equals(normalizedKey);
    }

    private static void addGamePlayerUid(Object value, Set<String> playerUids) {
        if (value == null || value == JSONObject.NULL) {
            return;
        }
        String uid = value instanceof Number ? String.valueOf(((Number) value).longValue()) : String.valueOf(value).trim();
        if (!TextUtils.isEmpty(uid) && !"0".equals(uid) && !"null".equalsIgnoreCase(uid)) {
            playerUids.add(uid);
        }
    }

    private void handleGameChat(JSONObject sendAppParams) {
        if (sendAppParams == null) {
            return;
        }
        String content = sendAppParams.optString("content").trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Log.d(TAG, "Receive game chat params=" + sendAppParams);
        boolean isSystem = readGameBoolean(sendAppParams, "isSystem");
        boolean isPlayer = readGameBoolean(sendAppParams, "isPlayer");
        int postId = sendAppParams.optInt("pos", -1);
        String gameUserId = sendAppParams.optString("userId");
        if (isDuplicateGameChat(sendAppParams, gameUserId, content, isSystem, isPlayer)) {
            Log.w(TAG, "Ignore duplicate game chat: userId=" + gameUserId + ", content=" + content);
            return;
        }
        ChatClientDataSource.getInstance().dispatchGameChatToLocal(
                gameUserId,
                sendAppParams.optString("nickName"),
                sendAppParams.optString("headImage"),
                content
        );
    }

    private boolean isDuplicateGameChat(JSONObject sendAppParams, String userId, String content, boolean isSystem, boolean isPlayer) {
        String eventId = firstValidEventId(
                sendAppParams.optString("messageId"),
                sendAppParams.optString("msgId"),
                sendAppParams.optString("eventId")
        );
        String scopedRoomGame = mRoomId + "\u0001" + mGameId + "\u0001";
        boolean eventDuplicate = false;
        if (!TextUtils.isEmpty(eventId)) {
            eventDuplicate = recordAndCheckDuplicateGameChat(
                    "id\u0001" + scopedRoomGame + eventId,
                    GAME_CHAT_EVENT_ID_DEDUP_WINDOW_MS
            );
        }

        String normalizedContent = normalizeGameChatContent(content);
        boolean scopedDuplicate;
        if (isSystem) {
            // 系统消息只能用文本内容识别同一条系统事件，并与近期同文本的玩家事件比对。
            scopedDuplicate = recordAndCheckDuplicateGameChat(
                    "system\u0001" + scopedRoomGame + normalizedContent,
                    GAME_CHAT_FALLBACK_DEDUP_WINDOW_MS,
                    "player-event\u0001" + scopedRoomGame + normalizedContent,
                    null
            );
        } else if (isPlayer) {
            // 玩家消息按用户与内容去重，同时与近期同文本的系统消息比对，并记录事件文本供系统消息比对。
            scopedDuplicate = recordAndCheckDuplicateGameChat(
                    "player\u0001" + scopedRoomGame + normalizeGameChatField(userId)
                            + "\u0001" + normalizedContent,
                    GAME_CHAT_FALLBACK_DEDUP_WINDOW_MS,
                    "system\u0001" + scopedRoomGame + normalizedContent,
                    "player-event\u0001" + scopedRoomGame + normalizedContent
            );
        } else {
            scopedDuplicate = recordAndCheckDuplicateGameChat(
                    "audience-chat\u0001" + scopedRoomGame
                            + normalizeGameChatField(userId) + "\u0001" + normalizedContent,
                    GAME_CHAT_FALLBACK_DEDUP_WINDOW_MS
            );
        }
        return eventDuplicate || scopedDuplicate;
    }

    private static boolean readGameBoolean(JSONObject sendAppParams, String key) {
        Object value = sendAppParams.opt(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        String text = String.valueOf(value);
        return "true".equalsIgnoreCase(text) || "1".equals(text);
    }

    private static String normalizeGameChatField(String value) {
        return value == null ? "" : value.trim();
    }

    private static String normalizeGameChatContent(String value) {
        return normalizeGameChatField(value).replaceAll("\\s+", " ");
    }

    private static String firstValidEventId(String... values) {
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            String trimmed = value.trim();
            if (!TextUtils.isEmpty(trimmed) && !"0".equals(trimmed)) {
                return trimmed;
            }
        }
        return "";
    }

    private static synchronized boolean recordAndCheckDuplicateGameChat(
            String key,
            long duplicateWindowMs
    ) {
        return recordAndCheckDuplicateGameChat(key, duplicateWindowMs, null, null);
    }

    private static synchronized boolean recordAndCheckDuplicateGameChat(
            String key,
            long duplicateWindowMs,
            String secondaryKey,
            String markedSecondaryKey
    ) {
        long now = SystemClock.elapsedRealtime();
        Long lastTimestamp = RECENT_GAME_CHATS.get(key);
        Long lastSecondaryTimestamp = TextUtils.isEmpty(secondaryKey)
                ? null
                : RECENT_GAME_CHATS.get(secondaryKey);
        RECENT_GAME_CHATS.put(key, now);
        if (!TextUtils.isEmpty(markedSecondaryKey)) {
            RECENT_GAME_CHATS.put(markedSecondaryKey, now);
        }
        if (RECENT_GAME_CHATS.size() > MAX_GAME_CHAT_DEDUP_ENTRIES) {
            long expiredBefore = now - GAME_CHAT_EVENT_ID_DEDUP_WINDOW_MS;
            RECENT_GAME_CHATS.entrySet().removeIf(entry -> entry.getValue() < expiredBefore);
        }
        return (lastTimestamp != null
                && now - lastTimestamp < duplicateWindowMs)
                || (lastSecondaryTimestamp != null
                && now - lastSecondaryTimestamp < duplicateWindowMs);
    }

    private boolean sendRoomChatToGame(String userId, String content) {
        if (!isDrawGuessGame()) {
            Log.d(TAG, "Skip type 2014 for non-draw-guess game: name=" + mGameName);
            return false;
        }
        String normalizedUserId = normalizeUid(userId);
        if (TextUtils.isEmpty(mUserId) || !mUserId.equals(normalizedUserId)) {
            Log.d(TAG, "Skip type 2014 for other user: userId=" + normalizedUserId);
            return false;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("userId", normalizedUserId);
        params.put("content", content);

        Map<String, Object> map = new HashMap<>();
        map.put("type", 2014);
        map.put("params", params);
        gameActionUpdate(map);
        return true;
    }

    private static String normalizeUid(String uid) {
        return uid == null ? "" : uid.trim();
    }

    private boolean isDrawGuessGame() {
        String gameName = mGameName == null ? "" : mGameName.trim().toLowerCase(Locale.ROOT);
        return gameName.contains("你画我猜")
                || gameName.contains("画猜")
                || gameName.contains("drawguess")
                || gameName.contains("draw_guess")
                || gameName.contains("draw-guess");
    }

    private void gameActionUpdate(Map<String, Object> map){
        String jsonStr = new Gson().toJson(map);
        onCallback("gameActionUpdate(" + jsonStr + ")");
    }

    /**
     * 按当前用户 UID 判断是否在房主麦上。
     */
    private boolean isCurrentUserOnHostMic() {
        if (TextUtils.isEmpty(mUserId)) {
            return false;
        }

        MicStatusManager manager = MicStatusManager.getInstance();
        if (manager.getHostStatusEntity() == null) {
            return false;
        }

        OnlineMicEntity hostEntity = manager.getHostStatusEntity().getHostOnline();
        return hostEntity != null && TextUtils.equals(mUserId, normalizeUid(hostEntity.getUid()));
    }

    private void unregisterGameActivity() {
        if (TextUtils.isEmpty(mGameId)) {
            return;
        }
        java.util.concurrent.CopyOnWriteArraySet<WeakReference<ShowGameWebActivity>> activities =
                GAME_ACTIVITIES.get(mGameId);
        if (activities == null) {
            return;
        }
        for (WeakReference<ShowGameWebActivity> activityRef : activities) {
            ShowGameWebActivity activity = activityRef.get();
            if (activity == null || activity == this) {
                activities.remove(activityRef);
            }
        }
        if (activities.isEmpty()) {
            GAME_ACTIVITIES.remove(mGameId, activities);
        }
    }

    /**
     * 关闭指定游戏的全部页面，返回关闭的数量。
     */
    public static int closeAllByGameId(String gameId) {
        if (TextUtils.isEmpty(gameId)) {
            return 0;
        }
        gameId = gameId.trim();
        java.util.concurrent.CopyOnWriteArraySet<WeakReference<ShowGameWebActivity>> activities =
                GAME_ACTIVITIES.remove(gameId);
        if (activities == null || activities.isEmpty()) {
            Log.w(TAG, "No activities found for gameId=" + gameId);
            return 0;
        }
        int closedCount = 0;
        for (WeakReference<ShowGameWebActivity> activityRef : activities) {
            ShowGameWebActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                continue;
            }
            closedCount++;
            activity.runOnUiThread(activity::closeWebView);
        }
        Log.i(TAG, "Closed " + closedCount + " activities for gameId=" + gameId);
        return closedCount;
    }

    /**
     * 将房间麦位锁定状态同步给同房间的其他游戏页。
     */
    public static void syncRoomMicLockToGames(
            int roomId,
            int micIndex,
            boolean locked,
            RoomChatFragment sourceFragment
    ) {
        if (roomId <= 0 || micIndex < 1 || micIndex > 8) {
            return;
        }
        for (java.util.concurrent.CopyOnWriteArraySet<WeakReference<ShowGameWebActivity>> activities
                : GAME_ACTIVITIES.values()) {
            for (WeakReference<ShowGameWebActivity> activityRef : activities) {
                ShowGameWebActivity activity = activityRef.get();
                if (activity == null
                        || activity.isFinishing()
                        || activity.isDestroyed()
                        || activity.mRoomId != roomId
                        || activity.roomHostFragment == sourceFragment) {
                    continue;
                }
                activity.runOnUiThread(() -> {
                    if (activity.roomHostFragment != null) {
                        activity.roomHostFragment.syncGameMicLockStatus(micIndex, locked);
                    }
                });
            }
        }
    }

    /**
     * 将房间公告类消息同步给处于前台的同房间其他游戏页。
     */
    public static void syncRoomNoticeToGames(
            int roomId,
            int keyword,
            BaseMsgBodyEntity known,
            RoomChatFragment sourceFragment
    ) {
        if (roomId <= 0 || known == null) {
            return;
        }
        if (keyword != 50100
                && keyword != 50110
                && keyword != 50200
                && keyword != 50300
                && keyword != 50400
                && keyword != 51100
                && keyword != 51200) {
            return;
        }
        for (java.util.concurrent.CopyOnWriteArraySet<WeakReference<ShowGameWebActivity>> activities
                : GAME_ACTIVITIES.values()) {
            for (WeakReference<ShowGameWebActivity> activityRef : activities) {
                ShowGameWebActivity activity = activityRef.get();
                if (activity == null
                        || activity.isFinishing()
                        || activity.isDestroyed()
                        || !activity.gameScreenForeground
                        || activity.mRoomId != roomId
                        || activity.roomHostFragment == sourceFragment) {
                    continue;
                }
                activity.runOnUiThread(() -> {
                    if (activity.gameScreenForeground && activity.roomHostFragment != null) {
                        activity.roomHostFragment.showGameRoomNotice(keyword, known);
                    }
                });
            }
        }
    }

    /**
     * 将房间聊天同步给同房间的游戏页，有页面接收时返回 true。
     */
    public static boolean syncRoomChatToGames(int roomId, String userId, String text) {
        if (roomId <= 0 || TextUtils.isEmpty(text)) {
            return false;
        }
        boolean delivered = false;
        for (java.util.concurrent.CopyOnWriteArraySet<WeakReference<ShowGameWebActivity>> activities
                : GAME_ACTIVITIES.values()) {
            for (WeakReference<ShowGameWebActivity> activityRef : activities) {
                ShowGameWebActivity activity = activityRef.get();
                if (activity == null
                        || activity.isFinishing()
                        || activity.isDestroyed()
                        || activity.mRoomId != roomId) {
                    continue;
                }
                delivered |= activity.sendRoomChatToGame(userId, text);
            }
        }
        return delivered;
    }

    public static boolean isGameScreenActive() {
        for (java.util.concurrent.CopyOnWriteArraySet<WeakReference<ShowGameWebActivity>> activities
                : GAME_ACTIVITIES.values()) {
            for (WeakReference<ShowGameWebActivity> activityRef : activities) {
                ShowGameWebActivity activity = activityRef.get();
                if (activity != null
                        && !activity.isFinishing()
                        && !activity.isDestroyed()
                        && activity.gameScreenForeground) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        gameScreenForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        gameScreenForeground = false;
        RoomDialogManager.getInstance().closeUserInfoDialog();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        gameScreenForeground = false;
        unregisterGameActivity();
        super.onDestroy();
        //允许息屏
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 清理 WebView 资源，防止内存泄漏
        // 1. 移除 JavaScript 接口
        binding.webWeb.removeJavascriptInterface("NativeBridge");

        // 2. 清理 WebView 内容
        binding.webWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        binding.webWeb.clearHistory();
        binding.webWeb.clearCache(true);
        binding.webWeb.clearFormData();

        // 3. 如果 WebView 的父容器是 ViewGroup，则从父容器中移除 WebView
        if (binding.webWeb.getParent() instanceof ViewGroup) {
            ((ViewGroup) binding.webWeb.getParent()).removeView(binding.webWeb);
        }

        // 4. 销毁 WebView 实例
        binding.webWeb.destroy();
    }
}
