/*
 * Defines a serializable navigation route that carries a delivery status.
 */
package app.navigation4

import app.navigation18.NavRoute
import kit.delivery2.BelreVelStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the encoded route name independent of this class's package.
 */
@Serializable
@SerialName("com.talratix.guarda.kit.delivery.ui.status.navigation.BelreVelStatusRoute")
data class BelreVelStatusRoute(
    val belreVelStatus: BelreVelStatus
) : NavRoute() {

    /**
     * Builds a status from empty strings, nulls and false, so the route can be created without
     * arguments.
     */
    constructor() : this(
        BelreVelStatus(
            "", null, "", null, null, null, null, null, null, null, null, null, null, false, null, null, null
        )
    )
}
