/*
 * Holds the board picked for a post, with -1 as the default id, and writes it to a Parcel as id
 * then name; any reader must use that same order.
 */
package oblerex

import android.os.Parcel
import com.navercorp.nng.android.sdk.api.entity.community.Content

open class BoardContent(
    @JvmField var boardId: Int = -1,
    var boardName: String? = null
) : Content {

    companion object {
        @JvmField
        val CREATOR = BoardContentCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.boardId)
        parcel.writeString(this.boardName)
    }
}
