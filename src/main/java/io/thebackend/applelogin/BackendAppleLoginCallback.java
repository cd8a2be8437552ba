/*
 * Failures also arrive through onGetAccessToken, so implementers must check the string's prefix
 * before using it as a token.
 */
package io.thebackend.applelogin;

/**
 * What the Unity game hears from the Apple login: the token (or "invalid_url_" and the page it
 * ended on), or that the user closed the page.
 */
public interface BackendAppleLoginCallback {
    void onGetAccessToken(String token);

    void onClickCloseButton();
}
