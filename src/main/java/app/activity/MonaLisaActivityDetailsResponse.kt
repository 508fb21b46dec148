/*
 * Holds activity details parsed from JSON by Gson and copies them through an Android Parcel.
 * writeToParcel and the creator's createFromParcel must handle the fields in exactly the same
 * order. Nullable strings rely on writeString's own null handling. The nullable Int and the
 * nullable list each get a leading 0/1 presence flag. Each audio option is written inline by
 * calling its own writeToParcel and read back through AudioOptionResponse.CREATOR, so no class
 * name goes into the parcel for them.
 */
package app.activity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talratix.guarda.mind.session.logic.details.TrackingDataResponse

data class MonaLisaActivityDetailsResponse(
    @SerializedName("name") val name: String,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("account_uuid") val accountUuid: String,
    @SerializedName("program_uuid") val programUuid: String,
    @SerializedName("activity_internal_name") val activityInternalName: String,
    @SerializedName("duration") val duration: Int?,
    @SerializedName("media_asset_url") val mediaAssetUrl: String?,
    @SerializedName("background") val background: String?,
    @SerializedName("orientation") val orientation: String?,
    @SerializedName("tracking") val tracking: TrackingDataResponse?,
    @SerializedName("audio_options") val audioOptions: List<AudioOptionResponse>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
        dest.writeString(this.uuid)
        dest.writeString(this.accountUuid)
        dest.writeString(this.programUuid)
        dest.writeString(this.activityInternalName)
        // The 0/1 flag marks a missing duration: 30 is written as 1, 30, while null is written as
        // a single 0.
        if (this.duration == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(this.duration)
        }
        dest.writeString(this.mediaAssetUrl)
        dest.writeString(this.background)
        dest.writeString(this.orientation)
        dest.writeParcelable(this.tracking, flags)
        if (this.audioOptions == null) {
            dest.writeInt(0)
        } else {
            // The list layout is a flag of 1, then the size, then each element in turn: two
            // options become 1, 2, option A's fields, option B's fields.
            val iterator: Iterator<*> = this.audioOptions!!.iterator()
            dest.writeInt(1)
            dest.writeInt(this.audioOptions!!.size)

            while (iterator.hasNext()) {
                val i = iterator.next() as AudioOptionResponse
                i.writeToParcel(dest, flags)
            }

        }


    }

    class MonaLisaActivityDetailsResponseCreator: Parcelable.Creator<MonaLisaActivityDetailsResponse> {

        override fun newArray(size: Int): Array<out MonaLisaActivityDetailsResponse?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): MonaLisaActivityDetailsResponse? {
            var duration: Int?
            val name = parcel.readString()!!
            val uuid = parcel.readString()!!
            val accountUuid = parcel.readString()!!
            val programUuid = parcel.readString()!!
            val activityInternalName = parcel.readString()!!

            val i1 = parcel.readInt()
            duration = if (i1 == 0)  null else parcel.readInt()
            val medialAssetUrl = parcel.readString()
            val background = parcel.readString()
            val orientation = parcel.readString()
            val tracking = parcel.readParcelable<TrackingDataResponse>(MonaLisaActivityDetailsResponse::class.java.classLoader)
            val audioOptions: ArrayList<AudioOptionResponse>?

            var i2 = parcel.readInt()
            // A flag of 0 means a null list, which is kept distinct from an empty list (flag 1,
            // size 0).
            if (i2 ==0) audioOptions = null else {
                val size = parcel.readInt()
                audioOptions = ArrayList(size)

                for(index in 0 until size) {
                    audioOptions.add(AudioOptionResponse.CREATOR.createFromParcel(parcel))
                }
            }
            return MonaLisaActivityDetailsResponse(name, uuid, accountUuid, programUuid, activityInternalName, duration, medialAssetUrl, background, orientation, tracking, audioOptions)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonaLisaActivityDetailsResponse> = MonaLisaActivityDetailsResponseCreator()
    }
}
