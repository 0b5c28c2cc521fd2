package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' callback (XXPermissions is not served by the registries here).
 */
public interface OnPermissionCallback {

    /**
     * @param permissions the granted permissions
     * @param allGranted  whether every requested permission was granted
     */
    void onGranted(List<String> permissions, boolean allGranted);
}
