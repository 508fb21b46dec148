/*
 * Holds one answered question, mapped by Gson to snake_case keys and passed through a Parcel.
 * writeToParcel and CREATOR must keep the same field order (key, key list, nullable text), or
 * reads land on the wrong fields; equals and hashCode both use all three fields.
 */
package academy.survey

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SurveyAnswer(
    @SerializedName("question_key") private val questionKey: String,
    @SerializedName("answer_keys") private val answerKeys: List<String>,
    @SerializedName("answer_text") private val answerText: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel format, and SurveyBody writes answers inline through this method,
     * so changing it also changes its records.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.questionKey)
        dest.writeStringList(this.answerKeys)
        dest.writeString(this.answerText)
    }

    override fun toString(): String =
        "AcademySurveyAnswer(questionKey=$questionKey, answerKeys=$answerKeys, answerText=$answerText)"

    override fun hashCode(): Int {
        var deps = questionKey.hashCode()
        deps = 31 * deps + answerKeys.hashCode()
        // A null text adds 0, so answers with null text and equal other fields hash alike,
        // matching equals.
        deps = 31 * deps + (answerText?.hashCode() ?: 0)
        return deps
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SurveyAnswer) return false
        if (questionKey != other.questionKey) return false
        if (answerKeys != other.answerKeys) return false
        if (answerText != other.answerText) return false
        return true
    }

    companion object CREATOR : Parcelable.Creator<SurveyAnswer> {
        /**
         * The !! on the first two reads throws NullPointerException if the parcel holds null where
         * the key or key list is expected.
         */
        override fun createFromParcel(parcel: Parcel): SurveyAnswer {
            return SurveyAnswer(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SurveyAnswer?> {
            return arrayOfNulls(size)
        }
    }
}
