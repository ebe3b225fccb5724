/*
 * Queue entry pairing a priority and enqueue sequence with the runnable it delegates to.
 */
package com.bribeto.emall.module.thread;

public  class PriorityRunnable implements Runnable {
    public int priority;
    public Runnable delegate;
    long sequence;

    @Override
    public void run() {
        delegate.run();
    }
}
