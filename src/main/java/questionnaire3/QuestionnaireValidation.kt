/*
 * Holds pass or fail flags for five questionnaire checks, every one defaulting to passed. From
 * these flags it derives an overall result and one message resource id, and it can travel through
 * a Parcel as five ints. Both derived values are computed once from the constructor values, so a
 * changed state needs a new instance or copy.
 */
package questionnaire3

import android.os.Parcel
import android.os.Parcelable

data class QuestionnaireValidation(
    val isSymptomsSliderValid: Boolean = true,
    val isFatigueSliderValid: Boolean = true,
    val isQualityRatingValid: Boolean = true,
    val areLowQualityReasonsValid: Boolean = true,
    val isFeedbackTextValid: Boolean = true
) : Parcelable {

    /**
     * True only when all five checks pass, so the default instance is valid.
     */
    val isAllValid: Boolean = isSymptomsSliderValid &&
            isFatigueSliderValid &&
            isQualityRatingValid &&
            areLowQualityReasonsValid &&
            isFeedbackTextValid

    // String resource id of the message for the first failed check
    val validationMessageRes: Int? = when {
        // The branch order sets priority: the three slider and rating checks share one message, so
        // a failed fatigue check together with a failed feedback check yields this first id.
        !isSymptomsSliderValid || !isFatigueSliderValid || !isQualityRatingValid ->
            2131960645
        !areLowQualityReasonsValid ->
            2131960646
        !isFeedbackTextValid ->
            2131960647
        else ->
            null
    }

    companion object CREATOR : Parcelable.Creator<QuestionnaireValidation> {
        /**
         * Reads five ints in the same order writeToParcel writes them; any nonzero value becomes
         * true.
         */
        override fun createFromParcel(source: Parcel): QuestionnaireValidation =
            with(source) {
                QuestionnaireValidation(
                    isSymptomsSliderValid = readInt() != 0,
                    isFatigueSliderValid = readInt() != 0,
                    isQualityRatingValid = readInt() != 0,
                    areLowQualityReasonsValid = readInt() != 0,
                    isFeedbackTextValid = readInt() != 0
                )
            }

        override fun newArray(size: Int): Array<QuestionnaireValidation?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(if (isSymptomsSliderValid) 1 else 0)
            writeInt(if (isFatigueSliderValid) 1 else 0)
            writeInt(if (isQualityRatingValid) 1 else 0)
            writeInt(if (areLowQualityReasonsValid) 1 else 0)
            writeInt(if (isFeedbackTextValid) 1 else 0)
        }
    }
}
