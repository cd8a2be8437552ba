/* Stand-in for a Play services parcelable (not on the class path). */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class RootTelemetryConfiguration implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<RootTelemetryConfiguration> CREATOR = new Parcelable.Creator<RootTelemetryConfiguration>() {
        @Override
        public RootTelemetryConfiguration createFromParcel(Parcel source) {
            return new RootTelemetryConfiguration();
        }

        @Override
        public RootTelemetryConfiguration[] newArray(int size) {
            return new RootTelemetryConfiguration[size];
        }
    };
}
