/* Stand-in for a Play services class (not on the class path): the constructor merged code calls, as a Parcelable whose CREATOR is that code's. */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import app.draft.MultiParcelCreator;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

public class GetServiceRequest implements Parcelable {
    public static final com.google.android.gms.common.api.Scope[] zza = new com.google.android.gms.common.api.Scope[0];
    public static final Feature[] zzb = new Feature[0];
    public int zzc_2;
    public int zzd;
    public int zze;
    public String zzf;
    public IBinder zzg;
    public Scope[] zzh;
    public Bundle zzi;
    public Account zzj;
    public Feature[] zzk;
    public Feature[] zzl;
    public boolean zzm;
    public int zzn;
    public boolean zzo;
    public String zzp;

    public GetServiceRequest(int zzc_2, int zzd, int zze, String zzf, IBinder zzg, Scope[] zzh, Bundle zzi, Account zzj, Feature[] zzk, Feature[] zzl, boolean zzm, int zzn, boolean zzo, String zzp) {
        this.zzc_2 = zzc_2;
        this.zzd = zzd;
        this.zze = zze;
        this.zzf = zzf;
        this.zzg = zzg;
        // Arrays are stored as given, even null, where the real constructor puts the empty zza and
        // zzb in place of null scopes and features.
        this.zzh = zzh;
        this.zzi = zzi;
        this.zzj = zzj;
        this.zzk = zzk;
        this.zzl = zzl;
        this.zzm = zzm;
        this.zzn = zzn;
        this.zzo = zzo;
        this.zzp = zzp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MultiParcelCreator.writeGetServiceRequest(this, dest, flags);
    }

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(2);
}
