/* Stand-in for Google sign-in of Play services (not on the class path), with the members the login activities call as written: an API client setting. */
package com.google.android.gms.common;

public class zab {
    public final int kind;

    public zab(int kind) {
        this.kind = kind;
    }
}
