/*
 * Runs submitted Runnables on a fixed pool of three worker threads owned by this instance; extra
 * tasks wait in the pool's queue.
 */
package com.my.pikup.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.jvm.internal.Intrinsics;

public final class TaskExecutor {
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    public final void execute(Runnable runnable) {
        Intrinsics.checkParameterIsNotNull(runnable, "runnable");
        this.executor.execute(runnable);
    }
}
