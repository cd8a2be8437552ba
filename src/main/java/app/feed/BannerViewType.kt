/*
 * SQUARE is the same constant as RECTANGLE, not a third kind.
 */
package app.feed

/**
 * The cell a banner is drawn in: a wide rectangle (280:62) or a square list cell.
 */
enum class BannerViewType {
    RECTANGLE,
    LIST;

    companion object {
        @JvmField
        val SQUARE = RECTANGLE
    }
}
