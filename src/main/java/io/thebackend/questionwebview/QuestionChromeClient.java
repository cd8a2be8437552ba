/*
 * Hands every file input the page opens over to the activity. The WebView's callback is parked on
 * the activity's filePathCallbackLollipop field and the gallery is opened, leaving the activity to
 * answer it.
 */
package io.thebackend.questionwebview;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The question web view's chrome client: a file input on the page keeps its callback on the
 * activity and opens the gallery, whose picker answers it.
 */
public class QuestionChromeClient extends WebChromeClient {
    private final BackendQuestionWebViewActivity activity;

    public QuestionChromeClient(BackendQuestionWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // A callback still waiting from an earlier input is answered empty, as the page expects one answer per input.
        if (activity.filePathCallbackLollipop != null) {
            activity.filePathCallbackLollipop.onReceiveValue(null);
        }
        // The field is set before openGallery is called, so it is already in place whatever
        // openGallery does next.
        activity.filePathCallbackLollipop = filePathCallback;
        activity.openGallery();
        // Returning true tells the WebView the request is taken, so the stored callback now owes
        // the answer.
        return true;
    }
}
