package com.navercorp.nng.android.sdk.api.entity.paging

/**
 * Marks a response type that keeps the whole envelope: its "content" and its "paging".
 */
interface Pageable
