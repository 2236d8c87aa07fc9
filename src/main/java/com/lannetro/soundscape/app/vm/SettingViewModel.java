/*
 * View model for settings and account screens that forwards each call to MineRepository. Most
 * fields are event keys from EventKeyUtil that go along with requests. updateUserInfo instead
 * reuses CommEventUtil.UPDAT_USER, and the young-mode calls pass fixed CommEventUtil constants.
 * Some methods take the key from the caller, one takes an OnResponseListener, and several pass no
 * key at all.
 */
package com.lannetro.soundscape.app.vm;

import android.app.Application;
import android.text.TextUtils;

import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.event.EventKeyUtil;
import com.lannetro.soundscape.ui.activity.home.mine.MineRepository;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.CategoryDressUpEntity;
import com.lannetro.soundscape.utils.rx.inter.OnResponseListener;

import java.util.HashMap;

public class SettingViewModel extends AbsViewModel<MineRepository> {
    public String logoutEk = EventKeyUtil.getEventKey();
    public String Guardkey = EventKeyUtil.getEventKey();
    public String PostGuardkey = EventKeyUtil.getEventKey();
    public String TwoUserGuardInfokey = EventKeyUtil.getEventKey();
    public String isTrackRoom = EventKeyUtil.getEventKey();
    public String getUserInfo = EventKeyUtil.getEventKey();
    public String isMessage = EventKeyUtil.getEventKey();
    public String isEncounter = EventKeyUtil.getEventKey();
    public String nobleStealth = EventKeyUtil.getEventKey();
    public String customerServiceKey = EventKeyUtil.getEventKey();
    public String feedBackServiceKey = EventKeyUtil.getEventKey();
    public String chatPriceList = EventKeyUtil.getEventKey();
    public String youngsterIndex = EventKeyUtil.getEventKey();
    /**
     * A shared constant rather than a fresh key, so it matches other code that uses
     * CommEventUtil.UPDAT_USER.
     */
    public String updateUserInfo = CommEventUtil.UPDAT_USER;
    public String userBlackList = EventKeyUtil.getEventKey();
    public String getSetBlack = EventKeyUtil.getEventKey();
    public String revokeUserCancelApplyEk = EventKeyUtil.getEventKey();
    public SettingViewModel(Application application) {
        super(application);
    }
    public void logout() {
        mRepository.logout(logoutEk);
    }
    public void revokeUserCancelApply(String uid) {
        // The uid goes first and revokeUserCancelApplyEk second.
        mRepository.revokeUserCancelApply(uid,revokeUserCancelApplyEk);
    }

    // 获取青少年模式信息
    public void youngsterIndex(){
        mRepository.getYoungsterIndex(youngsterIndex);
    }

    // 获取黑名单用户
    public void getUserBlackList(int page){
        // The page number is forwarded unchanged together with the userBlackList key.
        mRepository.getUserBlackListNew(page,userBlackList);
    }

    //添加黑名单
    public void getSetBlack(String uid,String roomId){
        // Both uid and roomId go along with the getSetBlack key.
        mRepository.getSetBlack(uid,roomId,getSetBlack);
    }

    /**
     * 检查更新
     */
    public void checkUpdate(String key) {
        // The caller supplies the event key, so the result is tied to whichever key that caller
        // observes.
        mRepository.checkUpdate(key);
    }


    // 设置青少年模式数据
    public void openYoungBoyData(HashMap<String, String> map){
        // Passes the fixed EVENT_OPEN_YOUNG_BOY_SUCCESS constant as the key, not a per-instance
        // key.
        mRepository.openYoungBoyData(map,CommEventUtil.EVENT_OPEN_YOUNG_BOY_SUCCESS);
    }

    // 验证青少年pwd
    public void checkYoungBoyPwdData(HashMap<String, String> map){
        // The map goes with the fixed EVENT_CHECK_YOUNG_BOY_SUCCESS constant as the key.
        mRepository.checkYoungBoyPwdData(map,CommEventUtil.EVENT_CHECK_YOUNG_BOY_SUCCESS);
    }

    public void getUserInfoData(String otherUid){
        // Sends the request only when a current user entity exists and its uid is non-empty; that
        // uid goes second. Otherwise the call does nothing.
        if (AppMemContext.getUserEntiry() !=null && !TextUtils.isEmpty(AppMemContext.getUserEntiry().getUid())){
            mRepository.getUserInfoData(otherUid,AppMemContext.getUserEntiry().getUid());
        }

    }


    public void getMyNoDisturbSetting(String userId) {
        // No event key is passed here, unlike most calls in this class.
        mRepository.getMyNoDisturbSetting(userId);
    }
    public void getGuardGonfig(String uid){
        // Issues the same repository call as getGuardcofig below: Guardkey first, uid second.
        mRepository.getGuardcofig(Guardkey,uid);
    }
    public void getGuardcofig(String uid){
        mRepository.getGuardcofig(Guardkey,uid);
    }
    public void getcertSuccessReport(String guardUid, String phoneNumber, String orderNum,int payPrice,int time) {
        // PostGuardkey goes first, followed by the arguments in the order they arrive.
        mRepository.activateGuard( PostGuardkey,guardUid, phoneNumber, orderNum,payPrice, time);
    }
    public void getTwoUserGuardInfo(String otherUid) {
        // The key goes before otherUid, matching the order used for the guard config call.
        mRepository.getTwoUserGuardInfo(TwoUserGuardInfokey,otherUid);
    }
    /**
     * 设置消息免打扰
     */
    public void setNoDisturbSetting(String userId, int atmosphere, int chat) {
        // The user id and both int settings are forwarded with no event key.
        mRepository.setMyNoDisturbSetting(userId, atmosphere, chat);
    }

    /**
     * 分页获取装扮商店分类列表
     */
    public void getCategoryDressUpList(int current, int categoryId, int pageSize,
                                       OnResponseListener<CategoryDressUpEntity> listener) {
        // The result goes to the supplied listener, not to an event key; current, categoryId and
        // pageSize are forwarded in that order.
        mRepository.getCategoryDressUpList(current, categoryId, pageSize, listener);
    }
    /**
     * 获取装扮商店 - 推荐 列表
     */
    public void getDressUpRecommondList(String key) {
        // The caller supplies the event key for the recommended list.
        mRepository.getDressUpRecommondList(key);
    }
    /**
     * 获取使用过道具列表
     */
    public void getUsePropShopList(String key) {
        // As with the recommended list, the caller supplies the key.
        mRepository.getUsePropShopList(key);
    }

}
