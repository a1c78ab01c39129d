package com.my.pikup.manager;

public final class TaskExecutor_Factory implements dagger.internal.Factory<TaskExecutor> {
    /**
     * The factory is shared, but each get() still returns a new TaskExecutor with its own
     * three-thread pool.
     */
    private static final TaskExecutor_Factory INSTANCE = new TaskExecutor_Factory();

    public TaskExecutor get() {
        return new TaskExecutor();
    }

    public static dagger.internal.Factory<TaskExecutor> create() {
        return INSTANCE;
    }
}
