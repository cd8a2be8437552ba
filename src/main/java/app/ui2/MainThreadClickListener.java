/*
 * Click handler that posts CloseAction(false) to the main thread through LoungeUtils, whatever
 * view was clicked.
 */
package app.ui2;

import android.view.View;

import com.navercorp.nng.android.sdk.CloseAction;
import com.navercorp.nng.android.sdk.LoungeUtils;

public final class MainThreadClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        LoungeUtils.runOnMainThread(new CloseAction(false));
    }
}
