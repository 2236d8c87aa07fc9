/*
 * Holds the reply to a gift send: counts (have, send, remain), two timing ints, the gift id, name
 * and price, and the sender's updated balances and wealth level. Balances are Strings while price
 * is a long, so arithmetic across them needs parsing first.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

/**
 * 赠送返回
 *
 */
public class SendGiftBackEntity extends BaseEntity {

    /**
     * price : 价格
     * srcmoney : 当前用户虚拟币
     * srctokencoin : 当前用户钻石c币数量
     * srcwealthlevel : 当前用户财富等级
     * gid : 商品id
     * name : 礼物名称
     */
    private int have;
    /**
     * send, remain and the other ints default to 0, so an absent value is indistinguishable from
     * zero.
     */
    private int send;
    /**
     * remaintime and lengthtime are plain ints with no unit fixed by this class.
     */
    private int remaintime;
    private int remain;
    private int lengthtime;
    private int gid;
    private String name;
    /**
     * long, unlike the int gid and counts, so a price above Integer.MAX_VALUE still fits.
     */
    private long price;
    /**
     * Text; check for null and parse before comparing with price.
     */
    private String srcmoney;
    private String srctokencoin;
    private int srcwealthlevel;

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public String getSrcmoney() {
        return srcmoney;
    }

    public void setSrcmoney(String srcmoney) {
        this.srcmoney = srcmoney;
    }

    public String getSrctokencoin() {
        return srctokencoin;
    }

    public void setSrctokencoin(String srctokencoin) {
        this.srctokencoin = srctokencoin;
    }

    public int getSrcwealthlevel() {
        return srcwealthlevel;
    }

    public void setSrcwealthlevel(int srcwealthlevel) {
        this.srcwealthlevel = srcwealthlevel;
    }

    public int getHave() {
        return have;
    }

    public void setHave(int have) {
        this.have = have;
    }

    public int getSend() {
        return send;
    }

    public void setSend(int send) {
        this.send = send;
    }

    public int getRemaintime() {
        return remaintime;
    }

    public void setRemaintime(int remaintime) {
        this.remaintime = remaintime;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public int getLengthtime() {
        return lengthtime;
    }

    public void setLengthtime(int lengthtime) {
        this.lengthtime = lengthtime;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
