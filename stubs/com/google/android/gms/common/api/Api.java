/* Stand-in for Google sign-in of Play services (not on the class path), with the members the login activities call as written: an API a client is built for. */
package com.google.android.gms.common.api;

public final class Api {
    public final String name;

    public Api(String name) {
        this.name = name;
    }
}
