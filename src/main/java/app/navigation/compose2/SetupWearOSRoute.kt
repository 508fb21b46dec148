/*
 * Serializable route carrying device JSON and an optional redirect; the fixed serial name keeps
 * the encoded type name independent of this class.
 */
package app.navigation.compose2

import app.navigation18.NavRoute
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.wearable.common.ui.navigation.WearableScreens.SetupWearOSRoute")
data class SetupWearOsRoute(
    val deviceJson: String,
    val redirect: String? = null,
) : NavRoute()
