/*
 * Navigation route patterns for enrollment steps that allow going back; brace placeholders mark
 * arguments filled in per step, as path segments or query parameters.
 */
package com.talratix.guarda.enrollment.ui.step

/**
 * Enrollment step routes that support back navigation.
 */
enum class AllowedBackEnrollmentStepRoutes(val route: String) {

    PT_SELECTION_DETAILS("physical_therapist_details_selection/{type}/{selectedPt}/{version}"),

    MOVE_WEARABLE_SELECTION_BRAND("wearable_selection_brand/{type}/{devices}"),

    MOVE_WEARABLE_SELECTION_MODEL(
        "wearable_selection_model/{type}/{brand}",
    ),

    MOVE_WEARABLE_SELECTION_UNSUPPORTED(
        "wearable_unsupported/{type}/{wearableBrandName}" +
                "?wearableModelName={wearableModelName}",
    ),

    /**
     * The concatenated pieces form one pattern: type is a path segment, while wearableRequired,
     * brand name and model name follow the '?' as query parameters joined by '&'.
     */
    MOVE_WEARABLE_SELECTION_GIFT(
        "wearable_selection_gift/{type}?" +
                "wearableRequired={wearableRequired}&" +
                "wearableBrandName={wearableBrandName}&" +
                "wearableModelName={wearableModelName}",
    ),

    MOVE_TRAINER_SELECTION_INFO("trainer_selection_info/{version}/{info}"),
    ;

    companion object
}
