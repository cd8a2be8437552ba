/* Stand-in for Google sign-in of Play services (not on the class path), with the members the login activities call as written: the sign-in API. */
package com.google.android.gms.auth.api;

import com.google.android.gms.common.api.Api;

public final class Auth {
    public static final Api GOOGLE_SIGN_IN_API = new Api("Auth.GOOGLE_SIGN_IN_API");
}
