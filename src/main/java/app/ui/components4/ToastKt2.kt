/*
 * Shows a toast for intents with the given action: the listener writes three remembered states,
 * which are read into a fresh config on each recomposition.
 */
package app.ui.components4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.system.events.SystemEventEffect
import app.compose.screen.ThemeLocals.LocalAppColors

@Composable
fun ShowToast(
    modifier: Modifier,
    action: String = "genericToastIntentAction",
    backgroundColor: Color = LocalAppColors.current.surface,
    errorBackgroundColor: Color = LocalAppColors.current.error
) {
    // Each state is remembered so the listener and the toast share the same objects across
    // recompositions.
    val showToast = remember { mutableStateOf(false) }
    val messageResId = remember { mutableIntStateOf(0) }
    val isError = remember { mutableStateOf(false) }
    SystemEventEffect(
        action,
        remember { GenericToastEffect(showToast, messageResId, isError) }
    )
    // Dismissing clears only visibility; the last message id and error flag remain until the next
    // intent replaces them.
    CustomToast(
        modifier = modifier,
        config = ToastDataConfig(
            messageResId = messageResId.intValue,
            isVisible = showToast.value,
            isError = isError.value
        ),
        backgroundColor = if (isError.value) {
            // An error toast uses the error colour instead of the surface colour.
            errorBackgroundColor
        } else {
            backgroundColor
        },
        onDismiss = {
            showToast.value = false
        }
    )
}
