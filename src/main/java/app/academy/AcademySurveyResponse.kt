/*
 * Holds a survey with an id, a title and its questions, read from JSON and parceled for transfer.
 * It extends ErrorResponse and is also nested inside AcademyResponse.
 */
package app.academy

import android.os.Parcel
import android.os.Parcelable

import api.ErrorResponse

import com.google.gson.annotations.SerializedName

data class AcademySurveyResponse(
        @SerializedName("id")
        val id: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("questions")
        val questions: List<AcademySurveyQuestionsResponse>
) : ErrorResponse(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        // Questions are written as a count followed by each question's full nested data, so one
        // question with three answers writes 1, then key, text, 3 and three answer pairs.
        dest.writeInt(questions.size)
        questions.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcademySurveyResponse> = object : Parcelable.Creator<AcademySurveyResponse> {
            override fun createFromParcel(source: Parcel): AcademySurveyResponse {
                val id = source.readInt()
                val title = source.readString()!!
                // The count read here decides how many question records the loop pulls from the
                // parcel.
                val questionsCount = source.readInt()
                val questions = ArrayList<AcademySurveyQuestionsResponse>(questionsCount)
                for (i in 0 until questionsCount) {
                    questions.add(AcademySurveyQuestionsResponse.CREATOR.createFromParcel(source))
                }
                return AcademySurveyResponse(id, title, questions)
            }

            override fun newArray(size: Int): Array<AcademySurveyResponse?> = arrayOfNulls(size)
        }
    }
}
