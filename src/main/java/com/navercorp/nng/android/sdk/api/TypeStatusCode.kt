/*
 * Each constant stores its status number in code, so a 304 response matches SUCCESS_PRELOAD.code.
 */
package com.navercorp.nng.android.sdk.api

/**
 * HTTP codes ApiCall tells apart: success, a preloaded (not modified) answer and the start of the
 * range whose body carries a server error.
 */
enum class TypeStatusCode(val code: Int) {
    SUCCESS(200),
    SUCCESS_PRELOAD(304),
    ERROR_SERVER(400)
}
