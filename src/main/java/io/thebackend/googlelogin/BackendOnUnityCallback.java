/*
 * isSuccess tells a token apart from a failure; on failure, errorMessage gives the reason.
 */
package io.thebackend.googlelogin;

/**
 * What the Unity game hears from the Google login: the id token or why there is none, and how a
 * sign-out went.
 */
public interface BackendOnUnityCallback {
    void onGetAccessToken(boolean isSuccess, String errorMessage, String token);

    void onGoogleSignOut(boolean isSuccess, String message);
}
