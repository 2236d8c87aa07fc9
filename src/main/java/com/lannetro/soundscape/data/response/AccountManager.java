/*
 * Keeps the signed-in user in memory and mirrors it to preferences as DES-encrypted JSON through
 * UserCnfSpHelper. The single instance restores the user while it is being constructed: it reads
 * the stored string, decrypts it and parses a UserEntity. updateAccountInfo and onUserLogin
 * replace the user and write it back by the reverse path, JSON first and then encryption, while
 * holding the instance lock. onUserLogin also starts the IM login before saving when
 * getIs_perfect() is nonzero. logout clears the in-memory user, AppMemContext.mLoginAccount and
 * the stored string, so later reads find no user.
 */
package com.lannetro.soundscape.data.response;

import android.text.TextUtils;

import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.sp.UserCnfSpHelper;
import com.lannetro.soundscape.utils.DES;
import com.lannetro.soundscape.utils.GsonHelper;
import com.youth.banner.util.LogUtils;

/*
 * 描    述：当前账号的管理，用户信息经 DES 加密后保存在 UserCnfSpHelper 中。
 */
public class AccountManager {


    /**
     * 修改秘钥
     */
    private static final String KEY = "REPLACE_WITH_DES_KEY";


    // TODO: 加密类最好写在jni层
    private final DES mDes = new DES(KEY);
    /**
     * 账号对象
     */
    private UserEntity mUser;

    /**
     * Built when the class initializes, so the stored account is read the first time
     * AccountManager is touched.
     */
    private static volatile AccountManager sInstance = new AccountManager();


    public static AccountManager getInstance() {
        if (sInstance == null) {
            sInstance = new AccountManager();
        }
        return sInstance;
    }


    private AccountManager() {
        initAccount();
        LogUtils.e("---AccountManager()------"+mUser);
    }


    public String getUid() {
        return mUser != null ? mUser.getUid() : null;
    }


    /**
     * 更新账号信息
     *
     * @param user
     */
    public void updateAccountInfo(UserEntity user) {
        // A null user or an empty uid returns early, so the held user and the stored copy stay as
        // they were.
        if (user == null || TextUtils.isEmpty(user.getUid())) {
            return;
        }
        synchronized (this) {
            mUser = user;
            // Called while this lock is already held; the nested synchronized in
            // saveUserEntiry2File re-enters the same monitor, which Java allows.
            saveUserEntiry2File();
        }
    }



    private void saveUserEntiry2File() {
        synchronized (this) {
            if (mUser == null) {
                return;
            }
            String json = GsonHelper.bean2Json(mUser);
            String encryptString = mDes.encrypt(json);
            UserCnfSpHelper.getInstance().saveCurrentUserInfo(encryptString);
        }
    }


    private void initAccount() {
        String json = UserCnfSpHelper.getInstance().getCurrentUserInfo();
        // A missing or empty stored string leaves mUser as it was, which is null on first run.
        if (!TextUtils.isEmpty(json)) {
            json = mDes.decrypt(json);
            mUser = GsonHelper.json2Bean(json, UserEntity.class);
        }
    }


    public UserEntity getUser() {
        // Tries the stored copy again while no user is held; after logout the stored string is
        // null, so this still returns null.
        if (mUser == null) {
            initAccount();
        }
        return mUser;
    }

    /**
     * 判断用户是否登录
     *
     * @return 是否登录
     */
    public boolean isLogined() {
       LogUtils.e("###### isLogined() ######");
        return this.mUser != null;
    }


    /**
     * 用户登录成功 保存用户信息
     *
     * @param user
     */
    public void onUserLogin(UserEntity user) {
        LogUtils.e("###### onUserLogin() 111 ######");
        if (user == null || TextUtils.isEmpty(user.getUid())) {
            return;
        }
        synchronized (this) {
            this.mUser = user;
            // The IM login runs before the save and only for a nonzero getIs_perfect(); a zero
            // value still stores the user.
            if (user.getIs_perfect() != 0) {
                LogUtils.e("###### onUserLogin() ######");
                loginIm();
            }
            saveUserEntiry2File();
        }
    }

    /**
     * 登出
     */
    public void logout() {
        LogUtils.e("---logout------");
        AppMemContext.mLoginAccount = null;
        mUser = null;
        // Storing null makes the next initAccount find an empty value and keep the user null.
        UserCnfSpHelper.getInstance().saveCurrentUserInfo(null);
    }


    /**
     * 登录IM
     */
    public void loginIm() {
        if (mUser != null) {
            CcProxy.loginIm();
        }
    }


}
