/* Stand-in for a Play services class (not on the class path): the constructor merged code calls, as a Parcelable whose CREATOR is that code's. */
package com.google.android.gms.signin.internal;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.draft.MultiParcelCreator;
import java.util.ArrayList;

public class zag extends AbstractSafeParcelable {
    public zag(String f0, ArrayList f1) {
    }

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(18);
}
