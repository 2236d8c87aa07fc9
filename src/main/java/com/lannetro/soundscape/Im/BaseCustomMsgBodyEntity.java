/*
 * Empty base type for custom message bodies serialized into chat JSON.
 */
package com.lannetro.soundscape.Im;

import com.lannetro.soundscape.app.base.BaseEntity;

public class BaseCustomMsgBodyEntity extends BaseEntity {

    //占位类

    public BaseCustomMsgBodyEntity() {
    }
}
