package app.feed

import android.content.Context
import android.content.DialogInterface
import com.navercorp.nng.android.sdk.o0

class LoginClickListener(private val context: Context, private val function: (Boolean) -> kotlin.Unit) : DialogInterface.OnClickListener {
    /**
     * Passes the dialog, the clicked button index and the callback on to o0.a.
     */
    override fun onClick(di: DialogInterface, i: Int) {
        o0.a(context, function, di, i)
    }
}
