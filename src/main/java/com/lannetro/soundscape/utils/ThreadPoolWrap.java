/*
 * Hands out one shared wrapper around a fixed pool of four threads, and getThreadPool swaps in a
 * fresh pool once the current one is shut down.
 */
package com.lannetro.soundscape.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared background pool; a new one is made after shutdown.
 */
public class ThreadPoolWrap {

    private static ThreadPoolWrap sInstance;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    public static synchronized ThreadPoolWrap getThreadPool() {
        // References kept from before a shutdown still point to the stopped executor, which
        // rejects new tasks.
        if (sInstance == null || sInstance.isShutdown()) {
            sInstance = new ThreadPoolWrap();
        }
        return sInstance;
    }

    public void executeTask(Runnable task) {
        executor.execute(task);
    }

    public boolean isShutdown() {
        return executor.isShutdown();
    }

    public void shutdown() {
        executor.shutdown();
    }
}
