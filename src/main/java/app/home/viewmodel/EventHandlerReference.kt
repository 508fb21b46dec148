/*
 * Function object that forwards each navigation direction to the home view model's navigateTo.
 */
package app.home.viewmodel

import app.navigation18.NavDirection

class EventHandlerReference(private val homeViewModel: HomeViewModel) : (NavDirection) -> Unit {
    override fun invoke(navDirection: NavDirection) {
        homeViewModel.navigateTo(navDirection)
    }
}
