package ui.clientselection.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import app.compose.screen.ThemeLocals
import app.ui.components4.BoxLoader
import app.ui.dimens11.Dimens

@Composable
fun ClientListSearch(
    lazyListState: LazyListState,
    isLoading: Boolean,
    isEnabled: Boolean,
    onValueChange: (String) -> Unit,
    onClearText: () -> Unit,
    onSearch: (String) -> Unit
) {
    // Saveable, so the query would survive recreation, but the isEnabled effect below also runs on
    // first composition and empties it.
    val text = rememberSaveable { mutableStateOf(String()) }
    val focusManager = LocalFocusManager.current
    val interactionSource = remember { MutableInteractionSource() }
    val hasFocus = interactionSource.collectIsFocusedAsState()

    // Reset the query and drop focus whenever isEnabled changes
    LaunchedEffect(key1 = isEnabled){
        text.value = String()
        // force = false lets a focused element that refuses to release focus keep it.
        focusManager.clearFocus(false)
    }

    // Drop focus once the list starts scrolling
    LaunchedEffect(key1 = lazyListState.isScrollInProgress) {
        // The key flips at scroll start and end, so both checks stop the end of a scroll, or an
        // unfocused field, from clearing focus.
        if (lazyListState.isScrollInProgress && hasFocus.value) {
            focusManager.clearFocus(false)
        }
    }

    // Loading wins over focus, so the loading border shows even while typing.
    val textFieldBorderColor = when {
        isLoading -> ThemeLocals.current.borderLoading
        hasFocus.value -> ThemeLocals.current.borderFocused
        else -> ThemeLocals.current.borderDefault
    }
    // Border colour changes are animated instead of jumping between states.
    val animatedBorderColor by animateColorAsState(targetValue = textFieldBorderColor)

    BoxLoader(
        modifier = Modifier.padding(bottom = Dimens.spacingMedium),
        contentPadding = scrollContentPadding(lazyListState),
        color = ThemeLocals.current.background,
        content = {
            SearchContent(
                text = text,
                onValueChange = onValueChange,
                borderColor = animatedBorderColor,
                interactionSource = interactionSource,
                isLoading = isLoading,
                onClearText = onClearText,
                onSearch = onSearch
            )
        }
    )
}
