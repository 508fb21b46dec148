/*
 * Holds a height amount, which may be null, with its SelectorWheelValues unit.
 */
package app.profile

import com.talratix.guarda.domain.form.SelectorWheelValues

data class Height(
    val value: Int?,
    val unit: SelectorWheelValues
)
