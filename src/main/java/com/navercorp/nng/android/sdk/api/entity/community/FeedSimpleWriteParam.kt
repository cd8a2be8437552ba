/*
 * A mutable request body: it is created empty with the no-argument constructor, filled in field by
 * field, and passed between components as a Parcelable.
 */
package com.navercorp.nng.android.sdk.api.entity.community

import android.os.Parcel
import android.os.Parcelable

/**
 * The article to post: board, title, text and the uploaded photo.
 */
class FeedSimpleWriteParam() : Parcelable {
    var boardId: Int = 0
    var title: String? = null
    var text: String? = null
    var imageUrl: String? = null
    var imageWidth: Int = 0
    var imageHeight: Int = 0
    var imageSize: Long = 0

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or reordering a
     * field must change both places, or every later value is read from the wrong position.
     */
    constructor(parcel: Parcel) : this() {
        boardId = parcel.readInt()
        title = parcel.readString()
        text = parcel.readString()
        imageUrl = parcel.readString()
        imageWidth = parcel.readInt()
        imageHeight = parcel.readInt()
        imageSize = parcel.readLong()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(boardId)
        dest.writeString(title)
        dest.writeString(text)
        dest.writeString(imageUrl)
        dest.writeInt(imageWidth)
        dest.writeInt(imageHeight)
        dest.writeLong(imageSize)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedSimpleWriteParam> {
            // CREATOR is the static field Android looks up to rebuild the object; @JvmField
            // exposes it as a plain static field rather than through a getter.
            override fun createFromParcel(parcel: Parcel) = FeedSimpleWriteParam(parcel)
            override fun newArray(size: Int) = arrayOfNulls<FeedSimpleWriteParam>(size)
        }
    }
}
