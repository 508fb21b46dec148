/*
 * Holds the details of one activity as a Parcelable so it can be passed between Android
 * components. The secondary constructor reads values in exactly the order writeToParcel writes
 * them. Each nullable nested object or collection is preceded by an int flag, 0 for null and 1 for
 * present, and collections also carry their size. The CREATOR companion is how Android rebuilds an
 * instance from a parcel. Any added, removed or reordered field must change both sides together,
 * or every later read is misaligned.
 */
package app.activity3

import android.os.Parcel
import android.os.Parcelable

data class ActivityDetails(
    val activityUuid: String,
    val prescriptionUuid: String,
    val activityInternalName: String,
    val preview: Preview?,
    val sessionVideo: SessionVideo?,
    val showMoodPulse: ShowMoodPulse? = null,
    val scale: Map<String, String>? = null,
    val trackingData: TrackingData?,
    val intensityKey: String? = null,
    val background: String? = null,
    val audioOptions: List<AudioOption.WithAudio>? = null,
    val selectedAudioOption: AudioOption.WithAudio? = null,
) : Parcelable {

    /**
     * The three required strings use !!, so a null in their slots throws instead of building a
     * half-empty object. A nullable nested value is built only when its flag int is non-zero. That
     * value's own creator must then consume exactly what its writeToParcel produced.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) Preview.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) SessionVideo.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) ShowMoodPulse.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) mutableMapOf<String, String>().let { map ->
            repeat(parcel.readInt()) {
                // Each entry is read key first, then value, matching the write loop. A null string
                // in either slot throws.
                map[parcel.readString()!!] = parcel.readString()!!
            }
            map
        } else null,
        if (parcel.readInt() != 0) TrackingData.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) mutableListOf<AudioOption.WithAudio>().let { list ->
            repeat(parcel.readInt()) {
                // The count read just before this loop fixes how many options are decoded. A size
                // of 0 yields an empty list, not null.
                list.add(AudioOption.WithAudio.CREATOR.createFromParcel(parcel))
            }
            list
        } else null,
        if (parcel.readInt() != 0) AudioOption.WithAudio.CREATOR.createFromParcel(parcel) else null,
    )

    /**
     * The written layout is: three strings, then flagged preview, sessionVideo and showMoodPulse,
     * then the scale map, flagged trackingData, two plain strings, the audio list and the selected
     * option.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.also {
            it.writeString(activityUuid)
            it.writeString(prescriptionUuid)
            it.writeString(activityInternalName)

            if (preview == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                preview.writeToParcel(it, flags)
            }

            if (sessionVideo == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                sessionVideo.writeToParcel(it, flags)
            }

            if (showMoodPulse == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                showMoodPulse.writeToParcel(it, flags)
            }

            // For example, a scale of {"a" to "1"} writes 1, 1, "a", "1", while a null scale
            // writes only 0.
            if (scale == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(scale.size)
                scale.entries.forEach { entry ->
                    it.writeString(entry.key)
                    it.writeString(entry.value)
                }
            }

            if (trackingData == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                trackingData.writeToParcel(it, flags)
            }

            // No flag is written here because writeString stores null itself and readString
            // returns it.
            it.writeString(intensityKey)

            it.writeString(background)

            // An empty list writes 1 then 0, so it comes back as an empty list rather than null.
            if (audioOptions == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(audioOptions.size)
                for (option in audioOptions) {
                    option.writeToParcel(it, flags)
                }
            }

            if (selectedAudioOption == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                selectedAudioOption.writeToParcel(it, flags)
            }
        }
    }

    /**
     * Returns 0 because no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that parcel readers
     * look up.
     */
    companion object CREATOR : Parcelable.Creator<ActivityDetails> {
        override fun createFromParcel(parcel: Parcel): ActivityDetails {
            return ActivityDetails(parcel)
        }

        override fun newArray(size: Int): Array<ActivityDetails?> {
            return arrayOfNulls(size)
        }
    }
}
