/* Stand-in for a Play services class (not on the class path): the constructor merged code calls, as a Parcelable whose CREATOR is that code's. */
package com.google.android.gms.common.internal;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.draft.MultiParcelCreator;

public class ConnectionTelemetryConfiguration extends AbstractSafeParcelable {
    public RootTelemetryConfiguration f0;
    public boolean f1;
    public boolean f2;
    public int[] f3;
    public int f4;
    public int[] f5;

    public ConnectionTelemetryConfiguration(RootTelemetryConfiguration f0, boolean f1, boolean f2, int[] f3, int f4, int[] f5) {
        this.f0 = f0;
        this.f1 = f1;
        this.f2 = f2;
        this.f3 = f3;
        this.f4 = f4;
        this.f5 = f5;
    }

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(1);
}
