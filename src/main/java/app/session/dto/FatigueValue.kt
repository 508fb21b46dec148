/*
 * Pairs a numeric fatigue value with its FatigueLevel in a plain data class that is not
 * Parcelable.
 */
package app.session.dto

import com.talratix.guarda.domain.session.FatigueLevel

data class FatigueValue(
    val value: Int,
    val fatigueLevel: FatigueLevel
)
