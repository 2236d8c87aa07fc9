/*
 * Netty encoder that frames each WriteResponse as a 2-byte length followed by the payload. The
 * payload is written into a pooled direct buffer. The encoder keeps no per-channel state, which is
 * why it can be marked Sharable.
 */
package com.lannetro.soundscape.ui.room.roomutil.inter;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.PooledByteBufAllocator;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageEncoder;

import java.util.List;

/**
 * Description : 对外消息编码
 */
@ChannelHandler.Sharable
public class MessageEncoder extends MessageToMessageEncoder<WriteResponse> {
    @Override
    protected void encode(ChannelHandlerContext ctx, WriteResponse responses, List<Object> out) throws Exception {
        ByteBuf internalBuffer = PooledByteBufAllocator.DEFAULT.directBuffer();
        responses.setOut(internalBuffer);
        responses.writeImpl();
        // writeShort keeps only the low 16 bits, written big-endian. A 300-byte payload gives the
        // bytes 0x01 0x2C, and a payload over 65535 bytes wraps around. The length is taken after
        // writeImpl has finished.
        out.add(ctx.alloc().buffer(2).writeShort(internalBuffer.readableBytes()));
        out.add(internalBuffer);

    }
}
