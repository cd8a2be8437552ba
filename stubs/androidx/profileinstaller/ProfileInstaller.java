/* Stand-in for profileinstaller (kept off the class path): its diagnostics callback, which merged code implements. */
package androidx.profileinstaller;

import java.io.Serializable;

public class ProfileInstaller {
    public interface DiagnosticsCallback {
        /**
         * No arguments, unlike the library's, which passes a code and data.
         */
        void onDiagnosticReceived();

        void onResultReceived(int resultCode, Serializable data);
    }
}
