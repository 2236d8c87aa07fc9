/*
 * Wraps a shared preferences store with fixed keys for user records, per-tag search lists, a
 * notification switch and a profile-step flag. A lazily created singleton holds the instance, and
 * every accessor reads or writes through SPUtils.getInstance(). User records are keyed "user_"
 * plus an id, so calling saveUserInfo with id "0" writes the same entry that saveCurrentUserInfo
 * and getCurrentUserInfo use.
 */
package com.lannetro.soundscape.sp;

import java.util.ArrayList;

public class UserCnfSpHelper {
    /**
     * Volatile so that a thread skipping the lock in getInstance sees a fully built instance.
     */
    private static volatile UserCnfSpHelper sInstance;
    private SPUtils mSpUtils = null;

    private UserCnfSpHelper() {
        // Private constructor to prevent direct instantiation.
        mSpUtils = SPUtils.getInstance();
    }

    /**
     * Double-checked locking: the outer check avoids the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer one from each building an instance.
     */
    public static UserCnfSpHelper getInstance() {
        if (sInstance == null) {
            synchronized (UserCnfSpHelper.class) {
                if (sInstance == null) {
                    sInstance = new UserCnfSpHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * 保存当前用户信息
     */
    public  void saveCurrentUserInfo(String text) {
        SPUtils.getInstance()
                .put("user_0", text, true);
    }
    public  String getCurrentUserInfo() {
        return SPUtils.getInstance().getString("user_0");
    }

    /**
     * 保存用户信息
     *
     * @param userId  当前用户id
     * @param content 需要保存的信息
     */
    public  void saveUserInfo(String userId, String content) {
        SPUtils.getInstance().put("user_" + userId, content);
    }

    /**
     * 获取指定用户信息
     *
     * @param userId 当前用户id
     * @return 返回数据信息
     */
    public  String getUserInfo(String userId) {
        return SPUtils.getInstance().getString("user_" + userId);
    }

    /**
     * 保存指定内容的搜索历史
     */
    public  void setSearchHistoryList(String tag,ArrayList < String > stringList){
        SPUtils.getInstance().setListValue(tag,stringList);
    }
    /**
     * Reads the list stored under the same tag passed to setSearchHistoryList.
     */
    public  ArrayList<String> getSearchRecord(String tag){
        ArrayList<String> list=SPUtils.getInstance().getListValue(tag);

        return list;
    }
    /**
     * 保存是否开启通知
     *
     * @param text
     */
    public  void setIsOpenNotifice(Boolean text) {
        SPUtils.getInstance().put("isOpen", text);

    }
    public  boolean getIsOpenNotifice() {
        return  SPUtils.getInstance().getBoolean("isOpen");
    }

    /**
     * 保存是否进入个人资料完善第一步
     * @param text
     */
    public  void saveEnterUserDataOnePage(Boolean text) {
        SPUtils.getInstance().put("userOnePage", text);

    }
    /**
     * Returns false when the flag has never been saved.
     */
    public  boolean getEnterUserDataOnePage() {
        return  SPUtils.getInstance().getBoolean("userOnePage",false);
    }
}
