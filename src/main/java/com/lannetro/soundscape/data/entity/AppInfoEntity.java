/*
 * Read-only entity for app update info: show and force flags, version_code, app_version,
 * version_info and a download url. All of them are held as Strings, so callers compare or parse
 * the flags and the code themselves.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class AppInfoEntity extends BaseEntity {

    private String is_show_update;
    private String version_code;
    private String app_version;
    private String version_info;
    private String is_force_update;
    private String app_download_url;

    public String getIs_show_update() {
        return is_show_update;
    }

    public String getVersion_code() {
        return version_code;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getVersion_info() {
        return version_info;
    }

    public String getIs_force_update() {
        return is_force_update;
    }

    public String getApp_download_url() {
        return app_download_url;
    }
}
