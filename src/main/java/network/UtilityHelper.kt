package network

import android.content.Context
import android.os.Bundle
import com.lanrania.sdk.iap.`PurchaseClientImpl$$ExternalSyntheticLambda0`
import com.google.crypto.tink.subtle.EngineWrapper
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.iid.GmsRpc
import com.navercorp.navergamesdk.nidadapter.AfterLoginProcessor
import com.navercorp.nng.android.core.api.entity.WebViewCall
import com.navercorp.nng.android.sdk.ActivityState
import com.navercorp.nng.android.sdk.api.controller.ProfileServiceViewModel
import app.jackpotdb.JackpotLogDao
import app.jackpotdb.JackpotLogDbHelper
import nng.sdk.support.ApiErrorCallback
import nng.sdk.support.ApiResponseCallback
import java.lang.reflect.Type
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import okio.ByteString
import okio.ByteString.Companion.toByteString
import retrofit2.Call
import retrofit2.CallAdapter

/**
 * classId picks the class getInstance returns: 1 KeyAgreement, 2 KeyFactory, 3 KeyPairGenerator, 4
 * Mac, 5 MessageDigest, anything else Signature.
 */
class UtilityHelper(private val classId: Int) :
    EngineWrapper<Any>, ComponentFactory<Any>, CallAdapter<Any?, Any>, AfterLoginProcessor {

    /**
     * The context is used only when no DAO exists yet. Later calls return the first instance
     * whatever context they pass. The DAO is published only once its database helper is set.
     */
    fun getLogDatabase(context: Context): JackpotLogDao {
        val instance = JackpotLogDao.instance
        if (instance != null) return instance
        return synchronized(JackpotLogDao::class.java) {
            JackpotLogDao.instance?.let { return it }
            val daoInstance = JackpotLogDao()
            daoInstance.dbHelper = JackpotLogDbHelper(context, "jackpotlog.db", null, 1)
            JackpotLogDao.instance = daoInstance
            daoInstance
        }
    }

    /**
     * Does not execute the call; it captures the request URL and headers in a WebViewCall. For a
     * repeated header name only the last value is kept.
     */
    override fun adapt(call: Call<Any?>): Any {
        val url = call.request().url.toString()
        val headerMap: MutableMap<String, String> = LinkedHashMap()
        val callHeaders = call.request().headers
        for (key in callHeaders.names()) {
            headerMap[key] = callHeaders[key] ?: ""
        }
        return WebViewCall(url, headerMap)
    }

    override fun responseType(): Type = WebViewCall::class.java

    override fun create(rpc: GmsRpc): Any =
        AnalyticsConnectorRegistrar.zza(rpc)

    /**
     * The callback is wrapped for both success and error. If loungeUser is null, nothing is
     * enqueued and the callback is never invoked.
     */
    override fun executeLoginProcess(callback: (Boolean) -> Unit) {
        ProfileServiceViewModel.getInstance().loungeUser?.enqueue(
            ApiResponseCallback(callback, 0),
            ApiErrorCallback(callback, 0)
        )
    }

    override fun executeLogoutProcess() {
        ActivityState.user = null
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String?, provider: Provider?): Any {
        return when (classId) {
            // A null provider uses the default provider lookup. An unknown algorithm throws
            // NoSuchAlgorithmException.
            1 -> if (provider == null) KeyAgreement.getInstance(algorithm) else KeyAgreement.getInstance(algorithm, provider)
            2 -> if (provider == null) KeyFactory.getInstance(algorithm) else KeyFactory.getInstance(algorithm, provider)
            3 -> if (provider == null) KeyPairGenerator.getInstance(algorithm) else KeyPairGenerator.getInstance(
                algorithm,
                provider
            )

            4 -> if (provider == null) Mac.getInstance(algorithm) else Mac.getInstance(algorithm, provider)
            5 -> if (provider == null) MessageDigest.getInstance(algorithm) else MessageDigest.getInstance(algorithm, provider)
            else -> if (provider == null) {
                Signature.getInstance(algorithm)
            } else {
                Signature.getInstance(algorithm, provider)
            }
        }
    }

    /**
     * Returns a new list in the same order. Each named component is rebuilt with its factory
     * replaced by one wrapping its name and the original; unnamed ones are kept as they are.
     */
    fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> {
        val arrayList = ArrayList<Component<*>>()
        val components = registrar.components
        for (component in components) {
            val name = component.name
            var component2: Component<*> = component
            if (name != null) {
                val componentFactory = `PurchaseClientImpl$$ExternalSyntheticLambda0`(
                    7,
                    name,
                    component
                )
                component2 = Component(
                    name,
                    component.providedInterfaces,
                    component.dependencies,
                    component.instantiation,
                    component.type,
                    componentFactory,
                    component.publishedEvents
                )
            }
            arrayList.add(component2)
        }
        return arrayList
    }

    companion object {
        @JvmField
        var DEFAULT: UtilityHelper? = null

        @JvmField
        var singleton: UtilityHelper? = null

        /**
         * classId 7 matches no case, so this instance's getInstance returns Signature objects.
         */
        @JvmField
        val sharedInstance = UtilityHelper(7)

        /**
         * Copies the whole array, starting at offset 0.
         */
        @JvmStatic
        fun of(input: ByteArray): ByteString = input.toByteString(0, input.size)

        @JvmStatic
        fun String.encodeUtf8(): ByteString {
            val bytes = toByteArray(Charsets.UTF_8)
            return bytes.toByteString()
        }

        // Accepts the standard and the URL-safe alphabet; whitespace is skipped and trailing
        // padding ignored. Returns null for any other character or a dangling single symbol.
        @JvmStatic
        fun String.decodeBase64(): ByteString? {
            // Strips '=' and whitespace from the end only. An '=' anywhere else reaches the else
            // branch and gives null.
            var end = length
            while (end > 0) {
                val last = this[end - 1]
                if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
                    break
                }
                end--
            }
            // Upper bound of 6 bits per remaining character, computed in Long so end * 6 cannot
            // overflow; "TWFu" gives 3. Inner whitespace makes it too big, and the copy below
            // trims it.
            var decoded = ByteArray((end * 6L / 8L).toInt())
            var written = 0
            var symbols = 0
            var accumulator = 0
            var index = 0
            while (index < end) {
                val c = this[index]
                // Maps character codes to 0..63: 'A' 65 - 65 = 0, 'a' 97 - 71 = 26, '0' 48 + 4 =
                // 52.
                val bits: Int = when (c) {
                    in 'A'..'Z' -> c.code - 65
                    in 'a'..'z' -> c.code - 71
                    in '0'..'9' -> c.code + 4
                    '+', '-' -> 62
                    '/', '_' -> 63
                    '\n', '\r', ' ', '\t' -> {
                        index++
                        continue
                    }
                    else -> return null
                }
                // Only the low 24 bits matter. After every fourth symbol they hold three whole
                // bytes, and older bits are cut off by toByte.
                accumulator = bits or (accumulator shl 6)
                symbols++
                if (symbols % 4 == 0) {
                    decoded[written++] = (accumulator shr 16).toByte()
                    decoded[written++] = (accumulator shr 8).toByte()
                    decoded[written++] = accumulator.toByte()
                }
                index++
            }
            // Two leftover symbols carry 12 bits, one byte; three carry 18 bits, two bytes; a
            // single one carries 6 bits, too few for a byte.
            when (symbols % 4) {
                1 -> return null
                // Moves the 12 bits to the top of the 24-bit window and keeps the high 8, dropping
                // the 4 low bits.
                2 -> decoded[written++] = (accumulator shl 12 shr 16).toByte()
                3 -> {
                    val shifted = accumulator shl 6
                    decoded[written++] = (shifted shr 16).toByte()
                    decoded[written++] = (shifted shr 8).toByte()
                }
            }
            if (written != decoded.size) {
                decoded = decoded.copyOf(written)
            }
            return decoded.toByteString()
        }

        @JvmStatic
        fun String.decodeHex(): ByteString {
            // Odd length throws IllegalArgumentException, and so does any non-hex character via
            // digitToInt. Both letter cases are accepted: "0aFF" gives 0x0A, 0xFF.
            require(length % 2 == 0) { "Unexpected hex string: $this" }
            val result = ByteArray(length / 2)
            for (i in result.indices) {
                val high = this[i * 2].digitToInt(16) shl 4
                result[i] = (this[i * 2 + 1].digitToInt(16) + high).toByte()
            }
            return result.toByteString()
        }
    }
}
