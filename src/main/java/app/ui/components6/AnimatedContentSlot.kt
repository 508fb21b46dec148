/*
 * Shows one unfinished-content item in a clickable ContentCard and fills the card with
 * UnfinishedContentCardContent.
 */
package app.ui.components6

import academy3.AcademyUnfinishedContentItem
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.academy.UnfinishedContentCardContent
import app.ui.card.ContentCard

/**
 * Clickable card shown while the list item is visible.
 */
@Composable
fun AnimatedContentSlot(
    modifier: Modifier,
    onItemClick: () -> Unit,
    item: AcademyUnfinishedContentItem,
    onDismissClick: (Int, String, Int?) -> Unit,
) {
    // fillMaxSize is added after the caller's modifier, so the card takes all the space that
    // modifier leaves.
    ContentCard(
        modifier = modifier.fillMaxSize(),
        onClick = onItemClick,
    ) {
        // The dismiss callback is passed on unchanged and stays separate from the card's own
        // click.
        UnfinishedContentCardContent(item, onDismissClick)
    }
}
