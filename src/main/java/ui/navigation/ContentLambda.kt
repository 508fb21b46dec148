/*
 * Renders one of four composable bodies chosen by an integer variant, casting the captured value
 * and the invoke argument to the types that body needs. Variant 0 hosts the session screen and
 * routes its view model's directions to the navigator. Variant 1 sets a Dp state from an expanded
 * flag, variant 2 draws a button, and any other value lists tag chips.
 */
package ui.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.dimens11.Dimens
import app.navigation18.ActivityNavigationObserver
import app.session.ui.SessionScreen
import app.session.ui.SessionViewModel
import app.ui.button.OutlinedTextButton
import app.ui.tag.TagChip

/**
 * Composable content bodies; [variant] selects the body and how [captured] is read.
 */
class ContentLambda(
    private val captured: Any?,
    private val variant: Int,
) {
    /**
     * Always selects variant 1, so invoking this instance sets the given size state.
     */
    constructor(size: MutableState<Dp>) : this(size, 1)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(argument: Any?) {
        // The captured value and the argument must match the chosen variant's types, or the cast
        // throws ClassCastException during composition.
        when (variant) {
            0 -> {
                val navigator = captured as ActivityNavigationObserver
                val paddingValues = argument as PaddingValues
                val viewModel = hiltViewModel<SessionViewModel>()
                val lifecycleOwner = LocalLifecycleOwner.current
                // Keyed on the view model, so the observer starts once and restarts only if
                // hiltViewModel returns a different instance.
                LaunchedEffect(viewModel) {
                    HiltViewModelObserver(viewModel, lifecycleOwner, navigator)()
                }
                SessionScreen(Modifier.padding(paddingValues), viewModel)
            }
            1 -> {
                val size = captured as MutableState<Dp>
                val expanded = argument as Boolean
                // For example, an argument of false stores Dimens.collapsedSize and true stores
                // Dimens.expandedSize.
                size.value = if (!expanded) Dimens.collapsedSize else Dimens.expandedSize
            }
            2 -> {
                val onClick = captured as () -> Unit
                Column {
                    OutlinedTextButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(2131969180),
                        onClick = onClick,
                    )
                    Spacer(Modifier.height(Dimens.spacingVertical))
                }
            }
            else -> {
                // Any variant other than 0, 1 or 2 lands here. An empty list draws only the
                // trailing spacer.
                val tags = captured as List<String>
                for (tag in tags) {
                    TagChip(tag)
                }
                Spacer(Modifier.width(Dimens.spacingHorizontal))
            }
        }
    }
}
