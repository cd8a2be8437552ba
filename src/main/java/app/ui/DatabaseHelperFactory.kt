/*
 * Supplies a SQLite open helper factory and a hashed device identifier. create checks the incoming
 * configuration and then opens a framework helper from a rebuilt copy of it. deviceId joins a
 * digit string made from build fields, the build serial and the secure Android id, then hashes the
 * result with md5. The companion object holds a shared instance slot, its lock and a callback
 * dispatcher.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import api.CallbackDispatcher
import com.google.android.gms.internal.ads.zzaad
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class DatabaseHelperFactory(var context: Context?) : SupportSQLiteOpenHelper.Factory {

    constructor() : this(null)

    /**
     * This needs a context: with the no-argument constructor, context!! throws
     * NullPointerException.
     */
    val deviceId: String
        get() {
            var result: String? = getPseudoUniqueId()
            result += Build.SERIAL
            result += Settings.Secure.getString(
                context!!.contentResolver,
                Settings.Secure.ANDROID_ID
            )!!
            var hashed: String? = null
            try {
                hashed = "M_" + md5(result)
            } catch (ignored: Exception) {
            }
            // If hashing fails or gives an empty string, the id falls back to "H_" plus the
            // unhashed pseudo-unique digits instead of "M_" plus the hash.
            return if (hashed == null || hashed.length == 0) "H_${getPseudoUniqueId()}" else hashed
        }

    /**
     * Checks the callback, the context and the name, in that order, and each missing one throws
     * IllegalArgumentException. The helper is then built from a new configuration that passes true
     * as its last argument.
     */
    override fun create(configuration: zzaad): SupportSQLiteOpenHelper {
        if (configuration.zzd as RoomOpenHelper? == null) {
            throw IllegalArgumentException("Must set a callback to create the configuration.")
        }
        requireNotNull(context) {
            "Must set a non-null context to create the configuration."
        }
        require(!TextUtils.isEmpty(configuration.zzb as String?)) {
            "Must set a non-null database name to a configuration that uses the no backup directory."
        }
        val config = zzaad(
            context!!,
            configuration.zzb as String?,
            configuration.zzd as RoomOpenHelper?,
            true
        )
        return FrameworkSQLiteOpenHelper(
            config.zza as Context, config.zzb as String?, config.zzd as RoomOpenHelper, config.zzc
        )
    }


    companion object {
        @JvmField
        @Volatile
        var instance: DatabaseHelperFactory? = null

        /** Guards the creation of the shared instance. */
        @JvmField
        val lock = Any()

        @JvmField
        val callbackDispatcher = CallbackDispatcher(17)

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun md5(str: String?): String? {
            // Null or empty input is returned unchanged rather than hashed.
            if (str == null || str.length == 0) {
                return str
            }
            val ret = StringBuffer()
            val md = MessageDigest.getInstance("MD5")
            md.update(str.toByteArray(), 0, str.length)
            val digest: ByteArray = md.digest()
            for (b in digest) {
                // Pads bytes below 0x10 to two hex digits, so 0x0a becomes "0a" and then "0A"
                // after uppercasing.
                if ((b.toInt() and 0xff) <= 0x0f) ret.append("0")
                ret.append(Integer.toHexString(b.toInt() and 0xff))
            }
            return ret.toString().uppercase()
        }

        @JvmStatic
        fun getPseudoUniqueId(): String {
            // Appends one digit per build field, the field's length mod 10. For example, a BOARD
            // value 8 characters long adds "8", so the result is "35" followed by 13 digits.
            val m_szDevIDShort =
                "35" +
                        Build.BOARD.length % 10 + Build.BRAND.length % 10 + Build.CPU_ABI.length % 10 + Build.DEVICE.length % 10 + Build.DISPLAY.length % 10 + Build.HOST.length % 10 + Build.ID.length % 10 + Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 + Build.PRODUCT.length % 10 + Build.TAGS.length % 10 + Build.TYPE.length % 10 + Build.USER.length % 10 //13 digits
            return m_szDevIDShort
        }
    }
}
