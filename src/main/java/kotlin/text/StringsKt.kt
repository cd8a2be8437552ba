package kotlin.text

object StringsKt : StringsKt___StringsKt() {
    @JvmStatic
    fun `contains$default`(sequence: CharSequence?, char: Char): Boolean {
        return StringsKt__StringsKt.`contains$default`(sequence, char, false, 2, null)
    }

    @JvmStatic
    fun `endsWith$default`(char: Char, text: String?): Boolean {
        return StringsKt__StringsKt.`endsWith$default`(text, char, false, 2, null)
    }

    @JvmStatic
    fun `indexOf$default`(sequence: CharSequence?, char: Char, startIndex: Int, mask: Int): Int {
        // ignoreCase is passed as false, so the search stays case-sensitive whatever mask says;
        // the result is -1 when char is absent.
        return StringsKt__StringsKt.`indexOf$default`(sequence, char, startIndex, false, mask, null)
    }

    @JvmStatic
    fun `replace$default`(text: String?, oldChar: Char, newChar: Char): String? {
        return StringsKt__StringsJVMKt.`replace$default`(text, oldChar, newChar, false, 4, null)
    }

    @JvmStatic
    fun `split$default`(text: String?, delimiters: CharArray?): List<*>? {
        // Mask 6 defaults ignoreCase and limit, so the split is case-sensitive and unlimited, and
        // empty pieces are kept.
        return StringsKt__StringsKt.`split$default`(text, delimiters, false, 0, 6, null)
    }

    @JvmStatic
    fun startsWith(startIndex: Int, text: String?, prefix: String?): Boolean {
        // ignoreCase is true, and the prefix is tested at startIndex rather than at 0.
        return StringsKt__StringsJVMKt.startsWith(text, prefix, startIndex, true)
    }

    @JvmStatic
    fun `startsWith$default`(char: Char, text: String?): Boolean {
        return StringsKt__StringsKt.`startsWith$default`(text, char, false, 2, null)
    }

    @JvmStatic
    fun `substringAfter$default`(text: String?): String? {
        // Mask 2 defaults missingDelimiterValue to the text itself; "a$b$c" gives "b$c".
        return StringsKt__StringsKt.`substringAfter$default`(text, '$', null, 2, null)
    }

    @JvmStatic
    fun `substringBefore$default`(delimiter: Char, text: String?): String? {
        return StringsKt__StringsKt.`substringBefore$default`(text, delimiter, null, 2, null)
    }

    @JvmStatic
    fun `contains$default`(sequence: CharSequence?, other: String?): Boolean {
        return StringsKt__StringsKt.`contains$default`(sequence, other, false, 2, null)
    }

    @JvmStatic
    fun `endsWith$default`(text: String?, suffix: String?): Boolean {
        return StringsKt__StringsJVMKt.`endsWith$default`(text, suffix, false, 2, null)
    }

    @JvmStatic
    fun `indexOf$default`(text: String?, startIndex: Int, mask: Int, other: String?): Int {
        // As above, the search is case-sensitive and the result is -1 when other is absent.
        return StringsKt__StringsKt.`indexOf$default`(text, other, startIndex, false, mask, null)
    }

    @JvmStatic
    fun `replace$default`(text: String?, oldValue: String?, newValue: String?): String? {
        return StringsKt__StringsJVMKt.`replace$default`(text, oldValue, newValue, false, 4, null)
    }

    @JvmStatic
    fun `split$default`(text: String?, delimiters: Array<String?>?): List<*>? {
        // At each position, the first delimiter in array order that matches is the one used.
        return StringsKt__StringsKt.`split$default`(text, delimiters, false, 0, 6, null)
    }

    @JvmStatic
    fun startsWith(text: String?, prefix: String?): Boolean {
        return StringsKt__StringsJVMKt.startsWith(text, prefix, true)
    }

    @JvmStatic
    fun `startsWith$default`(startIndex: Int, text: String?, prefix: String?): Boolean {
        return StringsKt__StringsJVMKt.`startsWith$default`(text, prefix, startIndex, false, 4, null)
    }

    @JvmStatic
    fun `substringAfter$default`(text: String?, delimiter: String?): String? {
        return StringsKt__StringsKt.`substringAfter$default`(text, delimiter, null, 2, null)
    }

    @JvmStatic
    fun `substringBefore$default`(text: String?, delimiter: String?): String? {
        return StringsKt__StringsKt.`substringBefore$default`(text, delimiter, null, 2, null)
    }

    @JvmStatic
    fun `startsWith$default`(text: String?, prefix: String?): Boolean {
        return StringsKt__StringsJVMKt.`startsWith$default`(text, prefix, false, 2, null)
    }

    @JvmStatic
    fun append_2(builder: StringBuilder?, vararg values: String?) {
        StringsKt__StringBuilderKt.append(builder, *values)
    }

    @JvmStatic
    fun concatToString(chars: CharArray?, startIndex: Int): String? {
        // endIndex is fixed at 8, so chars needs at least 8 entries; startIndex 2 yields 6 chars.
        return StringsKt__StringsJVMKt.concatToString(chars, startIndex, 8)
    }

    @JvmStatic
    fun contains(text: String?): Boolean {
        // The match is case-insensitive, so "ScreenShot.png" also matches.
        return StringsKt__StringsKt.contains(text, "screenshot", true)
    }

    @JvmStatic
    fun drop(text: String?): String? {
        return StringsKt___StringsKt.drop(text, 1)
    }

    @JvmStatic
    fun equals(text: String?, other: String?): Boolean {
        // The comparison is case-insensitive, and two nulls compare equal.
        return StringsKt__StringsJVMKt.equals(text, other, true)
    }

    @JvmStatic
    fun `equals$default`(text: String?): Boolean {
        // Mask 2 leaves ignoreCase false, so only the exact upper-case text matches.
        return StringsKt__StringsJVMKt.`equals$default`(text, "LOUNGE_CHAT", false, 2, null)
    }

    @JvmStatic
    fun getIndices(text: String?): IntRange? {
        return StringsKt__StringsKt.getIndices(text)
    }

    @JvmStatic
    fun `lastIndexOf$default`(text: String?, char: Char, startIndex: Int, mask: Int): Int {
        return StringsKt__StringsKt.`lastIndexOf$default`(text, char, startIndex, false, mask, null)
    }

    @JvmStatic
    fun padStart(length: Int, text: String?): String? {
        // "7" with length 3 gives "007"; longer text is returned unchanged.
        return StringsKt__StringsKt.padStart(text, length, '0')
    }

    @JvmStatic
    fun regionMatches(thisOffset: Int, length: Int, text: String?): Boolean {
        // Compares length chars of text from thisOffset with the start of "Infinity", ignoring
        // case; "-inf" at offset 1 with length 3 matches.
        return StringsKt__StringsJVMKt.regionMatches(text, thisOffset, "Infinity", 0, length, true)
    }

    @JvmStatic
    fun removePrefix(text: String?, prefix: String?): String? {
        return StringsKt__StringsKt.removePrefix(text, prefix)
    }

    @JvmStatic
    fun repeat(count: Int, text: String?): String? {
        // A count of 0 gives ""; a negative count throws IllegalArgumentException.
        return StringsKt__StringsJVMKt.repeat(text, count)
    }

    /**
     * Returns null for empty text and for text longer than one char.
     */
    @JvmStatic
    fun singleOrNull(text: String?): Char? {
        return StringsKt___StringsKt.singleOrNull(text)
    }

    @JvmStatic
    fun substringAfter(text: String?, delimiter: String?): String? {
        // Returns "" when delimiter is missing, unlike the defaulted variants, which return the
        // whole text.
        return StringsKt__StringsKt.substringAfter(text, delimiter, "")
    }

    @JvmStatic
    fun `substringAfterLast$default`(delimiter: Char, text: String?): String? {
        return StringsKt__StringsKt.`substringAfterLast$default`(text, delimiter, null, 2, null)
    }

    @JvmStatic
    fun substringBeforeLast(text: String?): String? {
        // "a/b/c" gives "a/b"; with no '/' the result is "".
        return StringsKt__StringsKt.substringBeforeLast(text, '/', "")
    }

    @JvmStatic
    fun `substringBeforeLast$1`(text: String?): String? {
        // "x.tar.gz" gives "x.tar"; with no dot the result is "".
        return StringsKt__StringsKt.substringBeforeLast(text, ".", "")
    }

    @JvmStatic
    fun `substringBeforeLast$default`(text: String?): String? {
        // With no dot, the whole text comes back.
        return StringsKt__StringsKt.`substringBeforeLast$default`(text, ".", null, 2, null)
    }

    @JvmStatic
    fun trim(text: String?): CharSequence? {
        return StringsKt__StringsKt.trim(text)
    }

    @JvmStatic
    fun `trimMargin$default`(text: String?): String? {
        // Mask 1 defaults marginPrefix to "|".
        return StringsKt__IndentKt.`trimMargin$default`(text, null, 1, null)
    }
}
