/*
 * Defines three EnrollmentStrings presets and the composition local that carries the chosen one
 * down the UI tree. EnrollmentStringsStep selects a preset by unit type and provides it, and
 * composables inside it read LocalEnrollmentStrings to get their resource ids.
 */
package app.enrollment.strings

import com.talratix.guarda.R
import androidx.compose.runtime.staticCompositionLocalOf

internal object EnrollmentStringsPresets {
    /**
     * With no provider above, a read gets defaultStrings. The lambda runs only on such a read,
     * after the object has finished initialising, so the forward reference to defaultStrings below
     * is already set. Because the local is static, changing the provided value recomposes the
     * whole provided subtree instead of tracking individual readers.
     */
    val LocalEnrollmentStrings = staticCompositionLocalOf { defaultStrings }

    /**
     * Used for any unit other than BLOOM and MOVE, and as the fallback when nothing is provided.
     */
    val defaultStrings = EnrollmentStrings(
        titleShipKit = R.string.enrollment_order_kit_title_plataform,
        descriptionShipKit = R.string.enrollment_order_kit_subtitle,
        titleChoosePt = R.string.onboarding_area_of_interest_pt_title,
        descriptionChoosePt = R.string.onboarding_area_of_interest_pt_subtitle,
        titleMeetPt = R.string.onboarding_area_of_interest_match_title_alt,
        demographicsTitle = R.string.personalize_your_care_title,
        demographicsDescription = R.string.enrollment_each_member_unique,
        titleWhereDoYouFeelPain = R.string.onboarding_area_of_interest_title_alt,
        descriptionWhereDoYouFeelPain = R.string.onboarding_area_of_interest_subtitle_physio,
        titleKeepPt = R.string.about_starting_care_body_bold_d,
        areaOfConcernDescription = R.string.onboarding_area_intro_text,
    )

    /**
     * Every field points to a resource whose name ends in _breathe, so BLOOM members see a fully
     * separate text set.
     */
    val bloomStrings = EnrollmentStrings(
        titleShipKit = R.string.onboarding_order_kit_title_plataform_breathe,
        descriptionShipKit = R.string.onboarding_order_kit_subtitle_breathe,
        titleChoosePt = R.string.onboarding_area_of_interest_pt_title_breathe,
        descriptionChoosePt = R.string.onboarding_area_of_interest_pt_subtitle_breathe,
        titleMeetPt = R.string.onboarding_area_of_interest_match_title_alt_breathe,
        demographicsTitle = R.string.personalize_your_care_title_breathe,
        demographicsDescription = R.string.onboarding_each_member_unique_breathe,
        titleWhereDoYouFeelPain = R.string.onboarding_area_of_interest_title_breathe,
        descriptionWhereDoYouFeelPain = R.string.onboarding_area_of_interest_subtitle_breathe,
        titleKeepPt = R.string.about_starting_care_body_bold_d_breathe,
        areaOfConcernDescription = R.string.onboarding_area_intro_text_breathe,
    )

    /**
     * Matches defaultStrings in every field except two: titleShipKit is a literal resource id, and
     * descriptionShipKit is null. Screens shown with this preset must therefore handle a missing
     * kit subtitle.
     */
    val moveStrings = EnrollmentStrings(
        titleShipKit = 2131964581,
        descriptionShipKit = null,
        titleChoosePt = R.string.onboarding_area_of_interest_pt_title,
        descriptionChoosePt = R.string.onboarding_area_of_interest_pt_subtitle,
        titleMeetPt = R.string.onboarding_area_of_interest_match_title_alt,
        demographicsTitle = R.string.personalize_your_care_title,
        demographicsDescription = R.string.enrollment_each_member_unique,
        titleWhereDoYouFeelPain = R.string.onboarding_area_of_interest_title_alt,
        descriptionWhereDoYouFeelPain = R.string.onboarding_area_of_interest_subtitle_physio,
        titleKeepPt = R.string.about_starting_care_body_bold_d,
        areaOfConcernDescription = R.string.onboarding_area_intro_text,
    )
}
