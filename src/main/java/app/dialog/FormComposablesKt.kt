/*
 * Composables for a searchable selector wheel dialog and its parts. showSelectorWheelDialog owns
 * the search query and the filtered list. It hands both, with the callbacks that change them, to
 * ShowSelectorWheelContent inside ShowSelectorWheel, and closing clears the search before the
 * caller's close action runs. renderTextField passes one option with its query matches highlighted
 * to SelectorWheelItem, and renderHeader shows a single resource string. renderSearchField keeps
 * its own saveable copy of the typed text and forwards every edit, clear and search to the caller.
 */
package app.dialog

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import app.compose.screen.ThemeLocals
import app.pair.highlightIgnoreCase
import app.selectorwheel.TextSource
import app.typography.FontFamilies
import app.ui.components2.SearchBar
import app.ui.dimens11.Dimens

@Composable
fun showSelectorWheelDialog(
    isVisible: Boolean,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    skipPartiallyExpanded: Boolean = true,
    showSearch: Boolean = true,
    title: String? = null,
    heightFraction: Float = 0.8f,
    list: List<TextSource>,
    textSource: TextSource,
    onCloseAction: () -> Unit,
    onItemClickAction: (String) -> Unit
) {
    // Plain remember, not rememberSaveable, so the query and the filtered list are lost when this
    // composable leaves the composition. filteredItems starts as the whole list.
    val filteredItems = remember { mutableStateOf(list) }
    val searchQuery = remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    // When a new list arrives, the current query is applied to it again, so an active search stays
    // in effect. For example, query "an" over Apple and Banana keeps only Banana, since contains
    // ignores case.
    LaunchedEffect(list) {
        filteredItems.value = list.filter { it.text.contains(searchQuery.value, ignoreCase = true) }
    }
    // Keyed on list so the lambda restores the current list rather than the one captured on the
    // first composition.
    val clearSearch = remember(list) {
        {
            searchQuery.value = ""
            filteredItems.value = list
        }
    }
    // Each keystroke filters the full list, not the already filtered items, so deleting characters
    // widens the result again. An empty query matches every item.
    val onSearchQueryChange = remember(list) {
        { query: String ->
            searchQuery.value = query
            filteredItems.value = list.filter { it.text.contains(query, ignoreCase = true) }
        }
    }
    ShowSelectorWheel(
        null,
        isVisible,
        true,
        true,
        true,
        false,
        null,
        null,
        {
            // Clearing first means the next opening starts with an empty query and the full list.
            clearSearch()
            onCloseAction()
        },
        null,
        null
    ) {
        ShowSelectorWheelContent(
            list,
            textSource,
            focusManager,
            heightFraction,
            onSearchQueryChange,
            clearSearch,
            title,
            onItemClickAction,
            filteredItems,
            searchQuery
        )
    }
}

@Composable
fun renderTextField(
    modifier: Modifier,
    label: String,
    source: TextSource,
    searchQuery: String,
    backgroundColor: Color = ThemeLocals.LocalColors.current.background,
    contentColor: Color = ThemeLocals.LocalColors.current.onBackground,
    dividerColor: Color = ThemeLocals.LocalColors.current.outline,
    accentColor: Color = ThemeLocals.LocalColors.current.primary,
    selectedSource: TextSource,
    onClick: () -> Unit
) {
    val displayName = source.text
    // Style applied to the parts of the text that match the search query
    val highlightStyle = SpanStyle(
        fontSize = ThemeLocals.LocalTypography.current.body.fontSize,
        fontWeight = Q1.G_2.C,
        fontFamily = FontFamilies.bodyFontFamily
    )
    // highlightIgnoreCase takes the shown text, the query and the style for matching parts. The
    // annotated result is what the item displays.
    val annotatedString = highlightIgnoreCase(displayName, searchQuery, highlightStyle)
    // The lambda { it == source } compares its argument with this row's source by equality. Clicks
    // are forwarded to onClick.
    SelectorWheelItem(
        modifier,
        label,
        null,
        null,
        null,
        backgroundColor,
        contentColor,
        accentColor,
        dividerColor,
        source,
        selectedSource,
        { it == source },
        annotatedString,
        { onClick() },
        false
    )
}


@Composable
fun renderHeader(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text comes from a string resource and is padded on all sides by spacingLarge.
        Text(
            text = stringResource(2131960643),
            modifier = Modifier.padding(Dimens.spacingLarge),
            color = ThemeLocals.LocalColors.current.primary,
            style = ThemeLocals.LocalTypography.current.body
        )
    }
}



@Composable
fun renderSearchField(
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
    onClearText: () -> Unit,
    onSearch: (String) -> Unit
) {
    // rememberSaveable keeps the typed text across configuration changes. It is this field's own
    // copy, separate from any query the caller holds.
    val searchQuery = rememberSaveable { mutableStateOf("") }

    val mutableInteractionSource = remember { MutableInteractionSource() }
    // Focus is read from the same interaction source that is passed to SearchBar, so the border
    // follows the field's focus.
    val isFocusedState = mutableInteractionSource.collectIsFocusedAsState()

    val isFocused = isFocusedState.value

    val color = if (isFocused) ThemeLocals.LocalColors.current.primary else ThemeLocals.LocalColors.current.secondary
    // The border animates between primary when focused and secondary when unfocused, instead of
    // switching at once.
    val borderColor = animateColorAsState(color)

    // Each change and each clear updates the local text first and then calls the caller. onSearch
    // sends the local text, not a value supplied by SearchBar.
    SearchBar(
        modifier = modifier.padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingSmall),
        shape = ThemeLocals.LocalShapes.current.medium,
        containerColor = ThemeLocals.LocalColors.current.surface,
        borderColor = borderColor.value,
        placeholder = 2131968768,
        textColor = ThemeLocals.LocalColors.current.onSurface,
        interactionSource = mutableInteractionSource,
        isLoading = false,
        value = searchQuery.value,
        onValueChange = {
            searchQuery.value = it
            onValueChange(it)
        },
        onClearText = {
            searchQuery.value = ""
            onClearText()
        },
        onSearch = { onSearch(searchQuery.value) }
    )
}
