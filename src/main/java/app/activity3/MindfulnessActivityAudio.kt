/*
 * Lets a pair of nullable stream URLs, one DASH and one HLS, travel through an Android Parcel.
 */
package app.activity3

import android.os.Parcel
import android.os.Parcelable

/**
 * Immutable representation of a mindfulness activity audio.
 */
data class MindfulnessActivityAudio(
    val mediaAssetUrlDash: String? = null,
    val mediaAssetUrlHls: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Field order is the wire format: DASH goes first, then HLS, matching the positional reads in
     * createFromParcel. A null URL is written and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mediaAssetUrlDash)
        dest.writeString(mediaAssetUrlHls)
    }

    companion object CREATOR : Parcelable.Creator<MindfulnessActivityAudio> {
        override fun createFromParcel(source: Parcel): MindfulnessActivityAudio = MindfulnessActivityAudio(
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<MindfulnessActivityAudio?> = arrayOfNulls(size)
    }
}
