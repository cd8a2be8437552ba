/* Stand-in for a Firebase messaging class (not on the class path): the constructor merged code calls, as a Parcelable whose CREATOR is that code's. */
package com.google.firebase.messaging;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import app.draft.MultiParcelCreator;

public class RemoteMessage implements Parcelable {
    public Bundle f0;

    public RemoteMessage(Bundle f0) {
        this.f0 = f0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(20);
}
