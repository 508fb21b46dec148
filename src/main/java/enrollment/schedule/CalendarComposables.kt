/*
 * Gives HeaderComposable and ContentLambda fixed names for use across the schedule screens.
 */
package enrollment.schedule

import app.compose.lambdas.HeaderComposable
import app.onboarding.closures.ContentLambda

object CalendarComposables {
    val dayLabelLambda = HeaderComposable
    val weekLabelLambda = ContentLambda
}
