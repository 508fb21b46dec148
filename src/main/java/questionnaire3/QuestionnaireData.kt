/*
 * Captures questionnaire answers (symptom and fatigue reports, a quality rating, chip toggles and
 * free text) as a parcelable value and derives the flags the form checks. Only the five
 * constructor fields go into the parcel; each derived flag is computed again from them when the
 * object is rebuilt.
 */
package questionnaire3

import android.os.Parcelable
import app.chip.QuestionnaireChipToggle
import com.talratix.guarda.session.logic.programs.sessionresults.uimodels.LowQualityReason
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestionnaireData(
    val symptomReport: Int? = null,
    val fatigueReport: Int? = null,
    val quality: Int = 0,
    val toggles: List<QuestionnaireChipToggle> = defaultQuestionnaireToggles,
    val feedbackText: String = "",
) : Parcelable {
    /**
     * Ids of the selected chips, in list order. The cast throws if a selected chip's id is not a
     * LowQualityReason.
     */
    @IgnoredOnParcel
    val selectedReasons: List<LowQualityReason> = toggles
        .filter(QuestionnaireChipToggle::selected)
        .map { it.id as LowQualityReason }

    /**
     * Quality 0 means unrated, so a rating of 3 counts as low while 0 and 5 do not.
     */
    @IgnoredOnParcel
    val isLowQuality: Boolean = quality != 0 && quality < 5

    @IgnoredOnParcel
    val isPerfectQuality: Boolean = quality == 5

    @IgnoredOnParcel
    val hasOtherReason: Boolean = selectedReasons.contains(LowQualityReason.OTHER)

    @IgnoredOnParcel
    val hasSymptomReport: Boolean = symptomReport != null

    @IgnoredOnParcel
    val hasFatigueReport: Boolean = fatigueReport != null

    @IgnoredOnParcel
    val hasQuality: Boolean = quality != 0

    /**
     * False only for a low rating with no reason chosen, for example quality 2 with no selected
     * chip.
     */
    @IgnoredOnParcel
    val needsFeedback: Boolean = !isLowQuality || selectedReasons.isNotEmpty()

    /**
     * False only when OTHER is selected and feedbackText is blank or whitespace.
     */
    @IgnoredOnParcel
    val needsFeedbackText: Boolean = hasOtherReason == false || feedbackText.isNotBlank()

    @IgnoredOnParcel
    val hasPodSlipping: Boolean = selectedReasons.contains(LowQualityReason.POD_SLIPPING)

    @IgnoredOnParcel
    val hasExerciseTracking: Boolean = selectedReasons.contains(LowQualityReason.EXERCISE_TRACKING)
}
