/*
 * Holds the storage and camera permission group and checks whether an activity currently holds one
 * given permission.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 权限检查工具类
 */

public class PermissionUtils {
    /**
     * Lists the storage read, storage write and camera permissions as one group.
     */
    public static String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA

    };

    /**
     * 查询是否具有该权限
     *
     * @param permission 权限名称
     * @param act        上下文对象
     * @return 是否具有这个权限
     */
    public static boolean hasPermission(String permission, Activity act) {
        // Only reports the current grant state and never prompts the user.
        return ContextCompat.checkSelfPermission(act, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
