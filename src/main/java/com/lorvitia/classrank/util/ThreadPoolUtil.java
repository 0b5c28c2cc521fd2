/*
 * Holds one static ThreadPoolExecutor with named threads for background work. It keeps 5 core
 * threads and queues up to 10 tasks. Extra threads, up to 100, are created only while that queue
 * is full, and idle extra threads end after 10000 seconds because the unit is SECONDS. With 100
 * threads busy and the queue full, execute throws RejectedExecutionException under the executor's
 * default policy.
 */
package com.lorvitia.classrank.util;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolUtil {
    private static int CORE_POOL_SIZE = 5;
    private static int MAX_POOL_SIZE = 100;
    private static int KEEP_ALIVE_TIME = 10000;
    /**
     * Bounded at 10 tasks, which decides when the pool grows past its 5 core threads.
     */
    private static BlockingQueue workQueue = new ArrayBlockingQueue<Runnable>(10);

    //给线程的命名
    private static ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger integer = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            // Threads are numbered from 0, for example "myThreadPool thread:0", and the counter
            // never resets.
            return new Thread(r,"myThreadPool thread:"+integer.getAndIncrement());
        }
    };

    private static ThreadPoolExecutor threadPool = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAX_POOL_SIZE,
            KEEP_ALIVE_TIME,
            TimeUnit.SECONDS,
            workQueue,
            threadFactory
    );

    private ThreadPoolUtil() {

    }

    public static void execute(Runnable command) {
        threadPool.execute(command);
    }
    public static void execute(FutureTask futureTask){
        threadPool.execute(futureTask);
    }
    public static void cancel(FutureTask futureTask){
        // true interrupts the task if it is running. The call has no effect on a task that is
        // already done.
        futureTask.cancel(true);
    }
}
