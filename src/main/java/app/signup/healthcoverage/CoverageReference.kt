/*
 * Packs two callbacks into one function object: kind 0 stores a chosen coverage type in a
 * health-coverage view model's UI state, and any other kind routes a clicked link through a
 * content view model.
 */
package app.signup.healthcoverage

import app.content.ContentViewModel
import app.links.HyperlinkDirections
import client.ClientCoverageType

// Kind 0 selects a coverage type, kind 1 handles a hyperlink click.
class CoverageReference(private val receiver: Any?, val kind: Int) : (Any?) -> Unit {
    /**
     * Without an explicit kind, this defaults to the link branch, because every kind other than 0
     * takes it.
     */
    constructor(receiver: Any?) : this(receiver, 1)

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val coverageType = arg as ClientCoverageType
                val viewModel = receiver as HealthCoverageViewModel
                val state = viewModel.mutableUiState
                state.value = viewModel.mutableUiState.value.copy(selectedClientCoverageType = coverageType)
            }
            else -> {
                val link = arg as String
                val viewModel = receiver as ContentViewModel
                // Clicks are dropped while link navigation is disabled, and links that fromLink
                // maps to null are ignored.
                if (!viewModel.isHyperlinkNavigationDisabled) {
                    val direction = HyperlinkDirections.fromLink(link)
                    if (direction != null) {
                        viewModel.navigateTo(direction)
                    }
                }
            }
        }
    }
}
