/*
 * Holds the state of the post-session questionnaire: label resources, optional pain and fatigue
 * reports, a quality score, the reason toggles and free text. Validity flags are derived once from
 * those values at construction. writeToParcel and createFromParcel move every constructor field in
 * one fixed order, with the toggle list placed between shouldShowToggles and feedbackText.
 */
package questionnaire2

import com.talratix.guarda.R
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import app.chip.QuestionnaireChipToggle
import app.support.ParcelListReader
import support.ParcelUtils
import com.talratix.guarda.workout.result.ui.feedback.uimodels.LowQualityReason

/**
 * Parcelable data class for the questionnaire.
 * Tracks pain, fatigue, quality rating, low quality reasons and feedback text.
 */
data class QuestionnaireData(
    @StringRes val feedbackHeaderRes: Int = R.string.questionnaire_header,
    @StringRes val painTitleRes: Int = R.string.questionnaire_pain_title,
    @StringRes val fatigueTitleRes: Int = R.string.questionnaire_fatigue_title,
    @StringRes val msatTitleRes: Int = R.string.questionnaire_msat_title,
    @StringRes val freeTextPlaceholderOtherReasonRes: Int = R.string.questionnaire_free_text_placeholder_other_reason,
    val painReport: Int? = null,
    val fatigueReport: Int? = null,
    val quality: Int = 0,
    val shouldShowToggles: Boolean = true,
    val toggles: List<QuestionnaireChipToggle> = QuestionnaireConstants.lowQualityReasons,
    val feedbackText: String = ""
) : Parcelable {

    /**
     * Quality 0 means not yet rated, so it is not low: a quality of 3 is low, while 5 or anything
     * above it is not.
     */
    val qualityIsLow: Boolean = quality != 0 && quality < 5

    /**
     * Because this is a getter, the filter runs again on each access, and it runs twice during
     * construction.
     */
    private val selectedReasons
        get() = toggles.filter { it.selected }.map { it.id }

    val hasOtherReason: Boolean = selectedReasons.contains(LowQualityReason.OTHER)
    val hasPainReport: Boolean = painReport != null
    val hasFatigueReport: Boolean = fatigueReport != null
    val hasQuality: Boolean = quality != 0
    /**
     * Reasons are required only for a low score: quality 3 with no selected toggle gives false,
     * while quality 0 or 5 gives true whatever is selected.
     */
    val areReasonsValid: Boolean = !qualityIsLow || selectedReasons.isNotEmpty()
    /**
     * Free text is required only when the OTHER reason is selected, and text made only of spaces
     * counts as missing.
     */
    val isFeedbackTextValid: Boolean = !hasOtherReason || feedbackText.isNotBlank()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(feedbackHeaderRes)
        dest.writeInt(painTitleRes)
        dest.writeInt(fatigueTitleRes)
        dest.writeInt(msatTitleRes)
        dest.writeInt(freeTextPlaceholderOtherReasonRes)
        // A null report is written as a 0 flag alone, and any other value as 1 followed by the
        // value; for example, painReport 2 writes 1 then 2.
        if (painReport == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(painReport) }
        if (fatigueReport == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(fatigueReport) }
        // quality has no null flag because 0 already stands for unrated.
        dest.writeInt(quality)
        dest.writeInt(if (shouldShowToggles) 1 else 0)
        val toggleIterator = ParcelUtils.iterateForParcel(toggles, dest)
        while (toggleIterator.hasNext()) {
            dest.writeParcelable(toggleIterator.next() as Parcelable, flags)
        }
        dest.writeString(feedbackText)
    }

    companion object CREATOR : Parcelable.Creator<QuestionnaireData> {
        override fun createFromParcel(parcel: Parcel): QuestionnaireData {
            val feedbackHeaderRes = parcel.readInt()
            val painTitleRes = parcel.readInt()
            val fatigueTitleRes = parcel.readInt()
            val msatTitleRes = parcel.readInt()
            val freeTextPlaceholderOtherReasonRes = parcel.readInt()
            // A 0 flag means no value was written, so reading stops at the flag.
            val painReport = if (parcel.readInt() == 0) null else parcel.readInt()
            val fatigueReport = if (parcel.readInt() == 0) null else parcel.readInt()
            val quality = parcel.readInt()
            val shouldShowToggles = parcel.readInt() != 0
            // This count must line up with what was written after shouldShowToggles.
            val togglesSize = parcel.readInt()
            val toggles = ArrayList<QuestionnaireChipToggle>(togglesSize)
            var togglesIndex = 0
            while (togglesIndex != togglesSize) {
                togglesIndex = ParcelListReader.readInto(
                    QuestionnaireData::class.java, parcel, toggles, togglesIndex, 1
                )
            }
            // feedbackText comes after the toggles, so a count that does not match the written
            // items would shift this read.
            val feedbackText = parcel.readString()!!
            return QuestionnaireData(
                feedbackHeaderRes, painTitleRes, fatigueTitleRes, msatTitleRes,
                freeTextPlaceholderOtherReasonRes, painReport, fatigueReport,
                quality, shouldShowToggles, toggles, feedbackText
            )
        }
        override fun newArray(size: Int): Array<QuestionnaireData?> = arrayOfNulls(size)
    }
}
