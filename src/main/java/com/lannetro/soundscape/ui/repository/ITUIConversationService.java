/*
 * Joins ITUIService and ITUINotification, declaring a call dispatched by method name that returns
 * an Object, and an event callback addressed by key and subkey.
 */
package com.lannetro.soundscape.ui.repository;

import com.lannetro.soundscape.utils.interfaces.ITUINotification;
import com.lannetro.soundscape.utils.interfaces.ITUIService;

import java.util.Map;

public interface ITUIConversationService extends ITUIService, ITUINotification {
    Object onCall(String method, Map<String, Object> param);

    void onNotifyEvent(String key, String subkey, Map<String, Object> param);
}
