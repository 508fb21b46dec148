/*
 * Carries the onboarding status together with optional assessment questions and routines, and
 * moves them through an Android Parcel. The write method and the creator must keep one field
 * order: status first, then the assessment list, then the routines list, each list replaced by a
 * single zero marker when null. Nested QuestionResponse and RoutineItem records are written and
 * read by their own parcel code, so any change to their layout shifts every field read after them.
 */
package app.onboarding

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelListWriter
import app.routines.RoutineItem
import com.talratix.guarda.dawn.onboarding.logic.onboarding.OnboardingStatus
import com.google.gson.annotations.SerializedName

data class OnboardingStatusResponse(
    @field:SerializedName("status")
    val status: OnboardingStatus,
    @field:SerializedName("assessment")
    val assessment: List<QuestionResponse>?,
    @field:SerializedName("routines")
    val routines: List<RoutineItem>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    class OnboardingStatusResponseCreator : android.os.Parcelable.Creator<OnboardingStatusResponse> {
        override fun createFromParcel(parcel: Parcel): OnboardingStatusResponse {
            // Status is read first because writeToParcel writes it first; reading in any other
            // order misaligns every later field.
            val status = OnboardingStatus.CREATOR.createFromParcel(parcel)
            // A zero marker means the list was null; otherwise a count follows, then that many
            // items, e.g. marker 1, count 2, then two question records. A count of zero gives an
            // empty list rather than null.
            val assessment = if (parcel.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                val questions = ArrayList<QuestionResponse>(count)
                var index = 0
                while (index != count) {
                    questions.add(QuestionResponse.CREATOR.createFromParcel(parcel))
                    index++
                }
                questions
            }
            val routines = if (parcel.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                val routineItems = ArrayList<RoutineItem>(count)
                var index = 0
                while (index != count) {
                    routineItems.add(RoutineItem.CREATOR.createFromParcel(parcel))
                    index++
                }
                routineItems
            }
            return OnboardingStatusResponse(status, assessment, routines)
        }

        override fun newArray(size: Int): Array<OnboardingStatusResponse?> {
            return arrayOfNulls<OnboardingStatusResponse>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        this.status.writeToParcel(dest, flags)
        val assessment = this.assessment
        // A null list is written as a single zero, which matches the zero check in
        // createFromParcel.
        if (assessment == null) {
            dest.writeInt(0)
        } else {
            val questionIterator: Iterator<*> = ParcelListWriter.writeListAndIterator(dest, 1, assessment)

            while (questionIterator.hasNext()) {
                (questionIterator.next() as QuestionResponse).writeToParcel(dest, flags)
            }
        }
        val routines = this.routines
        if (routines == null) {
            dest.writeInt(0)
        } else {
            val routineIterator: Iterator<*> = ParcelListWriter.writeListAndIterator(dest, 1, routines)

            while (routineIterator.hasNext()) {
                (routineIterator.next() as RoutineItem).writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<OnboardingStatusResponse> = OnboardingStatusResponseCreator()

    }
}
