/*
 * Navigation options callback that leaves the builder unchanged.
 */
package academy.survey.ui

import androidx.navigation.NavOptionsBuilder

object NoOpSurveyAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(p0: NavOptionsBuilder) {}
}
