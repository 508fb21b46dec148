/*
 * Wraps the list of assessment answers sent as the "assessment" JSON field, so the whole request
 * can cross Android component boundaries as a Parcelable. writeToParcel writes the answers through
 * ParcelUtils.iterateForParcel and each answer's own writeToParcel. createFromParcel rebuilds them
 * with AssessmentAnswer.CREATOR.
 */
package assessment

import support.ParcelUtils

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class AssessmentRequestBody(
    @SerializedName("assessment")
    private val assessment: List<AssessmentAnswer>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssessmentRequestBody) return false
        if (assessment != other.assessment) return false
        return true
    }

    override fun hashCode(): Int {
        return assessment.hashCode()
    }

    override fun toString(): String {
        return "AssessmentRequestBody(assessment=$assessment)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        for (item in ParcelUtils.iterateForParcel<AssessmentAnswer>(assessment, dest)) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssessmentRequestBody> = object : Parcelable.Creator<AssessmentRequestBody> {
            override fun createFromParcel(parcel: Parcel): AssessmentRequestBody {
                // The parcel must start with an int count followed by that many answers. A count
                // of zero gives an empty list, and a negative count makes the ArrayList
                // constructor throw before any answer is read.
                val _size = parcel.readInt()
                val _output = ArrayList<AssessmentAnswer>(_size)
                var _i = 0
                while (_i != _size) {
                    _output.add(AssessmentAnswer.CREATOR.createFromParcel(parcel))
                    _i++
                }
                return AssessmentRequestBody(_output)
            }

            override fun newArray(size: Int): Array<AssessmentRequestBody?> {
                return arrayOfNulls(size)
            }
        }
    }
}
