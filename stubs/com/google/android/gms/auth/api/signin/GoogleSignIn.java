/* Stand-in for Google sign-in of Play services (not on the class path), with the members the login activities call as written: reads the sign-in page's answer. */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GoogleSignIn {
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        // Reads a plain idToken string extra, where Play services unpacks the account and status
        // parcelled into the intent.
        String idToken = data == null ? null : data.getStringExtra("idToken");
        if (idToken != null) {
            source.setResult(new GoogleSignInAccount(idToken));
        } else {
            int status = data == null ? 12501 : data.getIntExtra("statusCode", 8);
            String message = data == null ? "Sign in cancelled" : data.getStringExtra("statusMessage");
            source.setException(new ApiException(status, message == null ? "Sign in failed" : message));
        }
        return source.getTask();
    }
}
