/*
 * Keeps one Netty channel to the chat server and exposes it through a blocking connect, a
 * line-terminated send, a liveness check and a teardown. The start method stores the connected
 * channel in ch, and the other three methods read or clear it, so start must succeed before a send
 * can.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.ui.room.roomutil.inter.BinaryCompressResponse;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;

public class ChatClient implements Client {
    public static final String TAG = "ChatClient";

    /**
     * Event codes kept as public constants; nothing in this class reads them.
     */
    public static final int CHAT_MESSAGE = 80000;
    public static final int CHAT_SERVER_CONNECT = 80001;
    public static final int CHAT_SERVER_CONNECTING = 80002;
    public static final int CHAT_SERVER_DIS_CONNECT = 80004;
    public static final int CHAT_SERVER_WRITE_ERR = 80012;
    public static final int CHAT_SERVER_CONNECT_FAIL = 80008;
    public static final int CHAT_SERVER_RE_CONNECT = 80016;

    /**
     * Null until a connection succeeds, and null again after disconnect.
     */
    Channel ch;

    @Override
    public void start(Bootstrap bootstrap, String ip, int port) {
        LogUtils.i(TAG, "start : host " + ip + " port : " + port);

        try {
            ChannelFuture f = bootstrap.connect(ip, port);
            // Blocks until the connect attempt ends and rethrows its failure, so on failure ch
            // keeps its previous value and the error is only logged.
            f.get();
            f.awaitUninterruptibly();
            ch = f.channel();
        } catch (Exception e) {
            LogUtils.e("Chat error", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Returns true once the write is queued, not once it is delivered, because Netty's
     * writeAndFlush completes asynchronously. It returns false when the channel is missing,
     * inactive or not writable.
     */
    public boolean sendmsg(String msg) {
        LogUtils.e(TAG, "sendmsg : " + GsonUtils.toJson(msg));
        if (ch == null) {
            LogUtils.i(TAG, "聊天通道为空");
            return false;
        } else if (ch.isActive() && ch.isWritable()) {
            // The trailing CRLF marks the end of each message.
            ch.writeAndFlush(new BinaryCompressResponse(msg + "\r\n"));
            LogUtils.i(TAG, msg + "");
            return true;
        } else {
            if (!ch.isActive()) {
                LogUtils.i(TAG, "聊天通道未连接");
            } else if (!ch.isWritable()) {
                LogUtils.i(TAG, "聊天通道连接，但不可写");
            }
            return false;
        }
    }

    public boolean isConnect() {
        if (ch == null) {
            return false;
        } else if (ch.isActive()) {
            return true;
        }
        return false;
    }

    /**
     * Setting ch to null makes later sends return false and isConnect report false until start is
     * called again. Exceptions raised while closing are swallowed.
     */
    public void disconnect() {
        try {

            if (ch != null) {
                ch.disconnect();
                ch.close();
                ch = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
