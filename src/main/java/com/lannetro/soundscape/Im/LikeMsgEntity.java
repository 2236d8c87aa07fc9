/*
 * Message body holding only a text content field.
 */
package com.lannetro.soundscape.Im;

public class LikeMsgEntity {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
