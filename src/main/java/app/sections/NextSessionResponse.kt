/*
 * Groups the next pelvic, mindfulness and movement sessions, each optional, and parcels them as
 * three flagged slots in that order, where a missing session costs one int.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse
import com.google.gson.annotations.SerializedName

/**
 * Contains the info regarding the next session of each kind.
 *
 * @property pelvicSession The next pelvic session.
 * @property mindfulnessSession The next mindfulness session.
 * @property movementSession The next movement session.
 */
data class NextSessionResponse(
    @SerializedName("pelvic_session")
    val pelvicSession: PelvicSessionResponse? = null,
    @SerializedName("mindfulness_session")
    val mindfulnessSession: MindfulnessSessionResponse? = null,
    @SerializedName("movement_session")
    val movementSession: MovementSessionResponse? = null
) : OrderedErrorResponse(), Parcelable {

    /**
     * Each slot is 1 followed by the session's own layout, or 0 alone. The elvis branch runs only
     * for a null session, because the let block returns Unit, which is never null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        this.pelvicSession?.let { pelvicSession ->
            dest.writeInt(1)
            pelvicSession.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        this.mindfulnessSession?.let { mindfulnessSession ->
            dest.writeInt(1)
            mindfulnessSession.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        this.movementSession?.let { movementSession ->
            dest.writeInt(1)
            movementSession.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NextSessionResponse> =
            object : Parcelable.Creator<NextSessionResponse> {

                // Kotlin evaluates named arguments in the order they appear here, so each flag is
                // read right before its session. Reordering these arguments would break the match
                // with writeToParcel.
                override fun createFromParcel(parcel: Parcel): NextSessionResponse =
                    NextSessionResponse(
                        pelvicSession = if (parcel.readInt() != 0) PelvicSessionResponse.CREATOR.createFromParcel(parcel) else null,
                        mindfulnessSession = if (parcel.readInt() != 0) MindfulnessSessionResponse.CREATOR.createFromParcel(parcel) else null,
                        movementSession = if (parcel.readInt() != 0) MovementSessionResponse.CREATOR.createFromParcel(parcel) else null
                    )

                override fun newArray(size: Int): Array<NextSessionResponse?> = arrayOfNulls(size)
            }
    }
}
