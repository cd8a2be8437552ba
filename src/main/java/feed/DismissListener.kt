package feed

import android.content.DialogInterface

typealias DismissListener = DialogInterface.OnDismissListener
