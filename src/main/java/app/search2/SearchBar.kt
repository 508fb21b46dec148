/*
 * Lays out a search column from top to bottom: the text field, then an optional row of tag chips,
 * a progress line, suggestions, and last the caller's content. The composable keeps no state of
 * its own. It only reports the member's actions through its callbacks, so the caller must pass the
 * new searchText back in before any typing shows.
 */
package app.search2

import academy.search.SearchSuggestion
import academy3.AcademyTag
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.compose.screen.ThemeLocals.LocalAppColors
import com.talratix.guarda.R
import com.talratix.guarda.academy.common.logic.domain.SearchTagKey
import spacing.Spacing

/**
 * The search field over [content]: typing reports [onSearchChanged], the clear button [onClose] and
 * the keyboard's search action [onSearch]. With [showSearchFilters] the search tags show below the
 * field, [searchSelectedTag] marked; a line runs while [isRefreshing].
 */
@Composable
fun SearchBar(
    modifier: Modifier,
    isRefreshing: Boolean,
    showSearchFilters: Boolean,
    searchText: String,
    tagsSearchList: List<AcademyTag<SearchTagKey>>,
    searchSelectedTag: AcademyTag<SearchTagKey>?,
    searchSuggestions: List<SearchSuggestion>?,
    onSelectSearchTag: (AcademyTag<SearchTagKey>) -> Unit,
    onSearchChanged: (String) -> Unit,
    onClose: () -> Unit,
    onSearch: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Column places its children in the order they are written, so content always ends up below
    // whichever optional rows are shown.
    Column(modifier = modifier) {
        // The field is controlled: it shows searchText and only forwards edits. singleLine
        // together with ImeAction.Search gives the keyboard a search key.
        OutlinedTextField(
            value = searchText,
            onValueChange = onSearchChanged,
            modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.medium, vertical = Spacing.small),
            placeholder = { Text(text = stringResource(R.string.academy_search_hint)) },
            trailingIcon = {
                if (searchText.isNotEmpty()) {
                    // The button only shows while searchText is not empty. It does not clear the
                    // text itself; it calls onClose and leaves the reset to the caller.
                    IconButton(onClick = onClose) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = stringResource(R.string.academy_search_clear))
                    }
                }
            },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearch() }),
        )
        // Both checks are needed: with filters on but no tags, no empty padded row is drawn.
        if (showSearchFilters && tagsSearchList.isNotEmpty()) {
            LazyRow(
                contentPadding = PaddingValues(horizontal = Spacing.medium),
                horizontalArrangement = Arrangement.spacedBy(Spacing.small),
            ) {
                // A tag is marked by comparing tagKey, not by instance. When searchSelectedTag is
                // null, no tag with a non-null key is marked.
                items(tagsSearchList) { tag ->
                    val selected = tag.tagKey == searchSelectedTag?.tagKey
                    val colors = LocalAppColors.current
                    // The label prefers the string resource whenever tagResourceId is set.
                    // RoundedCornerShape(50) means 50 percent corners, which gives a pill shape.
                    // Because background and clickable come before padding, the whole padded chip
                    // is coloured and can be tapped.
                    Text(
                        text = tag.tagResourceId?.let { stringResource(it) } ?: tag.tagName,
                        modifier = Modifier
                            .background(if (selected) colors.primary else colors.surfaceVariant, RoundedCornerShape(50))
                            .clickable { onSelectSearchTag(tag) }
                            .padding(horizontal = Spacing.medium, vertical = Spacing.small),
                        color = if (selected) colors.onPrimary else colors.textPrimary,
                    )
                }
            }
        }
        if (isRefreshing) {
            // No progress value is given, so the line is indeterminate.
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth().padding(top = Spacing.small))
        }
        // Suggestions are drawn whenever the list is non-null, even an empty one. Picking one
        // sends its text to onSearchChanged, as if it were typed, not to onSearch.
        searchSuggestions?.let { suggestions ->
            SearchSuggestions(false, suggestions) { onSearchChanged(it.text) }
        }
        content()
    }
}
