/*
 * Runnable that defers a chat connection. It holds a Client, a Netty Bootstrap, a host and a port,
 * and run hands them to Client.start. A null client makes run do nothing. The fields are public
 * and are read only when run executes, so any change made before then takes effect.
 */
package com.lannetro.soundscape.ui.room.roomutil.inter;

import com.lannetro.soundscape.ui.room.roomentity.Client;

import io.netty.bootstrap.Bootstrap;

/**
 * Description : 连接任务
 */

public class ConnSocketTask implements Runnable{
    public Client mClient;

    public Bootstrap bootstrap;
    public String host;
    public int port;

    public ConnSocketTask(Client client,Bootstrap b,String host, int port){
        this.mClient = client;
        this.bootstrap=b;
        this.host = host;
        this.port = port;
    }
    @Override
    public void run() {
        if (mClient!=null) {
            mClient.start(bootstrap, host, port);
        }
    }
}
