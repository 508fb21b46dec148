/*
 * Holds the demographics step's properties, which Gson reads from the "step_questions" key, and
 * lets them travel in an Android Parcel. writeToParcel writes a presence int and then, if there is
 * a nested response, its own fields. The Parcel constructor reads that same int first, so the two
 * must keep the same order.
 */
package enrollment.demographics

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentDemographicsPropertiesResponse(
    @SerializedName("step_questions") val stepQuestions: StepQuestionsResponse? = null
) : Parcelable {
    // A leading int flags whether the nested response is present.
    constructor(parcel: Parcel) : this(
        stepQuestions = if (parcel.readInt() == 0) null else StepQuestionsResponse.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing 0 and returning early stores a null as one int, which the constructor turns back
        // into null.
        if (stepQuestions == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        // The nested response must read back exactly what it writes here, because the constructor
        // hands it the same parcel.
        stepQuestions.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<EnrollmentDemographicsPropertiesResponse> {
        override fun createFromParcel(parcel: Parcel): EnrollmentDemographicsPropertiesResponse {
            return EnrollmentDemographicsPropertiesResponse(parcel)
        }

        override fun newArray(size: Int): Array<EnrollmentDemographicsPropertiesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
