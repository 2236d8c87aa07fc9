package com.lannetro.soundscape.app.base;

/**
 * 聊天界面布局
 */
public interface IChatLayout {
}
