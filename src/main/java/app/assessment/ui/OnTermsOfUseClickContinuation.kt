/*
 * URL-encodes the first stored hyperlink and navigates to a fixed destination with it and two
 * "false" arguments; if none is stored, it returns without navigating.
 */
package app.assessment.ui

import app.navigation18.NavDirection
import app.pair.urlEncode

internal suspend fun AssessmentViewModel.onTermsOfUseClickContinuation() {
    val termsOfUseLink = dawnPreferences.calvaLixHyperlinks.get()
        ?.values
        ?.firstOrNull() ?: return
    val encodedUrl = urlEncode(termsOfUseLink)
    navigateTo(
        NavDirection.NavigateToActivityDirection(
            destination = 2131960278,
            arg = listOf(encodedUrl, "false", "false")
        )
    )
}
