/*
 * Acts as one four-argument Compose lambda whose body is chosen by caseId, with the single
 * captured value read as a different type in each case. Case 0 shows the calendar page at the
 * index passed in p2. Case 1 builds the login authentication error screen from the current back
 * stack entry's route arguments. Every other id shows the login screen. Whatever the case, the
 * result is Unit.
 */
package app.ui.composables3

import com.talratix.guarda.R
import a1.j_2
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.compose.screen.ThemeLocals.LocalAppColors
import app.login.routes.LoginAuthenticationErrorRoute
import app.login.routes.MessageContent
import app.navigation18.ActivityNavigationObserver
import app.schedule.actions.CalendarState
import app.ui.forms.CalendarContainer
import com.talratix.guarda.login.tablet.ui.authentication.LoginOnDTAuthenticationErrorType
import login.ui.LoginScreen
import t0.m0_2

class MultiCaseLambda(
    val captured: Any?,
    val caseId: Int
) : Function4<Any?, Any?, Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        // caseId picks the branch, and captured must have the type that branch casts it to, or the
        // cast throws a ClassCastException.
        when (caseId) {
            0 -> {
                val weeks = captured as List<Pair<*, CalendarState>>
                // p1 is unused here. An index in p2 that lies outside weeks throws when it is
                // looked up.
                val pageIndex = p2 as Int

                Column {
                    CalendarContainer(
                        modifier = null,
                        calendarState = weeks[pageIndex].second,
                    )
                }
            }

            1 -> {
                val onBackHandler = captured as () -> Unit
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer

                // Decodes the route from the back stack entry. Each nullable argument read from it
                // below falls back to a default.
                val routeArgs = entry.toRoute<LoginAuthenticationErrorRoute>()

                val errorTitle = routeArgs.errorTitle ?: R.string.login_qr_code_unknown_error_title
                // Titles that are not known error titles fall back to the QR code error
                val errorType = when (errorTitle) {
                    R.string.login_code_unknown_error_title
                    -> LoginOnDTAuthenticationErrorType.LOGIN_CODE_UNKNOWN_ERROR

                    R.string.login_qr_code_unknown_error_title
                    -> LoginOnDTAuthenticationErrorType.QR_CODE_UNKNOWN_ERROR

                    else
                    -> LoginOnDTAuthenticationErrorType.QR_CODE_UNKNOWN_ERROR
                }

                // Subtitle and message fall back to the chosen error type's text. For example, a
                // route with no title and no subtitle gets the QR code title and the QR code
                // type's subtitle.
                val message = routeArgs.errorSubtitle ?: errorType.subtitle
                val description = routeArgs.errorMessage ?: errorType.message
                val image = routeArgs.errorImage ?: R.drawable.login_default_dialog_image

                // The composer from p3 is handed on with the MessageContent, whose retry action is
                // the captured back handler.
                Scaffold(
                    modifier = m0_2.g(Modifier),
                    backgroundColor = LocalAppColors.current.background,
                    content = j_2.c(
                        -1360674908,
                        MessageContent(title = errorTitle, onRetry = onBackHandler, errorImage = image, errorSubtitle = message, errorMessage = description),
                        composer
                    )
                )
            }

            else -> {
                val navigation = captured as ActivityNavigationObserver

                LoginScreen(navigation, null)
            }
        }
        // Every branch ends here, so callers always get Unit whatever was drawn.
        return Unit
    }
}
