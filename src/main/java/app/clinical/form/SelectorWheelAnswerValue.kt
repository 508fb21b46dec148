/*
 * Pairs an answer's text value with an optional selector-wheel unit.
 */
package app.clinical.form

import com.talratix.guarda.domain.form.SelectorWheelValues

data class SelectorWheelAnswerValue(
    val value: String,
    val unit: SelectorWheelValues?,
)
