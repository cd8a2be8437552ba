/*
 * Gives implementers default Parcelable members that report no flags and write no fields into the
 * parcel.
 */
package com.navercorp.nng.android.sdk.api.entity.community

import android.os.Parcel
import android.os.Parcelable

/**
 * An item of the write screen.
 */
interface Content : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}
