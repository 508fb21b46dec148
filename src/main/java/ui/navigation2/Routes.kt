/*
 * Holds a single direction that finishes the activity with a result.
 */
package ui.navigation2

import app.navigation18.NavDirection

internal object Routes {

    val route = NavDirection.FinishActivityWithResultDirection(1027)
}
