/*
 * Serializable navigation route holding one JSON string under a fixed serial name.
 */
package seldaza

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.navigation18.NavRoute

@Serializable
@SerialName("com.talratix.guarda.activation.journey.ui.navigation.ActivationJourneyScreens.ActivationJourneyRoute")
data class ActivationJourneyRoute(
    val activationJourneyJson: String,
) : NavRoute() {
    /**
     * Allows construction with no arguments, with activationJourneyJson empty.
     */
    constructor() : this("")
}
