/* Stand-in for a Play services class (not on the class path): the constructor merged code calls, as a Parcelable whose CREATOR is that code's. */
package com.google.android.gms.measurement.internal;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.draft.MultiParcelCreator;

public class zzah extends AbstractSafeParcelable {
    public String f0;
    public String f1;
    public zzpl f2;
    public long f3;
    public boolean f4;
    public String f5;
    public zzbh f6;
    public long f7;
    public zzbh f8;
    public long f9;
    public zzbh f10;

    public zzah(String f0, String f1, zzpl f2, long f3, boolean f4, String f5, zzbh f6, long f7, zzbh f8, long f9, zzbh f10) {
        this.f0 = f0;
        this.f1 = f1;
        this.f2 = f2;
        this.f3 = f3;
        this.f4 = f4;
        this.f5 = f5;
        this.f6 = f6;
        this.f7 = f7;
        this.f8 = f8;
        this.f9 = f9;
        this.f10 = f10;
    }

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(7);
}
