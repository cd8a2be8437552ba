/*
 * Defines the four-step callback contract that ApiCall drives, plus a Wrapper that delivers each
 * step, and errors, to the caller. The Wrapper records a phase on every call. Once a load or an
 * error has been reached, a later onPreLoad is dropped, so cached data never overwrites a fresh
 * result. When the callback is an ApiCallbackForUiThread and the current thread is not the main
 * looper's, each delivery is posted to the main thread; otherwise it runs inline. Errors go to the
 * eHandler function, not to the ApiCallback.
 */
package com.navercorp.nng.android.sdk.api

import android.os.Handler
import android.os.Looper
import app.holder.InstanceHolder
import app.logging.LoggerFactory

interface ApiCallback<in T> {
    fun onPreExecute()
    fun onPostExecute(isSuccess: Boolean)
    fun onPreLoad(cachedResponse: T)
    fun onSuccess(response: T)

    class Wrapper<T>(val apiCallback: ApiCallback<T>, val eHandler: (Throwable) -> Unit) {
        private val logger = LoggerFactory.create("ApiCallback")

        // The phases are ordered numerically so that onPreLoad can compare with >=; no other
        // method reads the phase.
        private val PHASE_INITIAL = -1
        private val PHASE_PRE_EXECUTE = 0
        private val PHASE_PRELOAD = 1
        private val PHASE_ON_LOAD = 2 //해당단계에 도달하면 preload 를 ignore 한다. 로드는 프리로드에 반드시 우선해야한다.
        private val PHASE_POST_EXECUTE = 3

        private var handler: Handler = Handler(Looper.getMainLooper())
        private var phase = PHASE_INITIAL

        fun onError(e: Exception) {
            // Counts as a load, so a cached onPreLoad arriving after the error is ignored.
            phase = PHASE_ON_LOAD
            if (onPostCall()) {
                handler.post {
                    if(apiCallback != null) {
                        logger.d("onError :: %s", e.message)
                        eHandler(e)
                    }
                }
            } else {
                if(apiCallback != null) {
                    logger.d("onError")
                    eHandler(e)
                }
            }

        }

        fun onPostCall() : Boolean {
            // True only for ApiCallbackForUiThread callbacks invoked off the main thread.
            // Main-thread calls deliver synchronously and keep their call order.
            return apiCallback is ApiCallbackForUiThread<*> && Looper.getMainLooper() != Looper.myLooper()
        }

        fun onPostExecute(isSuccess: Boolean) {
            phase = PHASE_POST_EXECUTE
            if (onPostCall()) {
                handler.post {
                    logger.d("onPostExecute :: %s", isSuccess)
                    apiCallback.onPostExecute(isSuccess)
                }
            } else {
                logger.d("onPostExecute :: %s", isSuccess)
                apiCallback.onPostExecute(isSuccess)
            }
        }

        fun onPreExecute() {
            phase = PHASE_PRE_EXECUTE
            if (onPostCall()) {
                handler.post {
                    logger.d("onPreExecute")
                    apiCallback.onPreExecute()
                }
            } else {
                logger.d("onPreExecute")
                apiCallback.onPreExecute()

            }
        }

        fun onPreLoad(cachedResponse: T, apiOptions: InstanceHolder) {
            // For example, after onSuccess or onError sets phase 2, or onPostExecute sets 3, this
            // returns without notifying the callback.
            if(phase >= PHASE_ON_LOAD) return    //ignore
            phase = PHASE_PRELOAD
            if (onPostCall()) {
                handler.post {
                    logger.d("onPreLoad::%s", cachedResponse)
                    apiCallback.onPreLoad(cachedResponse)
                }
            } else {
                logger.d("onPreLoad::%s", cachedResponse)
                apiCallback.onPreLoad(cachedResponse)
            }
        }

        fun onSuccess(response: T) {
            // Setting PHASE_ON_LOAD before delivery means any preload arriving afterwards is
            // dropped, even while this result is still queued on the main thread.
            phase = PHASE_ON_LOAD
            if (onPostCall()) {
                handler.post {
                    logger.d("onComplete::%s", response)
                    apiCallback.onSuccess(response)
                }
            } else {
                logger.d("onComplete::%s", response)
                apiCallback.onSuccess(response)
            }
        }
    }
}
