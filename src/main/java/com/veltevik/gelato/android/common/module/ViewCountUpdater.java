/*
 * Calls onUpdate for a key through a Handler on the calling thread's looper. update posts the call
 * at once, and a delayed schedule waits one second. A delayed request for the same key object
 * removes the task recorded last before posting a new one.
 */
package com.veltevik.gelato.android.common.module;

import android.os.Handler;

public abstract class ViewCountUpdater<K> {
    private K currentKey;
    private Handler handler;
    private Task pendingTask;
    private long delayMillis = 1 * 1000;

    public ViewCountUpdater() {

    }

    /**
     * Handlers use the no-argument constructor, so the calling thread must have a Looper. The key
     * check uses ==, so only the same object counts as a repeat, and equal but distinct keys each
     * run. currentKey is recorded only on the delayed path.
     */
    protected void schedule(K k, boolean delayed) {
        if (!delayed) {
            pendingTask = new Task(k);
            handler = new Handler();
            new Handler().post(new Task(k));
            return;
        }

        if (handler != null && currentKey == k) {
            handler.removeCallbacks(pendingTask);
        }

        pendingTask = new Task(k);
        handler = new Handler();
        if (!delayed) {
            handler.post(pendingTask);
        } else {
            handler.postDelayed(pendingTask, delayMillis);
        }
        currentKey = k;
    }

    public void update(K k) {
        schedule(k, false);
    }

    protected abstract void onUpdate(K k);

    class Task implements Runnable {
        private K item;

        public Task(K item) {
            this.item = item;
        }

        @Override
        public void run() {
            onUpdate(item);
        }
    }
}
