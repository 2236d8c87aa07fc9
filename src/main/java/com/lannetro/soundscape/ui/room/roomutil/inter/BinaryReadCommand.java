/*
 * Inbound counterpart of BinaryCompressResponse. MessageBinaryDecoder builds it around a received
 * ByteBuf and calls readImpl, which takes the bytes through ReadCommand's readBytes,
 * zlib-decompresses them and decodes them as UTF-8 into body. ChatClientHandler then forwards
 * body.
 */
package com.lannetro.soundscape.ui.room.roomutil.inter;

import com.lannetro.soundscape.ui.room.roomutil.ZLibUtils;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

/**
 * Description : 二进制消息格式
 */

public class BinaryReadCommand extends ReadCommand {
    private String body;
    public BinaryReadCommand(ByteBuf in) {
        super(in);
    }

    @Override
    public BinaryReadCommand readImpl() {
        byte[] buffer = readBytes();
        byte[] decompress = ZLibUtils.decompress(buffer);
        body = new String(decompress, StandardCharsets.UTF_8);
        // Returning this lets the decoder add the finished command to its output in one
        // expression.
        return this;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public String getName() {
        return "BinaryReadCommand";
    }

    @Override
    public boolean isValid() {
        // Every instance reports itself valid, whatever body holds.
        return true;
    }
}
