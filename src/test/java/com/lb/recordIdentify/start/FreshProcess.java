package com.lb.recordIdentify.start;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * On a device each start of the app is a new process, whose uncaught-exception handler is the
 * platform's own. Here the tests of a class share one JVM, and IApplication installs its
 * CrashHandler again for each test, which would then hand on to itself. So each test starts with
 * the JVM's default handler, as the first one does (pom.xml names this listener for surefire).
 */
public class FreshProcess extends RunListener {

    @Override
    public void testStarted(Description description) {
        Thread.setDefaultUncaughtExceptionHandler(null);
    }
}
