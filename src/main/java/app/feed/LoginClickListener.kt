package app.feed

import android.content.Context
import android.content.DialogInterface
import com.navercorp.navergamesdk.nidadapter.NaverLoginAdapter
import com.navercorp.nng.android.sdk.LoginResultCallback

class LoginClickListener(private val context: Context, private val function: (Boolean) -> kotlin.Unit) : DialogInterface.OnClickListener {
    /**
     * Logs in, then reports the result to the callback; the dialog and the button are ignored.
     */
    override fun onClick(di: DialogInterface, i: Int) {
        NaverLoginAdapter.runWithLogin(context, LoginResultCallback(function))
    }
}
