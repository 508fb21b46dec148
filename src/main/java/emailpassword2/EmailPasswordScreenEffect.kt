/*
 * Scrolls the sheet forward when the screen switches to the e-mail and password login. The scroll
 * distance is the upper half of the packed size in height. The effect is keyed on
 * isEmailPasswordLogin, so it runs again only when that flag changes, and it does nothing when the
 * flag becomes false.
 */
package emailpassword2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import animation.SheetFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import motion2.PackedSize
import scrolling.ComposeState
import scrollutil.animateScroll
import state.MutableState2

@Composable
internal fun EmailPasswordScreenEffect(
    uiState: EmailPasswordAuthenticationUiState,
    scope: CoroutineScope,
    scrollState: ComposeState,
    height: MutableState2<PackedSize>,
    animatable: SheetFactory
) {
    LaunchedEffect(uiState.isEmailPasswordLogin) {
        if (uiState.isEmailPasswordLogin) {
            // The scroll runs in the caller's scope, so a change of the effect's key does not
            // cancel a scroll that has already started.
            scope.launch {
                // the upper 32 bits of the packed size
                val offset = (height.value.packedValue shr 32).toInt().toFloat()
                animateScroll(
                    scrollState = scrollState,
                    offset = offset,
                    animatable = animatable
                )
            }
        }
    }
}
