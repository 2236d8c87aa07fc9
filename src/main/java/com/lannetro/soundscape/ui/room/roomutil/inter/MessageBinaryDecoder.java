/*
 * Netty decoder that wraps each inbound ByteBuf in a BinaryReadCommand and emits the decompressed
 * command. Any exception is caught and logged, so a frame that fails to decode produces no output
 * and the pipeline carries on. MessageToMessageDecoder releases the input buffer after decode
 * returns.
 */
package com.lannetro.soundscape.ui.room.roomutil.inter;

import android.util.Log;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.util.List;

/**
 * Description : 二进制解码器
 */
public class MessageBinaryDecoder extends MessageToMessageDecoder<ByteBuf> {

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf msg, List<Object> out) throws Exception {
        try {
            BinaryReadCommand command = new BinaryReadCommand(msg);
            out.add(command.readImpl());
        } catch (Exception e) {
            Log.e("MessageEncoder", "dd---------errorDesc--------" + e.toString());
        }

    }
}
