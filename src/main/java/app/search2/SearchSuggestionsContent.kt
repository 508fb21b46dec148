/*
 * Renders the search suggestion area. SearchSuggestions chooses between a centered empty state and
 * a titled list. The list shows either the given suggestions or loading rows when placeholders are
 * requested. The click callback passes unchanged from SearchSuggestions through SuggestionList to
 * each row, and a row calls it with its own item. A row shows that it is pressed by changing its
 * colors instead of showing a ripple.
 */
package app.search2

import com.talratix.guarda.R
import academy.search.SearchSuggestion
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.constrained.ConstrainedContent
import app.ui.dimens11.Dimens
import app.ui.spacing2.SpacingValues
import app.typography.Typography
import colors.AppColors

/**
 * Draws one suggestion as a full-width clickable row with an icon and the suggestion text on a
 * single line.
 */
@Composable
internal fun SearchSuggestionItem(
    item: SearchSuggestion,
    onSearchSuggestionClick: (SearchSuggestion) -> Unit
) {
    // remember keeps one interaction source across recompositions, so the clickable and the
    // pressed-state collector see the same presses; a fresh instance each time would lose the
    // pressed state.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // Both colors read the same pressed flag, so the icon tint, the text and the background switch
    // together.
    val textColor = if (pressed) AppColors.current.pressedContent else AppColors.current.contentColor
    val backgroundColor = if (pressed) AppColors.current.pressedBackground else AppColors.current.background
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) { onSearchSuggestionClick(item) }
            // pressed state is shown through the background color instead of a ripple
            .background(backgroundColor)
            .padding(vertical = Dimens.sizeTwelve, horizontal = Dimens.sizeSixteen),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon takes textColor as its tint, so it changes color on press like the text.
        Icon(
            painter = painterResource(R.drawable.category),
            contentDescription = "",
            modifier = Modifier.size(SpacingValues.paddingMedium.dp),
            tint = textColor
        )
        Spacer(modifier = Modifier.width(Dimens.sizeEight))
        Text(text = item.text, color = textColor, maxLines = 1, style = Typography.current.bodyMedium)
    }
}

/**
 * Takes a nullable list so that a missing list and an empty list are handled the same way.
 */
@Composable
internal fun SearchSuggestions(
    showPlaceholder: Boolean,
    list: List<SearchSuggestion>?,
    onSearchSuggestionClick: (SearchSuggestion) -> Unit
) {
    // For example, a null list with showPlaceholder false gives EmptyState, and a null list with
    // showPlaceholder true gives loading rows; a non-empty list with showPlaceholder true still
    // shows loading rows.
    val isEmpty = list.isNullOrEmpty()
    if (isEmpty && !showPlaceholder) {
        EmptyState()
    } else {
        SuggestionList(showPlaceholder, list, onSearchSuggestionClick)
    }
}
@Composable
private fun SuggestionList(
    showPlaceholder: Boolean,
    list: List<SearchSuggestion>?,
    onSearchSuggestionClick: (SearchSuggestion) -> Unit
) {
    Column {
        Text(
            text = stringResource(R.string.top_searches),
            modifier = Modifier.padding(start = Dimens.sizeSixteen, top = Dimens.sizeEight, end = Dimens.sizeSixteen, bottom = Dimens.sizeSixteen),
            color = AppColors.current.secondaryContent,
            style = Typography.current.bodyLarge
        )
        LazyColumn {
            // When called from SearchSuggestions, this branch only runs with a non-empty list, so
            // orEmpty only satisfies the nullable type.
            if (!showPlaceholder) {
                items(list.orEmpty()) { item ->
                    SearchSuggestionItem(item, onSearchSuggestionClick)
                }
            } else {
                // Emits a fixed count of rows, each holding only the loading text. These rows have
                // no click handling and do not depend on the list.
                items(12) {
                    Text(stringResource(R.string.loading))
                }
            }

        }
    }
}

@Composable
private fun EmptyState() {
    // The box fills the space it is given and centers the constrained title and description.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        ConstrainedContent(title = R.string.empty_title, description = R.string.empty_description)
    }
}
