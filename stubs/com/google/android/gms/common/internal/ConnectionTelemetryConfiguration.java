/* Stand-in for a Play services class (not on the class path): the constructor merged code calls, as a Parcelable whose CREATOR is that code's. */
package com.google.android.gms.common.internal;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.draft.MultiParcelCreator;

public class ConnectionTelemetryConfiguration extends AbstractSafeParcelable {
    /**
     * Keeps no field, so its parcel form is empty.
     */
    public ConnectionTelemetryConfiguration(RootTelemetryConfiguration f0, boolean f1, boolean f2, int[] f3, int f4, int[] f5) {
    }

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(1);
}
