/*
 * Holds one certifyId string behind a getter; nothing in this class assigns it.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class VerifiedEntity extends BaseEntity {

    private String certifyId;

    public String getCertifyId() {
        return certifyId;
    }
}
