/*
 * Wraps an optional list of tab entries and parcels it as a presence int, then the count, then
 * each tab through its own writeToParcel. The creator reads that same sequence back and passes
 * each element to the tab creator.
 */
package app.chat.highlight

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChatHighlightResponse(
    @SerializedName("active_tabs") val activeTabs: List<ActiveTabResponse>?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val tabs = activeTabs
        if (tabs == null) {
            dest.writeInt(0)
            return
        }
        // Presence flag, then the element count, then each element
        dest.writeInt(1)
        dest.writeInt(tabs.size)
        for (tab in tabs) {
            tab.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChatHighlightResponse> {
        override fun createFromParcel(parcel: Parcel): ChatHighlightResponse {
            val list: ArrayList<ActiveTabResponse>?
            if (parcel.readInt() == 0) {
                // A null list writes only 0 and comes back as null, not as an empty list; two tabs
                // write 1, 2 and then both tabs.
                list = null
            } else {
                val count = parcel.readInt()
                list = ArrayList(count)
                repeat(count) {
                    list.add(ActiveTabResponse.CREATOR.createFromParcel(parcel))
                }
            }
            return ChatHighlightResponse(list)
        }

        override fun newArray(size: Int): Array<ChatHighlightResponse?> = arrayOfNulls(size)
    }
}
