/* Stand-in for a Play services class (not on the class path): the constructor merged code calls, as a Parcelable whose CREATOR is that code's. */
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;
import app.draft.MultiParcelCreator;

public class zzpl implements Parcelable {
    public int zza;
    public String zzb;
    public long zzc;
    public Long zzd;
    public String zze;
    public String zzf;
    public Double zzg;

    public zzpl(int zza, String zzb, long zzc, Long zzd, Float zzfloat, String zze, String zzf, Double zzg) {
        this.zza = zza;
        this.zzb = zzb;
        this.zzc = zzc;
        this.zzd = zzd;
        this.zze = zze;
        this.zzf = zzf;
        this.zzg = zzg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MultiParcelCreator.writeUserAttribute(this, dest);
    }

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(15);
}
