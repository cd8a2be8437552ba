package io.thebackend.questionwebview;

/**
 * Posted by the bridge. taskId 0 closes, 1 opens the gallery, 2 loads the main page, and any other
 * value loads the list page.
 */
public final class BackendQuestionWebViewActivity$AndroidBridge$1 implements Runnable {
    public final int taskId;
    public final BackendQuestionWebViewActivity$AndroidBridge bridge;

    public BackendQuestionWebViewActivity$AndroidBridge$1(BackendQuestionWebViewActivity$AndroidBridge backendQuestionWebViewActivity$AndroidBridge, int i) {
        this.taskId = i;
        this.bridge = backendQuestionWebViewActivity$AndroidBridge;
    }

    @Override // java.lang.Runnable
    public final void run() {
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
                this.bridge.activity.webView.loadUrl(BackendQuestionWebView.getInstance().filePath + "BackendQuestionList.html");
                return;
        }
    }
}
