package com.lannetro.soundscape.ui.fragment.message.messageutil;

import com.lannetro.soundscape.data.entity.UserIntimacyInfo;

/**
 * 类说明：IM用户亲密度信息类
 */
public class IMUserIntimacyInfo extends UserIntimacyInfo {

}
