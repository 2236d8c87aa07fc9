package com.lannetro.soundscape.utils.rx;

import com.google.gson.JsonElement;

/**
 * A reply whose code is not 200; carries the server's code, message and data (the ban's details on 4116).
 */
public class ApiException extends RuntimeException {

    private final int code;
    private final JsonElement data;

    public ApiException(int code, String message, JsonElement data) {
        super(message);
        this.code = code;
        this.data = data;
    }

    public JsonElement getData() {
        return data;
    }

    public int getCode() {
        return code;
    }
}
