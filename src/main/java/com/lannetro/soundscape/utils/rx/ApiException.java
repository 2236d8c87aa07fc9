package com.lannetro.soundscape.utils.rx;

/**
 * A reply whose code is not 200; carries the server's code, message and data (the ban's details on 4116).
 */
public class ApiException extends RuntimeException {

    private final int code;
    private final com.google.gson.JsonElement data;

    public ApiException(int code, String message, com.google.gson.JsonElement data) {
        super(message);
        this.code = code;
        this.data = data;
    }

    public com.google.gson.JsonElement getData() {
        return data;
    }

    public int getCode() {
        return code;
    }
}
