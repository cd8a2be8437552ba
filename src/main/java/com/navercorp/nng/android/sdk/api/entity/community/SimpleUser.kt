/*
 * restrictStatus carries the release date as raw, unparsed text; both it and joinStatus may be
 * null.
 */
package com.navercorp.nng.android.sdk.api.entity.community

/**
 * The logged-in user as the lounge knows them: joined ("JOIN") or not, and restricted or not.
 */
class SimpleUser(
    val joinStatus: String?,
    val isRestrictBySupport: Boolean,
    val restrictStatus: RestrictStatus?
) {
    class RestrictStatus(val releaseDateStr: String?)
}
