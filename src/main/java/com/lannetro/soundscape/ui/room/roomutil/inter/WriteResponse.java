package com.lannetro.soundscape.ui.room.roomutil.inter;

import io.netty.buffer.ByteBuf;

/** A message written to the chat socket; MessageEncoder hands it the buffer to fill. */
public abstract class WriteResponse {
    private ByteBuf out;

    public void setOut(ByteBuf out) {
        this.out = out;
    }

    protected void writeBytes(byte[] bytes) {
        out.writeBytes(bytes);
    }

    public abstract void writeImpl();
}
