/* Stand-in for a Play services class (not on the class path): the constructor merged code calls, as a Parcelable whose CREATOR is that code's. */
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;
import app.draft.MultiParcelCreator;

public class zzbh implements Parcelable {
    public String zza;
    public zzbf zzb;
    public String zzc;
    public long zzd;
    public long zze;

    public zzbh(String zza, zzbf zzb, String zzc, long zzd, long zze) {
        this.zza = zza;
        this.zzb = zzb;
        this.zzc = zzc;
        this.zzd = zzd;
        this.zze = zze;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MultiParcelCreator.writeEvent(this, dest, flags);
    }

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(10);
}
