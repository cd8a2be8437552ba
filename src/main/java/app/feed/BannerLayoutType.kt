/*
 * PAGE and BANNER are aliases of HEADER and CAROUSEL, so either name is the very same constant.
 */
package app.feed

/**
 * How a banner adapter lays its cells out: a carousel list, or full-size pager pages.
 */
enum class BannerLayoutType {
    CAROUSEL,
    HEADER;

    companion object {
        @JvmField
        val PAGE = HEADER

        @JvmField
        val BANNER = CAROUSEL
    }
}
