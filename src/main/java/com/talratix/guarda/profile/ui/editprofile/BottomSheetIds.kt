/*
 * Enumerates four bottom sheet identifiers, one per profile choice.
 */
package com.talratix.guarda.profile.ui.editprofile

enum class BottomSheetIds {
    PRONOUN,
    RACE,
    EDUCATION_LEVEL,
    EMPLOYMENT_STATUS,
}
