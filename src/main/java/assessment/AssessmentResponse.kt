/*
 * Carries the plan list returned for a submitted assessment, read from the "plan" JSON field. It
 * is parcelled the same way as the request body: a count, then each PlanResponse in order, rebuilt
 * by PlanResponse.CREATOR.
 */
package assessment

import support.ParcelUtils

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class AssessmentResponse(
    @SerializedName("plan")
    val plan: List<PlanResponse>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssessmentResponse) return false
        // List equality compares element by element, so two responses are equal only when their
        // plans match pairwise in the same order.
        if (plan != other.plan) return false
        return true
    }

    override fun hashCode(): Int {
        return plan.hashCode()
    }

    override fun toString(): String {
        return "AssessmentResponse(plan=$plan)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        for (item in ParcelUtils.iterateForParcel<PlanResponse>(plan, dest)) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssessmentResponse> = object : Parcelable.Creator<AssessmentResponse> {
            override fun createFromParcel(parcel: Parcel): AssessmentResponse {
                val _size = parcel.readInt()
                val _output = ArrayList<PlanResponse>(_size)
                var _i = 0
                // The loop stops only when _i reaches _size exactly, so the count read above
                // decides how many PlanResponse entries are taken from the parcel.
                while (_i != _size) {
                    _output.add(PlanResponse.CREATOR.createFromParcel(parcel))
                    _i++
                }
                return AssessmentResponse(_output)
            }

            override fun newArray(size: Int): Array<AssessmentResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
