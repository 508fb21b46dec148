/*
 * Holds a session's feedback ratings, chosen low-quality reasons and free text, mapped to JSON
 * keys by @SerializedName. It is parcelled in constructor order: the three ints, then the string
 * list, then the text, and the reader must follow that same order. equals, hashCode and toString
 * cover all five properties.
 */
package session.results

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class FeedbackRequestBody(
    @SerializedName("report_symptom")
    private val reportSymptom: Int,
    @SerializedName("report_fatigue")
    private val reportFatigue: Int,
    @SerializedName("quality")
    private val quality: Int,
    @SerializedName("low_quality_reasons")
    private val lowQualityReasons: List<String>,
    @SerializedName("free_text")
    private val feedbackText: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(reportSymptom)
        writeInt(reportFatigue)
        writeInt(quality)
        // writeStringList pairs with createStringArrayList in the reader, which rebuilds the
        // reasons as an ArrayList in the same order.
        writeStringList(lowQualityReasons)
        writeString(feedbackText)
    }

    companion object CREATOR : Parcelable.Creator<FeedbackRequestBody> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            FeedbackRequestBody(
                readInt(), readInt(), readInt(),
                createStringArrayList()!!, readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<FeedbackRequestBody>(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedbackRequestBody) return false

        if (reportSymptom != other.reportSymptom) return false
        if (reportFatigue != other.reportFatigue) return false
        if (quality != other.quality) return false
        // List equality compares element by element and depends on order, so the same reasons in a
        // different order make two bodies unequal.
        if (lowQualityReasons != other.lowQualityReasons) return false
        if (feedbackText != other.feedbackText) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from reportSymptom itself rather than a hash, then folds in each later field with
        // the 31 multiplier.
        var result = reportSymptom
        result = 31 * result + reportFatigue
        result = 31 * result + quality
        result = 31 * result + lowQualityReasons.hashCode()
        result = 31 * result + feedbackText.hashCode()
        return result
    }

    override fun toString() = "Feedback(" +
            "symptomReport=$reportSymptom, " +
            "fatigueReport=$reportFatigue, " +
            "quality=$quality, " +
            "lowQualityReasons=$lowQualityReasons, " +
            "feedbackText=$feedbackText" +
            ")"
}
