/*
 * Gson-mapped onboarding content split into pages shown before and after a workout, with either
 * list possibly null. Its hand-written parcelling delegates each page to WorkoutPageResponse.
 * writeToParcel and createFromParcel must handle beforeWorkout then afterWorkout in the same
 * layout, or every later read shifts.
 */
package app.onboarding8

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OnboardingResponse(
        @SerializedName("before_workout")
        val beforeWorkout: List<WorkoutPageResponse>?,
        @SerializedName("after_workout")
        val afterWorkout: List<WorkoutPageResponse>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Layout per list: a presence int, then the size, then each page. Two pages write 1, 2 and
        // both pages, null writes only 0, and an empty list writes 1, 0.
        if (beforeWorkout == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(beforeWorkout.size)
            val _hasNext = beforeWorkout.iterator()
            while (_hasNext.hasNext()) {
                val next = _hasNext.next()
                next.writeToParcel(dest, flags)
            }
        }
        if (afterWorkout == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(afterWorkout.size)
            val _hasNext = afterWorkout.iterator()
            while (_hasNext.hasNext()) {
                val next = _hasNext.next()
                next.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<OnboardingResponse> {
        override fun createFromParcel(parcel: Parcel): OnboardingResponse {
            // Mirrors the writer: a 0 flag yields null, otherwise the size sets how many pages the
            // nested CREATOR reads, so empty and null lists stay distinct.
            val beforeWorkout = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<WorkoutPageResponse>(size)
                repeat(size) { list.add(WorkoutPageResponse.CREATOR.createFromParcel(parcel)) }
                list
            }
            val afterWorkout = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<WorkoutPageResponse>(size)
                repeat(size) { list.add(WorkoutPageResponse.CREATOR.createFromParcel(parcel)) }
                list
            }
            return OnboardingResponse(beforeWorkout, afterWorkout)
        }

        override fun newArray(size: Int): Array<OnboardingResponse?> {
            return arrayOfNulls(size)
        }
    }
}
