/*
 * Draws a search field that sits above a lazy list of clients, keeping the typed text in saveable
 * state and reporting edits, keyboard searches and clears to the caller's callbacks.
 * ClientListSearch owns the text, the focus manager and the interaction source, and passes them
 * down to SearchContent, which draws the outlined field. The border colour is chosen from loading,
 * then focus, then a default, and animated between those colours. Two effects react to outside
 * changes: one to isEnabled and one to the list starting to scroll. The field's shadow depends on
 * how far the list is scrolled.
 */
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.pair.testTagged
import com.talratix.guarda.R

/**
 * Note that isEnabled never disables the field itself; only isLoading does that, while isEnabled
 * only triggers the reset below.
 */
@Composable
fun ClientListSearch(
    lazyListState: LazyListState,
    isLoading: Boolean,
    isEnabled: Boolean,
    onValueChange: (String) -> Unit,
    onClearText: () -> Unit,
    onSearch: (String) -> Unit
) {
    // rememberSaveable lets the query survive recreation, and String() starts it empty.
    val text = rememberSaveable { mutableStateOf(String()) }
    val focusManager = LocalFocusManager.current
    // The same source is handed to the text field, so focus events from the field feed hasFocus;
    // without it hasFocus would never become true.
    val interactionSource = remember { MutableInteractionSource() }
    val hasFocus = interactionSource.collectIsFocusedAsState()

    // Reset the query and drop focus whenever isEnabled changes
    LaunchedEffect(key1 = isEnabled){
        // This reset sets the state directly, so neither onValueChange nor onClearText is called
        // here. The effect also runs when the composable first enters composition.
        text.value = String()
        focusManager.clearFocus(false)
    }

    // Drop focus once the list starts scrolling
    LaunchedEffect(key1 = lazyListState.isScrollInProgress) {
        // The key flips both when scrolling starts and when it stops, so this check acts only on
        // the start, and only while the field is focused.
        if (lazyListState.isScrollInProgress && hasFocus.value) {
            focusManager.clearFocus(false)
        }
    }

    // Loading takes priority over focus; for example, a focused field shown while loading gets
    // borderLoading.
    val textFieldBorderColor = when {
        isLoading -> ThemeLocals.current.borderLoading
        hasFocus.value -> ThemeLocals.current.borderFocused
        else -> ThemeLocals.current.borderDefault
    }
    // Animates the change whenever the chosen colour switches between these states.
    val animatedBorderColor by animateColorAsState(targetValue = textFieldBorderColor)

    // For example, with the first item still on top but scrolled by 12 px, the offset is above 0,
    // so the box gets Dimens.elevation.
    BoxLoader(
        modifier = Modifier.padding(bottom = Dimens.spacingMedium),
        elevation = scrollContentPadding(lazyListState),
        backgroundColor = ThemeLocals.current.background,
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

/** The search field's shadow: it shows once the list below is scrolled. */
@Composable
private fun scrollContentPadding(lazyListState: LazyListState): Dp =
    if (lazyListState.firstVisibleItemIndex > 0 || lazyListState.firstVisibleItemScrollOffset > 0) Dimens.elevation else 0.dp

/**
 * The search field, tagged "signup_client_search_bar": each change goes to [onValueChange], the
 * keyboard's search action hands the text to [onSearch], and the clear button empties it.
 */
@Composable
private fun SearchContent(
    text: MutableState<String>,
    onValueChange: (String) -> Unit,
    borderColor: Color,
    interactionSource: MutableInteractionSource,
    isLoading: Boolean,
    onClearText: () -> Unit,
    onSearch: (String) -> Unit,
) {
    // Every edit updates the local text first, so the field shows it, and then passes it on. The
    // field is disabled only while loading.
    OutlinedTextField(
        value = text.value,
        onValueChange = {
            text.value = it
            onValueChange(it)
        },
        modifier = Modifier.testTagged("signup_client_search_bar").fillMaxWidth()
            .padding(start = Dimens.sizeSixteen, top = Dimens.sizeSixteen, end = Dimens.sizeSixteen),
        enabled = !isLoading,
        placeholder = { Text(stringResource(R.string.client_selection_search_hint)) },
        trailingIcon = {
            if (text.value.isNotEmpty()) {
                // Shown only for non-empty text. It clears the local text before telling the
                // caller.
                IconButton(onClick = {
                    text.value = String()
                    onClearText()
                }) {
                    Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.client_selection_search_clear))
                }
            }
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch(text.value) }),
        singleLine = true,
        interactionSource = interactionSource,
        shape = ThemeLocals.LocalShapes.current.radiusL,
        colors = TextFieldDefaults.outlinedTextFieldColors(focusedBorderColor = borderColor, unfocusedBorderColor = borderColor),
    )
}
