/*
 * Contract for a client that opens a connection with a Netty bootstrap to a given host and port.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import io.netty.bootstrap.Bootstrap;

public interface Client {
    void start(Bootstrap bootstrap, String host, int port);
}
