/*
 * Read-only record of four strings, game_id, show_name, preview_url and download_url, with getters
 * only; each stays null unless filled reflectively.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class GameListEntity extends BaseEntity {

    private String download_url;
    private String game_id;
    private String preview_url;
    private String show_name;

    public String getDownload_url() {
        return download_url;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getPreview_url() {
        return preview_url;
    }

    public String getShow_name() {
        return show_name;
    }
}
