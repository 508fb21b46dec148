package navigation2

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

/**
 * The AI chat's home (MonaLisaActivity's graph, ScreenNavigation), where the graph starts.
 */
@Serializable
object HomeRoute : NavRoute()
