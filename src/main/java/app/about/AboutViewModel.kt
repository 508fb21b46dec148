/*
 * Builds the About state once, from the version values and the session, and turns an instructions
 * link into navigation to an in-app web view.
 */
package app.about

import com.talratix.guarda.R
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection.NavigateToActivityDirection
import app.navigation18.PageTransition
import app.session.holder.SessionHolder
import app.pair.urlEncode

class AboutViewModel(
    val versionName: String,
    val versionReleaseDate: String,
    environmentProvider: SessionHolder
) : BaseStateViewModel<AboutUiState>() {
    init {
        // Fills the state at construction through case 0 of AboutActionHandler, which reads the
        // two version properties and the session preferences and ignores its argument.
        updateState {
            AboutActionHandler(
                0,
                this@AboutViewModel,
                environmentProvider
            )(this) as AboutUiState
        }
    }
    /**
     * Each read returns a fresh default state, not the state set in init.
     */
    override val uiState get() = AboutUiState()

    fun showInstructions(instructionsUrl: String) {
        // The link is URL-encoded into the first path segment, followed by two fixed "false"
        // segments.
        navigateTo(
            NavigateToActivityDirection(
                schemeResource = R.string.deeplink_scheme,
                hostResource = R.string.deeplink_host_webview,
                paths = listOf(
                    instructionsUrl.urlEncode(),
                    "false",
                    "false"
                ),
                animationType = PageTransition.SlideInFromBottomTransition.instance
            )
        )
    }
}
