/*
 * Describes one item by id, name, type, content, source_url and preview_url, plus a result and a
 * result_count. Only content and result have setters, so the other values stay as first filled,
 * while content and result can be changed afterwards.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class ExpressionEntity extends BaseEntity {

    private String content;
    private String source_url;
    private int type;
    private int result;
    private String name;
    private String preview_url;
    /**
     * Kept apart from result; nothing in this class updates one when the other changes.
     */
    private int result_count;
    private int id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSource_url() {
        return source_url;
    }

    public int getType() {
        return type;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getName() {
        return name;
    }

    public String getPreview_url() {
        return preview_url;
    }

    public int getResult_count() {
        return result_count;
    }

    public int getId() {
        return id;
    }
}
