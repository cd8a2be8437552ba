/*
 * Answers a WebView's chrome callbacks: JavaScript alert, confirm, prompt and beforeunload
 * dialogs, new-window requests, window close, fullscreen custom views and file choosing. Several
 * branches read shared state from ActivityState: the current activity for alerts, confirms and new
 * windows, and the dialog and translucentDialog fields that gate custom views and close handling.
 * Each JavaScript dialog wires a DialogClickHandler that confirms the result on the positive
 * button, plus a CancelListener that receives cancels. The activity field must be set before a
 * custom view is shown, and the fragment field enables the file chooser.
 */
package app.feed2

import android.app.Activity
import android.app.AlertDialog
import android.net.Uri
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.dialog.CommonDialogBuilder
import app.dialog.DialogHelper
import com.navercorp.nng.android.sdk.R
import com.navercorp.nng.android.sdk.PushWebPageAction
import com.navercorp.nng.android.sdk.LoungeUtils
import com.navercorp.nng.android.sdk.LifecycleFragmentHelper
import com.navercorp.nng.android.sdk.ui.WebViewFragment
import com.navercorp.nng.android.sdk.ActivityState
import java.net.MalformedURLException
import java.net.URL

class WebChromeClientImpl : WebChromeClient() {
    var activity: Activity? = null
    var fragment: WebViewFragment? = null

    companion object {
        private val FULLSCREEN_LAYOUT_PARAMS = FrameLayout.LayoutParams(-1, -1)
    }

    /**
     * Closing the window is treated as a back action on the current ActivityState dialog, if one
     * is set.
     */
    override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)
        val dialog = ActivityState.dialog
        if (dialog != null) {
            dialog.handleBack()
        }
    }

    /**
     * Always returns true, but resultMsg reaches CreateWindowCallback only when ActivityState.activity is set.
     */
    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        val activity = ActivityState.activity
        if (activity != null) {
            // A new WebViewFragment for the same activity is pushed on the main thread, with
            // resultMsg wrapped in a CreateWindowCallback.
            val callback = CreateWindowCallback(resultMsg)
            val fragment = WebViewFragment(activity)

            ActivityState.activity = activity
            LoungeUtils.runOnMainThread(PushWebPageAction(fragment, callback))
        }
        return true
    }

    override fun onHideCustomView() {
        // Acts only while ActivityState.dialog is set. Clearing ActivityState.translucentDialog means a second hide does not dismiss again.
        if (ActivityState.dialog != null) {
            val dialog = ActivityState.translucentDialog
            if (dialog != null) {
                dialog.dismiss()
                ActivityState.translucentDialog = null
            }
        }
    }

    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        val activity = ActivityState.activity
        // The dialog needs a live activity. Otherwise the result is cancelled at once, so the
        // page's alert call returns instead of waiting.
        if (activity != null && !activity.isFinishing) {
            val positiveTextId = R.string.common_dialog_ok
            // A null EditText makes the OK handler call result.confirm() without text.
            val clickHandler = DialogClickHandler(result, null as EditText?)
            val cancelListener = CancelListener(result)
            
            val builder = CommonDialogBuilder(activity)
            builder.message = message
            builder.positiveText = builder.context.resources.getString(positiveTextId)
            builder.positiveListener = clickHandler
            
            val dialog = builder.create()
            // Back cancels the dialog and reaches CancelListener, but a touch outside does not
            // dismiss it.
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnCancelListener(cancelListener)
            dialog.show()
        } else {
            result.cancel()
        }
        // Returning true tells the WebView that this client handled the alert, so no default
        // dialog appears.
        return true
    }

    override fun onJsBeforeUnload(view: WebView, url: String, message: String, result: JsResult): Boolean {
        val context = view.context
        // Unlike alert and confirm, this checks the WebView's own context, which must be a running
        // Activity.
        if (context == null || context !is Activity || context.isFinishing) {
            result.cancel()
            return true
        }
        
        val title = context.getString(R.string.common_js_dialog_before_unload_title)
        // An empty page message falls back to the built-in text.
        val displayMessage = if (message.isEmpty()) {
            context.getString(R.string.common_js_dialog_before_unload)
        } else {
            message
        }
        
        val positiveTextId = R.string.common_js_dialog_before_unload_positive_button
        val negativeTextId = R.string.common_js_dialog_before_unload_negative_button
        val clickHandler = DialogClickHandler(result, null as EditText?)
        val cancelListener = CancelListener(result)
        
        // The positive button confirms the result, which lets the navigation continue. The
        // negative button and back both go to CancelListener.
        DialogHelper.show(
            context, title, displayMessage, positiveTextId, clickHandler,
            negativeTextId, cancelListener, cancelListener, DismissListener(result), false
        )
        return true
    }

    override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
        val activity = ActivityState.activity
        if (activity != null && !activity.isFinishing) {
            val positiveTextId = R.string.common_dialog_ok
            val negativeTextId = R.string.common_dialog_cancel
            // OK confirms, so the page's confirm() gets true; Cancel and back reach
            // CancelListener.
            val clickHandler = DialogClickHandler(result, null as EditText?)
            val cancelListener = CancelListener(result)
            
            DialogHelper.show(
                activity, null, message, positiveTextId, clickHandler,
                negativeTextId, cancelListener, cancelListener, DismissListener(result), false
            )
        } else {
            result.cancel()
        }
        return true
    }

    override fun onJsPrompt(
        view: WebView,
        url: String,
        message: String,
        defaultValue: String,
        result: JsPromptResult
    ): Boolean {
        // The custom prompt is used only when the user agent carries a Chrome major version of 40
        // or above. In every other case the default onJsPrompt handles it.
        val userAgent = view.settings.userAgentString
        val chromePrefix = "Chrome/"
        var start = userAgent.indexOf(chromePrefix)
        
        // The check start > 0 rules out both a missing prefix (-1) and a user agent that begins
        // with the prefix.
        if (start > 0) {
            start += chromePrefix.length
            val dot = userAgent.indexOf(".", start)
            if (dot > 0) {
                // For a user agent containing Chrome/120.0.6099.0, this takes the text between the
                // prefix and the first dot after it, which is "120".
                val versionString = userAgent.substring(start, dot)
                val len = versionString.length
                var last = len - 1
                var i = 0
                var firstNonSpace = 0
                
                // Trim whitespace from both ends of the version string
                while (i <= last) {
                    // While firstNonSpace is 0, the loop moves i forward over leading characters
                    // up to 0x20; after that it moves last back over trailing ones. For " 99 " it
                    // ends with i=1 and last=2.
                    val charIdx = if (firstNonSpace == 0) i else last
                    val ch = versionString[charIdx]
                    val isSpace = ch.code <= 0x20
                    
                    if (firstNonSpace == 0) {
                        if (isSpace) {
                            i++
                        } else {
                            firstNonSpace = 1
                        }
                    } else if (isSpace) {
                        last--
                    } else {
                        break
                    }
                }
                
                // An empty or all-blank version leaves i past last and gives an empty string. That
                // fails to parse, so versionNum is null and the default handler is used.
                val trimmed = versionString.subSequence(i, last + 1).toString()
                val versionNum = try { Integer.parseInt(trimmed) } catch (e: Exception) { null }
                if (versionNum != null && versionNum >= 40) {
                    val context = view.context
                    // Like beforeunload, the custom prompt needs the WebView's context to be a
                    // running Activity, and cancels the result otherwise.
                    if (context == null || context !is Activity || context.isFinishing) {
                        result.cancel()
                        return true
                    }
                    
                    var title: String = url
                    val isDataUrl = URLUtil.isDataUrl(url)
                    
                    // Data URLs get the default title. Other URLs are shortened to scheme and
                    // host, so the path and query are not shown. A URL that java.net.URL rejects
                    // keeps the raw url as the title.
                    if (isDataUrl) {
                        title = context.getString(R.string.common_js_title_default)
                    } else {
                        try {
                            val urlObj = URL(url)
                            val protocol = urlObj.protocol
                            val host = urlObj.host
                            title = context.getString(R.string.common_js_title, protocol + "://" + host)
                        } catch (e: MalformedURLException) {
                            // Ignore
                        }
                    }
                    
                    val positiveTextId = R.string.common_dialog_ok
                    val negativeTextId = R.string.common_dialog_cancel
                    val cancelListener = CancelListener(result)
                    val dismissListener = DismissListener(result)
                    
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle(title)
                    builder.setOnCancelListener(cancelListener)

                    val inflater = LayoutInflater.from(context)
                    // Inflated with no parent, because the dialog takes the view through setView
                    // below.
                    val promptView = inflater.inflate(R.layout.common_dialog_js_prompt, null as ViewGroup?)
                    val editText = promptView.findViewById<EditText>(R.id.value)
                    // The field starts with the page's default value.
                    editText.setText(defaultValue)

                    // With an EditText, the OK handler treats the result as a JsPromptResult and
                    // confirms with the field's current text.
                    val clickHandler = DialogClickHandler(result, editText)
                    builder.setPositiveButton(positiveTextId, clickHandler)

                    val messageView = promptView.findViewById<TextView>(R.id.message)
                    messageView.text = message
                    builder.setView(promptView)
                    // The negative button reuses the cancel listener, so Cancel and back end the
                    // prompt the same way.
                    builder.setNegativeButton(negativeTextId, cancelListener)
                    builder.setOnDismissListener(dismissListener)
                    builder.show()
                    return true
                }
            }
        }
        return super.onJsPrompt(view, url, message, defaultValue, result)
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
    }

    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        // Throws if activity was never set, even when no dialog would be shown.
        val activity = this.activity!!
        val wrapper = CustomViewCallbackWrapper(callback)
        // A translucent dialog is shown only while ActivityState.dialog is set; otherwise the view
        // is not shown. onHideCustomView later dismisses ActivityState.translucentDialog.
        if (ActivityState.dialog != null) {
            LifecycleFragmentHelper.showTranslucentDialog(activity, view, wrapper)
        }
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        val fragment = this.fragment
        if (fragment != null) {
            val uploader = fragment.webViewFileUploader
            val logger = uploader.logger
            logger.log("onShowFileChooser", *arrayOfNulls(0))
            
            // The callback is stored on the uploader before uploadFile is called, so the chosen
            // files can be returned to it.
            uploader.legacyCallback = filePathCallback
            
            var param: Any? = null
            if (fileChooserParams != null) {
                if (fileChooserParams.isCaptureEnabled) {
                    val acceptTypes = fileChooserParams.acceptTypes
                    val acceptType = if (acceptTypes != null) acceptTypes[0] else "*/*"
                    
                    param = if (acceptType.startsWith("image")) {
                        "camera"
                    } else if (acceptType.startsWith("video")) {
                        "camcorder"
                    } else {
                        if (acceptType.startsWith("audio")) {
                            "microphone"
                        } else {
                            "filesystem"
                        }
                    }
                } else {
                    // Without capture, the first accept type is passed on unchanged, or null when
                    // there is none.
                    val acceptTypes = fileChooserParams.acceptTypes
                    if (acceptTypes != null && acceptTypes.isNotEmpty()) {
                        param = acceptTypes[0]
                    }
                }
            }
            uploader.uploadFile(null as String?, param as String?)
            // Returning true means the uploader now owns filePathCallback. With no fragment, the
            // default handling runs instead.
            return true
        }
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
    }
}
