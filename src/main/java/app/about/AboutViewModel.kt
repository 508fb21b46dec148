package app.about

import com.talratix.guarda.R
import app.navigation12.BaseStateViewModel
import app.navigation18.NavigateToActivityDirection
import app.navigation18.PageTransition
import app.session.holder.SessionHolder
import app.pair.StringUrlKt

class AboutViewModel(
    val versionName: String,
    val versionReleaseDate: String,
    environmentProvider: SessionHolder
) : BaseStateViewModel<AboutUiState>() {
    /**
     * Builds the state from the session holder once, at construction, through case 0 of the
     * handler.
     */
    init {
        updateState(AboutActionHandler(
            0,
            this,
            environmentProvider
        ))
    }
    /**
     * This all-default state shows until the init update replaces it.
     */
    override val uiState get() = AboutUiState()

    fun showInstructions(instructionsUrl: String) {
        // The URL is encoded so that it stays a single path segment. The two "false" segments are
        // always the same.
        navigateTo(
            NavigateToActivityDirection(
                schemeResource = R.string.SCHEME_DESCRIPTION,
                paths = listOf(
                    StringUrlKt.urlEncode(instructionsUrl),
                    "false",
                    "false"
                ),
                animationType = PageTransition.SlideInFromBottomTransition.instance
            )
        )
    }
}
