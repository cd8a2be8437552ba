/*
 * A posting result that can travel in a parcel; its only content is the article id, written as a
 * single long.
 */
package com.navercorp.nng.android.sdk.api.entity.community

import android.os.Parcel
import android.os.Parcelable

/**
 * The id of the article just posted.
 */
class FeedWriteResponse(val feedId: Long) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(feedId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedWriteResponse> {
            // Reads back the single long that writeToParcel wrote, so both sides must stay in
            // step.
            override fun createFromParcel(parcel: Parcel) = FeedWriteResponse(parcel.readLong())
            override fun newArray(size: Int) = arrayOfNulls<FeedWriteResponse>(size)
        }
    }
}
