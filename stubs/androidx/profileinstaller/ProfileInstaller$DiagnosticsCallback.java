/* Stand-in for profileinstaller's diagnostics callback (kept off the class path), in the form merged code implements it. */
package androidx.profileinstaller;

import java.io.Serializable;

public interface ProfileInstaller$DiagnosticsCallback {
    void onDiagnosticReceived();

    void onResultReceived(int resultCode, Serializable data);
}
