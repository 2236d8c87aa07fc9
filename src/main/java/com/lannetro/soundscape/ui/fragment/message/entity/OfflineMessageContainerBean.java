/*
 * Wraps one public entity field with no accessors; it is null until assigned.
 */
package com.lannetro.soundscape.ui.fragment.message.entity;

public class OfflineMessageContainerBean {

    public OfflineMessageBean entity;
}
