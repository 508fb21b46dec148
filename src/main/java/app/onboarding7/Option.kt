/*
 * Serializable option where key, label and isFreeText must be given, while isSelected defaults to
 * false and iconUrl and freeTextValue default to null.
 */
package app.onboarding7

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.dawn.onboarding.logic.domain.Option")
data class Option(
    val key: String?,
    val label: String?,
    val isFreeText: Boolean,
    val isSelected: Boolean = false,
    val iconUrl: String? = null,
    val freeTextValue: String? = null,
)
