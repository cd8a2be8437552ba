/*
 * Page JavaScript reaches these methods through @JavascriptInterface. Each UI action posts a
 * BridgeTask whose number picks the action: 0 closes the panel, 1 opens the gallery, 2 shows the
 * index scene and 3 shows the list scene. The scene changes post through activity.webView, while
 * closing and the gallery post through activity.handler.
 */
package io.thebackend.questionwebview;

import android.webkit.JavascriptInterface;

/**
 * Methods are called from page JavaScript off the main thread, so UI actions are posted instead of
 * run directly.
 */
public final class AndroidBridge {
    public final BackendQuestionWebViewActivity activity;

    public AndroidBridge(BackendQuestionWebViewActivity backendQuestionWebViewActivity) {
        this.activity = backendQuestionWebViewActivity;
    }

    @JavascriptInterface
    public void ChangeIndexScene() {
        // Posts through activity.webView, so webView must still be set.
        this.activity.webView.post(new BridgeTask(this, 2));
    }

    @JavascriptInterface
    public void ChangeListScene() {
        this.activity.webView.post(new BridgeTask(this, 3));
    }

    @JavascriptInterface
    public void ClosePanel() {
        this.activity.handler.post(new BridgeTask(this, 0));
    }

    /**
     * Returns plain strings read from the singleton; no UI work, so nothing is posted.
     */
    @JavascriptInterface
    public String GetGameId() {
        // Reads the singleton's field at call time, so the page gets whatever
        // BackendQuestionWebView holds at that moment.
        return BackendQuestionWebView.getInstance().clientAppId;
    }

    @JavascriptInterface
    public String GetGamerIndate() {
        return BackendQuestionWebView.getInstance().gamerInDate;
    }

    @JavascriptInterface
    public void OpenGallery() {
        this.activity.handler.post(new BridgeTask(this, 1));
    }

    @JavascriptInterface
    public void setMaxFile(int i) {
        // Runs directly on the JavaScript thread, like the getters, and stores only the clamped
        // count.
        BackendQuestionWebViewActivity backendQuestionWebViewActivity = this.activity;
        // 0 stores 0; any other value, including negatives, stores 1.
        if (i == 0) {
            backendQuestionWebViewActivity.imageMaxCount = 0;
        } else {
            backendQuestionWebViewActivity.imageMaxCount = 1;
        }
    }
}
