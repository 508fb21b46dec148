/*
 * A serializable professional record whose serial name is fixed to the given string rather than
 * this class's own name.
 */
package app.professional

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.call.logic.domain.Professional")
data class Professional(
    val name: String,
    val picture: String?,
    val description: String
)
