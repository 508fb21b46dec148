/*
 * Request body carrying the session moment, program identifiers, an optional current exercise and
 * session, a shadow-mode flag and a response mode. It is serialized to JSON through Gson names and
 * passed between Android components as a Parcelable. writeToParcel writes the three strings
 * directly. Each optional value follows a presence marker, and the nested objects serialize
 * themselves into the same parcel. The creator reads everything back in the same order.
 */
package app.session.model

import android.os.Parcel
import android.os.Parcelable
import com.talratix.guarda.loki.be.request.model.ResponseMode
import com.google.gson.annotations.SerializedName

data class LokiBeRequestBody(
    @SerializedName("message_type") val sessionMoment: String = "",
    @SerializedName("sword_vertical") val swordVertical: String = "",
    @SerializedName("program_uuid") val programUuid: String = "",
    @SerializedName("current_exercise") val currentExercise: CurrentExercise? = null,
    @SerializedName("shadow_mode_on") val isShadowModeOn: Boolean? = null,
    @SerializedName("current_session") val currentSession: CurrentSession? = null,
    @SerializedName("response_mode") val responseMode: ResponseMode? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LokiBeRequestBody> = LokiBeRequestBodyCreator()
    }

    class LokiBeRequestBodyCreator : Parcelable.Creator<LokiBeRequestBody> {
        override fun createFromParcel(parcel: Parcel) : LokiBeRequestBody {
            // These strings are non-null and default to empty, so writeToParcel never writes null
            // here. A parcel holding null in this slot makes the !! throw NullPointerException.
            val sessionMoment = parcel.readString()!!
            val swordVertical = parcel.readString()!!
            val programUuid = parcel.readString()!!

            // The nested creator reads its own fields from the same parcel position. Its layout
            // must therefore match CurrentExercise.writeToParcel, or every later read shifts.
            val currentExercise =
                if(parcel.readInt() == 0) null else CurrentExercise.CREATOR.createFromParcel(parcel)

            val isShadowModeOn =
                if (parcel.readInt() == 0) null else parcel.readInt() != 0

            val currentSession =
                if(parcel.readInt() == 0) null else CurrentSession.CREATOR.createFromParcel(parcel)

            val responseMode =
                if(parcel.readInt() == 0) null else ResponseMode.CREATOR.createFromParcel(parcel)

            return LokiBeRequestBody(
                sessionMoment = sessionMoment,
                swordVertical = swordVertical,
                programUuid = programUuid,
                currentExercise = currentExercise,
                isShadowModeOn = isShadowModeOn,
                currentSession = currentSession,
                responseMode = responseMode
            )
        }

        override fun newArray(size: Int): Array<LokiBeRequestBody?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a marker: 1 when present, 0 when null
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionMoment)
        dest.writeString(swordVertical)
        dest.writeString(programUuid)

        // Inside run, the nested object is the receiver, so writeToParcel calls CurrentExercise's
        // own method rather than this one. The block returns Unit, so the elvis branch fires only
        // when the value is null.
        currentExercise?.run {
            dest.writeInt(1)
            writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        isShadowModeOn?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)

        currentSession?.run {
            dest.writeInt(1)
            writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        // Written last to match the read order in createFromParcel.
        responseMode?.run {
            dest.writeInt(1)
            writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }
}
