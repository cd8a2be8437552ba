/*
 * Requests the permissions of one PermissionType; the result comes back to that fragment under the
 * type's code.
 */
package app.ui

import android.app.Fragment

/**
 * Asks for the permissions of [type] from the hidden lifecycle fragment.
 */
class PermissionBody(private val type: PermissionType) : (Fragment) -> Unit {
    override fun invoke(fragment: Fragment) {
        fragment.requestPermissions(type.names, type.code)
    }
}
