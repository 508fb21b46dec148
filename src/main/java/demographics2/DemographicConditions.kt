/*
 * Holds three fixed answer conditions, each tied to a question id and one expected value, plus a
 * helper that runs a page builder only when a flag and a config allow it.
 */
package demographics2

import app.clinical.form.FormCondition
import app.enrollment6.EnrollmentConfig
import app.clinical.form.Page
import com.talratix.guarda.clinical.form.logic.ConditionType

object DemographicConditions {
    val pregnantCondition: FormCondition = FormCondition(
        type = ConditionType.ANSWER,
        question = "ppregnant_qpregnant",
        value = "yes",
        disableAnswers = null,
        hideAnswers = null
    )

    val weeksPregnantCondition: FormCondition = FormCondition(
        type = ConditionType.ANSWER,
        question = "pweekspregnant_qweekspregnant",
        value = "0",
        disableAnswers = null,
        hideAnswers = null
    )

    val maleGenderCondition: FormCondition = FormCondition(
        type = ConditionType.ANSWER,
        question = "pgender_qgender",
        value = "male",
        disableAnswers = null,
        hideAnswers = null
    )

    /**
     * Returns null when disabled or when config is null; even when both checks pass, the builder
     * may still return null.
     */
    fun buildIfEnabled(enabled: Boolean, config: EnrollmentConfig?, build: (EnrollmentConfig) -> Page?): Page? {
        return if (enabled && config != null) build(config) else null
    }
}
