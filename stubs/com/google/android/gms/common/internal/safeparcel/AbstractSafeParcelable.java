/* Stand-in for the base of Play services' parcelable classes (not on the class path): the stand-ins built on it write nothing. */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing; the real base leaves writeToParcel to each subclass.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
