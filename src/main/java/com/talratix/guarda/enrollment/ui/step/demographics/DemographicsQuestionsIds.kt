/*
 * Identifies nine demographics questions, covering anatomy, pregnancy, restrictions, pronoun, work
 * injury and consent.
 */
package com.talratix.guarda.enrollment.ui.step.demographics

enum class DemographicsQuestionsIds {
    VAGINAL_ANATOMY,
    PREGNANCY,
    RESTRICTIONS,
    COMPLICATIONS,
    PRONOUN,
    WORK_RELATED_INJURY,
    WORK_COMPENSATION,
    IRB_CONSENT,
    WHEEL_CONSENT
}
