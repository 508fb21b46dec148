/*
 * Defines a serializable navigation route carrying CvWelsaRoParams under a fixed serial name; the
 * no-argument constructor passes an empty string and null.
 */
package app.navigation9

import app.navigation18.NavRoute
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.cv.session.ui.navigation.CvSessionScreens.WelsaRoRoute")
data class WelsaRoRoute(
    val params: CvWelsaRoParams
) : NavRoute() {
    constructor() : this(CvWelsaRoParams("", null))
}
