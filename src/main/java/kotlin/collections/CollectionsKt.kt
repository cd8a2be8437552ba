package kotlin.collections

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedAnnotations
import kotlin.reflect.jvm.internal.impl.types.`IntersectionTypeConstructor$makeDebugNameForIntersectionType$$inlined$sortedBy$1`
import okio.ByteString

object CollectionsKt : CollectionsKt___CollectionsKt() {
    @JvmStatic
    fun addAll_2(collection: MutableCollection<Any?>?, elements: Iterable<Any?>?) {
        CollectionsKt__MutableCollectionsKt.addAll(collection, elements)
    }

    @JvmStatic
    fun addAll_3(collection: MutableCollection<Any?>?, elements: Sequence<Any?>?) {
        CollectionsKt__MutableCollectionsKt.addAll(collection, elements)
    }

    @JvmStatic
    fun addAll_4(collection: MutableCollection<Any?>?, elements: Array<Any?>?) {
        CollectionsKt__MutableCollectionsKt.addAll(collection, elements)
    }

    @JvmStatic
    fun all(collection: Collection<Any?>?, predicate: Function1<*, *>?): Boolean {
        return CollectionsKt___CollectionsKt.all(collection, predicate)
    }

    @JvmStatic
    fun asReversedMutable(list: ArrayList<Any?>?): List<*>? {
        // Returns a view: writes through it reach list, and changes to list show through it.
        return CollectionsKt__ReversedViewsKt.asReversedMutable(list)
    }

    @JvmStatic
    fun `binarySearch$default`(list: List<*>?, element: ByteString?): Int {
        // The list must be sorted ascending. A miss returns -(insertion point) - 1; searching b in
        // [a, c] gives -2.
        return CollectionsKt__CollectionsKt.`binarySearch$default`(list, element, 0, 0, 6, null)
    }

    @JvmStatic
    fun collectionSizeOrDefault(iterable: Iterable<*>?): Int {
        // Yields the size for a Collection and 10 for any other Iterable.
        return CollectionsKt__IterablesKt.collectionSizeOrDefault(iterable, 10)
    }

    @JvmStatic
    fun contains(set: Set<*>?, element: Any?): Boolean {
        return CollectionsKt___CollectionsKt.contains(set, element)
    }

    @JvmStatic
    fun distinct(list: ArrayList<Any?>?): List<*>? {
        // Keeps the first occurrence of each element, in the original order.
        return CollectionsKt___CollectionsKt.distinct(list)
    }

    @JvmStatic
    fun dropLast(list: List<*>?): List<*>? {
        // Drops one trailing element; an empty list yields an empty list.
        return CollectionsKt___CollectionsKt.dropLast(list, 1)
    }

    @JvmStatic
    fun first(collection: Collection<*>?): Any? {
        // Throws NoSuchElementException when the collection is empty.
        return CollectionsKt___CollectionsKt.first(collection)
    }

    @JvmStatic
    fun intersect(set: Set<*>?, other: Set<*>?): Set<*>? {
        return CollectionsKt___CollectionsKt.intersect(set, other)
    }

    @JvmStatic
    fun `joinTo$default`(
        iterable: Iterable<*>?,
        buffer: StringBuilder?,
        separator: String?,
        prefix: String?,
        postfix: String?,
        transform: Function1<*, *>?,
        mask: Int
    ): Appendable? {
        // limit and truncated are passed as 0 and null, so mask must carry bits 16 and 32 to leave
        // them at their defaults.
        return CollectionsKt___CollectionsKt.`joinTo$default`(iterable, buffer, separator, prefix, postfix, 0, null, transform, mask, null)
    }

    @JvmStatic
    fun joinToString(iterable: Iterable<*>?): String? {
        // A limit of -1 means no cut-off, so "..." is never appended; an empty iterable gives
        // "<>".
        return CollectionsKt___CollectionsKt.joinToString(iterable, ", ", "<", ">", -1, "...", null)
    }

    @JvmStatic
    fun `joinToString$default`(
        iterable: Iterable<*>?,
        separator: String?,
        prefix: String?,
        postfix: String?,
        transform: Function1<*, *>?,
        mask: Int
    ): String? {
        // The same rule applies here, with bits 8 and 16 for limit and truncated.
        return CollectionsKt___CollectionsKt.`joinToString$default`(iterable, separator, prefix, postfix, 0, null, transform, mask, null)
    }

    @JvmStatic
    fun map(collection: Collection<*>?, transform: Function1<*, *>?): List<*>? {
        return CollectionsKt___CollectionsKt.map(collection, transform)
    }

    @JvmStatic
    fun max(list: ArrayList<Any?>?): Comparable<*>? {
        return CollectionsKt___CollectionsJvmKt.max_3(list)
    }

    @JvmStatic
    fun minOrNull(list: ArrayList<Any?>?): Comparable<*>? {
        // Returns null when the list is empty.
        return CollectionsKt___CollectionsKt.minOrNull_3(list)
    }

    @JvmStatic
    fun minus(iterable: Iterable<*>?): List<*>? {
        // Removes only the first element equal to "value".
        return CollectionsKt___CollectionsKt.minus(iterable, "value")
    }

    @JvmStatic
    fun plus(annotations: DeserializedAnnotations?, other: Annotations?): List<*>? {
        return CollectionsKt___CollectionsKt.plus(annotations, other)
    }

    @JvmStatic
    fun retainAll(collection: MutableCollection<Any?>?, predicate: Function1<*, *>?) {
        // Removes in place every element for which predicate returns false.
        CollectionsKt__MutableCollectionsKt.retainAll(collection, predicate)
    }

    @JvmStatic
    fun sortedWith(
        iterable: Iterable<*>?,
        comparator: `IntersectionTypeConstructor$makeDebugNameForIntersectionType$$inlined$sortedBy$1`?
    ): List<*>? {
        return CollectionsKt___CollectionsKt.sortedWith(iterable, comparator)
    }

    @JvmStatic
    fun toIntArray(list: ArrayList<Any?>?): IntArray? {
        return CollectionsKt___CollectionsKt.toIntArray(list)
    }

    @JvmStatic
    fun toMutableSet(set: Set<*>?): Set<*>? {
        return CollectionsKt___CollectionsKt.toMutableSet(set)
    }

    @JvmStatic
    fun union(set: Set<*>?, other: Set<*>?): Set<*>? {
        return CollectionsKt___CollectionsKt.union(set, other)
    }
}
