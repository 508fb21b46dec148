/*
 * Wraps the session returned by the exercises endpoint, inherits ErrorResponse, and parcels itself
 * by delegating to WorkoutSession.
 */
package app.workout

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

data class WorkoutExercisesResponse(
    @SerializedName("session")
    val session: WorkoutSession
) : ErrorResponse(), Parcelable {
    /**
     * Only the session goes into the parcel, so createFromParcel reads exactly one WorkoutSession
     * back and no inherited ErrorResponse state is carried.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        session.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkoutExercisesResponse> {
        override fun createFromParcel(parcel: Parcel): WorkoutExercisesResponse {
            return WorkoutExercisesResponse(WorkoutSession.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<WorkoutExercisesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
