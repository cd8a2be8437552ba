package kotlin.collections

import kotlin.reflect.jvm.internal.`JvmFunctionSignature$FakeJavaAnnotationConstructor$$special$$inlined$sortedBy$1`

object ArraysKt : ArraysKt___ArraysKt() {
    @JvmStatic
    fun copyInto_2(source: IntArray?, destination: IntArray?, destinationOffset: Int, startIndex: Int, endIndex: Int) {
        // endIndex is exclusive; source and destination may be the same array with overlapping
        // ranges.
        ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, startIndex, endIndex)
    }

    @JvmStatic
    fun `fill$default`(array: IntArray?, element: Int) {
        // Mask 6 marks fromIndex and toIndex as defaulted, so every slot of the array is set to
        // element.
        ArraysKt___ArraysJvmKt.`fill$default`(array, element, 0, 0, 6, null)
    }

    @JvmStatic
    fun `joinToString$default`(array: ByteArray?): String? {
        // Mask 56 defaults only limit, truncated and transform; bytes 1 and 2 print as "[1, 2]".
        return ArraysKt___ArraysKt.`joinToString$default`(array, ", ", "[", "]", 0, null, null, 56, null)
    }

    @JvmStatic
    fun copyInto_3(source: LongArray?, destination: LongArray?, destinationOffset: Int, startIndex: Int, endIndex: Int) {
        ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, startIndex, endIndex)
    }

    @JvmStatic
    fun `fill$default`(array: Array<Any?>?) {
        ArraysKt___ArraysJvmKt.`fill$default`(array, null, 0, 0, 6, null)
    }

    @JvmStatic
    fun `joinToString$default`(array: Array<Any?>?, prefix: String?, postfix: String?, transform: Function1<*, *>?): String? {
        // The separator "" joins elements with nothing between them; mask 24 leaves limit and
        // truncated at their defaults.
        return ArraysKt___ArraysKt.`joinToString$default`(array, "", prefix, postfix, 0, null, transform, 24, null)
    }

    @JvmStatic
    fun copyInto_4(source: Array<Any?>?, destination: Array<Any?>?, destinationOffset: Int, startIndex: Int, endIndex: Int) {
        ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, startIndex, endIndex)
    }

    @JvmStatic
    fun copyInto_5(source: ShortArray?, destination: ShortArray?, destinationOffset: Int, startIndex: Int, endIndex: Int) {
        ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, startIndex, endIndex)
    }

    @JvmStatic
    fun `copyInto$default`(source: ByteArray?, destination: ByteArray?, startIndex: Int, endIndex: Int) {
        // Mask 2 defaults destinationOffset to 0, so the copied range lands at the start of
        // destination.
        ArraysKt___ArraysJvmKt.`copyInto$default`(source, destination, 0, startIndex, endIndex, 2, null)
    }

    @JvmStatic
    fun indexOf(array: Array<Any?>?, element: Class<*>?): Int {
        return ArraysKt___ArraysKt.indexOf(array, element)
    }

    @JvmStatic
    fun `joinTo$default`(array: Array<Any?>?, buffer: StringBuilder?, transform: Function1<*, *>?) {
        // Mask 50 defaults the separator to ", ", so "<a, b>" is appended to buffer.
        ArraysKt___ArraysKt.`joinTo$default`(array, buffer, null, "<", ">", 0, null, transform, 50, null)
    }

    @JvmStatic
    fun sortedWith(
        array: Array<Any?>?,
        comparator: `JvmFunctionSignature$FakeJavaAnnotationConstructor$$special$$inlined$sortedBy$1`?
    ): List<*>? {
        return ArraysKt___ArraysKt.sortedWith(array, comparator)
    }
}
