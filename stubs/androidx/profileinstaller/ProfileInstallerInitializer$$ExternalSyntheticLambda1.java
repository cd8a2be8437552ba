/* Stand-in for a synthetic lambda of AndroidX profileinstaller (kept off the class path): the deferred install, which does nothing here. */
package androidx.profileinstaller;

import android.content.Context;

public final class ProfileInstallerInitializer$$ExternalSyntheticLambda1 implements Runnable {
    public ProfileInstallerInitializer$$ExternalSyntheticLambda1(Context context, int kind) {
    }

    @Override
    public void run() {
    }
}
