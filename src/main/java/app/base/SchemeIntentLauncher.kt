package app.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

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
                        return method.invoke(SchemeIntentLauncher::class.java, activity, url) as Boolean
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return false
    }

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
