/*
 * Single chat-list entry that pairs a message head with a body, plus display data such as a
 * bitmap, a time string and a collection flag. Two entries count as the same message when their
 * heads carry the same server id, and the head's message id selects the list item layout.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import android.graphics.Bitmap;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannetro.soundscape.app.base.BaseEntity;

//消息类实体
public class ChatMsgEntity extends BaseEntity implements MultiItemEntity {

    /**
     * Must be set before equals, hashCode, getServerId, getMsgId or getItemType is called, because
     * each of them reads it without a null check.
     */
    public MsgHeadEntiry msghead;
    public BaseMsgBodyEntity msgbody;
    public GameExitMsgBodyEntity gameExitBody;

    private Bitmap bitmap;
    private String time;//消息时间
    private boolean isCollection;//收藏状态

    public String hotprice; //飘屏展示数据使用

    public String getHotprice() {
        return hotprice;
    }

    public void setHotprice(String hotprice) {
        this.hotprice = hotprice;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public MsgHeadEntiry getMsghead() {
        return msghead;
    }

    public void setMsghead(MsgHeadEntiry msghead) {
        this.msghead = msghead;
    }

    public BaseMsgBodyEntity getMsgbody() {
        return msgbody;
    }

    public void setMsgbody(BaseMsgBodyEntity msgbody) {
        this.msgbody = msgbody;
    }

    public GameExitMsgBodyEntity getGameExitBody() {
        return gameExitBody;
    }

    public void setGameExitBody(GameExitMsgBodyEntity gameExitBody) {
        this.gameExitBody = gameExitBody;
    }

    public boolean isCollection() {
        return isCollection;
    }

    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    /**
     * Compares only the server ids, so two entries with different bodies but the same server id
     * are equal, for example in a list or set lookup.
     */
    @Override
    public boolean equals(Object obj) {

        return (obj instanceof ChatMsgEntity) && (msghead.getServerid() == ((ChatMsgEntity) obj).msghead.getServerid());
    }


    /**
     * Hashes the decimal string of the server id, which keeps the hash consistent with equals. For
     * example, server id 42 hashes the text "42".
     */
    @Override
    public int hashCode() {

        return String.valueOf(this.msghead.getServerid()).hashCode();
    }

    public int getServerId() {

        return this.msghead.getServerid();
    }

    public int getMsgId() {

        return this.msghead.getMsgid();
    }

    /**
     * Maps message ids to layout types. For example, an id of 8 or -33 gives 1, an id of 1001
     * gives 2, and any other id, such as 5, falls through to 0.
     */
    @Override
    public int getItemType() {
        //系统消息
        int msgid = getMsgId();

        if (msgid == -33 || msgid == 3 || msgid == 8 || msgid == 11 || msgid == 131) {
            return 1;
        } else if (msgid == 1001) {
            return 2;
        }
        //聊天消息
        return 0;
    }
}
