/*
 * Rebuilds a BoardContent by reading an int and then a string, so the writing side must put them
 * into the parcel in that same order. newArray returns an array of nulls of the requested size.
 */
package oblerex

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads a BoardContent back: board id, then board name.
 */
class BoardContentCreator : Parcelable.Creator<BoardContent> {
    override fun createFromParcel(source: Parcel): BoardContent = BoardContent(source.readInt(), source.readString())

    override fun newArray(size: Int): Array<BoardContent?> = arrayOfNulls(size)
}
