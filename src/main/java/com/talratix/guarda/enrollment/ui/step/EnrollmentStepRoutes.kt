/*
 * Defines the fixed set of enrollment screens as enum entries. Each entry pairs a bare navigation
 * route key with a title string resource and a back-button flag. Most entries also carry a
 * routeWithArgs pattern whose brace placeholders name the arguments that screen expects. fromRoute
 * maps a string back to its entry by comparing it with both forms, so callers holding either form
 * can look up a screen's title or back-button setting.
 */
package com.talratix.guarda.enrollment.ui.step

import androidx.annotation.StringRes
import com.talratix.guarda.R

/**
 * hasBackButton is true for every entry except SUMMARY, which overrides it. Entries that omit
 * routeWithArgs keep the empty default.
 */
enum class EnrollmentStepRoutes(
    val route: String,
    @StringRes val titleRes: Int,
    val hasBackButton: Boolean = true,
    val routeWithArgs: String = ""
) {
    /**
     * Most entries take a single {type} argument as one path segment after the bare route, e.g.
     * condition_selection/{type}.
     */
    CONDITION(
        route = "condition_selection",
        titleRes = R.string.page_title_area_of_concern,
        routeWithArgs = "condition_selection/{type}"
    ),
    /**
     * The four demographics entries share one title resource and differ only in their route keys,
     * so every variant shows the same page title.
     */
    DEMOGRAPHICS(
        route = "demographics",
        titleRes = R.string.page_title_about_you,
        routeWithArgs = "demographics/{type}"
    ),
    DEMOGRAPHICS_WITH_CONSENTS(
        route = "demographics_without_pregnancy_question_and_consents",
        titleRes = R.string.page_title_about_you,
        routeWithArgs = "demographics_without_pregnancy_question_and_consents/{type}"
    ),
    DEMOGRAPHICS_WITH_PREGNANCY_DETAILS(
        route = "demographics_with_pregnancy_details",
        titleRes = R.string.page_title_about_you,
        routeWithArgs = "demographics_with_pregnancy_details/{type}"
    ),
    DEMOGRAPHICS_WITH_PREGNANCY_DETAILS_AND_CONSENTS(
        route = "demographics_with_pregnancy_details_and_consents",
        titleRes = R.string.page_title_about_you,
        routeWithArgs = "demographics_with_pregnancy_details_and_consents/{type}",
    ),
    CLINICAL_FORMS(
        route = "clinical_forms",
        titleRes = R.string.page_title_survey,
        routeWithArgs = "clinical_forms/{type}"
    ),
    SCHEDULE_SLOT(
        route = "slot_selection",
        titleRes = R.string.page_title_schedule_call,
        routeWithArgs = "slot_selection/{type}"
    ),
    SCHEDULE_SLOT_WEEKLY(
        route = "slot_selection_weekly",
        titleRes = R.string.page_title_schedule_call,
        routeWithArgs = "slot_selection_weekly/{type}"
    ),
    CALL_PREFERENCE(
        route = "call_preference",
        titleRes = R.string.page_title_schedule_call,
        routeWithArgs = "call_preference/{type}"
    ),
    CALL_PREFERENCE_V2(
        route = "call_preference_v2",
        titleRes = R.string.page_title_schedule_call,
        routeWithArgs = "call_preference_v2/{type}"
    ),
    SHIP_ADDRESS(
        route = "address",
        titleRes = R.string.page_title_your_address,
        routeWithArgs = "address/{type}"
    ),
    SHIP_ADDRESS_WITHOUT_CONSENTS(
        route = "address_without_consents",
        titleRes = R.string.page_title_your_address,
        routeWithArgs = "address_without_consents/{type}"
    ),
    PAIN_AREAS(
        route = "pain_areas",
        titleRes = R.string.page_title_assessment,
        routeWithArgs = "pain_areas/{type}"
    ),
    PAIN_DESCRIPTIONS(
        route = "pain_descriptions",
        titleRes = R.string.page_title_assessment,
        routeWithArgs = "pain_descriptions/{type}"
    ),
    PT_SELECTION(
        route = "therapist_selection",
        titleRes = R.string.page_title_physical_therapist,
        routeWithArgs = "therapist_selection/{type}"
    ),
    /**
     * Unlike the other entries, the placeholders sit in route itself and routeWithArgs keeps its
     * default. fromRoute therefore matches this entry only by its full three-argument pattern.
     */
    PT_SELECTION_DETAILS(
        route = "physical_therapist_details_selection/{type}/{selectedPt}/{version}",
        titleRes = R.string.page_title_physical_therapist,
    ),
    /**
     * This is the only entry with hasBackButton = false, so a screen that reads this flag offers
     * no back action here.
     */
    SUMMARY(
        route = "enrollment_finished",
        titleRes = R.string.page_title_summary,
        hasBackButton = false,
        routeWithArgs = "enrollment_finished/{type}"
    ),
    VAGINAL_ANATOMY(
        route = "vaginal_anatomy",
        titleRes = R.string.page_title_area_of_concern,
        routeWithArgs = "vaginal_anatomy/{type}"
    ),
    SPECIAL_CONDITION(
        route = "special_condition",
        titleRes = R.string.page_title_assessment,
        routeWithArgs = "special_condition/{type}"
    ),
    WEARABLE_SELECTION(
        route = "wearable_selection",
        titleRes = R.string.move_enrollment_wearable_selection_screen_title,
        routeWithArgs = "wearable_selection/{type}"
    ),
    /**
     * This entry, the model entry and the trainer info and video entries take screen-specific
     * arguments instead of {type}, e.g. {devices} here and {brand} for the model entry.
     */
    WEARABLE_SELECTION_BRAND(
        route = "wearable_selection_brand",
        titleRes = R.string.move_enrollment_wearable_selection_screen_title,
        routeWithArgs = "wearable_selection_brand/{devices}"
    ),
    /**
     * Arguments are passed as query parameters after '?' rather than as path segments, so this
     * pattern is not the bare route followed by a slash.
     */
    WEARABLE_SELECTION_GIFT(
        route = "wearable_selection_gift",
        titleRes = R.string.move_enrollment_wearable_selection_screen_title,
        routeWithArgs = "wearable_selection_gift?wearableRequired={wearableRequired}&wearableName={wearableName}"
    ),
    WEARABLE_SELECTION_MODEL(
        route = "wearable_selection_model",
        titleRes = R.string.move_enrollment_wearable_selection_screen_title,
        routeWithArgs = "wearable_selection_model/{brand}"
    ),
    TRAINER_SELECTION(
        route = "trainer_selection",
        titleRes = R.string.move_enrollment_trainer_selection_title,
        routeWithArgs = "trainer_selection/{type}"
    ),
    TRAINER_SELECTION_INFO(
        route = "trainer_selection_info",
        titleRes = R.string.move_enrollment_trainer_selection_title,
        routeWithArgs = "trainer_selection_info/{version}/{info}"
    ),
    TRAINER_SELECTION_VIDEO(
        route = "trainer_selection_video",
        titleRes = R.string.move_enrollment_trainer_selection_title,
        routeWithArgs = "trainer_selection_video/{video}/{nextStepType}/{nextStepKey}"
    ),
    ENROLLMENT_FORMS(
        route = "enrollment_forms",
        titleRes = R.string.move_enrollment_trainer,
        routeWithArgs = "enrollment_forms/{type}"
    ),
    RED_FLAGS_FORMS(
        route = "red_flags_forms",
        titleRes = R.string.move_enrollment_health_details,
        routeWithArgs = "red_flags_forms/{type}"
    ),
    AVAILABILITY_FORMS(
        route = "availability_forms",
        titleRes = R.string.move_enrollment_goals,
        routeWithArgs = "availability_forms/{type}"
    );

    companion object {
        /**
         * Compares the input literally with each entry's route and routeWithArgs and returns the
         * first match in declaration order, or null if none matches. Placeholders are not
         * expanded. For example, fromRoute("address") and fromRoute("address/{type}") both give
         * SHIP_ADDRESS, but fromRoute("address/standard") gives null.
         */
        fun fromRoute(route: String): EnrollmentStepRoutes? {
            return entries.find { it.route == route || it.routeWithArgs == route }
        }
    }
}
