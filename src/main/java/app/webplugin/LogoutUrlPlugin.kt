/*
 * Matches URLs on the in-app hosts whose text ends with the #logout fragment. When one is loaded,
 * it ends the SDK through NNGLink.finishSdk and reports the URL as handled.
 */
package app.webplugin

import android.net.Uri
import android.util.Log
import android.webkit.WebView
import com.navercorp.nng.android.sdk.NNGLink

class LogoutUrlPlugin: UrlPlugin() {

    override fun matchesUrl(url: String?): Boolean {
        Log.d("ExternalHostUriPlugin", "url:$url")
        val uri = Uri.parse(url)
        val isInAppHost = uri.host?.contains("ncc.naver.com") ?: false || uri.host?.contains("game.naver.com") ?: false
        val hasLogoutHash : Boolean = url?.endsWith("#logout") ?: false
        return isInAppHost && hasLogoutHash
    }

    override fun shouldOverrideUrl(view: WebView?, url: String?): Boolean {
        /** 로그아웃 Hash가 존재하는 URL일 경우*/
        NNGLink.finishSdk()

        return true
    }
}
