/*
 * Wraps NaverIdLoginSDK in a process-wide helper. initInstance builds the helper and its
 * NaverLoginHandler on the main thread, and getInstance hands out the helper only after that. A
 * login calls authenticate and routes the outcome through executeHandler into the handler, which
 * runs after-login processing on success and then notifies the listeners. Logout ends the SDK
 * session, clears WebView cookies, runs the logout processing and reports false. A token refresh
 * runs in a main-dispatcher coroutine and feeds the same handler path.
 */
package com.navercorp.navergamesdk.nidadapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.CookieManager

import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nid.oauth.NidOAuthLogin
import com.navercorp.nid.oauth.NidOAuthLoginState
import com.navercorp.nid.oauth.OAuthLoginCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NaverLoginHelper {
    val TAG: String = NaverLoginHelper::class.java.simpleName

    companion object {
        private lateinit var naverLoginHandler: NaverLoginHandler
        /**
         * Stays null until initInstance's posted block ends, so getInstance throws until then.
         */
        private var helperInstance: NaverLoginHelper? = null

        fun getInstance(): NaverLoginHelper {
            return helperInstance
                ?: throw IllegalStateException("Not Initialized NaverLogin")
        }

        /**
         * Returns at once, and the work runs later on the main looper, so a getInstance call made
         * right afterwards in the same main-thread task still throws. A second call builds a new
         * handler, and temporary listeners added to the earlier handler are no longer notified.
         */
        fun initInstance(
            context: Context,
            client: String,
            secret: String,
            afterLoginProcessor: AfterLoginProcessor,
            onLoggedInListener: ((Boolean) -> Unit)?
        ) {
            Handler(Looper.getMainLooper()).post {  // 메인 스레드에서 실행
                val helper = NaverLoginHelper()
                naverLoginHandler = NaverLoginHandler().also {
                    it.loginAdapterHandler = afterLoginProcessor
                    it.defaultLoggedInListener = onLoggedInListener
                }
                NaverIdLoginSDK.initialize(
                    context,
                    client,
                    secret,
                    "nng"
                )
                // 초기화가 끝난 뒤 인스턴스 등록
                helperInstance = helper
            }
        }
    }


    /******************************************************************************************
     *  Public Features
     *****************************************************************************************/
    fun isLogin(context: Context): Boolean {
        return NaverIdLoginSDK.getState() == NidOAuthLoginState.OK
    }

    /**
     * 항상 토큰 갱신이 필요한 것으로 처리
     */
    fun isNeedRefreshToken(context: Context) = true

    /**
     * 로그인 수행
     */
    fun login(context: Context, listener: ((Boolean) -> Unit)?) {
        // In the NEED_LOGIN and NEED_INIT states, Custom Tabs re-authentication is required; in
        // every other state it is turned off.
        when (NaverIdLoginSDK.getState()) {
            NidOAuthLoginState.NEED_LOGIN, NidOAuthLoginState.NEED_INIT ->
                NaverIdLoginSDK.setRequiredCustomTabsReAuth(true)

            else -> {
                NaverIdLoginSDK.setRequiredCustomTabsReAuth(false)
            }
        }

        // The listener is added before authenticate starts, so it is in place whenever the
        // callback fires. It is notified through sendResult and then removed.
        naverLoginHandler.addTempListener(listener = listener)
        NaverIdLoginSDK.authenticate(context, object : OAuthLoginCallback {
            override fun onSuccess() {
                executeHandler(true)
            }

            // Failure and error both go through run(false), which tells the listeners false without
            // after-login processing.
            override fun onFailure(httpStatus: Int, message: String) {
                executeHandler(false)
            }

            override fun onError(errorCode: Int, message: String) {
                executeHandler(false)
            }
        })
    }

    /**
     * 네이버 token 반환
     */
    fun token(): String = NaverIdLoginSDK.getAccessToken() ?: ""

    /**
     * 로그아웃
     */
    fun logout(context: Context) {
        NaverIdLoginSDK.logout()
        clearCookies(context)
        naverLoginHandler.executeLogoutProcess()
        // Sends false to the default listener and to any pending temporary listeners, without
        // after-login processing.
        naverLoginHandler.run(false)
    }

    /**
     * 로그인 후처리 재실행
     */
    fun reexecuteLoginProcess(callback: (Boolean) -> Unit) {
        naverLoginHandler.executeLoginProcess(callback)
    }

    /**
     * 로그인 상태면 바로 listener(true) 호출, 아니면 로그인 수행
     */
    fun runWithLogin(context: Context, listener: ((Boolean) -> Unit)?) {
        // When already logged in, only this listener hears true. The handler, the default listener
        // and after-login processing are skipped.
        if (isLogin(context)) {
            listener?.run { invoke(true) }
            return
        }

        login(context, listener)
    }

    /**
     * 토큰 갱신이 필요한 경우 갱신 후 callback 호출, 아니면 callback(false)
     */
    fun runWithRefreshLogin(context: Context, callback: (Boolean) -> Unit) {
        // isNeedRefreshToken returns true, so every call takes the refresh path.
        if (!isNeedRefreshToken(context)) {
            callback.invoke(false)
        } else {
            requestRefreshToken(context) {
                callback.invoke(it)
            }
        }
    }

    /**
     * Exceptions from the processor or the listeners are logged here and not rethrown, so they
     * reach neither the SDK callback nor the coroutine.
     */
    private fun executeHandler(success: Boolean) {
        try {
            naverLoginHandler.run(success)
        } catch (e: Exception) {
            Log.d(TAG, e.toString())
        }
    }


    fun requestRefreshToken(context: Context, callback: (Boolean) -> Unit) {
        Log.d("TEST", "requestRefreshToken")

        // Runs on the main dispatcher. A successful refresh also runs after-login processing; the
        // listeners and callback hear the result either way.
        CoroutineScope(Dispatchers.Main).launch {
            val result = NidOAuthLogin().refreshToken()
            // executeHandler runs before callback and does not rethrow, so callback still receives
            // result even when a listener fails.
            executeHandler(result)
            callback.invoke(result)
        }
    }

    /**
     * removeAllCookies(null) removes all WebView cookies without a completion callback, and flush
     * then writes the cookie store to persistent storage.
     */
    private fun clearCookies(context: Context) {
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }
}
