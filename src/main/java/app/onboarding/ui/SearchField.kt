/*
 * Wraps TextButtonLambda in a provider that sets the text selection handle and background colors
 * from the app theme, and passes the label, tag, callbacks and a remembered Boolean state through
 * unchanged.
 */
package app.onboarding.ui

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals

// The modifier is accepted but not applied to the content.
@Composable
fun SearchField(
    modifier: Modifier = Modifier,
    label: String,
    tag: String,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit,
) {
    // Starts true and survives recomposition, so the same state object is handed down on every
    // pass.
    val focusRequester = remember { mutableStateOf(true) }
    val selectionColors = TextSelectionColors(
        ThemeLocals.LocalColors.current.selectionHandle,
        ThemeLocals.LocalColors.current.selectionBackground,
    )
    // Only composables inside this block see the themed selection colors.
    CompositionLocalProvider(
        LocalTextSelectionColors provides selectionColors,
    ) {
        TextButtonLambda(
            label = label,
            tag = tag,
            onValueChange = onValueChange,
            onDone = onDone,
            focusRequester = focusRequester,
        )
    }
}
