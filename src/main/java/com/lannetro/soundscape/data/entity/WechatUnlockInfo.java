/*
 * Holds an unlock request's state code, a gold amount, an account number and a contact string,
 * each with a plain getter and setter.
 */
package com.lannetro.soundscape.data.entity;

public class WechatUnlockInfo {

    /**
     * state is stored as a raw int, and nothing here limits it to particular values.
     */
    private int state;   //解锁状态：0未申请,1已拒绝,2已同意
    private int get_gold;
    private int account;
    private String wechat;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getGet_gold() {
        return get_gold;
    }

    public void setGet_gold(int get_gold) {
        this.get_gold = get_gold;
    }

    public int getAccount() {
        return account;
    }

    public void setAccount(int account) {
        this.account = account;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
