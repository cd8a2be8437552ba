/*
 * Routes non-web links from a web view to other apps. tryHandleShouldOverrideUrlLoading takes the
 * text before the first colon, looks up a handler name in schemeHandlers and calls that public
 * method by reflection with the activity and URL. Each handler builds a view, send-to or parsed
 * intent and hands it to start, which shows a toast and returns false when no app takes it.
 * openExternalUri is a separate path that tries a view intent, then a send intent, and swallows
 * every failure. Lookup is by name, so each map value must match a @JvmStatic method taking
 * Context and String and returning Boolean.
 */
package app.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.content.ActivityNotFoundException
import android.widget.Toast
import com.navercorp.nng.android.sdk.R

object SchemeIntentLauncher {
    // scheme -> name of the handler method looked up via reflection
    val schemeHandlers = HashMap<String, String>(8).apply {
        put("tel", "doActionView")
        put("mailto", "doActionView")
        put("sms", "doOpenSMS")
        put("mms", "doOpenSMS")
        put("geo", "doActionView")
        put("market", "doActionView")
        put("intent", "doOpenNewIntent")
    }

    fun tryHandleShouldOverrideUrlLoading(activity: Activity?, url: String?): Boolean {
        if (activity != null && url != null && url.isNotEmpty()) {
            // index > 0 rejects both a URL with no colon (-1) and one starting with a colon (0);
            // for "sms:123" the key is "sms".
            val index = url.indexOf(':')
            if (index > 0) {
                val name = schemeHandlers[url.substring(0, index)]
                if (name != null) {
                    try {
                        val method = SchemeIntentLauncher::class.java.getMethod(
                            name,
                            Context::class.java,
                            String::class.java
                        )
                        // The receiver passed to invoke is ignored for a static method; a
                        // reflection error or a handler exception is caught below and ends in
                        // false.
                        return method.invoke(SchemeIntentLauncher::class.java, activity, url) as Boolean
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return false
    }

    /** tel:, mailto:, geo:, market: links open in the app that handles them. */
    @JvmStatic
    fun doActionView(context: Context, url: String): Boolean = start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /** sms: and mms: links open a new message to that number. */
    @JvmStatic
    fun doOpenSMS(context: Context, url: String): Boolean = start(context, Intent(Intent.ACTION_SENDTO, Uri.parse(url)))

    /** intent: links start the intent they describe, or its fallback URL. */
    @JvmStatic
    fun doOpenNewIntent(context: Context, url: String): Boolean {
        val intent = try {
            Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        } catch (e: Exception) {
            Toast.makeText(context, R.string.common_msg_wrong_uri_scheme_format, Toast.LENGTH_SHORT).show()
            return false
        }
        // When no activity resolves the parsed intent, a browser_fallback_url extra, if present,
        // is opened as a view intent instead; without one the original intent is still tried, and
        // start shows the no-app toast.
        if (context.packageManager.resolveActivity(intent, 0) == null) {
            intent.getStringExtra("browser_fallback_url")?.let { return start(context, Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
        return start(context, intent)
    }

    private fun start(context: Context, intent: Intent): Boolean {
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.common_msg_no_app_for_uri, Toast.LENGTH_SHORT).show()
            false
        }
    }

    /**
     * Uri.parse on a null url throws into the catches; failures of both attempts are dropped
     * silently, so the caller learns nothing about the outcome.
     */
    fun openExternalUri(activity: Activity?, url: String?) {
        if (activity != null) {
            try {
                val uri = Uri.parse(url)
                val it = Intent(Intent.ACTION_VIEW, uri).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                activity.startActivity(it)
            } catch (e: Exception) {
                try {
                    val uri = Uri.parse(url)
                    val it = Intent(Intent.ACTION_SEND, uri).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    activity.startActivity(it)
                } catch (ignore: Exception) {
                }
            }
        }
    }


}
