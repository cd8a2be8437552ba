/* Stand-in for a Play services class (not on the class path): the constructor merged code calls, as a Parcelable whose CREATOR is that code's. */
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.draft.MultiParcelCreator;

public class ConnectionResult extends AbstractSafeParcelable {
    /**
     * Keeps no field, unlike the real class, and writeToParcel writes nothing.
     */
    public ConnectionResult(int f0, int f1, PendingIntent f2, String f3, Integer f4) {
    }

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(3);
}
