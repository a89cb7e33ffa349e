package com.valnovia.streamcontrol.helper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs the latest task it was given, once, at a fixed interval in milliseconds while started. A
 * new task replaces a pending one, so a burst of changes sends only the last value.
 */
public class CurrentTaskExecutor {

    private ScheduledExecutorService _executor;
    private Runnable _currTask;

    public synchronized void setCurrTask(Runnable task) {
        _currTask = task;
    }

    public synchronized void startExecution(int interval) {
        // Drops any running schedule and the pending task too, so a task set before starting never
        // runs.
        stopExecution();
        _executor = Executors.newSingleThreadScheduledExecutor();
        // Fixed delay: each wait starts when the previous run ends, so a slow task never overlaps
        // the next.
        _executor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                // Taking clears the slot, so a task runs at most once even when no new one
                // arrives.
                Runnable task = takeCurrTask();
                if (task != null) {
                    task.run();
                }
            }
        }, interval, interval, TimeUnit.MILLISECONDS);
    }

    public synchronized void stopExecution() {
        if (_executor != null) {
            // shutdownNow interrupts a task that is running at this moment.
            _executor.shutdownNow();
            _executor = null;
        }
        _currTask = null;
    }

    private synchronized Runnable takeCurrTask() {
        Runnable task = _currTask;
        _currTask = null;
        return task;
    }
}
