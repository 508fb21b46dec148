/*
 * Holds one survey answer choice as a key and display text, parceled as two strings.
 */
package app.academy

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AcademySurveyAnswersResponse(
        @SerializedName("key")
        val key: String,
        @SerializedName("text")
        val text: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcademySurveyAnswersResponse> = object : Parcelable.Creator<AcademySurveyAnswersResponse> {
            override fun createFromParcel(source: Parcel): AcademySurveyAnswersResponse {
                // Kotlin evaluates arguments left to right, so the first readString fills key and
                // the second fills text, matching the write order; a null string in either slot
                // throws.
                return AcademySurveyAnswersResponse(source.readString()!!, source.readString()!!)
            }

            override fun newArray(size: Int): Array<AcademySurveyAnswersResponse?> = arrayOfNulls(size)
        }
    }
}
