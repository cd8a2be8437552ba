package com.google.android.gms.internal.ads;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import io.thebackend.questionwebview.BackendQuestionWebViewActivity;

/**
 * The question web view's chrome client, under the name the activity creates it by: a file input
 * on the page keeps its callback on the activity and opens the gallery, whose picker answers it.
 */
public class zzckt extends WebChromeClient {
    private final BackendQuestionWebViewActivity activity;

    public zzckt(BackendQuestionWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // A callback still waiting from an earlier input is answered empty, as the page expects one answer per input.
        if (activity.filePathCallbackLollipop != null) {
            activity.filePathCallbackLollipop.onReceiveValue(null);
        }
        activity.filePathCallbackLollipop = filePathCallback;
        activity.openGallery();
        return true;
    }
}
