/* Stand-in for a Play services class (not on the class path): the constructor merged code calls, as a Parcelable whose CREATOR is that code's. */
package com.google.android.gms.measurement.internal;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.draft.MultiParcelCreator;
import java.util.ArrayList;

public class zzr extends AbstractSafeParcelable {
    public String f0;
    public String f1;
    public String f2;
    public String f3;
    public long f4;
    public long f5;
    public String f6;
    public boolean f7;
    public boolean f8;
    public long f9;
    public String f10;
    public long f11;
    public int f12;
    public boolean f13;
    public boolean f14;
    public Boolean f15;
    public long f16;
    public ArrayList f17;
    public String f18;
    public String f19;
    public String f20;
    public boolean f21;
    public long f22;
    public int f23;
    public String f24;
    public int f25;
    public long f26;
    public String f27;
    public String f28;
    public long f29;
    public int f30;
    public long f31;

    public zzr(String f0, String f1, String f2, String f3, long f4, long f5, String f6, boolean f7, boolean f8, long f9, String f10, long f11, int f12, boolean f13, boolean f14, Boolean f15, long f16, ArrayList f17, String f18, String f19, String f20, boolean f21, long f22, int f23, String f24, int f25, long f26, String f27, String f28, long f29, int f30, long f31) {
        this.f0 = f0;
        this.f1 = f1;
        this.f2 = f2;
        this.f3 = f3;
        this.f4 = f4;
        this.f5 = f5;
        this.f6 = f6;
        this.f7 = f7;
        this.f8 = f8;
        this.f9 = f9;
        this.f10 = f10;
        this.f11 = f11;
        this.f12 = f12;
        this.f13 = f13;
        this.f14 = f14;
        this.f15 = f15;
        this.f16 = f16;
        this.f17 = f17;
        this.f18 = f18;
        this.f19 = f19;
        this.f20 = f20;
        this.f21 = f21;
        this.f22 = f22;
        this.f23 = f23;
        this.f24 = f24;
        this.f25 = f25;
        this.f26 = f26;
        this.f27 = f27;
        this.f28 = f28;
        this.f29 = f29;
        this.f30 = f30;
        this.f31 = f31;
    }

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(16);
}
