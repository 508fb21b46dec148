/*
 * Holds a title and body read from JSON and parcels them as two strings, title first. CREATOR
 * reads them back in argument order, so the first string becomes the title. A null string fails
 * the non-null assertion.
 */
package app.session.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewLevelReachedMessage(
    @SerializedName("title") val title: String,
    @SerializedName("body") val body: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(body)
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NewLevelReachedMessage> =
            object : Parcelable.Creator<NewLevelReachedMessage> {

                override fun createFromParcel(source: Parcel): NewLevelReachedMessage {
                    return NewLevelReachedMessage(source.readString()!!, source.readString()!!)
                }

                override fun newArray(size: Int): Array<NewLevelReachedMessage?> {
                    return arrayOfNulls<NewLevelReachedMessage?>(size)
                }
            }
    }
}
