package app.navigation19

import app.navigation18.NavRoute
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Navigation route for the bilateral introduction volume screen, with an optional redirect.
 */
@Serializable
@SerialName("com.talratix.guarda.move.loki.introduction.ui.navigation.LokiIntroductionScreens.LokiBilateralIntroductionVolumeRoute")
data class LokiBilateralIntroductionVolumeRoute(val redirect: String? = null) : NavRoute()
