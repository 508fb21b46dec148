/*
 * Names the platform a call runs on; its link may be null.
 */
package app.professional

import kotlinx.serialization.Serializable

@Serializable
data class Platform(
    val name: String,
    val link: String?,
)
