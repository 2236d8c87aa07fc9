/*
 * Decides, from the user entity, flow info and meal list cached in AppMemContext, whether a
 * first-purchase flow check is requested, and maps a numeric type (2; 3 or 5; 4 or 6) to goods ids
 * 10001, 10002 and 10003 to find a user's meal or a package entry. The meal lookups ask for a
 * meal-info refresh and then read AppMemContext.userMealInfos as it stands. A static list of open
 * ShowWebActivity pages lets checkRepeat close an older page showing the same URL, and onDestroy
 * drops a destroyed page from it.
 */
package com.lannetro.soundscape.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.lannetro.soundscape.app.api.http.RequestUtils;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.app.web.ShowWebActivity;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.data.entity.UserMealBean;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.message.messageutil.FlowInfoBean;

import java.util.ArrayList;

public class ActivityTagUtil {
    /**
     * Pages registered by checkRepeat, each tagged with its URL. An entry leaves when it is found
     * finishing, is replaced by a page with the same URL, or is passed to onDestroy. Being static,
     * the list holds these activity references until then.
     */
    private static final ArrayList<ShowWebActivity> list = new ArrayList<>();

    public static void showFirstPayLogic(Activity context, String url, int type) {
        UserEntity userEntiry = AppMemContext.getUserEntiry();
        // The flow check runs only when flow info is cached, the user exists with isTehui set, and
        // neither helper finds a goods entry for this type. Otherwise a user whose getIs_charge is
        // not 0 only gets a user-info refresh.
        if (AppMemContext.flowInfoBean != null && userEntiry != null && userEntiry.isTehui() && !isAlreadyBuyed(type) && !isAlreadyBuyedMealAndValid(type)) {
            // Types 3 and 5 map to goods 10002, and 4 and 6 to 10003. Type 2 passes the filter
            // above but sends no request.
            if (type == 3 || type == 5 || type == 4 || type == 6) {
                RequestUtils.getInstance().checkFlowInfo(url, type, response -> {
                    // Cached flow info is refreshed on every callback, including null or failed
                    // responses.
                    CcProxy.updateUserFlowInfo(null);
                    // Show time is stored only while remainingFlowInfoBeanMillis is still 0, so
                    // the first successful response wins. A show_time of 30 stores 30 * 1000L =
                    // 30000 ms, computed in long arithmetic.
                    if (AppMemContext.remainingFlowInfoBeanMillis == 0 && response != null) {
                        if (response.getCode() == HttpConstants.RESP_OK_CODE && response.getData() != null) {
                            AppMemContext.remainingFlowInfoBeanMillis = response.getData().getShow_time() * 1000L;
                        }
                    }
                });
            }
        } else if (userEntiry != null && userEntiry.getIs_charge() != 0) {
            CcProxy.updateUserInfo();
        }
    }

    /**
     * True only when some meal for the type's goods id has isIs_over set and a number that parses
     * above 0. An empty list or an unmapped type gives false. For example, type 5 with a
     * goods-10002 meal, isIs_over true and number "3" returns true.
     */
    public static boolean isAlreadyBuyedMealAndValid(int type) {
        CcProxy.updateUserMealInfo();
        ArrayList<UserMealBean> userMealInfos = AppMemContext.userMealInfos;
        // Calls size() directly, so userMealInfos must be non-null here.
        if (userMealInfos.size() == 0) return false;
        switch (type) {
            case 2:
                for (UserMealBean bean : userMealInfos) {
                    if (bean.getGoods_indo().getId() == 10001 && bean.isIs_over() && StringUtil.parseInt(bean.getNumber()) > 0) {
                        return true;
                    }
                }
                return false;
            case 3:
            case 5:
                for (UserMealBean bean : userMealInfos) {
                    if (bean.getGoods_indo().getId() == 10002 && bean.isIs_over() && StringUtil.parseInt(bean.getNumber()) > 0) {
                        return true;
                    }
                }
                return false;
            case 4:
            case 6:
                for (UserMealBean bean : userMealInfos) {
                    if (bean.getGoods_indo().getId() == 10003 && bean.isIs_over() && StringUtil.parseInt(bean.getNumber()) > 0) {
                        return true;
                    }
                }
                return false;
        }
        return false;
    }

    public static void showCallingChargeDialog(final Activity context) {

    }

    /**
     * Looser than isAlreadyBuyedMealAndValid: any meal whose goods id matches the type counts,
     * whatever its isIs_over flag or number.
     */
    public static boolean isAlreadyBuyed(int type) {
        CcProxy.updateUserMealInfo();
        ArrayList<UserMealBean> userMealInfos = AppMemContext.userMealInfos;
        if (userMealInfos.size() == 0) return false;
        switch (type) {
            case 2:
                for (UserMealBean bean : userMealInfos) {
                    if (bean.getGoods_indo().getId() == 10001) return true;
                }
                return false;
            case 3:
            case 5:
                for (UserMealBean bean : userMealInfos) {
                    if (bean.getGoods_indo().getId() == 10002) return true;
                }
                return false;
            case 4:
            case 6:
                for (UserMealBean bean : userMealInfos) {
                    if (bean.getGoods_indo().getId() == 10003) return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Returns the first meal for the type's goods id that has isIs_over set. It returns null for
     * an empty list, no match or an unmapped type. The refresh is requested by posting a LiveBus
     * event, not through CcProxy.
     */
    public static UserMealBean getUserMealBean(int type) {
        LiveBus.getDefault().postEvent(CommEventUtil.EVENT_KEY_UPDATE_MEAL_INFO, new Object());
        ArrayList<UserMealBean> userMealInfos = AppMemContext.userMealInfos;
        if (userMealInfos.size() == 0) return null;
        switch (type) {
            case 2:
                for (UserMealBean bean : userMealInfos) {
                    if (bean.getGoods_indo().getId() == 10001 && bean.isIs_over()) return bean;
                }
                return null;
            case 3:
            case 5:
                for (UserMealBean bean : userMealInfos) {
                    if (bean.getGoods_indo().getId() == 10002 && bean.isIs_over()) return bean;
                }
                return null;
            case 4:
            case 6:
                for (UserMealBean bean : userMealInfos) {
                    if (bean.getGoods_indo().getId() == 10003 && bean.isIs_over()) return bean;
                }
                return null;
        }
        return null;
    }


    /**
     * Uses the same type-to-goods mapping over getPackage_list(), matching on
     * getGoods_info().getId(). Null flow info returns null, and the package list itself must be
     * non-null.
     */
    public static FlowInfoBean.PackageListDTO getPackageListDTO(FlowInfoBean flowInfoBean, int type) {
        if (flowInfoBean == null) return null;
        switch (type) {
            case 2:
                for (FlowInfoBean.PackageListDTO dto : flowInfoBean.getPackage_list()) {
                    if (dto.getGoods_info().getId() == 10001) return dto;
                }
                return null;
            case 3:
            case 5:
                for (FlowInfoBean.PackageListDTO dto : flowInfoBean.getPackage_list()) {
                    if (dto.getGoods_info().getId() == 10002) return dto;
                }
                return null;
            case 4:
            case 6:
                for (FlowInfoBean.PackageListDTO dto : flowInfoBean.getPackage_list()) {
                    if (dto.getGoods_info().getId() == 10003) return dto;
                }
                return null;
        }
        return null;
    }

    /**
     * 检查重复url，更新设置的WebActivity
     */
    public static void checkRepeat(ShowWebActivity showWebActivity, String webViewUrl) {
        // The new page is tagged before the sweep, so later calls can match it by URL.
        if (showWebActivity == null || TextUtils.isEmpty(webViewUrl)) return;
        showWebActivity.setTag(webViewUrl);
        // Walking backwards lets remove(i) run without skipping the next entry. Finishing pages
        // are dropped. A live page whose tag equals the URL is finished and dropped, so the older
        // page gives way to the new one.
        for (int i = list.size() - 1; i >= 0; i--) {
            ShowWebActivity showWebActivity1 = list.get(i);
            if (showWebActivity1.isFinishing()) {
                list.remove(i);
            } else {
                if (TextUtils.equals(showWebActivity1.getTag(), webViewUrl)) {
                    showWebActivity1.finish();
                    list.remove(i);
                    continue;
                }
            }
        }
        // Appended only after the sweep, so the page being registered is not among those it checks
        // unless an earlier call added it.
        list.add(showWebActivity);
    }

    public static void onDestroy(ShowWebActivity activity) {
        // Matches by identity (==) and stops at the first hit. An activity that was never
        // registered leaves the list unchanged.
        for (int i = list.size() - 1; i >= 0; i--) {
            ShowWebActivity act = list.get(i);
            if (act == activity) {
                list.remove(i);
                break;
            }
        }
    }
}
