/*
 * Renders one of two composable bodies, chosen by a fixed index. Callers use an instance like a
 * composable function with a single receiver. The stored view model and the receiver are cast to
 * whatever the chosen branch needs.
 */
package app.navigation13

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.navigation12.BaseStateViewModel
import app.ui.button.OutlinedTextButton
import app.session.ui.ViewActionReference
import assessment.intro.AssessmentIntroViewModel

class ContentLambda(
    private val target: BaseStateViewModel<*>,
    private val index: Int
) {
    // index 0 draws the contact content, any other value the assessment start button
    @Composable
    operator fun invoke(receiver: Any) {
        when (index) {
            0 -> {
                // Index 0 requires a ContactViewModel target and a PaddingValues receiver. Any
                // other pairing makes these casts throw ClassCastException.
                val viewModel = target as ContactViewModel
                val paddingValues = receiver as PaddingValues
                ContactContent(
                    padding = paddingValues,
                    onHelpClick = remember(viewModel) {
                        viewModel::onHelpClick
                    }
                )
            }
            else -> {
                val viewModel = target as AssessmentIntroViewModel
                OutlinedTextButton(
                    modifier = Modifier.fillMaxWidth(1f),
                    text = stringResource(2131953408),
                    onClick = remember(viewModel) {
                        ViewActionReference(viewModel, 9)
                    }
                )
            }
        }
    }
}
