package com.navercorp.nng.android.sdk

/**
 * Data handed to a page: a [callback] the page runs once its view exists.
 */
class PageParams(val callback: () -> Unit)
