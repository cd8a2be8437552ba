package com.navercorp.nng.android.sdk.api.entity.community

/**
 * A lounge: the community of one game.
 */
class SimpleLounge(val loungeId: String, val loungeName: String?)
