package app.profile

import com.talratix.guarda.domain.form.SelectorWheelValues

/**
 * Same shape as Height: a nullable value with a required unit.
 */
data class Weight(
    val value: Int?,
    val unit: SelectorWheelValues
)
