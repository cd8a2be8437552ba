/* Stand-in for a Play services class (not on the class path): the constructor merged code calls, as a Parcelable whose CREATOR is that code's. */
package com.google.android.gms.common;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.draft.MultiParcelCreator;

public class Feature extends AbstractSafeParcelable {
    public String f0;
    public int f1;
    public long f2;
    public boolean f3;

    public Feature(String f0, int f1, long f2, boolean f3) {
        this.f0 = f0;
        this.f1 = f1;
        this.f2 = f2;
        this.f3 = f3;
    }

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(4);
}
