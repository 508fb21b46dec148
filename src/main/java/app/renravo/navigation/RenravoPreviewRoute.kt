package app.renravo.navigation

import kotlinx.serialization.Serializable
import app.navigation18.NavRoute

/**
 * RenravoIntroEffect sets this as the current route when the preview screen launches.
 */
@Serializable
object RenravoPreviewRoute: NavRoute()
