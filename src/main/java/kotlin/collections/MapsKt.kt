package kotlin.collections

import java.util.SortedMap

object MapsKt : MapsKt___MapsKt() {
    // Note the key comes first here, the map second.
    @JvmStatic
    fun getValue(key: String?, map: Map<*, *>?): Any? {
        // Throws NoSuchElementException when key is absent.
        return MapsKt__MapsKt.getValue(map, key)
    }

    @JvmStatic
    fun toMap(map: LinkedHashMap<*, *>?): Map<*, *>? {
        return MapsKt__MapsKt.toMap(map)
    }

    @JvmStatic
    fun toSortedMap(map: LinkedHashMap<*, *>?, comparator: Comparator<*>?): SortedMap<*, *>? {
        // Keys that the comparator ranks equal collapse into a single entry.
        return MapsKt__MapsJVMKt.toSortedMap(map, comparator)
    }
}
