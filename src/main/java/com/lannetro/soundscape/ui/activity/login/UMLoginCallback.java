/*
 * Results of QQ or WeChat authorization: ids, token and profile fields per provider, or a failure
 * message on cancel.
 */
package com.lannetro.soundscape.ui.activity.login;

public interface UMLoginCallback {

    void qqCallBack(String openid, String unionid, String token, String authTime, String nickName, String imgUrl, String gender);

    void wxLoginCallBack(String openid, String unionid, String accessToken, String userNickName, String imgUrl, String gender);

    void onCancel(String fail);
}
