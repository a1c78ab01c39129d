package com.my.pikup.manager;

public final class TaskExecutor_Factory implements a.a.b_2 {
    /**
     * The factory is shared, but each get() still returns a new TaskExecutor with its own
     * three-thread pool.
     */
    private static final TaskExecutor_Factory INSTANCE = new TaskExecutor_Factory();

    public TaskExecutor get() {
        return new TaskExecutor();
    }

    @Override
    public Object b() {
        return get();
    }

    public static a.a.b_2<TaskExecutor> create() {
        return INSTANCE;
    }
}
