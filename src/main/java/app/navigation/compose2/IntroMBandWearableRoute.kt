package app.navigation.compose2

import app.navigation18.NavRoute
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The M-Band setup's intro in WearableActivity's graph (the link `setup-wearable/mband`). The serial name is the one
 * the route's serializer gives it.
 */
@Serializable
@SerialName("com.talratix.guarda.wearable.common.ui.navigation.WearableScreens.IntroMBandWearableRoute")
object IntroMBandWearableRoute : NavRoute()
