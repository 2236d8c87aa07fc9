/*
 * Pairs a message header with a body. msgbody is typed as BaseMsgBodyEntity so it can hold any
 * body subclass, such as MineDressedBodyEntity or NotifyMsgBodyEntity.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class NotifyMsgEntity extends BaseEntity{

    public MsgHeadEntiry msghead;
    public BaseMsgBodyEntity msgbody;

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
}
