/*
 * Carries a next-steps title and its list of steps from a Gson response, and parcels them as the
 * title followed by a count-prefixed run of step records.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse
import com.google.gson.annotations.SerializedName

data class NextStepsResponse(

    @SerializedName("next_steps_title")
    val nextStepsTitle: String,
    @SerializedName("steps")
    val steps: List<StepResponse>,
) : OrderedErrorResponse(), Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NextStepsResponse> {

            override fun createFromParcel(parcel: Parcel): NextStepsResponse =
                NextStepsResponse(
                    nextStepsTitle = parcel.readString()!!,
                    // size-prefixed list of steps
                    steps = parcel.readInt().let { size ->
                        ArrayList<StepResponse>(size).apply {
                            repeat(size) {
                                // Each step is read with the StepResponse creator, in list order;
                                // the !! throws if that creator returns null.
                                add(StepResponse.CREATOR.createFromParcel(parcel)!!)
                            }
                        }
                    },
                )

            override fun newArray(size: Int): Array<NextStepsResponse?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(nextStepsTitle)
        // The count must come before the steps because createFromParcel reads it first to learn
        // how many StepResponse records follow; an empty list writes only 0.
        parcel.writeInt(steps.size)
        steps.forEach { it.writeToParcel(parcel, flags) }
    }
}
