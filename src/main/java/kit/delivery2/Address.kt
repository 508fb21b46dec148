package kit.delivery2

import kotlinx.serialization.Serializable

/** The patient's address in the kit delivery status that the status screen's link carries (BelreVelStatus). */
@Serializable
data class Address(
    val addressLine1: String? = null,
    val addressLine2: String? = null,
    val city: String? = null,
    val country: String? = null,
    val state: String? = null,
    val zipCode: String? = null,
)
