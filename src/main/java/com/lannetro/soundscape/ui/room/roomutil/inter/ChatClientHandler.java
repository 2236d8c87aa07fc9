/*
 * Netty inbound handler that turns chat-channel events into messages on an Android Handler, so the
 * receiving code runs on that Handler's looper thread. A successful connect clears the shared
 * ChatClientActionUtils.needReConnect flag and posts ChatClient.CHAT_SERVER_CONNECT. An exception
 * sets the flag and posts what 80012. Decoded BinaryReadCommand bodies are posted as
 * ChatClient.CHAT_MESSAGE. Inactive, registered and unregistered events only log.
 */
package com.lannetro.soundscape.ui.room.roomutil.inter;

import android.os.Handler;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.ui.room.roomentity.ChatClient;
import com.lannetro.soundscape.utils.ChatClientActionUtils;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

public class ChatClientHandler extends ChannelInboundHandlerAdapter {

    private static final String TAG = "ChatClientHandler";

    private final Handler mHandler;

    public ChatClientHandler(Handler handler) {
        this.mHandler = handler;

    }

    //客户端连接会触发
    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        LogUtils.e(TAG, " : 聊天服务器连接成功 ");
        // This static flag is shared with other code. It is cleared here and set in
        // exceptionCaught, so it reflects the most recent of the two events.
        ChatClientActionUtils.needReConnect = false;
        mHandler.sendMessage(mHandler.obtainMessage(ChatClient.CHAT_SERVER_CONNECT, null));
    }


    //客户端去断开链路 ，关闭，或者由于网络原因导致连接断开
    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        LogUtils.e(TAG, " : 聊天服务器连接断开");
    }

    /**
     * The super call passes the exception on down the pipeline before the reconnect flag is set
     * and the 80012 message is posted.
     */
    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        super.exceptionCaught(ctx, cause);
        LogUtils.e(TAG, "聊天服务器连接失败" + ctx.toString());
        ChatClientActionUtils.needReConnect = true;
        this.mHandler.sendEmptyMessage(80012);
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        // The super call forwards msg to the next handler before this one reads it. Inputs that
        // are null or not a BinaryReadCommand are then dropped silently.
        super.channelRead(ctx, msg);
        LogUtils.e(TAG,"channelRead  : 接收到消息");
        if(msg==null){
            return;
        }
        if(msg instanceof BinaryReadCommand){
            BinaryReadCommand command = (BinaryReadCommand)msg;
            String body = command.getBody();
            LogUtils.e(TAG, TAG, body);
            // The decompressed text becomes the obj of the message, so the Handler gets a String.
            mHandler.sendMessage(mHandler.obtainMessage(ChatClient.CHAT_MESSAGE,body));
        }
    }


    @Override
    public void channelReadComplete(ChannelHandlerContext ctx) throws Exception {
        super.channelReadComplete(ctx);
        LogUtils.e(TAG,"channelReadComplete : 接收消息完成");
        // Flushes any writes queued while the batch of reads was being handled.
        ctx.flush();
    }

    @Override
    public void channelRegistered(ChannelHandlerContext ctx) throws Exception {
        super.channelRegistered(ctx);
        LogUtils.e(TAG,"channelRegistered : Channel已经被注册到EventLoop");
    }

    @Override
    public void channelUnregistered(ChannelHandlerContext ctx) throws Exception {
        super.channelUnregistered(ctx);
        LogUtils.e(TAG,"channelUnregistered : ");
    }


}
