/*
 * Holds one fragment direction, sharing ResetPasswordItems.thirdItem's action ID.
 */
package app.login.navigation

import androidx.navigation.ActionOnlyNavDirections
import app.navigation18.NavDirection

object ResetSuccessItems {
    val placeholderItem = NavDirection.NavigateToFragmentDirection(ActionOnlyNavDirections(2131361931))
}
