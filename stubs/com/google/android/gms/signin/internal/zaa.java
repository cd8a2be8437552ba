/* Stand-in for a Play services class (not on the class path): the constructor merged code calls, as a Parcelable whose CREATOR is that code's. */
package com.google.android.gms.signin.internal;

import android.content.Intent;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.draft.MultiParcelCreator;

public class zaa extends AbstractSafeParcelable {
    public zaa(int f0, int f1, Intent f2) {
    }

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(17);
}
