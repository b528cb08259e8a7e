/*
 * Turns a callback-style operation into a blocking call. The caller's callback receives a
 * Container and must call setResult, and the calling thread waits on a one-count latch until that
 * happens or the optional timeout runs out.
 */
package com.talmerel.home.utils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ThreadSyncUtils<T> {

    private final Container<T> container;

    private ThreadSyncUtils(Integer milliseconds, OnDoSomething<T> onDoSomething) throws InterruptedException {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        container = new Container<>(countDownLatch);
        // The callback runs on the caller's thread before waiting. If it sets the result
        // synchronously, the latch is already open and await returns at once.
        onDoSomething.doing(container);

        // A timeout makes await return without a result, so waiting returns null. A value set
        // later does not change what was returned.
        if (milliseconds != null) {
            countDownLatch.await(milliseconds, TimeUnit.MILLISECONDS);
        } else {
            countDownLatch.await();
        }
    }

    public static <T> T waiting(OnDoSomething<T> onDoSomething) throws InterruptedException {
        ThreadSyncUtils<T> handler = new ThreadSyncUtils<>(null, onDoSomething);
        return handler.container.result;
    }

    public static <T> T waiting(Integer milliseconds, OnDoSomething<T> onDoSomething) throws InterruptedException {
        ThreadSyncUtils<T> handler = new ThreadSyncUtils<>(milliseconds, onDoSomething);
        return handler.container.result;
    }

    public interface OnDoSomething<T> {
        void doing(Container<T> container);
    }

    public static class Container<T> {

        private final CountDownLatch countDownLatch;

        public Container(CountDownLatch countDownLatch) {
            this.countDownLatch = countDownLatch;
        }

        private T result;

        public void setResult(T result) {
            this.result = result;
            // Only the first call opens the latch. countDown happening before await returns makes
            // the plain result field visible to the waiting thread.
            countDownLatch.countDown();
        }

    }
}
