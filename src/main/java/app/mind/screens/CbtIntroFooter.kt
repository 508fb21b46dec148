/*
 * Draws the intro footer row only when not loading, passing the progress state, scroll state and
 * scope to ClickableRow along with an info action bound to the view model.
 */
package app.mind.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.hub.NavigationActionReference
import kotlinx.coroutines.CoroutineScope

class CbtIntroFooter(
    private val isLoading: Boolean,
    private val progressState: ComposeState,
    private val titleResId: Int,
    private val scope: CoroutineScope,
    private val onNext: ScrollState,
    private val viewModel: CbtIntroViewModel,
) : ComposeLambda {
    @Composable
    override fun invoke(scope: CardScope) {
        if (!this.isLoading) {
            val title = stringResource(this.titleResId)
            val viewModel = this.viewModel
            ClickableRow(
                progressState = this.progressState,
                title = title,
                scope = this.scope,
                onNext = this.onNext,
                onShowInfo = remember(viewModel) {
                    // Keyed on viewModel, so the same action object is reused across
                    // recompositions until the view model changes.
                    NavigationActionReference(viewModel, 7)
                },
            )
        }
    }
}
