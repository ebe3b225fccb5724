/*
 * Thread pool whose queue orders waiting tasks by PriorityRunnable priority, breaking ties by an
 * enqueue sequence either first-in-first-out or last-in-first-out. execute stamps each
 * PriorityRunnable with the next value of a static counter before handing it to
 * ThreadPoolExecutor, and the comparator chosen at construction reads the priority and that stamp.
 * submit wraps priority tasks so their futures still sort. Ordering only affects tasks that wait
 * in the queue; a task arriving while fewer than the core number of threads exist starts on a new
 * thread straight away.
 */
package com.bribeto.emall.module.thread;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class PriorityExecutor extends ThreadPoolExecutor {
    /**
     * Static, so one increasing sequence is shared by every PriorityExecutor instance.
     */
    private static final AtomicLong sequenceNumber = new AtomicLong(0);
    /**
     * Shared by all instances, so thread names keep counting Thread#1, Thread#2 and so on across
     * executors.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "Thread#" + threadNumber.getAndIncrement());
        }
    };
    /**
     * PriorityBlockingQueue takes the smallest element first, so a lower priority number runs
     * earlier: priorities 1 and 5 give 1 - 5 = -4, and 1 goes first. If either task is not a
     * PriorityRunnable the result is 0, which leaves their order to the queue.
     */
    private static final Comparator fifoComparator = (Comparator<Runnable>) (o1, o2) -> {
        int result = 0;
        if ((o1 instanceof PriorityRunnable) && (o2 instanceof PriorityRunnable)) {
            PriorityRunnable p1 = (PriorityRunnable) o1;
            PriorityRunnable p2 = (PriorityRunnable) o2;
            result = p1.priority - p2.priority;
            if (result == 0) {//if equal set the first one as prior(FIFO)
                result = (int) (p1.sequence - p2.sequence);
            }
        }
        return result;
    };
    private static final Comparator lifoComparator = (Comparator<Runnable>) (o1, o2) -> {
        int result = 0;
        if ((o1 instanceof PriorityRunnable) && (o2 instanceof PriorityRunnable)) {
            PriorityRunnable p1 = (PriorityRunnable) o1;
            PriorityRunnable p2 = (PriorityRunnable) o2;
            result = p1.priority - p2.priority;
            if (result == 0) {//if equal set the last one as prior(LIFO)
                // For sequences 7 and 9 at equal priority, 9 - 7 = 2 places the later task, 9,
                // first.
                result = (int) (p2.sequence - p1.sequence);
            }
        }
        return result;
    };

    public PriorityExecutor(boolean isFifo){
        this(5,isFifo);
    }

    public PriorityExecutor(int poolSize, boolean isFifo) {
        // Max pool size is fixed at 10 with a one-second keep-alive, so a poolSize above 10 makes
        // ThreadPoolExecutor throw IllegalArgumentException. PriorityBlockingQueue is unbounded
        // and 10 is only its starting capacity, so offers never fail and the pool does not grow
        // past poolSize.
        this(poolSize, 10, 1, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(10, (Comparator<? super Runnable>) (isFifo ? fifoComparator : lifoComparator)), threadFactory);
    }

    public PriorityExecutor(int corePoolSize, int maxPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maxPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    @Override
    public void execute(Runnable runnable) {
        // The stamp must be set before super.execute, because the queue compares the task while
        // inserting it. Tasks that are not PriorityRunnable pass through unstamped.
        if (runnable instanceof PriorityRunnable) {
            ((PriorityRunnable) runnable).sequence = sequenceNumber.getAndIncrement();
        }
        super.execute(runnable);
    }

    @Override
    public boolean isShutdown() {
        return super.isShutdown();
    }

    /**
     * Tasks given to submit are queued as their wrapper, so the caller's own runnable will not
     * match here.
     */
    @Override
    public boolean remove(Runnable task) {
        return super.remove(task);
    }

    @Override
    public List<Runnable> shutdownNow() {
        return super.shutdownNow();
    }

    @Override
    public Future<?> submit(Runnable runnable) {
        // super.submit would queue a plain FutureTask, which the comparator cannot order. A
        // priority task is queued instead as a PriorityRunnable of the same priority around its
        // future; execute stamps its sequence.
        if (runnable instanceof PriorityRunnable) {
            // With a null result, the returned future's get yields null once the task has run.
            // Cancelling that future stops the queued wrapper's work, since a cancelled FutureTask
            // does not run.
            FutureTask<Object> future = new FutureTask<>(runnable, null);
            PriorityRunnable queued = new PriorityRunnable();
            queued.priority = ((PriorityRunnable) runnable).priority;
            queued.delegate = future;
            execute(queued);
            return future;
        }
        // Other runnables get a plain FutureTask from super.submit, which the comparator treats as
        // equal to every other task.
        return super.submit(runnable);
    }
}
