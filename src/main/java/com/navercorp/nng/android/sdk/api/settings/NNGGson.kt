/*
 * One Gson instance, built once and shared by both converter factories.
 */
package com.navercorp.nng.android.sdk.api.settings

import com.google.gson.Gson

/**
 * The Gson the SDK reads and writes its JSON with.
 */
object NNGGson {
    private val gson = Gson()

    @JvmStatic
    fun get(): Gson = gson
}
