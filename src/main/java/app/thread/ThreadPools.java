/*
 * Lazily builds one shared holder of executors: a single background thread, a fixed pool of three
 * threads, and a main-thread executor. The main-thread executor posts each task to the Android
 * main looper. Background threads come from a counting factory and are named like fixed-1-Thread
 * and fixed-2-Thread. Callers pick the executor that matches the thread where their work must run.
 */
package app.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 线程池 统一管理类
 *
 */
public class ThreadPools {

    public static ThreadPools instance;
    public static Object instanceLock = new Object();

    /**
     * Checks, then re-checks under instanceLock, so only the first caller builds the instance and
     * later calls return it.
     */
    public static ThreadPools getInstance(){
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new ThreadPools();
                }
            }
        }
        return instance;
    }


    // 后台单一线程
    public final Executor singleExecutor =
            Executors.newSingleThreadExecutor(new NamedThreadFactory("single"));

    // 后台通用普通 java线程
    public final Executor fixedExecutor =
            Executors.newFixedThreadPool(3, new NamedThreadFactory("fixed"));

    /**
     * Refers to the same object as fixedExecutor, not to a separate pool.
     */
    public final Executor executor = fixedExecutor;

    public ThreadPools() {
        // 创建调度线程池，但不保留引用
        new ScheduledThreadPoolExecutor(5, new NamedThreadFactory("sc"),
                new ThreadPoolExecutor.AbortPolicy());
    }

    // 主要更新 UI 线程
    public final Executor mainExecutor = new MainThreadExecutor();

    public void toCallable(Runnable runnable){
        Executors.callable(runnable);
    }

    class NamedThreadFactory implements ThreadFactory {

        public final String name;

        public int count = 0;

        public NamedThreadFactory(String name){
            this.name = name;
        }

        /**
         * Synchronized so concurrent calls each get a distinct number; for the name fixed, the
         * first thread is fixed-1-Thread and the second is fixed-2-Thread.
         */
        public synchronized Thread newThread(Runnable runnable) {
            count++;
            return new Thread(runnable, name + "-" + count + "-Thread");
        }
    }

    /*
     * 主线程： MainThreadExecutor
     *
     *      通过主线程的 Handler 执行任务
     *
     */
    private static class MainThreadExecutor implements Executor {

        /**
         * Bound to the main looper at construction, so posted tasks run on the main thread
         * whichever thread calls execute.
         */
        public Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            // Returns as soon as the task is queued; the runnable runs later, in the main loop's
            // order, not synchronously.
            handler.post(runnable);
        }
    }

}
