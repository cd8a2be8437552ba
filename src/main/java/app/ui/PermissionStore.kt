/*
 * A single shared SparseArray keyed by request code; types, requests and requestedTypes are all
 * the same object.
 */
package app.ui

import android.util.SparseArray

/**
 * The permission types asked for, by request code, so their result can be matched back.
 */
object PermissionStore {
    @JvmField
    val types = SparseArray<ItemSource>()

    val requests: SparseArray<ItemSource>
        get() = types
    val requestedTypes: SparseArray<ItemSource>
        get() = types
}
