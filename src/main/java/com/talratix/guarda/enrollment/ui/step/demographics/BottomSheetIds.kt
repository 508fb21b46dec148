/*
 * Identifies the four demographics bottom sheets: gender, race, education and employment status.
 */
package com.talratix.guarda.enrollment.ui.step.demographics

enum class BottomSheetIds {
    GENDER,
    RACE,
    EDUCATION,
    EMPLOYMENT_STATUS
}
