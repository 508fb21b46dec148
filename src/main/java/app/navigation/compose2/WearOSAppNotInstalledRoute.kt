/*
 * Serializable route with a device id defaulting to an empty string and a null redirect, so it can
 * be built or decoded without either.
 */
package app.navigation.compose2

import app.navigation18.NavRoute
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.wearable.common.ui.navigation.WearableScreens.WearOSAppNotInstalledRoute")
data class WearOsAppNotInstalledRoute(
    val deviceId: String = "",
    val redirect: String? = null,
) : NavRoute()
