/*
 * Serializable request body holding a list of MBandEventBody metrics, with an explicit serial
 * name.
 */
package app.events2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.chipper.network.MBandEventRequestBody")
data class MBandEventRequestBody(
    val metrics: List<MBandEventBody>
)
