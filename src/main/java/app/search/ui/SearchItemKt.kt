/*
 * Renders one search result in one of two forms: items whose type is "shorts" or "audios" become
 * an EpisodeCard with a type badge, and every other type becomes a padded SearchResultRow. The
 * type string first picks the badge icon, color and label resource, which only the card form
 * passes on. Card text clicks go through a remembered SearchItemClickHandler, while row clicks
 * reach onRowClick and onRowAction directly.
 */
package app.search.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.R
import app.compose.scopes.EpisodeCard
import app.search.SearchItem
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens

@Composable
fun SearchItem(
    modifier: Modifier, selected: Boolean, searchItem: SearchItem, index: Int,
    beforeClick: () -> Unit, onShortsClick: ((Int, String?) -> Unit)?,
    onOtherClick: ((Int) -> Unit)?, onRowClick: ((Int, String) -> Unit)?,
    onRowAction: ((Int, String, Int) -> Unit)?
) {

    val type = searchItem.type

    // Determine icon based on type
    val appColors = ThemeLocals.LocalAppColors.current

    // These are declared without values, so every branch of the when below must assign all three
    // for the code to compile.
    val icon: Int?
    val contentColor: Color
    val label: Int?

    when (type) {
        "shorts" -> {
            icon = R.drawable.ic_shorts
            contentColor = appColors.shortsColor
            label = R.string.shorts_label
        }

        "audios" -> {
            icon = R.drawable.ic_headphone_02
            contentColor = appColors.audiosColor
            label = R.string.audios_label
        }

        else -> {
            // Any other type, including an empty one, gets no icon and no label and the theme's
            // default color.
            icon = null
            contentColor = appColors.defaultColor
            label = null
        }
    }



    if (type == "shorts" || type == "audios" ) {
        // The vertical preview is used only when it is non-null and not blank; otherwise
        // previewThumbnail is used, or "" if that is null. For example, vertical " " with preview
        // "a.jpg" gives "a.jpg".
        val thumbnail = if (searchItem.previewThumbnailVertical?.isNotBlank()?:false) searchItem.previewThumbnailVertical else searchItem.previewThumbnail ?: ""
        // Zero or negative durations reach the card as 0, so -5 becomes 0.
        EpisodeCard(
            durationSeconds = searchItem.duration.takeIf { it > 0 } ?: 0,
            modifier = modifier,
            thumbnail = thumbnail,
            topRowContent = @Composable {
                ShortsLabelContent(
                    selected = selected,
                    icon = icon,
                    contentColor = contentColor,
                    label = label
                )
            },
            title = searchItem.title,
            subtitle = searchItem.description,
            iconResId = R.drawable.ic_episode_card,
            onTextClick = remember(beforeClick, searchItem, onShortsClick, onOtherClick) {
                // Because remember is keyed on these four values, the same handler instance is
                // kept across recompositions until one of them changes.
                SearchItemClickHandler(
                    beforeClick = beforeClick,
                    searchItem = searchItem,
                    onShortsClick = onShortsClick,
                    onOtherClick = onOtherClick
                )
            },
        )

    } else {

        // Unlike the card form, a blank but non-null vertical thumbnail is kept here. The result
        // is null only when both thumbnails are null.
        val thumbnail = searchItem.previewThumbnailVertical ?: searchItem.previewThumbnail
        SearchResultRow(
            modifier = modifier.padding(horizontal = Dimens.sizeSixteen),
            selected = selected,
            id = searchItem.id,
            summary = thumbnail,
            title = searchItem.title,
            type = type,
            description = searchItem.description,
            index = index,
            onRowClick = onRowClick, onRowAction = onRowAction
        )

    }
}
