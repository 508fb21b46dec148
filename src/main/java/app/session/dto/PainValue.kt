/*
 * Pairs a numeric pain value with its PainLevel in a plain data class that is not Parcelable.
 */
package app.session.dto

import com.talratix.guarda.domain.session.PainLevel

data class PainValue(
    val value: Int,
    val painLevel: PainLevel
)
