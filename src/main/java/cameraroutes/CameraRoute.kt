package cameraroutes

import app.navigation18.NavRoute
import app.navigation9.CvSessionParams
import kotlinx.serialization.Serializable
import navigation.GarteZaArgs
import kotlin.reflect.typeOf

/**
 * The camera graph's start: the session's link (guarda://screen-2131960271/{params}) lands here with
 * the session's params, and the session is loaded before it runs.
 */
@Serializable
data class CameraRoute(val params: CvSessionParams) : NavRoute()

/**
 * The camera graph's session screen, reached from [CameraRoute] once the session is loaded: the
 * GarteZa screen's route, whose arguments its view model reads.
 */
typealias CameraSubRoute = navigation.GarteZaRoute

object CameraDestination {
    /** The graph's argument types: the link's session params and the session screen's arguments. */
    val typeMap = mapOf(typeOf<CvSessionParams>() to CvSessionParams.argumentTypes.getValue(CvSessionParams::class)) +
        GarteZaArgs.typeMap
}
