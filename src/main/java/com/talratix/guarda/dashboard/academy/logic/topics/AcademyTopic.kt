/*
 * Holds a topic's id, title and icon URL and flattens them into a Parcel by hand. The creator
 * reads the fields back in the same order the write step stores them.
 */
package com.talratix.guarda.dashboard.academy.logic.topics

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AcademyTopic(val id: Int, val title: String, val iconUrl: String): Parcelable {

    companion object  {
        @JvmField
        val CREATOR: Parcelable.Creator<AcademyTopic> = AcademyTopicCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order int, string, string must match createFromParcel exactly, because a Parcel is read
     * sequentially with no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(id)
            writeString(title)
            writeString(iconUrl)
        }
    }

    class AcademyTopicCreator : Parcelable.Creator<AcademyTopic> {
        override fun createFromParcel(source: Parcel): AcademyTopic {
            // The !! throws if a null string was read. Values written from this class's non-null
            // properties never come back null.
            return AcademyTopic(source.readInt(), source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<AcademyTopic?> {
            return arrayOfNulls(size)
        }
    }
}
