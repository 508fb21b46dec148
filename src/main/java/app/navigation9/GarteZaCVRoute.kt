/*
 * Defines a serializable navigation route carrying CvSessionParams under a fixed serial name; the
 * no-argument constructor supplies default CvSessionParams.
 */
package app.navigation9

import app.navigation18.NavRoute
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.cv.session.ui.navigation.CvSessionScreens.GarteZaCVRoute")
data class GarteZaCVRoute(
    val params: CvSessionParams
) : NavRoute() {
    constructor() : this(CvSessionParams())
}
