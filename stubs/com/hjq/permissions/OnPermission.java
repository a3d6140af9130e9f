// Stand-in for XXPermissions' result callback (com.hjq.permissions.OnPermission); the library is
// not served by Maven Central.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** Some or all permissions granted; isAll is true when every requested one was. */
    void hasPermission(List<String> granted, boolean isAll);

    /** Some permissions denied; quick is true when one was denied for good (no rationale any more). */
    void noPermission(List<String> denied, boolean quick);
}
