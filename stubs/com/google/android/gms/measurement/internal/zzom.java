/* Stand-in for a Play services class (not on the class path): the constructor merged code calls, as a Parcelable whose CREATOR is that code's. */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.draft.MultiParcelCreator;

public class zzom extends AbstractSafeParcelable {
    public long f0;
    public byte[] f1;
    public String f2;
    public Bundle f3;
    public int f4;
    public long f5;
    public String f6;

    public zzom(long f0, byte[] f1, String f2, Bundle f3, int f4, long f5, String f6) {
        this.f0 = f0;
        this.f1 = f1;
        this.f2 = f2;
        this.f3 = f3;
        this.f4 = f4;
        this.f5 = f5;
        this.f6 = f6;
    }

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(12);
}
