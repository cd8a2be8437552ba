/* Stand-in for a Play services class (not on the class path): the constructor merged code calls, as a Parcelable whose CREATOR is that code's. */
package com.google.android.gms.common;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.draft.MultiParcelCreator;

public class zzr extends AbstractSafeParcelable {
    public zzr(int f0, int f1, long f2, String f3, boolean f4) {
    }

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(5);
}
