package com.lb.recordIdentify.start;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.ViewRootImpl;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric keeps one main looper for all the tests of a run: an answer that a network or worker
 * thread of an earlier test posts after that test has ended can make one of its windows lay out
 * while the next test's host is still being set up, before it has an ActivityThread, and that
 * crashes the next test's setup. Such a window is left alone (src/test/resources/robolectric.properties
 * names this shadow); the windows of a running test lay out as before.
 */
@Implements(value = ViewRootImpl.class, isInAndroidSdk = false)
public class StaleWindows extends ShadowViewRootImpl {
    @RealObject
    private ViewRootImpl realRoot;

    @Implementation
    protected void performTraversals() {
        if (RuntimeEnvironment.getActivityThread() != null) {
            reflector(Traversals.class, realRoot).performTraversals();
        }
    }

    @ForType(ViewRootImpl.class)
    interface Traversals {
        @Direct
        void performTraversals();
    }
}
