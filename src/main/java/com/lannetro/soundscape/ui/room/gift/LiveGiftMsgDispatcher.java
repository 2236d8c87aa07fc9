/*
 * Schedules gift messages for display in a live room, using two background HandlerThreads and a
 * single process-wide instance. addGiftMsg2Cache hands a message to the cache thread. That thread
 * puts ungrouped messages, and the first message of a combo group, into a shared FIFO. Later
 * messages of the same group go into a per-key queue held in an LRU map. dispatcherGiftMsg posts
 * to the dispatch thread after 35 ms; that thread polls the FIFO or a group queue and forwards the
 * result to the caller's main-thread handler. initDispatcher must run first, otherwise add and
 * dispatch calls only log. releaseData stops both threads and empties the queues.
 */
package com.lannetro.soundscape.ui.room.gift;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.LruCache;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.ui.room.roomentity.BaseMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftMsgBoxBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftMsgMoreBodyEntity;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 直播间礼物调度
 */
public class LiveGiftMsgDispatcher {

    private final static String TAG = "LiveGiftMsgDispatcher";

    /**
     * Receives the polled entity with the same what value. It is set by initDispatcher and cleared
     * by stopDispatcherTask.
     */
    private Handler mShowGiftHandler;//用于发送消息到主线程

    /**
     * Used as two limits: the number of group keys kept in the LRU map, and the length at which a
     * queue drops its oldest message before adding a new one.
     */
    public static final int SERIES_QUEUES_MAX_SIZE = 30;//队列最大容量
    public final static int MSG_WHAT_ADD_2_CACHE = 1001;//消息加入缓存
    public final static int MSG_WHAT_REMOVE_GIFTMSG = 1002;//消息消费完展示后从缓存删除
    public final static int MSG_GIFT_ANIM_2_BIG_AND_PATH = 1003;//加载动画
    /**
     * The values 1003 and 1004 are also passed through unchanged as msg.what to the main-thread
     * handler.
     */
    public final static int MSG_GIFT_ANIM_NUM_DOUBLE_HIT = 1004;//连击消息

    /**
     * 游戏界面计数，大于0时不播放动画
     */
    private static final AtomicInteger GAME_SCREEN_COUNT = new AtomicInteger();

    public static void enterGameScreen() {
        GAME_SCREEN_COUNT.incrementAndGet();
    }

    public static void exitGameScreen() {
        GAME_SCREEN_COUNT.updateAndGet(i -> Math.max(0, i - 1));
    }

    public static boolean isAnimationSuppressed() {
        return GAME_SCREEN_COUNT.get() > 0;
    }

    /**
     * Created lazily on the first getInstance call.
     */
    private static LiveGiftMsgDispatcher mInstance;

    //消息调度
    private HandlerThread mGiftMsgHt = null;
    private Handler mGiftMsgQueHandler = null;//触发添加到缓存中
    private HandlerThread mAnimMsgDispatcherHt = null;
    private Handler mAnimMsgDispatcherHandler = null;//分发动画和内容UI
    //队列
    //default 无标示队列
    private final LinkedBlockingQueue<BaseMsgBodyEntity> giftMsgBodyQueue = new LinkedBlockingQueue<>();
    /**
     * LruCache's default size of 1 per entry limits this to 30 keys. Evicting the least recently
     * used key discards that key's queued messages with it.
     */
    private final LruCache<String, LinkedBlockingQueue<BaseMsgBodyEntity>> seriesGiftQueue = new LruCache<>(SERIES_QUEUES_MAX_SIZE);//连击缓存队列

    private LiveGiftMsgDispatcher() {
    }

    public static LiveGiftMsgDispatcher getInstance() {
        if (mInstance == null) {
            mInstance = new LiveGiftMsgDispatcher();
        }
        return mInstance;
    }

    /**
     * Must run before any add or dispatch call. Calling it again restarts the cache thread if
     * needed and replaces both worker handlers with new ones.
     */
    public void initDispatcher(Handler showGiftHandler) {
        mShowGiftHandler = showGiftHandler;
        initGiftHandlMsgTask();//实例化消息数组创建
        initDispatchMsgTask();
    }

    /**
     * Removal runs on the cache thread, so it is ordered with pending additions rather than racing
     * them.
     */
    public void removeQueWithKey(String key) {
        if (mGiftMsgQueHandler != null) {
            Message msg = mGiftMsgQueHandler.obtainMessage();
            msg.what = MSG_WHAT_REMOVE_GIFTMSG;
            msg.obj = key;
            mGiftMsgQueHandler.sendMessage(msg);
        }
    }

    /**
     * Before initDispatcher or after releaseData the message is dropped with only a log line.
     */
    public void addGiftMsg2Cache(BaseMsgBodyEntity msg) {
        if (mGiftMsgQueHandler != null) {
            Message methodMsg = mGiftMsgQueHandler.obtainMessage();
            methodMsg.what = MSG_WHAT_ADD_2_CACHE;
            methodMsg.obj = msg;
            mGiftMsgQueHandler.sendMessage(methodMsg);
        } else {
            LogUtils.eTag("---addGiftMsg2Cache---流程异常");
        }
    }

    //分发送动画和内容UI
    public void dispatcherGiftMsg(int type, String key) {
        LogUtils.e("createAnim", " dispatcherGiftMsg----chanel--- " + type + "--key--" + key);
        if (mAnimMsgDispatcherHandler != null) {
            Message msg = mAnimMsgDispatcherHandler.obtainMessage();
            msg.what = type;
            msg.obj = key;
            mAnimMsgDispatcherHandler.sendMessageDelayed(msg, 35);//稍微间隔
        } else {
            LogUtils.eTag("---dispatcherGiftMsg---流程异常");
        }
    }

    /**
     * Derives the combo key. A single-target gift uses its streamer id as text. A multi-target
     * gift uses the streamer-id map's toString, such as "{a=1, b=2}", so equal maps with the same
     * iteration order share a key. Non-combo messages and box gifts get "".
     */
    public String findMsgKey(BaseMsgBodyEntity bodyEntity) {
        if (checkIsGroup(bodyEntity)) {
            if (bodyEntity instanceof GiftMsgBodyEntity) {
                return (((GiftMsgBodyEntity) bodyEntity).getGift().getStreamerId() + "");
            } else if (bodyEntity instanceof GiftMsgMoreBodyEntity) {
                StringBuilder builder = new StringBuilder();
                GiftMsgMoreBodyEntity giftMsgMoreBodyEntity = ((GiftMsgMoreBodyEntity) bodyEntity);
                Map<String, String> streamerId1 = giftMsgMoreBodyEntity.getGift().getStreamerId();
                Set<String> strings = streamerId1.keySet();
                for (String s : strings) {
                    builder.append(s).append(streamerId1.get(s));
                }
                return (streamerId1.toString());
            }
        }
        return "";
    }

    /**
     * Same key rule as findMsgKey, but the caller decides whether the gift is a combo.
     */
    public String findSingleGiftMsgKey(GiftMsgBodyEntity giftMsgBodyEntity, boolean isGroup) {
        if (isGroup) {
            return (giftMsgBodyEntity.getGift().getStreamerId() + "");
        }
        return "";
    }

    //多人礼物
    public String findMoreGiftMsgKey(GiftMsgMoreBodyEntity bodyEntity, boolean isGroup) {
        if (isGroup) {
            StringBuilder builder = new StringBuilder();
            Map<String, String> streamerId = bodyEntity.getGift().getStreamerId();
            Set<String> strings = streamerId.keySet();
            for (String s : strings) {
                builder.append(s).append(streamerId.get(s));
            }
            return (streamerId.toString());
        }
        return "";
    }

    /**
     * Returns null for an empty key, an unknown or evicted key, or an empty queue. It is called on
     * the dispatch thread while the cache thread writes; LinkedBlockingQueue and LruCache both
     * synchronize internally.
     */
    public BaseMsgBodyEntity getMsgFromGroup(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        LinkedBlockingQueue<BaseMsgBodyEntity> group = seriesGiftQueue.get(key);
        if (group != null) {
            return group.poll();//消费完可以缓存
        }
        return null;
    }

    //初始化缓存队列处理
    private void initGiftHandlMsgTask() {
        // The thread is recreated after stopDispatcherTask has nulled it.
        if (mGiftMsgHt == null) {
            mGiftMsgHt = new HandlerThread("thread_gift_manager");
        }
        if (!mGiftMsgHt.isAlive()) {
            mGiftMsgHt.start();
        }

        // getLooper blocks until the started thread has prepared its looper, so the handler is
        // bound to a live looper.
        mGiftMsgQueHandler = new Handler(mGiftMsgHt.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_WHAT_ADD_2_CACHE:
                        BaseMsgBodyEntity bodyEntity = (BaseMsgBodyEntity) msg.obj;
                        try {
                            String key = findMsgKey(bodyEntity);
                            LinkedBlockingQueue<BaseMsgBodyEntity> group = seriesGiftQueue.get(key);
                            if (group != null) {//同组一次连击，先加入同组
                                // Once a queue holds 30 messages, the oldest is dropped before the
                                // put, so it never exceeds 30. put on this unbounded queue does
                                // not block; the catch only satisfies its signature.
                                if (group.size() >= SERIES_QUEUES_MAX_SIZE) {
                                    //丢失旧的消息
                                    group.poll();
                                }
                                group.put(bodyEntity);
                            } else {//不同组或者无key是首次连击
                                // The first combo message only creates an empty queue for its key
                                // and is itself placed in the FIFO. It therefore plays through
                                // MSG_GIFT_ANIM_2_BIG_AND_PATH, and later hits with the same key
                                // go to the group queue.
                                if (checkIsGroup(bodyEntity)) {
                                    LinkedBlockingQueue<BaseMsgBodyEntity> groupMsg = new LinkedBlockingQueue<>();
                                    seriesGiftQueue.put(key, groupMsg);
                                }

                                // The shared FIFO is capped the same way, at 30 messages.
                                if (giftMsgBodyQueue.size() >= SERIES_QUEUES_MAX_SIZE) {
                                    //丢失旧的消息
                                    giftMsgBodyQueue.poll();
                                }

                                giftMsgBodyQueue.put(bodyEntity);
                            }

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        break;
                    case MSG_WHAT_REMOVE_GIFTMSG: {//处理完动画后删除
                        String keyOfGiftMsg = (String) msg.obj;
                        // An empty key belongs to a non-combo message and has no group queue to
                        // remove.
                        if (TextUtils.isEmpty(keyOfGiftMsg)) {
                            return;
                        }
                        // Once the key is removed, the next message with that key counts as a
                        // first hit again and goes to the FIFO.
                        seriesGiftQueue.remove(keyOfGiftMsg);
                    }
                    break;
                }
            }
        };
    }

    /**
     * A GiftMsgBodyEntity counts as a combo when isGroup is 1, and a GiftMsgMoreBodyEntity when
     * isGroupGift() is true. Box gifts, other types and null are never combos.
     */
    private boolean checkIsGroup(BaseMsgBodyEntity bodyEntity) {
        if (bodyEntity != null) {
            if (bodyEntity instanceof GiftMsgBodyEntity) {
                return ((GiftMsgBodyEntity) bodyEntity).getGift().getIsGroup() == 1;//是否是连击礼物
            } else if (bodyEntity instanceof GiftMsgMoreBodyEntity) {
                return ((GiftMsgMoreBodyEntity) bodyEntity).getGift().isGroupGift();//是否是连击礼物
            } else if (bodyEntity instanceof GiftMsgBoxBodyEntity) {
                return false;
            }
        }
        return false;
    }

    private void initDispatchMsgTask() {
        // The dispatch thread is created and started together only when the field is null.
        if (mAnimMsgDispatcherHt == null) {
            mAnimMsgDispatcherHt = new HandlerThread("thread_anim_dispatcher");
            try {
                mAnimMsgDispatcherHt.start();
            } catch (Exception e) {
                LogUtils.eTag("e = " + e.toString());
            }
        }

        mAnimMsgDispatcherHandler = new Handler(mAnimMsgDispatcherHt.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                String key = (String) msg.obj;
                LogUtils.e("createAnim", "mAnimMsgDispatcherHandler " + key);
                BaseMsgBodyEntity dataEntity = null;
                // The what value picks the source. Any other what leaves dataEntity null, and it
                // is still forwarded.
                if (msg.what == MSG_GIFT_ANIM_2_BIG_AND_PATH) {//单个动画消息
                    dataEntity = giftMsgBodyQueue.poll();
                } else if (msg.what == MSG_GIFT_ANIM_NUM_DOUBLE_HIT) {//连续动画消息
                    dataEntity = getMsgFromGroup(key);
                }
                // Sent even when nothing was polled; in that case the key travels in the message's
                // Bundle instead of the entity.
                sendMsgToMainThread(dataEntity, msg.what, key);//发送到主线程改变动画和内容UI
            }
        };
    }

    //清理相关数据缓存
    public void releaseData() {
        // Worker handlers are cleared and threads quit before the queues are emptied, so pending
        // add messages are dropped rather than refilling them.
        stopDispatcherTask();
        giftMsgBodyQueue.clear();
        seriesGiftQueue.evictAll();
    }

    //清理相关数据缓存
    public void clearQueueData() {
        giftMsgBodyQueue.clear();
        seriesGiftQueue.evictAll();
    }

    private void stopDispatcherTask() {
        if (mGiftMsgQueHandler != null) {
            mGiftMsgQueHandler.removeCallbacksAndMessages(null);
            mGiftMsgQueHandler = null;
        }

        if (mGiftMsgHt != null) {
            // quit() discards pending messages. With the fields nulled, later add and dispatch
            // calls only log until initDispatcher runs again.
            mGiftMsgHt.quit();
            mGiftMsgHt = null;
        }

        if (mAnimMsgDispatcherHandler != null) {
            mAnimMsgDispatcherHandler.removeCallbacksAndMessages(null);
            mAnimMsgDispatcherHandler = null;
        }
        if (mAnimMsgDispatcherHt != null) {
            mAnimMsgDispatcherHt.quit();
            mAnimMsgDispatcherHt = null;
        }
        if (mShowGiftHandler != null) {
            mShowGiftHandler = null;
        }
    }

    private void sendMsgToMainThread(BaseMsgBodyEntity dataEntity, int what, String key) {
        // Read into a local once, so the null check and the send use the same reference even if
        // stopDispatcherTask clears the field meanwhile.
        Handler showGiftHandler = mShowGiftHandler;
        if (showGiftHandler != null) {
            Message msg = showGiftHandler.obtainMessage();
            msg.what = what;
            msg.obj = dataEntity;
            if (dataEntity == null) {
                Bundle bundle = new Bundle();
                bundle.putString("key", key);
                msg.setData(bundle);
            }
            showGiftHandler.sendMessage(msg);
        }
    }

}
