/*
 * Read-only channel, subchannel and mid strings; with no setters or constructor, each stays null
 * unless assigned from outside this class.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class DeviceActiveEntity2 extends BaseEntity {

    private String channel;
    private String subchannel;
    private String mid;

    public String getChannel() {
        return channel;
    }

    public String getSubchannel() {
        return subchannel;
    }

    public String getMid() {
        return mid;
    }
}
