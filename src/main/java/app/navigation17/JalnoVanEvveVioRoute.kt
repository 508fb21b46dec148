package app.navigation17

import kotlinx.serialization.Serializable
import bloom.navigation.model.JalnoVanForm
import app.navigation18.NavRoute

/**
 * The whole form is serialized with the route, so JalnoVanForm must be serializable.
 */
@Serializable
data class JalnoVanEvveVioRoute(val jalnoVanForm: JalnoVanForm) : NavRoute()
