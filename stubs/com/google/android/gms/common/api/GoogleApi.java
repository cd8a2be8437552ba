/* Stand-in for Google sign-in of Play services (not on the class path), with the members the login activities call as written: the settings a client is built with. */
package com.google.android.gms.common.api;

import android.os.Looper;

import com.google.android.gms.common.zab;

public class GoogleApi {
    public static final class Settings {
        public Settings(zab mapper, Looper looper) {
        }
    }
}
