/* Stand-in for a Firebase messaging class (not on the class path): the constructor merged code calls, as a Parcelable whose CREATOR is that code's. */
package com.google.firebase.messaging;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.draft.MultiParcelCreator;

public class RemoteMessage extends AbstractSafeParcelable {
    /**
     * Drops the bundle, which Firebase's RemoteMessage keeps.
     */
    public RemoteMessage(Bundle f0) {
    }

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(20);
}
