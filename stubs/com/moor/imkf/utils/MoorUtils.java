// Stand-in for the customer-service (7moor IM) SDK's utility class: getApp() gives the running
// Application.
package com.moor.imkf.utils;

import android.app.Application;

public final class MoorUtils {
    private MoorUtils() {
    }

    public static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
