/*
 * Records which parts of the Move questionnaire failed validation and whether a submit was tried,
 * and carries that across a Parcel as four ints in constructor order.
 */
package questionnaire2

import com.talratix.guarda.R
import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable validation data class for Move questionnaire.
 * Tracks 3 validation states: slider, quality, and reasons.
 */
data class MoveQuestionnaireValidation(
    val isChallengeSliderValid: Boolean = true,
    val isQualityRatingValid: Boolean = true,
    val areRatingReasonsValid: Boolean = true,
    val submitAttempted: Boolean = false
) : Parcelable {

    /**
     * submitAttempted takes no part in this, so allValid is true even before any submit whenever
     * all three checks pass.
     */
    val allValid: Boolean = isChallengeSliderValid && isQualityRatingValid && areRatingReasonsValid

    /**
     * Any failing check, whichever it is, yields the same missing-fields string; the value is null
     * when everything passes.
     */
    val errorTextRes: Int? = if (!allValid) R.string.move_questionnaire_missing_fields else null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans go out as 1 or 0 and come back as readInt() != 0, in the order they were
        // written.
        dest.writeInt(if (isChallengeSliderValid) 1 else 0)
        dest.writeInt(if (isQualityRatingValid) 1 else 0)
        dest.writeInt(if (areRatingReasonsValid) 1 else 0)
        dest.writeInt(if (submitAttempted) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MoveQuestionnaireValidation> {
        override fun createFromParcel(parcel: Parcel) = MoveQuestionnaireValidation(
            isChallengeSliderValid = parcel.readInt() != 0,
            isQualityRatingValid = parcel.readInt() != 0,
            areRatingReasonsValid = parcel.readInt() != 0,
            submitAttempted = parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<MoveQuestionnaireValidation?> = arrayOfNulls(size)
    }
}
