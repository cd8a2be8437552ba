/* Stand-in for a Play services class (not on the class path): the constructor merged code calls, as a Parcelable whose CREATOR is that code's. */
package com.google.android.gms.measurement.internal;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.draft.MultiParcelCreator;

public class zzah extends AbstractSafeParcelable {
    public zzah(String f0, String f1, zzpl f2, long f3, boolean f4, String f5, zzbh f6, long f7, zzbh f8, long f9, zzbh f10) {
    }

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(7);
}
