/*
 * Carries an activity's identifiers plus optional duration, media, layout, tracking and audio
 * settings across Android Parcels. writeToParcel and CREATOR must keep exactly the same field
 * order. The nullable duration and audio list each get a 0/1 presence flag written before them.
 */
package academy.activity

import android.os.Parcel
import android.os.Parcelable
import app.activity3.AudioOption
import app.activity3.TrackingData
import app.support.ParcelListReader

data class MonaLisaActivityDetails(
    val uuid: String,
    val name: String,
    val accountUuid: String,
    val programUuid: String,
    val activityInternalName: String,
    val duration: Int?,
    val mediaAssetUrl: String?,
    val background: String?,
    val orientation: String?,
    val tracking: TrackingData?,
    val audioOptions: List<AudioOption.WithAudio>?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeString(name)
        dest.writeString(accountUuid)
        dest.writeString(programUuid)
        dest.writeString(activityInternalName)
        // A null duration writes a single 0; a duration of 45 writes 1 then 45. The reader checks
        // the flag first.
        if (duration == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(duration) }
        dest.writeString(mediaAssetUrl)
        dest.writeString(background)
        dest.writeString(orientation)
        // writeParcelable records a null tracking value by itself, so no extra flag is written
        // here.
        dest.writeParcelable(tracking, flags)
        if (audioOptions == null) { dest.writeInt(0) } else {
            // The list is written as flag 1, then its size, then each element. Two options give 1,
            // 2 and then two parcelables.
            dest.writeInt(1); dest.writeInt(audioOptions.size); val iter = audioOptions.iterator()
            while (iter.hasNext()) dest.writeParcelable(iter.next() as Parcelable, flags)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MonaLisaActivityDetails> {
            // The five leading strings are asserted non-null with !!, so a parcel holding null
            // there throws NullPointerException.
            override fun createFromParcel(parcel: Parcel): MonaLisaActivityDetails = MonaLisaActivityDetails(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readParcelable(MonaLisaActivityDetails::class.java.classLoader),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt(); val list = ArrayList<AudioOption.WithAudio>(size); var i = 0
                    // The loop depends on readInto returning the updated index and stops once that
                    // index equals size. A size of 0 skips the loop and yields an empty list.
                    while (i != size) { i = ParcelListReader.readInto(MonaLisaActivityDetails::class.java, parcel, list, i, 1) }
                    list
                },
            )
            override fun newArray(size: Int): Array<MonaLisaActivityDetails?> = arrayOfNulls(size)
        }
    }
}
