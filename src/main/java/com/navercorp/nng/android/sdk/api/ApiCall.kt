/*
 * Wraps a Retrofit call so that asynchronous requests check device connectivity first and then
 * report progress through an ApiCallback.Wrapper: onPreExecute before the request, and
 * onPostExecute after it. Both enqueue overloads follow the same flow. If no connected network is
 * found, they report onPostExecute(false) and a NetworkDisconnectedException without sending
 * anything. If the call was already executed, they return silently. Otherwise Retrofit's callback
 * routes to processFailure or processResponse, which turn transport failures and HTTP codes into
 * onSuccess or onError, followed by onPostExecute.
 */
package com.navercorp.nng.android.sdk.api

import android.content.Context
import android.net.ConnectivityManager
import com.navercorp.nng.android.sdk.R
import com.navercorp.nng.android.sdk.api.entity.error.ErrorResponse
import com.navercorp.nng.android.sdk.api.exception.ApiCallException
import com.navercorp.nng.android.sdk.api.exception.ApiCallExceptionHandler
import com.navercorp.nng.android.sdk.api.exception.NetworkDisconnectedException
import com.navercorp.nng.android.sdk.api.exception.ServerErrorException
import com.navercorp.nng.android.sdk.api.settings.NNGGson
import core.SdkHolder
import app.holder.InstanceHolder
import app.logging.Logger
import app.logging.LoggerFactory
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.ui.NetworkUtility
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 사용법은 retrofit 에 준한다. retrofit 과는 다르게 enqueue 의 경우
 * [ApiCallback] 의  콜백 메소드들이  오버라이딩 되어 있다.
 *
 * ui thread 에서만 사용가능한 콜백은 [ApiCallbackForUiThread] 를 사용하면 된다.
 */
class ApiCall<T>(
    private val originalCall: Call<T>,
    private val isBody: Boolean,
    private val isResult: Boolean,
    private val apiOptions: InstanceHolder
) {
    companion object {
        /**
         * Shared by every instance; processResponse logs each response's URL, status code and body
         * through it.
         */
        private val logger = Logger("ApiCall")

        val executorService: ExecutorService = Executors.newScheduledThreadPool(3)
    }

    /**
     * Enqueue
     */
    fun enqueue(
        context: Context,
        callback: ApiCallback<T>,
        eHandler: (Throwable) -> Unit
    ) {

        // The offline path and the Retrofit callbacks below both report through this one wrapper,
        // so its phase tracking covers the whole request.
        val apiCallWrapper = ApiCallback.Wrapper(callback, eHandler)

        // 네트워크 체크
        val networkLogger = NetworkUtility.logger
        val isNetwork: Boolean
        if (context == null) {
            networkLogger.d("[ Network Connection ] NNG not Initialized")
            isNetwork = false
        } else {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // A null activeNetworkInfo means there is no default network, which counts as offline.
            isNetwork = activeNetworkInfo != null && activeNetworkInfo.isConnected
            networkLogger.d("[ Network Connection ] connected : %s", isNetwork)
        }
        // When offline, the request is never sent. onPostExecute(false) goes through the wrapper,
        // but the exception goes straight to eHandler rather than wrapper.onError, so it is
        // delivered on the calling thread, not posted to the main thread.
        if (!isNetwork) {
            apiCallWrapper.onPostExecute(false)
            eHandler(NetworkDisconnectedException("Network not disconnected"))
            return
        }

        // A Retrofit call runs only once, so a second enqueue on the same instance returns without
        // any callback at all, not even onPreExecute.
        if (originalCall.isExecuted) {
            return
        }

        // onPreExecute is reported only after both the connectivity check and the executed check
        // pass.
        apiCallWrapper.onPreExecute()
        originalCall.enqueue(object : Callback<T> {
            override fun onFailure(call: Call<T>, throwable: Throwable) {
                processFailure(throwable, apiCallWrapper)
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                processResponse(response, apiCallWrapper)
            }
        })

    }

    /**
     * Enqueue
     */
    fun enqueue(
        callback: ApiCallback<T>,
        eHandler: ApiCallExceptionHandler
    ) {

        // Adapts the ApiCallExceptionHandler to the lambda the wrapper expects, so this overload
        // can share processFailure and processResponse with the other one.
        val apiCallWrapper = ApiCallback.Wrapper(
            callback,
            { throwable: Throwable -> eHandler.processException(throwable) }
        )

        // 네트워크 체크
        val networkLogger = NetworkUtility.logger
        val isNetwork: Boolean
        // Unlike the context overload, this checks connectivity only once the SDK is initialized,
        // using the context from LoggerFactory. An uninitialized SDK is treated as offline.
        if (!SdkHolder.state.isInitialized) {
            networkLogger.d("[ Network Connection ] NNG not Initialized")
            isNetwork = false
        } else {
            val connectivityManager =
                LoggerFactory.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            isNetwork = activeNetworkInfo != null && activeNetworkInfo.isConnected
            networkLogger.d("[ Network Connection ] connected : %s", isNetwork)
        }
        if (!isNetwork) {
            apiCallWrapper.onPostExecute(false)
            eHandler.processException(
                NetworkDisconnectedException("Network " +
                        "not disconnected")
            )
            return
        }

        if (originalCall.isExecuted) {
            return
        }

        apiCallWrapper.onPreExecute()
        originalCall.enqueue(object : Callback<T> {
            override fun onFailure(call: Call<T>, throwable: Throwable) {
                processFailure(throwable, apiCallWrapper)
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                processResponse(response, apiCallWrapper)
            }
        })
    }

    /**
     * Retrofit's onFailure lands here. An IOException, such as a connection failure or timeout,
     * becomes NetworkDisconnectedException; anything else becomes ApiCallException with status and
     * error code 0. Both use getErrorMessage for their text, and onError is always sent before
     * onPostExecute(false).
     */
    private fun processFailure(
        throwable: Throwable,
        callback: ApiCallback.Wrapper<T>
    ) {

        val e = if (throwable is IOException) {
            NetworkDisconnectedException(getErrorMessage(throwable))
        } else {
            ApiCallException(0, 0, getErrorMessage(throwable))
        }

        callback.onError(e)
        callback.onPostExecute(false)
    }

    /**
     * Sorts the response into three outcomes by status code: from SUCCESS.code up to 299 is
     * success, the SUCCESS_PRELOAD code is neither, and every other code is an error.
     */
    private fun processResponse(
        response: Response<T>,
        callback: ApiCallback.Wrapper<T>
    ) {
        logger.d("onResponse :: url (%s)", response.raw().request.url)
        logger.d("onResponse :: code (%s)", response.code())
        logger.d("onResponse :: body (%s)", response.body())

        val code = response.code()
        var isSuccess = false

        // 성공
        if (code >= TypeStatusCode.SUCCESS.code && code < 300) {
            // A success status with a null body, for example 204, skips onSuccess but still passes
            // isSuccess = true to onPostExecute.
            response.body()?.let {
                callback.onSuccess(it)
            }
            isSuccess = true
        }
        else if (code == TypeStatusCode.SUCCESS_PRELOAD.code) {
            isSuccess = false
        } // 에러케이스
        else {
            val errorBody = response.errorBody()

            // Default error for every non-success status, with error code 0 and the localized
            // api_error_default_message. It is replaced only when a server error body yields a
            // non-empty errorMessage.
            var e: Exception = ApiCallException(
                code,
                0,
                LoggerFactory.getContext().resources.getString(R.string.api_error_default_message)
            )

            try {
                // Only statuses from ERROR_SERVER.code through 500 inclusive have their body
                // parsed as ErrorResponse JSON; bodies of other statuses are never read.
                if (code in TypeStatusCode.ERROR_SERVER.code..500) {
                    if (errorBody != null) {
                        // OkHttp's string() consumes the body stream, so the body can be read only
                        // this once.
                        val errorMessage = errorBody.string()

                        if (!errorMessage.isNullOrEmpty()) {
                            val errorResponse =
                                NNGGson.get().fromJson<ErrorResponse>(
                                    errorMessage,
                                    ErrorResponse::class.java
                                )
                            if ((errorResponse != null) && (!errorResponse.errorMessage.isNullOrEmpty())) {
                                e = ServerErrorException(
                                    code,
                                    errorResponse.errorCode,
                                    errorResponse.errorMessage
                                )
                            }
                        }
                    }
                }
            } catch (ee: Exception) {
            } finally {
                // Runs even if reading or parsing the body throws, so every error status delivers
                // exactly one onError, falling back to the default exception.
                callback.onError(e)
                isSuccess = false
            }
        }

        // Sent last in every branch, after onSuccess or onError when either was sent.
        callback.onPostExecute(isSuccess)
    }

    /**
     * Cancel
     */
    fun cancel() {
        originalCall.cancel()
    }

    /**
     * Clone
     */
    fun clone(): ApiCall<T> {
        // Builds a new ApiCall around the same originalCall rather than a cloned Retrofit call, so
        // the clone shares isExecuted, isCanceled and cancel() with this instance.
        return ApiCall(originalCall, isBody, isResult, apiOptions)
    }

    /**
     * Execute
     */
    fun execute(): Response<T> {
        // Runs synchronously on the caller's thread and returns the raw Retrofit response. It
        // bypasses the connectivity check, the wrapper callbacks and the status-code handling.
        val response = originalCall.execute()

        return response
    }

    /**
     * Get error message
     */
    fun getErrorMessage(originException: Throwable?): String {
        // Starts from the throwable's message, or from a fixed text when the throwable or its
        // message is null.
        var defaultMessage: String = originException?.message ?: "default Api exception message"

        try {
            val cl = originalCall.javaClass
            // Reads Retrofit's private rawCall field and then OkHttp's originalRequest through
            // reflection so that the message names the request. Any failure here, including a null
            // rawCall, keeps the message set above.
            val f = cl.getDeclaredField("rawCall")
            f.isAccessible = true

            //okhttp 의 RealCall
            val rawCall = f.get(originalCall)
            val rawCallCl = rawCall.javaClass
            val rawCallField = rawCallCl.getDeclaredField("originalRequest")
            rawCallField.isAccessible = true
            val originalRequest = rawCallField.get(rawCall)
            // The request's toString() wrapped in braces replaces the throwable's own message
            // entirely.
            defaultMessage = "Api exception message={${originalRequest}}"

        } catch (ee: Exception) { }

        return defaultMessage
    }

    /**
     * Is canceled
     */
    val isCanceled: Boolean
        get() = originalCall.isCanceled

    /**
     * Is executed
     */
    val isExecuted: Boolean
        get() = originalCall.isExecuted

    /**
     * Request
     */
    fun request(): Request {
        val request = originalCall.request()

        return request
    }
}
