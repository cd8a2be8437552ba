/* Stand-in for Firebase's CustomThreadFactory (not on the class path): priority and strict-mode policy of its threads. */
package com.google.firebase.concurrent;

import android.os.StrictMode;

public class CustomThreadFactory {
    public int priority;
    public StrictMode.ThreadPolicy policy;
}
