package com.lannetro.soundscape.ui.room.roomutil.inter;

import io.netty.buffer.ByteBuf;

/** A command read from one chat socket frame. */
public abstract class ReadCommand {
    private final ByteBuf in;

    public ReadCommand(ByteBuf in) {
        this.in = in;
    }

    /** Copies the frame's remaining bytes. */
    protected byte[] readBytes() {
        byte[] bytes = new byte[in.readableBytes()];
        in.readBytes(bytes);
        return bytes;
    }

    public abstract ReadCommand readImpl();

    public abstract String getName();

    public abstract boolean isValid();
}
