/*
 * Gets a role request's return code and the engine's later role change.
 */
package com.lannetro.soundscape.ui.room.agora;

/**
 * 功能描述：声网角色切换监听
 **/
public interface IClientRoleListener {

    void onCallResult(int code);

    void onClientRoleChanged(int result,int code);
}
