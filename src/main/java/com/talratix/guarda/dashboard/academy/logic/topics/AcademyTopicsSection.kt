/*
 * Holds a section name and an optional single topic, and flattens both into a Parcel by hand. A
 * presence flag written before the topic tells the creator whether any topic fields follow.
 */
package com.talratix.guarda.dashboard.academy.logic.topics

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AcademyTopicsSection(val sectionName: String, val topicsItems: AcademyTopic? = null): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcademyTopicsSection> = AcademyTopicsSectionCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(sectionName)
            // Writes a 0 or 1 marker so the reader knows whether the topic's fields follow. For
            // example, a section with no topic is stored as just the name followed by 0.
            if (topicsItems == null) {
                writeInt(0)
            }
            else {
                writeInt(1)
                // The topic's fields are written inline with no length prefix. They must therefore
                // be read right after the flag, in AcademyTopic's own order.
                topicsItems.writeToParcel(this, flags)
            }
        }
    }

    class AcademyTopicsSectionCreator : Parcelable.Creator<AcademyTopicsSection> {
        override fun createFromParcel(source: Parcel): AcademyTopicsSection {
            val name = source.readString()
            val hasTopic = source.readInt()
            // Any nonzero flag is taken as present. The nested creator then reads the id, title
            // and icon URL from the current parcel position.
            val topic = if (hasTopic == 0) null else AcademyTopic.CREATOR.createFromParcel(source)
            return AcademyTopicsSection(name!!, topic)
        }

        override fun newArray(size: Int): Array<AcademyTopicsSection?> {
            return arrayOfNulls(size)
        }
    }
}
