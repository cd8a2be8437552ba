/*
 * Declares no methods; BackendQuestionWebView.openWebView only stores the instance it is given in
 * unityCallback.
 */
package io.thebackend.questionwebview;

public interface BackendQuestionWebViewCallback
{
}
