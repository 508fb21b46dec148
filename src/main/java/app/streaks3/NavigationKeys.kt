/*
 * Exposes the FinishActivity navigation direction as one shared constant.
 */
package app.streaks3

import app.navigation18.NavDirection

object NavigationKeys {

    val keys = NavDirection.FinishActivity
}
