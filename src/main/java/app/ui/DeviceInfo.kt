/*
 * Reads display size, converts density units and queries package information through one Context.
 * The two size properties ask the default display for its app size or its real size. When that
 * lookup fails or the width is under 100, both fall back to a fixed 480x800 shape oriented to the
 * current configuration. The companion instance is shared, and KeyboardDetector reads it and
 * throws if it is unset.
 */
package app.ui

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Point
import android.os.Binder
import android.os.Process
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager

// The second parameter tells which kind of helper the instance was created as.
class DeviceInfo(val context: Context, @Suppress("UNUSED_PARAMETER") classId: Int) {
    /**
     * Uses getSize, which can leave out system decoration areas. screenSize uses getRealSize
     * instead.
     */
    val displaySize: Point
        get() {
            var size: Point? = null
            try {
                val w = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val d = w.defaultDisplay
                size = Point()
                d.getSize(size)
            } catch (ignored: Exception) {
            }
            // A width under 100 is treated as invalid. Landscape then gives 800x480, and every
            // other orientation gives 480x800.
            return if (size == null || size.x < 100) if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) Point(
                800,
                480
            ) else Point(480, 800) else size
        }

    val screenSize: Point
        get() {
            var size: Point? = null
            try {
                val w = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val d = w.defaultDisplay
                size = Point()
                d.getRealSize(size)
            } catch (ignored: Exception) {
            }
            return if (size == null || size.x < 100) if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) Point(
                800,
                480
            ) else Point(480, 800) else size
        }

    fun screenHeight(): Int = screenSize.y

    /**
     * Scales by the display density, so 10dp at density 2.0 gives 20 pixels, rounded to the
     * nearest integer.
     */
    fun dpToPx(dp: Float): Int {
        val displayMetrics = DisplayMetrics()
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return Math.round(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                displayMetrics
            )
        )
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getApplicationInfo(flags: Int, packageName: String): ApplicationInfo {
        return context.packageManager.getApplicationInfo(packageName, flags)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo(flags: Int, packageName: String): PackageInfo {
        return context.packageManager.getPackageInfo(packageName, flags)
    }

    /**
     * A call from this process's own uid is checked through CountryCodeResolver. Other callers are
     * resolved by uid name, and an unknown uid counts as not an instant app.
     */
    fun isCallerInstantApp(): Boolean {
        if (Binder.getCallingUid() == Process.myUid()) {
            return CountryCodeResolver.isInstantApp(context)
        }
        val packages = context.packageManager.getNameForUid(Binder.getCallingUid())
            ?: return false
        return context.packageManager.isInstantApp(packages)
    }

    companion object {
        @JvmField
        var instance: DeviceInfo? = null
    }
}
