/*
 * Stand-in for the outside sign-on block lists (the sign-in service's hosts and URLs whose pages
 * must open in the login flow); the real lists come from that service and can't be had here.
 */
package app.login

object HashUtils {
    val blockedHosts: List<String> = listOf(
        "nid.naver.com/nidlogin.login"
    )

    val blockedUrls: List<String> = listOf(
        "https://nid.naver.com/nidlogin.login"
    )
}
