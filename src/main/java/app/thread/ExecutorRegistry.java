/*
 * Keeps a registry of ThreadPool objects by name. It creates each pool on its first request and
 * returns the same one afterwards. Lookups and inserts go through one lock because a HashMap is
 * not thread-safe.
 */
package app.thread;

import java.util.HashMap;
import java.util.Map;

public class ExecutorRegistry {

  public static Object poolLock = new Object();
  public static String singlePoolKey = "mSinglePoolName";
  public static Map<String, ThreadPool> poolMap = new HashMap<>();

  public static ThreadPool getPool(String name) {
    synchronized (poolLock) {
      ThreadPool pool = poolMap.get(name);
      if (pool == null) {
        pool = new ThreadPool(1, 1, 5L);
        poolMap.put(name, pool);
      }
      return pool;
    }

  }

  /**
   * Uses the fixed key singlePoolKey, so every caller of this method gets the same pool.
   */
  public static ThreadPool getSinglePool() {
    return getPool(singlePoolKey);
  }
}
