/*
 * Holds the reply to sending an invite: a game length and two room ids, rid and invite_rid, all
 * ints that read 0 when unset.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

//发送邀请返回
public class SendInviteEntity extends BaseEntity {

    /**
     * int here, whereas RoomFightResultBodyEntity stores gameLen as a long.
     */
    private int gameLen;
    private int rid;
    private int invite_rid;

    public int getGameLen() {
        return gameLen;
    }

    public void setGameLen(int gameLen) {
        this.gameLen = gameLen;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public int getInvite_rid() {
        return invite_rid;
    }

    public void setInvite_rid(int invite_rid) {
        this.invite_rid = invite_rid;
    }
}
