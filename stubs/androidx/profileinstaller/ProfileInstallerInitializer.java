/* Stand-in for AndroidX profileinstaller's initializer (kept off the class path): only its async-handler helper. */
package androidx.profileinstaller;

import android.os.Handler;
import android.os.Looper;

public final class ProfileInstallerInitializer {
    public static final class Handler28Impl {
        public static Handler createAsync(Looper looper) {
            return Handler.createAsync(looper);
        }
    }
}
