/* Stand-in for a Play services parcelable (not on the class path). */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zaaa extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zaaa> CREATOR = new Parcelable.Creator<zaaa>() {
        @Override
        public zaaa createFromParcel(Parcel source) {
            // Reads nothing from source; Play services' creator parses the parcel.
            return new zaaa();
        }

        @Override
        public zaaa[] newArray(int size) {
            return new zaaa[size];
        }
    };
}
