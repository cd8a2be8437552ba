/* Stand-in for the host's Anti-Cheat Toolkit plug-in (not served): the callback of its code-hash job. */
package net.codestage.actk.androidnative;

public interface CodeHashCallback {
    void OnError(String errorText);

    void OnSuccess(String buildPath, String[] paths, String[] hashes, String summaryHash);
}
