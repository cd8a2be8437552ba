/*
 * Stand-in for Google sign-in of Play services (not on the class path), with the members the login activities call as written: builds the intent of the sign-in page for its options, and signs out.
 * The sign-in page itself is Google's and can't be had: whoever plays it answers that intent with
 * the result GoogleSignIn reads ("idToken", or "statusCode" and "statusMessage" on failure).
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private final Activity activity;
    private final GoogleSignInOptions options;

    public GoogleSignInClient(Activity activity, Activity host, Api api, GoogleSignInOptions options, GoogleApi.Settings settings) {
        this.activity = activity;
        this.options = options;
    }

    public Intent getSignInIntent() {
        // Sends only the server client id, the id-token flag and scope URIs as plain extras, where
        // the real client packs the whole options into the intent.
        ArrayList<String> scopes = new ArrayList<>();
        for (Scope scope : options.zag) {
            scopes.add(scope.getScopeUri());
        }
        return new Intent(ACTION_SIGN_IN)
                .putExtra("serverClientId", options.zal)
                .putExtra("idTokenRequested", options.zaj)
                .putStringArrayListExtra("scopes", scopes);
    }

    public Task<Void> signOut() {
        // Succeeds at once without clearing any signed-in state, unlike the real signOut.
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
