/*
 * Lists the hosts the SDK calls, each with an address per deployment mode and the ApiCallSupporter
 * used for its requests. getHost reads the current mode from ModeResolver on every call and
 * returns the matching address, so the chosen address follows any mode change. getSupporter
 * returns the entry's supporter, which defaults to CommonApiCallSupporter when none is given.
 */
package com.navercorp.nng.android.sdk.api

import app.holder.ApiMode
import app.holder.DomainConfig
import app.holder.ModeResolver
import com.navercorp.nng.android.sdk.api.util.CommonApiCallSupporter
import com.navercorp.nng.android.sdk.api.util.NNGApiCallSupporter
import network.ApiCallSupporter

enum class Host (
    val real : String,
    val rc : String,
    val stage : String,
    val dev : String,
    val apiCallSupporter: ApiCallSupporter = CommonApiCallSupporter
) : DomainConfig {

    NNG_WEB("portal.example",
        "portal.example",
        "preview-portal.example",
        "sandbox-portal.example",
        NNGApiCallSupporter
    ),

    NNG_API("backend.example",
        "backend.example",
        "staging-backend.example",
        "sandbox-backend.example",
        NNGApiCallSupporter
    ),

    /**
     * The RC and stage modes resolve to the real address here; only the dev and test modes differ.
     */
    NNG_ANALYTICS_API("metrics.example",
        "metrics.example",
        "metrics.example",
        "sandbox-metrics.example",
        NNGApiCallSupporter
    ),

    PHOTO_INFRA_API(
        "images.example",
        "images.example",
        "images.example",
        "sandbox-images.example",
        NNGApiCallSupporter
    ),

    /**
     * Every mode resolves to the same address, so the mode has no effect on this host.
     */
    JACKPOT(
        "rewards.example",
        "rewards.example",
        "rewards.example",
        "rewards.example",
        CommonApiCallSupporter
    ),

    GIPHY(
        "api.giphy.com",
        "api.giphy.com",
        "api.giphy.com",
        "api.giphy.com",
        CommonApiCallSupporter
    );

    /**
     * API 모드별 주소
     */
    private val hostAddressMap = mutableMapOf(
        Pair(ApiMode.REAL, real),
        Pair(ApiMode.RC, rc),
        Pair(ApiMode.STAGE, stage),
        Pair(ApiMode.TEST, dev),
        Pair(ApiMode.DEV, dev)
    )

    override fun getHost() : String {
        val configType = ModeResolver.mode

        // TEST and DEV both map to the dev address; a mode missing from the map falls back to the
        // real address.
        val address = hostAddressMap[configType] ?: real

        return address
    }

    override fun getSupporter() : ApiCallSupporter {
        return apiCallSupporter
    }

}
