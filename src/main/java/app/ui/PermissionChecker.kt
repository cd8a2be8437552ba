/*
 * Checks whether every permission named by an ItemSource is granted, stopping at the first one
 * that is not.
 */
package app.ui

import android.content.Context
import android.content.pm.PackageManager
import android.util.SparseArray
import androidx.core.content.ContextCompat

abstract class PermissionChecker {
    companion object {
        @JvmField
        val cache = SparseArray<(Boolean) -> Unit>()

        /**
         * An empty names list returns true without touching the context. Otherwise a null context
         * throws at the first check.
         */
        @JvmStatic
        fun hasPermissions(context: Context?, permissionType: ItemSource): Boolean {
            val arr = permissionType.names
            for (perm in arr) {
                if (ContextCompat.checkSelfPermission(context!!, perm) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
            return true
        }
    }
}
