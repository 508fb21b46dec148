/*
 * Serializable route carrying one required deviceJson string as its argument.
 */
package app.navigation.compose2

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

@Serializable
data class PairBluetoothDeviceRoute(val deviceJson: String) : NavRoute()
