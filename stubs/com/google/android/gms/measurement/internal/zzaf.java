/* Stand-in for a Play services class (not on the class path): the constructor merged code calls, as a Parcelable whose CREATOR is that code's. */
package com.google.android.gms.measurement.internal;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.draft.MultiParcelCreator;

public class zzaf extends AbstractSafeParcelable {
    public long f0;
    public long f1;
    public int f2;

    public zzaf(long f0, long f1, int f2) {
        this.f0 = f0;
        this.f1 = f1;
        this.f2 = f2;
    }

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(6);
}
