/*
 * Exposes the Naver login features as static calls that forward to the NaverLoginHelper singleton.
 * initInstance must run first, and its work is posted to the main thread. Until that post has run,
 * every call here except isLogin throws IllegalStateException, because isLogin reads the SDK state
 * without going through getInstance.
 */
package com.navercorp.navergamesdk.nidadapter

import android.content.Context

import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nid.oauth.NidOAuthLoginState

class NaverLoginAdapter {
    companion object {
        fun initInstance(
            context: Context,
            client: String,
            secret: String,
            afterProcess: AfterLoginProcessor,
            onLoggedInListener: ((Boolean) -> Unit)?
        ) {
            // The listener given here becomes the default listener and hears every result that
            // passes through the handler. A listener passed to login hears only that one login.
            NaverLoginHelper.initInstance(
                context, client, secret, afterProcess, onLoggedInListener
            )
        }

        /**
         * 네이버 SDK 상태가 OK인지 확인
         */
        fun isLogin(context: Context) = NidOAuthLoginState.OK == NaverIdLoginSDK.getState()

        /**
         * 로그인 수행
         */
        fun login(context: Context, listener: ((Boolean) -> Unit)?) {
            NaverLoginHelper.getInstance().login(context, listener)
        }

        /**
         * 네이버 token 반환
         */
        fun token(context: Context) = NaverLoginHelper.getInstance().token()

        /**
         * 로그아웃
         */
        fun logout(context: Context) {
            NaverLoginHelper.getInstance().logout(context)
        }

        /**
         * 로그인 후처리 재실행
         */
        fun reexecuteLoginProcess(callback: (Boolean) -> Unit) {
            // Runs only the after-login processing again; no listener is notified, only callback.
            NaverLoginHelper.getInstance().reexecuteLoginProcess(callback)
        }

        /**
         * 로그인 상태면 바로 listener(true) 호출, 아니면 로그인 수행
         */
        fun runWithLogin(context: Context, listener: ((Boolean) -> Unit)?) {
            NaverLoginHelper.getInstance().runWithLogin(context, listener)
        }

        /**
         * 토큰 갱신이 필요한 경우 갱신 후 callback 호출, 아니면 callback(false)
         */
        fun runWithRefreshLogin(context: Context, callback: (Boolean) -> Unit) {
            NaverLoginHelper.getInstance().runWithRefreshLogin(context, callback)
        }
    }
}
