/*
 * Holds two fixed fragment navigations, each built from action-only directions with a constant
 * action ID and no arguments.
 */
package app.theme2

import androidx.navigation.ActionOnlyNavDirections
import app.navigation18.NavDirection

object IconResources {
    val leadingIcon: NavDirection.NavigateToFragmentDirection = NavDirection.NavigateToFragmentDirection(ActionOnlyNavDirections(2131362642))
    val trailingIcon: NavDirection.NavigateToFragmentDirection = NavDirection.NavigateToFragmentDirection(ActionOnlyNavDirections(2131361830))
}
