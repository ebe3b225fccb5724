/*
 * Process-wide singleton that owns one static PriorityExecutor and forwards submissions and
 * cancellations to it. The executor is created in last-in-first-out mode on the first getInstance
 * call.
 */
package com.bribeto.emall.module.thread;

import java.util.concurrent.Future;

public class ThreadManager {

    private static ThreadManager instance;
    private static PriorityExecutor executor;

    private ThreadManager() {
        executor = getExecutor();
    }

    /**
     * This method and createExecutor check and set the same static field under the
     * PriorityExecutor class lock, so the executor is built once. createExecutor(false) picks the
     * LIFO comparator.
     */
    private PriorityExecutor getExecutor() {
        if (executor == null) {
            synchronized (PriorityExecutor.class) {
                if (executor == null) {
                    executor = createExecutor(false);
                }
            }
        }
        return executor;
    }

    public static ThreadManager getInstance() {
        if (instance == null) {
            synchronized (ThreadManager.class) {
                if (instance == null) {
                    instance = new ThreadManager();
                }
            }
        }
        return instance;
    }

    private PriorityExecutor createExecutor(boolean isFifo) {
        if (executor == null) {
            synchronized (PriorityExecutor.class) {
                if (executor == null) {
                    executor = new PriorityExecutor(isFifo);
                }
            }
        }
        return executor;
    }

    /**
     * Returns null instead of a future when runnable is null or the executor has not been set.
     */
    public Future<?> submit(Runnable runnable) {
        if (runnable == null) {
            return null;
        }
        if (executor == null) {
            return null;
        }
        return executor.submit(runnable);
    }

    public void cancelTask(Future<?> future) {
        cancelTask(future, true);
    }

    /**
     * Futures that are done or already cancelled are left alone. The one-argument form passes
     * true, which interrupts a task that is already running.
     */
    public void cancelTask(Future<?> future, boolean interrupt) {
        if (future == null) {
            return;
        }
        if (future.isDone()) {
            return;
        }
        if (future.isCancelled()) {
            return;
        }
        future.cancel(interrupt);
    }
}
