/* Stand-in for Play services' Scope (not on the class path): an OAuth scope by its URI. */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class Scope implements Parcelable {
    private final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }

    public String getScopeUri() {
        return scopeUri;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Scope && Objects.equals(((Scope) other).scopeUri, scopeUri);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(scopeUri);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the bare URI string, not Play services' tagged safe-parcel layout, so it only
        // round-trips with this CREATOR.
        dest.writeString(scopeUri);
    }

    public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<Scope>() {
        @Override
        public Scope createFromParcel(Parcel source) {
            return new Scope(source.readString());
        }

        @Override
        public Scope[] newArray(int size) {
            return new Scope[size];
        }
    };
}
