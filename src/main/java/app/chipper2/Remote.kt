/*
 * Serializable remote log target (API key, host and environment) under a fixed serial name.
 */
package app.chipper2

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("com.talratix.chipper.Remote")
data class Remote(
    val apiKey: String,
    val host: String,
    val env: String,
)
