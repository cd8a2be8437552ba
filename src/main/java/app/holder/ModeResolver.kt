package app.holder

abstract class ModeResolver {
    companion object {
        /**
         * Starts as the ApiMode constant named "real" in any letter case, otherwise REAL. It is
         * shared and can be reassigned.
         */
        @JvmField
        var mode: ApiMode = ApiMode.values().firstOrNull { it.name.equals("real", ignoreCase = true) } ?: ApiMode.REAL
    }
}
