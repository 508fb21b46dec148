/*
 * Carries the feedback payload: rating, reasons, an optional challenging range and free text, plus
 * the session identifiers. Gson serialises it with the snake_case keys from the annotations.
 * Parcelable is implemented by hand, so writeToParcel and createFromParcel must keep the same
 * field order.
 */
package feedback2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

internal data class FeedbackPayloadRequestBody(
    @SerializedName("version")
    val version: Int,
    @SerializedName("challenging_range")
    val challengingRange: Int?,
    @SerializedName("rate")
    val rate: Int,
    @SerializedName("reasons")
    val reasons: List<String>,
    @SerializedName("other")
    val other: String?,
    @SerializedName("session_key")
    val sessionKey: String,
    @SerializedName("session_result_id")
    val sessionResultId: String,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(version)
            // A nullable Int is written as a presence flag followed by the value. For example, 3
            // becomes 1, 3, and null becomes just 0, which createFromParcel reads back the same
            // way.
            challengingRange?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeInt(rate)
            writeStringList(reasons)
            writeString(other)
            writeString(sessionKey)
            writeString(sessionResultId)
        }
    }

    companion object CREATOR : Parcelable.Creator<FeedbackPayloadRequestBody> {
        override fun createFromParcel(parcel: Parcel): FeedbackPayloadRequestBody {
            // Arguments are read in exactly the order writeToParcel wrote them, so reordering
            // either side shifts every later field.
            return FeedbackPayloadRequestBody(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<FeedbackPayloadRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
