package app.ui2;

import android.view.View;

import com.navercorp.nng.android.sdk.n0;
import com.navercorp.nng.android.sdk.o0;

/**
 * Ignores which view was clicked; every click makes the same call.
 */
public final class MainThreadClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        o0.c(new n0(false));
    }
}
