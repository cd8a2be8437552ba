/*
 * Implements one UrlPlugin whose behaviour is picked by classId. matchesUrl decides whether a URL
 * loaded in the web view belongs to this plugin, and shouldOverrideUrl acts on it through the
 * WebViewFragment's parent activity. Both methods switch on the same classId, so their branches
 * pair up by id. The five named ids cover non-web schemes, links sent to an external app, glink
 * close commands, navergamesdk login and closePage commands, and login or logout pages. Any other
 * id catches report hosts and reopens them behind the login page, in a Custom Tab when a suitable
 * browser exists and otherwise in the in-app browser.
 */
package app.webplugin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.webkit.URLUtil
import android.webkit.WebView
import androidx.core.content.ContextCompat
import app.base.SchemeIntentLauncher
import app.login.HashUtils
import app.ui.ToastUtils
import com.google.android.gms.internal.ads.zzaad
import com.navercorp.navergamesdk.nidadapter.NaverLoginAdapter
import com.navercorp.nng.android.sdk.NNGLink
import com.navercorp.nng.android.sdk.LoungeUtils
import com.navercorp.nng.android.sdk.ui.WebViewFragment
import com.navercorp.nng.android.sdk.ActivityState
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.regex.Pattern

/**
 * classId is compared with the private constants in the companion object; any value outside 0 to 4
 * falls to the else branches.
 */
class ChromeTabUrlPlugin(
    val mIWebServicePlugin: WebViewFragment,
    val classId: Int
) : UrlPlugin() {

    override fun matchesUrl(url: String?): Boolean {
        when (classId) {
            // URLs that URLUtil.isValidUrl rejects, such as tel: or intent: links, match here and
            // go to the scheme branch of shouldOverrideUrl.
            SCHEME_INTENT -> {
                // 유효한 웹 URL이 아닌 스킴(tel:, sms: 등)을 처리
                return !URLUtil.isValidUrl(url)
            }
            /**
             * NCC·게임 호스트, inapp_·sdk_lounge 경로, 포토뷰어 제외하고 처리
             */
            SHOW_IN_EXTERNAL_BROWSER_WITH_TOGGLE -> {
                Log.d("ExternalHostUriPlugin", "url:$url")
                val uri = Uri.parse(url)
                // A URL with no host, such as a relative path or a mailto string, is never sent
                // outside.
                if (uri.host == null) {
                    return false
                }
                val isInAppHost = equalsHost(uri) || gameHost(uri)
                val isPhotoViewerHost = photoViewerHost(uri)
                val hasInAppPathSegment = hasInAppPathSegment(uri)

                // A URL whose first path segment is inapp_event, for example, stays in the web
                // view even on an outside host.
                if (isInAppHost || hasInAppPathSegment || isPhotoViewerHost) {
                    return false
                }
                return true
            }
            OPEN_SDK -> {
                val uri = Uri.parse(url)
                // contains rather than equals, so any scheme with glink inside it matches; a URL
                // with no scheme gives false.
                return uri.scheme?.contains("glink") ?: false
            }
            GAME_SDK -> {
                val uri = Uri.parse(url)
                return uri.scheme?.contains("navergamesdk") ?: false
            }
            /**
             * 네이버 로그인 관련 URL 처리.
             */
            NAVER_LOGIN_IN_EXTERNAL_BROWSER -> {
                Log.d("NaverLoginPlugin", "url:$url")
                // Pattern.matches needs the whole string to match. && binds tighter than ||, so
                // the app-login and SSO checks only narrow the subdomain pattern, while the login,
                // signin, logout and scheme-redirect patterns each match on their own.
                return Pattern.matches("https?://([^/]*\\.)?nid.naver.com/nidlogin.login(\\?.*)?", url)
                        // 네이버 서브도메인 패턴  [^/]*\\.naver.com/.*
                        || Pattern.matches("https?://[^/]*\\.naver.com(/.*)?", url!!)
                        && (isApplogin(url)
                        || isSSOLoginUrl(url))
                        || Pattern.matches("https?://([^/]*\\.)?nid.naver.com/signin(/.*)?", url)
                        || Pattern.matches("https?://([^/]*\\.)?nid.naver.com/nidlogin.logout(\\?.*)?", url)
                        || Pattern.matches("https?://([^/]*\\.)?nid.naver.com/login/scheme.redirect(\\?.*)?", url)
            }
            else -> {
                Log.d("NaverReportUriPlugin", "url:$url")
                val uri = Uri.parse(url)
                // Any classId other than the five constants matches on the report host, again by
                // contains on the host.
                return uri.host?.contains("srp2.naver.com") ?: false
            }
        }
    }

    override fun shouldOverrideUrl(view: WebView?, url: String?): Boolean {
        when (classId) {
            SCHEME_INTENT -> {
                val activity = mIWebServicePlugin.parentActivity

                var handler : Boolean= false
                // A handler that returned true ends the branch with true; an exception thrown out
                // of the launcher returns false at once.
                try { handler = SchemeIntentLauncher.tryHandleShouldOverrideUrlLoading(activity, url)  }
                catch (e : Exception) { return false }

                try {
                    if (!handler) {
                        var hasTelephone = false
                        if (activity != null) {
                            val packageManager: PackageManager = activity.packageManager
                            val tm = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                            // or is the non-short-circuit Boolean or, so both checks run, and
                            // either one is enough to count as having telephony.
                            hasTelephone =
                                packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) or
                                        (tm.phoneType != TelephonyManager.PHONE_TYPE_NONE)
                        }

                        // 전화 기능이 없으면 sms/mms/tel 링크는 처리하지 않음
                        if (!hasTelephone) {
                            // Without telephony, sms, mms and tel links that no handler took
                            // return false here and never reach openExternalUri.
                            val sms = Pattern.matches("(sms|mms):.*", url)
                            val telephone = Pattern.matches("tel:.*", url)
                            if (sms || telephone) {
                                return handler
                            }
                        }
                    }

                    if (!handler) {
                        // Every other unhandled URL goes to openExternalUri and counts as handled
                        // even if nothing opened, because openExternalUri catches its own
                        // exceptions.
                        SchemeIntentLauncher.openExternalUri(activity, url)
                        handler = true
                    }
                } catch (e : Exception) { }

                return handler
            }

            SHOW_IN_EXTERNAL_BROWSER_WITH_TOGGLE -> {
                val activity = mIWebServicePlugin.parentActivity
                var handler = false
                try {
                    // Since openExternalUri catches its own exceptions, this branch reports true
                    // even when no app took the link.
                    SchemeIntentLauncher.openExternalUri(activity, url)
                    handler = true
                } catch (e : Exception) { }
                return handler
            }

            OPEN_SDK -> {
                mIWebServicePlugin.parentActivity
                try {
                    val uri = Uri.parse(url)
                    // Only the close host is acted on; any other host, or a parse failure, returns
                    // false.
                    when (uri.host) {
                        "close" -> {
                            NNGLink.finishSdk()
                            return true
                        }
                        else -> {
                        }
                    }
                }
                catch (e : Exception) { }
                return false
            }
            GAME_SDK -> {
                val activity = mIWebServicePlugin.parentActivity
                try {
                    val uri = Uri.parse(url)
                    when (uri.host) {
                        "login" -> {
                            // The login result is delivered to a LoginResultHandler built from the
                            // current web view and activity.
                            LoungeUtils.requireLogin(activity, LoginResultHandler(view, activity))
                            return true
                        }
                        "closePage" -> {
                            // handleBack runs only when ActivityState.dialog is set; when it is
                            // null the URL is still reported as handled.
                            val currentScreen = ActivityState.dialog
                            currentScreen?.handleBack()
                            return true
                        }
                        else -> {
                        }
                    }
                } catch( e : Exception) { }
                return false
            }
            NAVER_LOGIN_IN_EXTERNAL_BROWSER -> {
                val activity = mIWebServicePlugin.parentActivity
                when {
                    // Logout and scheme-redirect are tested first; every other URL that matched
                    // the login branch falls to the else case.
                    Pattern.matches("https?://([^/]*\\.)?nid.naver.com/nidlogin.logout(\\?.*)?", url) -> {
                        ToastUtils.showToast("로그아웃 되었습니다.")
                        NaverLoginAdapter.logout(activity)
                        NNGLink.finishSdk()
                    }
                    Pattern.matches("https?://([^/]*\\.)?nid.naver.com/login/scheme.redirect(\\?.*)?", url) -> {
                        // Only an http or https returl is loaded, so a returl of another scheme is
                        // ignored; either way the branch returns true, so the redirect URL itself
                        // is never loaded.
                        var redirect = Uri.parse(url).getQueryParameter("returl")
                        if (!redirect.isNullOrEmpty() && URLUtil.isNetworkUrl(redirect) && view != null) {
                            view.loadUrl(redirect)
                        }
                    }
                    else -> {
                        // When already logged in nothing happens, yet true is still returned, so
                        // the login page is not shown.
                        if (!NaverLoginAdapter.isLogin(activity)) {
                            NaverLoginAdapter.login(activity, LoginUrlCallback(url, activity))
                        }
                    }
                }
                return true
            }
            else -> {
                // Opens the matched URL behind the login page: the url parameter is
                // URLEncoder.encode of it, so a:b/c becomes a%3Ab%2Fc.
                val activity = mIWebServicePlugin.parentActivity
                try {
                    // activity!! throws when there is no parent activity; that exception is caught
                    // below and the method returns false.
                    val packageName = getChromeCustomTabPackage(activity!!)
                    val intentBuilder = zzaad()
                    // The title-visibility extra is set on the builder's zza Intent before build
                    // is called.
                    val intent = intentBuilder.zza as Intent
                    intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
                    val customTabsIntent = intentBuilder.build()
                    val loadUrl = "https://nid.naver.com/nidlogin.login?url=${URLEncoder.encode(url)}"
                    // With no Custom Tabs package found, the same login URL opens in the in-app
                    // browser instead.
                    if (packageName.isNullOrEmpty()) {
                        LoungeUtils.openInAppBrowser(activity, loadUrl)
                    } else {
                        // mConfiguration is used as the launch intent and mDelegate as the
                        // start-options Bundle, which may be null.
                        val tabIntent = customTabsIntent.mConfiguration as Intent
                        tabIntent.`package` = packageName
                        tabIntent.data = Uri.parse(loadUrl)
                        ContextCompat.startActivity(activity, tabIntent, customTabsIntent.mDelegate as Bundle?)
                    }
                    return true
                }
                catch (e: Exception)
                {
                    println(e)
                }
                return false
            }
        }
    }


    /**
     * The host helpers all use contains on the host, so subdomains and any longer host containing
     * the text also match; a null host gives false.
     */
    private fun gameHost(uri: Uri): Boolean {
        return uri.host?.contains("game.naver.com") ?: false
    }

    /**
     * Only the first path segment is checked; with no segments the empty string matches neither
     * prefix. For /inapp_event/1 the segment is inapp_event, which matches.
     */
    private fun hasInAppPathSegment(uri: Uri): Boolean {
        return (if (uri.pathSegments.size > 0) uri.pathSegments[0] else "").startsWith("inapp_") ||
                (if (uri.pathSegments.size > 0) uri.pathSegments[0] else "").startsWith("sdk_lounge")
    }

    private fun photoViewerHost(uri: Uri): Boolean {
        return uri.host?.contains("m.photoviewer.naver.com") ?: false
    }

    private fun equalsHost(uri: Uri): Boolean {
        return uri.host?.contains("ncc.naver.com") ?: false
    }


    /**
     * Returns true only when a logintype parameter after the first '?' decodes to exactly
     * applogin; a URL without '?' gives false.
     */
    private fun isApplogin(url: String): Boolean {
        var isApplogin = false
        // logintype 파라미터 값이 applogin인지 확인
        var causeQuestion: Int = url.indexOf('?')

        if (causeQuestion >= 0) {
            val logintype: String? = getQueryValue(url, "logintype", causeQuestion)
            if (logintype != null) {
                isApplogin = logintype == "applogin"
            }
        }
        return isApplogin
    }

    /**
     * Searches from just after startAnd for name=, then takes the text up to the next '&' or the
     * end and URL-decodes it. For h?logintype=applogin&y=2 with startAnd 1, the value is applogin;
     * a missing parameter gives null.
     */
    private fun getQueryValue(url: String, parameterName: String, startAnd: Int): String? {
        val queryField = "$parameterName="
        var startValue: Int = url.indexOf(queryField, startAnd + 1)
        val endValue: Int = url.indexOf('&', startValue)
        if (startValue >= 0) {
            startValue += queryField.length
            val value = if (endValue >= 0) url.substring(startValue, endValue) else url.substring(startValue)
            return URLDecoder.decode(value)
        }

        return null
    }

    /**
     * Compares host plus path against the first 19 entries of HashUtils.blockedHosts; the path is
     * added only when it is longer than one character, so host h with path /p is checked as h/p.
     * If URL cannot parse the string, the whole string is checked against the first 9 entries of
     * HashUtils.blockedUrls.
     */
    private fun isSSOLoginUrl(url: String): Boolean {
        try {
            val url = URL(url)
            var host = url.host
            val path = url.path
            if (!TextUtils.isEmpty(path) && path.length > 1) {
                host += path
            }
            return HashUtils.blockedHosts.take(19)
                .contains(host) // 호스트(+경로)가 목록에 있는지 확인
        } catch (ex: MalformedURLException) {
            return HashUtils.blockedUrls.take(9).contains(url) // URL 파싱 실패 시 전체 문자열로 비교
        }
    }

    companion object {

        /**
         * These are the classId values; each one selects a branch in both matchesUrl and
         * shouldOverrideUrl.
         */
        private val SCHEME_INTENT = 0
        private val SHOW_IN_EXTERNAL_BROWSER_WITH_TOGGLE = 1
        private val OPEN_SDK = 2
        private val GAME_SDK = 3
        private val NAVER_LOGIN_IN_EXTERNAL_BROWSER = 4

        /**
         * Search for installed apps that support Custom Tabs
         *
         * @param context
         * @return the package name, or null if none is suitable
         */
        @JvmStatic
        fun getChromeCustomTabPackage(context: Activity): String? {
            // Collects browsers that handle an http view intent and also expose the Custom Tabs
            // service action. A single such package is returned as is. With several, only the two
            // listed package names are taken, in that order; otherwise null, which the report
            // branch turns into the in-app browser.
            var packages = ArrayList<String>()
            val packageManager = context.packageManager
            val activityIntent = Intent()
                .setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.fromParts("http", "", null))

            val resolvedActivityList = packageManager.queryIntentActivities(activityIntent, 0)

            for (info in resolvedActivityList) {
                val serviceIntent = Intent()
                serviceIntent.setAction("android.support.customtabs.action.CustomTabsService")
                serviceIntent.setPackage(info.activityInfo.packageName)
                if (packageManager.resolveService(serviceIntent, 0) != null) {
                    packages.add(info.activityInfo.packageName)
                }
            }

            if (packages.size == 1) {
                return packages[0]
            } else if (packages.contains("com.android.chrome")) {
                return "com.android.chrome"
            } else if (packages.contains("com.google.android.apps.chrome")) {
                return "com.google.android.apps.chrome"
            }
            return null
        }

    }
}
