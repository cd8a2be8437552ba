/* Stand-in for a Play services parcelable (not on the class path). */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class RootTelemetryConfiguration extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RootTelemetryConfiguration> CREATOR = new Parcelable.Creator<RootTelemetryConfiguration>() {
        @Override
        public RootTelemetryConfiguration createFromParcel(Parcel source) {
            // Reads nothing from the parcel, where the real CREATOR reads its fields.
            return new RootTelemetryConfiguration();
        }

        @Override
        public RootTelemetryConfiguration[] newArray(int size) {
            return new RootTelemetryConfiguration[size];
        }
    };
}
