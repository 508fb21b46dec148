/*
 * Gson-mapped session result whose type, performance and exercise counts may be absent, parcelled
 * by hand. The parcel holds id, name and date, then the type as a parcelable. Each nullable number
 * follows as an int flag, 1 for present or 0 for absent, with the value written only when present.
 * createFromParcel reads the same sequence.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse as BaseResponse
import com.google.gson.annotations.SerializedName
import com.talratix.guarda.session.logic.sessiondetails.SessionTypeResponse

data class SessionPerformanceResponse(
    @SerializedName("id") val sessionId: String,
    @SerializedName("session_name") val sessionName: Int,
    @SerializedName("date") val date: String,
    @SerializedName("session_type") val type: SessionTypeResponse?,
    @SerializedName("performance") val performancePercentage: Float?,
    @SerializedName("total_exercises_executed") val executedExercises: Int?,
    @SerializedName("total_exercises_prescribed") val prescribedExercises: Int?,
) : BaseResponse(null), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
        parcel.writeInt(sessionName)
        parcel.writeString(date)
        parcel.writeParcelable(type, flags)
        // Example: a performance of 87.5 writes 1 then 87.5, while null writes only 0, so the
        // reader must read the flag before deciding whether a value follows.
        performancePercentage?.let {
            parcel.writeInt(1)//notNull true
            parcel.writeFloat(it)
        } ?: run {
            parcel.writeInt(0)//notNull false
        }
        executedExercises?.let {
            parcel.writeInt(1)//notNull true
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)//notNull false
        }
        prescribedExercises?.let {
            parcel.writeInt(1)//notNull true
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)//notNull false
        }
    }

    companion object CREATOR : Parcelable.Creator<SessionPerformanceResponse> {
        override fun createFromParcel(parcel: Parcel): SessionPerformanceResponse {
            return SessionPerformanceResponse(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readParcelable(SessionPerformanceResponse::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SessionPerformanceResponse?> {
            return arrayOfNulls(size)
        }
    }
}
