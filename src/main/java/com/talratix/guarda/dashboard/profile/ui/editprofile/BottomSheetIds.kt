/*
 * Identifiers for selection bottom sheets, one per profile field kind.
 */
package com.talratix.guarda.dashboard.profile.ui.editprofile

enum class BottomSheetIds {
    PRONOUN,
    RACE,
    EDUCATION_LEVEL,
    EMPLOYMENT_STATUS
}
