/*
 * Holds per-character timing for spoken text, filled from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel writes the characters, then the start times, then the
 * end times. AudioTextAlignmentCreator.createFromParcel reads them back in that same order, so a
 * new field must go at the same position in both methods.
 */
package ai

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AudioTextAlignment(
    @SerializedName("characters")
    val characters: List<String>?,
    @SerializedName("character_start_times_seconds")
    val characterStartTimesSeconds: List<Float>?,
    @SerializedName("character_end_times_seconds")
    val characterEndTimesSeconds: List<Float>?
) : Parcelable {

    /**
     * Compares the three lists by content, the same fields a data class would compare, so two
     * instances parsed from identical JSON are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as AudioTextAlignment

        if (characters != other.characters) return false
        if (characterStartTimesSeconds != other.characterStartTimesSeconds) return false
        if (characterEndTimesSeconds != other.characterEndTimesSeconds) return false

        return true
    }

    override fun hashCode(): Int {
        // A null characters list hashes to 0 through Kotlin's nullable hashCode, which matches the
        // explicit 0 used for the two timing lists, so equal objects give equal hashes.
        var result = characters.hashCode()
        result = 31 * result + (characterStartTimesSeconds?.hashCode() ?: 0)
        result = 31 * result + (characterEndTimesSeconds?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // writeStringList handles a null list itself, and createStringArrayList reads that
            // back as null, so no marker int is written here.
            writeStringList(characters)
            // A present list is written as the marker 1, its size and then its values; a null list as 0
            characterStartTimesSeconds?.let {
                with(it.iterator()) {
                    writeInt(1)
                    writeInt(it.size)
                    while (hasNext()) {
                        writeFloat(next())
                    }
                }
            } ?: run {
                writeInt(0)
            }
            characterEndTimesSeconds?.let {
                with(it.iterator()) {
                    writeInt(1)
                    writeInt(it.size)
                    while (hasNext()) {
                        writeFloat(next())
                    }
                }
            } ?: run {
                writeInt(0)
            }
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is the name Android's Parcel looks for
         * when it recreates this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AudioTextAlignment> = AudioTextAlignmentCreator()
    }

    class AudioTextAlignmentCreator: Parcelable.Creator<AudioTextAlignment> {
        override fun newArray(size: Int): Array<AudioTextAlignment?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): AudioTextAlignment {
            return with(parcel) {
                val characters = createStringArrayList()
                // Mirrors writeToParcel. For example, the ints 1 and 2 followed by the floats 0.0
                // and 0.12 give the list [0.0, 0.12], while a leading 0 gives null and reads
                // nothing more.
                val startTimes = if (readInt() != 0) {
                    val times = mutableListOf<Float>()
                    repeat(readInt()) {
                        times.add(readFloat())
                    }
                    times
                } else null
                // Must come after the start times are fully read, because the end-time marker sits
                // directly after the last start-time float.
                val endTime = if (readInt() != 0) {
                    val times = mutableListOf<Float>()
                    repeat(readInt()) {
                        times.add(readFloat())
                    }
                    times
                } else null
                AudioTextAlignment(
                    characters,
                    startTimes,
                    endTime
                )
            }
        }
    }
}
