/*
 * Holds one form token read from the JSON field "form_token" and passes it between Android
 * components as a Parcelable. Equality, hashing and text output all depend on that token alone.
 */
package app.mind.response

import android.os.Parcel
import android.os.Parcelable

class AssessmentResponse(@com.google.gson.annotations.SerializedName("form_token") val formToken: String) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // from Any
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AssessmentResponse) return false

        // The token is the only field, so two responses with the same token are equal even when
        // they are different objects.
        if (formToken != other.formToken) return false

        return true
    }

    // from Any
    override fun hashCode(): Int {
        return formToken.hashCode()
    }

    // from Any
    override fun toString(): String {
        return "AssessmentResponse(formToken=${formToken})"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes exactly one string, which createFromParcel reads back.
        dest.writeString(formToken)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssessmentResponse> = AssessmentResponseCreator()
    }

    class AssessmentResponseCreator : Parcelable.Creator<AssessmentResponse> {
        override fun newArray(size: Int): Array<AssessmentResponse?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): AssessmentResponse {
            // The !! throws NullPointerException if the parcel holds a null string in this slot.
            return AssessmentResponse(parcel.readString()!!)
        }
    }
}
