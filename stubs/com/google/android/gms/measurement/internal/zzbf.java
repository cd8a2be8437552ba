/* Stand-in for a Play services class (not on the class path): the constructor merged code calls, as a Parcelable whose CREATOR is that code's. */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.draft.MultiParcelCreator;

public class zzbf extends AbstractSafeParcelable {
    public zzbf(Bundle f0) {
    }

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(9);
}
