/* Stand-in for a Play services class (not on the class path): the constructor merged code calls, as a Parcelable whose CREATOR is that code's. */
package com.google.android.gms.signin.internal;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.draft.MultiParcelCreator;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zaaa;

public class zak extends AbstractSafeParcelable {
    public zak(int f0, ConnectionResult f1, zaaa f2) {
    }

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(19);
}
