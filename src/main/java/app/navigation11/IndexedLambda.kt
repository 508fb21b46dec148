/*
 * Runs one of two composable calls, chosen by an integer kind. With kind 0, first is a WelsaRo
 * view model and second a close callback, and the footer is drawn padded by the argument. With any
 * other kind, first is called as a composable on second.
 */
package app.navigation11

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import welsaro.LorraLiaWelsaRoViewModel
import welsaro.WelsaRoFooter

private class IndexedLambda(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) {
    @Composable
    operator fun invoke(index: Any) {
        when (kind) {
            0 -> {
                // The casts are not checked against kind, so a wrong first, second or argument
                // type throws ClassCastException during composition.
                val vm = first as LorraLiaWelsaRoViewModel
                @Suppress("UNCHECKED_CAST")
                val closeClick: () -> Unit = second as () -> Unit
                // The footer button is bound through remember keyed on the view model, so it keeps
                // the same reference while the view model is unchanged.
                WelsaRoFooter(
                    modifier = Modifier.padding(index as PaddingValues),
                    state = vm.state.value,
                    closeClick = closeClick,
                    onButtonClick = remember(vm) { vm::ctaClick },
                )
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val content = first as @Composable (Any) -> Unit
                content(second)
            }
        }
    }
}
