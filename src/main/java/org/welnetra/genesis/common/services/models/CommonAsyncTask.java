package org.welnetra.genesis.common.services.models;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the UI thread. The pool grows as needed, so a task that sleeps or waits never
 * holds up the others; idle threads end after a minute.
 */
public abstract class CommonAsyncTask {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
