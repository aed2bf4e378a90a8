// Stand-in replacement for XXPermissions' OnPermissionCallback (com.hjq.permissions): the answer
// to XXPermissions.request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * all is true when every requested permission is granted; otherwise permissions holds the
     * granted part.
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * Called when none of the requested permissions was granted; never is true when Android will
     * not ask again for one of them.
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
