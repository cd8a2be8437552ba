/*
 * Runs one action against the AndroidBridge's activity when executed, picked by the taskId fixed
 * at construction. Both fields are final, so a task does the same thing every time it runs.
 */
package io.thebackend.questionwebview;

/**
 * Posted by the bridge. taskId 0 closes, 1 opens the gallery, 2 loads the main page, and any other
 * value loads the list page.
 */
public final class BridgeTask implements Runnable {
    public final int taskId;
    public final AndroidBridge bridge;

    public BridgeTask(AndroidBridge androidBridge, int i) {
        this.taskId = i;
        this.bridge = androidBridge;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0, 1 and 2 have their own case; any other id, negative ones included, loads the
        // list page.
        switch (this.taskId) {
            case 0:
                this.bridge.activity.closeWebView();
                return;
            case 1:
                this.bridge.activity.openGallery();
                return;
            case 2:
                // Page URL built from filePath the same way as in setWebViewLayout.
                this.bridge.activity.webView.loadUrl(BackendQuestionWebView.getInstance().filePath + "BackendQuestionMain.html");
                return;
            default:
                // filePath is read from the singleton when the task runs, not when it is built, so
                // a change made in between still applies.
                this.bridge.activity.webView.loadUrl(BackendQuestionWebView.getInstance().filePath + "BackendQuestionList.html");
                return;
        }
    }
}
