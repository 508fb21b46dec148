/*
 * Typed route for the pickup address step; the no-argument constructor gives no order, an empty
 * slot and a limit of 35.
 */
package app.navigation8

import app.navigation18.NavRoute
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.schedule.pickup.ui.navigation.SchedulePickupAddressRoute")
data class SchedulePickupAddressRoute(
    val orderId: Int?,
    val selectedSlot: String,
    val addressMaxLength: Int
) : NavRoute() {
    constructor() : this(null, "", 35)
}
