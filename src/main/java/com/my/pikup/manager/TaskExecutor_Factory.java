/*
 * Dagger factory whose create() always returns one shared factory, while each get() builds a new
 * TaskExecutor with its own three-thread pool.
 */
package com.my.pikup.manager;

import dagger.internal.Factory;
public final class TaskExecutor_Factory implements Factory<TaskExecutor> {
    private static final TaskExecutor_Factory INSTANCE = new TaskExecutor_Factory();

    public TaskExecutor get() {
        return new TaskExecutor();
    }

    public static Factory<TaskExecutor> create() {
        return INSTANCE;
    }
}
