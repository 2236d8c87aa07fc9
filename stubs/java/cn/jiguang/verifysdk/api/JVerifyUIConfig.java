// Stand-in for the JiGuang one-key login SDK (cn.jiguang.verifysdk.api, not obtainable here): auth page look; the stand-in shows no auth page and only keeps the settings.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Settings are only recorded, each under its own key (one argument as is, several as an Object[]).
 * build hands the builder's own map and list to the config, so later builder calls still change
 * it. The JiGuang SDK lays out its auth page from these settings.
 */
public class JVerifyUIConfig {
    final Map<String, Object> values;
    final List<View> customViews;

    JVerifyUIConfig(Builder b) {
        values = b.values;
        customViews = b.customViews;
    }

    public static class Builder {
        final Map<String, Object> values = new HashMap<>();
        final List<View> customViews = new ArrayList<>();

        private Builder put(String key, Object... v) {
            values.put(key, v.length == 1 ? v[0] : v);
            return this;
        }

        /**
         * The finishFlag and the click callback are dropped and only the view is kept, so the
         * callback is never called. The JiGuang SDK calls it when the view is tapped on its auth
         * page.
         */
        public Builder addCustomView(View view, boolean finishFlag, Object callback) { customViews.add(view); return this; }
        public Builder enableHintToast(boolean enable, Toast toast) { return put("hintToast", enable, toast); }
        public Builder enablePrivacyCheckDialog(boolean b) { return put("privacyCheckDialog", b); }
        public Builder setAppPrivacyColor(int base, int link) { return put("appPrivacyColor", base, link); }
        public Builder setAppPrivacyOne(String name, String url) { return put("appPrivacyOne", name, url); }
        public Builder setAppPrivacyTwo(String name, String url) { return put("appPrivacyTwo", name, url); }
        public Builder setAuthBGImgPath(String s) { return put("authBGImgPath", s); }
        public Builder setCheckedImgPath(String s) { return put("checkedImgPath", s); }
        public Builder setUncheckedImgPath(String s) { return put("uncheckedImgPath", s); }
        public Builder setIsPrivacyViewDarkMode(boolean b) { return put("privacyViewDarkMode", b); }
        public Builder setLogBtnHeight(int v) { return put("logBtnHeight", v); }
        public Builder setLogBtnWidth(int v) { return put("logBtnWidth", v); }
        public Builder setLogBtnImgPath(String s) { return put("logBtnImgPath", s); }
        public Builder setLogBtnOffsetY(int v) { return put("logBtnOffsetY", v); }
        public Builder setLogBtnText(String s) { return put("logBtnText", s); }
        public Builder setLogBtnTextBold(boolean b) { return put("logBtnTextBold", b); }
        public Builder setLogBtnTextColor(int v) { return put("logBtnTextColor", v); }
        public Builder setLogBtnTextSize(int v) { return put("logBtnTextSize", v); }
        public Builder setLogoHidden(boolean b) { return put("logoHidden", b); }
        public Builder setNavHidden(boolean b) { return put("navHidden", b); }
        public Builder setNeedCloseAnim(boolean b) { return put("needCloseAnim", b); }
        public Builder setNeedStartAnim(boolean b) { return put("needStartAnim", b); }
        public Builder setNumFieldOffsetY(int v) { return put("numFieldOffsetY", v); }
        public Builder setNumberColor(int v) { return put("numberColor", v); }
        public Builder setNumberSize(int v) { return put("numberSize", v); }
        public Builder setNumberTextBold(boolean b) { return put("numberTextBold", b); }
        public Builder setPrivacyCheckboxHidden(boolean b) { return put("privacyCheckboxHidden", b); }
        public Builder setPrivacyCheckboxInCenter(boolean b) { return put("privacyCheckboxInCenter", b); }
        public Builder setPrivacyCheckboxSize(int v) { return put("privacyCheckboxSize", v); }
        public Builder setPrivacyMarginB(int v) { return put("privacyMarginB", v); }
        public Builder setPrivacyMarginL(int v) { return put("privacyMarginL", v); }
        public Builder setPrivacyMarginR(int v) { return put("privacyMarginR", v); }
        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> list) { return put("privacyList", list); }
        public Builder setPrivacyOffsetY(int v) { return put("privacyOffsetY", v); }
        public Builder setPrivacyState(boolean b) { return put("privacyState", b); }
        public Builder setPrivacyStatusBarColorWithNav(boolean b) { return put("privacyStatusBarColorWithNav", b); }
        public Builder setPrivacyStatusBarTransparent(boolean b) { return put("privacyStatusBarTransparent", b); }
        public Builder setPrivacyText(String prefix, String suffix) { return put("privacyText", prefix, suffix); }
        public Builder setPrivacyTextCenterGravity(boolean b) { return put("privacyTextCenterGravity", b); }
        public Builder setPrivacyTextSize(int v) { return put("privacyTextSize", v); }
        public Builder setPrivacyTextWidth(int v) { return put("privacyTextWidth", v); }
        public Builder setPrivacyWithBookTitleMark(boolean b) { return put("privacyWithBookTitleMark", b); }
        public Builder setSloganBottomOffsetY(int v) { return put("sloganBottomOffsetY", v); }
        public Builder setSloganHidden(boolean b) { return put("sloganHidden", b); }
        public Builder setStatusBarColorWithNav(boolean b) { return put("statusBarColorWithNav", b); }
        public Builder setStatusBarDarkMode(boolean b) { return put("statusBarDarkMode", b); }
        public Builder setStatusBarHidden(boolean b) { return put("statusBarHidden", b); }
        public Builder setStatusBarTransparent(boolean b) { return put("statusBarTransparent", b); }
        public JVerifyUIConfig build() { return new JVerifyUIConfig(this); }
    }
}
