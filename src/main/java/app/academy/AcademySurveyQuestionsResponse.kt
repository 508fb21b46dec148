/*
 * Holds one survey question with its key, text and answer choices. It is parceled as two strings,
 * then an answer count, then each answer's own parcel data.
 */
package app.academy

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AcademySurveyQuestionsResponse(
        @SerializedName("key")
        val key: String,
        @SerializedName("text")
        val text: String,
        @SerializedName("answers")
        val answers: List<AcademySurveyAnswersResponse>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(text)
        // The count lets the reader size the list and know how many answer records follow; two
        // answers write 2 and then two key/text pairs.
        dest.writeInt(answers.size)
        answers.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcademySurveyQuestionsResponse> = object : Parcelable.Creator<AcademySurveyQuestionsResponse> {
            override fun createFromParcel(source: Parcel): AcademySurveyQuestionsResponse {
                val key = source.readString()!!
                val text = source.readString()!!
                val answersCount = source.readInt()
                val answers = ArrayList<AcademySurveyAnswersResponse>(answersCount)
                // Each pass hands off to the answer CREATOR, which consumes two strings and leaves
                // the parcel at the start of the next answer.
                for (i in 0 until answersCount) {
                    answers.add(AcademySurveyAnswersResponse.CREATOR.createFromParcel(source))
                }
                return AcademySurveyQuestionsResponse(key, text, answers)
            }

            override fun newArray(size: Int): Array<AcademySurveyQuestionsResponse?> = arrayOfNulls(size)
        }
    }
}
