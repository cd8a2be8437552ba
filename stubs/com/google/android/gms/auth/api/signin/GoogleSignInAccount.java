/* Stand-in for Google sign-in of Play services (not on the class path), with the members the login activities call as written: the signed-in account and its id token. */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    public final String zad;

    public GoogleSignInAccount(String idToken) {
        this.zad = idToken;
    }
}
