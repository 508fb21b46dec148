/*
 * Survey option holding a key and display text, serialized under a fixed explicit serial name.
 */
package academy.survey

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.academy.common.logic.survey.OptionValue")
data class OptionValue(
    val key: String,
    val text: String
)
