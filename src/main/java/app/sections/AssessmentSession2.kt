/*
 * Holds one assessment session as read from JSON by Gson, with each serialized name mapping a
 * snake_case key onto a private field. It is Parcelable so it can travel between Android
 * components. writeToParcel and the nested creator must write and read the fields in the same
 * sequence, and the companion exposes that creator as the static CREATOR field. Equality and
 * hashing cover all six fields.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AssessmentSession2(
    @SerializedName("estimated_session_time")
    private val estimatedSessionTime: Int,
    @SerializedName("image")
    private val image: String,
    @SerializedName("is_performed")
    private val isPerformed: Boolean,
    @SerializedName("title")
    private val title: String,
    @SerializedName("session_type")
    private val sessionType: String,
    @SerializedName("session_id")
    private val sessionId: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two sessions are equal only when all six fields match; the first field that differs returns
     * false without checking the rest.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssessmentSession2) return false
        if (image != other.image) return false
        if (title != other.title) return false
        if (estimatedSessionTime != other.estimatedSessionTime) return false
        if (sessionId != other.sessionId) return false
        if (sessionType != other.sessionType) return false
        return isPerformed == other.isPerformed
    }

    /**
     * Folds the fields with the multiplier 31, so two equal objects always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + estimatedSessionTime
        result = 31 * result + sessionId
        result = 31 * result + sessionType.hashCode()
        result = 31 * result + isPerformed.hashCode()
        return result
    }

    override fun toString(): String {
        return "AssessmentSessionResponse(image=$image, title=$title, estimatedSessionTime=$estimatedSessionTime, sessionId=$sessionId, sessionType=$sessionType, isPerformed=$isPerformed)"
    }


    /**
     * The parcel layout is string, string, int, int, string, int, and createFromParcel reads in
     * exactly this order; reordering either side shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(title)
        dest.writeInt(estimatedSessionTime)
        dest.writeInt(sessionId)
        dest.writeString(sessionType)
        // The boolean is stored as an int, 1 for true and 0 for false, and any nonzero value reads
        // back as true.
        dest.writeInt(if (isPerformed) 1 else 0)
    }

    class AssessmentSessionCreator : Parcelable.Creator<AssessmentSession2> {
        override fun createFromParcel(source: Parcel): AssessmentSession2 {
            // Named arguments map values read in parcel order onto the constructor's different
            // parameter order; each !! throws if that string slot held null.
            return AssessmentSession2(
                image = source.readString()!!,
                title = source.readString()!!,
                estimatedSessionTime = source.readInt(),
                sessionId = source.readInt(),
                sessionType = source.readString()!!,
                isPerformed = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AssessmentSession2?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        /**
         * JvmField makes CREATOR a real static field on the Java class, where Android's Parcelable
         * lookup expects it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AssessmentSession2> = AssessmentSessionCreator()
    }


}
