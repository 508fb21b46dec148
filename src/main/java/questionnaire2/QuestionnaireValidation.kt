/*
 * Records which of five questionnaire checks failed and picks one error message for them. The
 * flags are carried across a Parcel as five ints in constructor order.
 */
package questionnaire2

import com.talratix.guarda.R
import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable validation data class for the questionnaire.
 * Tracks 5 validation states: pain slider, fatigue slider, quality, reasons, and feedback text.
 */
data class QuestionnaireValidation(
    val isPainSliderValid: Boolean = true,
    val isFatigueSliderValid: Boolean = true,
    val isQualityRatingValid: Boolean = true,
    val areLowQualityReasonsValid: Boolean = true,
    val isFeedbackTextValid: Boolean = true
) : Parcelable {

    /**
     * True only when all five checks pass.
     */
    val allValid: Boolean = isPainSliderValid && isFatigueSliderValid &&
        isQualityRatingValid && areLowQualityReasonsValid && isFeedbackTextValid

    /**
     * The branches are tested in order, so the first failing group decides the message. With
     * reasons and text both invalid, the reasons message wins, and any missing slider or rating
     * outranks both.
     */
    val errorTextRes: Int? = when {
        !isPainSliderValid || !isFatigueSliderValid || !isQualityRatingValid ->
            R.string.questionnaire_missing_fields
        !areLowQualityReasonsValid ->
            R.string.questionnaire_fill_quality_issues_fields
        !isFeedbackTextValid ->
            R.string.questionnaire_fill_text
        else -> null
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flags are written in the order createFromParcel reads them, and changing one side
        // alone would swap flags.
        dest.writeInt(if (isPainSliderValid) 1 else 0)
        dest.writeInt(if (isFatigueSliderValid) 1 else 0)
        dest.writeInt(if (isQualityRatingValid) 1 else 0)
        dest.writeInt(if (areLowQualityReasonsValid) 1 else 0)
        dest.writeInt(if (isFeedbackTextValid) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<QuestionnaireValidation> {
        override fun createFromParcel(parcel: Parcel) = QuestionnaireValidation(
            isPainSliderValid = parcel.readInt() != 0,
            isFatigueSliderValid = parcel.readInt() != 0,
            isQualityRatingValid = parcel.readInt() != 0,
            areLowQualityReasonsValid = parcel.readInt() != 0,
            isFeedbackTextValid = parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<QuestionnaireValidation?> = arrayOfNulls(size)
    }
}
