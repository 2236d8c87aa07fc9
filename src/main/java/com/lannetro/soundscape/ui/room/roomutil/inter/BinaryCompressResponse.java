/*
 * Outgoing message that holds a string. When written, it encodes the string as UTF-8,
 * zlib-compresses it through ZLibUtils and writes the result through WriteResponse's writeBytes.
 */
package com.lannetro.soundscape.ui.room.roomutil.inter;

import com.lannetro.soundscape.ui.room.roomutil.ZLibUtils;

import java.nio.charset.StandardCharsets;

public class BinaryCompressResponse extends WriteResponse {
    private final String body;

    public BinaryCompressResponse(String s) {
        body = s;
    }

    @Override
    public void writeImpl() {
        byte[] compress = ZLibUtils.compress(body.getBytes(StandardCharsets.UTF_8));
        writeBytes(compress);
    }
}
