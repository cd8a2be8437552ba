/* Stand-in for a Play services class (not on the class path): the constructor merged code calls, as a Parcelable whose CREATOR is that code's. */
package com.google.android.gms.measurement.internal;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.draft.MultiParcelCreator;
import java.util.ArrayList;

public class zzr extends AbstractSafeParcelable {
    public zzr(String f0, String f1, String f2, String f3, long f4, long f5, String f6, boolean f7, boolean f8, long f9, String f10, long f11, int f12, boolean f13, boolean f14, Boolean f15, long f16, ArrayList f17, String f18, String f19, String f20, boolean f21, long f22, int f23, String f24, int f25, long f26, String f27, String f28, long f29, int f30, long f31) {
    }

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(16);
}
