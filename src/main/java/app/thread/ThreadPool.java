package app.thread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A named pool of ExecutorRegistry: runs tasks in order of arrival; a queued task can be taken
 * back before it starts.
 */
public class ThreadPool {
    public final ThreadPoolExecutor executor;

    public ThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveSeconds) {
        executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveSeconds, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
    }

    public void execute(Runnable runnable) {
        if (runnable != null) {
            executor.execute(runnable);
        }
    }

    public void remove(Runnable runnable) {
        if (runnable != null) {
            executor.remove(runnable);
        }
    }
}
