/*
 * Wraps a feedback payload with the patient id and feedback type to form the top-level body for
 * the feedback endpoint. Its parcel layout is patient id, then type, then the payload's own
 * fields.
 */
package feedback2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

internal data class FeedbackRequestBody(
    @SerializedName("patient_id")
    val patientId: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("payload")
    val payload: FeedbackPayloadRequestBody,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(patientId)
        dest.writeString(type)
        // The payload is written inline with no Parcelable header. For that reason
        // createFromParcel calls the payload creator directly at the same position.
        payload.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<FeedbackRequestBody> {
        override fun createFromParcel(parcel: Parcel): FeedbackRequestBody {
            return FeedbackRequestBody(
                parcel.readInt(),
                parcel.readString()!!,
                FeedbackPayloadRequestBody.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<FeedbackRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
