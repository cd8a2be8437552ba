/* Stand-in for a Play services class (not on the class path): the constructor merged code calls, as a Parcelable whose CREATOR is that code's. */
package com.google.android.gms.common;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.draft.MultiParcelCreator;

public class Feature extends AbstractSafeParcelable {
    /**
     * Keeps no field, so nothing is written when parcelled.
     */
    public Feature(String f0, int f1, long f2, boolean f3) {
    }

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(4);
}
