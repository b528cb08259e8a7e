package com.talmerel.home.utils.umeng;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the one-tap login's network work off the main thread.
 */
public class ExecutorManager {

    /**
     * A cached pool makes threads as needed and reuses idle ones, so a task never waits behind
     * another.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void run(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
