/*
 * Checks that tasks queued behind a busy single-thread PriorityExecutor run in ascending priority
 * value, not in the order they were submitted.
 */
package com.bribeto.emall.thread;

import static org.junit.Assert.assertEquals;

import com.bribeto.emall.module.thread.PriorityExecutor;
import com.bribeto.emall.module.thread.PriorityRunnable;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** The pool behind ThreadManager: tasks waiting for a thread run by priority. */
public class PriorityExecutorTest {

    @Test
    public void submittedTasksWaitingForTheOneThreadRunLowestPriorityFirst() throws Exception {
        PriorityExecutor pool = new PriorityExecutor(1, true);
        CountDownLatch busy = new CountDownLatch(1);
        // Occupies the pool's only thread until the latch opens, so the three tasks below must
        // wait in the queue.
        pool.execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException ignored) {
            }
        });
        List<Integer> ran = Collections.synchronizedList(new ArrayList<>());
        List<Future<?>> futures = new ArrayList<>();
        // Submitted in the order 3, 1, 2, so a first-in first-out queue would give a different
        // result.
        for (int priority : new int[]{3, 1, 2}) {
            PriorityRunnable task = new PriorityRunnable();
            task.priority = priority;
            task.delegate = () -> ran.add(priority);
            futures.add(pool.submit(task));
        }
        // Freeing the thread lets the queue drain, and the expected order is 1, 2, 3.
        busy.countDown();
        for (Future<?> future : futures) {
            // Waiting on each future, up to 5 s each, makes ran complete before the assertion; get
            // rethrows an error if a task failed.
            future.get(5, TimeUnit.SECONDS);
        }
        assertEquals(Arrays.asList(1, 2, 3), ran);
        pool.shutdown();
    }
}
