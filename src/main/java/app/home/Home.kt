package app.home

import app.navigation18.NavDirection

/**
 * Where the blocked-account screen's button leads a member who is not signed in: back out of the
 * error screen to the login page that opened it.
 */
object Home {
    val route: NavDirection get() = NavDirection.PopToDirection()
}
