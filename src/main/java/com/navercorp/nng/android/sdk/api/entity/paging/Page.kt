/*
 * FIRST_PAGE is one shared instance with no cursor, so the first request goes out without a next
 * value.
 */
package com.navercorp.nng.android.sdk.api.entity.paging

/**
 * Paging cursor of a list: [next] is sent as the query value for the following page.
 */
class Page(val next: String?, val isEndNextPage: Boolean) {
    companion object {
        @JvmField
        val FIRST_PAGE = Page(null, false)
    }
}
