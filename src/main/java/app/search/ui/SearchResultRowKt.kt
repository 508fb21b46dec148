package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import java.util.Locale
import app.R
import app.compose.screen.ThemeLocals
import app.ui.components.TitleWithDescription
import app.ui.dimens11.Dimens
import academy.theme.ThemeTokens

/**
 * A composable that displays a search result row.
 * @param selected Whether the row shows the type with an icon instead of a label.
 * @param id The unique identifier for the item.
 * @param summary The thumbnail to display.
 * @param title The title of the item.
 * @param type The type of the item.
 * @param description The description shown below the title.
 * @param index The index of the item in the list.
 * @param onRowClick A callback to be invoked when the row is clicked, receiving the item's ID and title.
 * @param onRowAction A callback to be invoked when the row is clicked, receiving the item's ID, title, and index.
 */
@Composable
fun SearchResultRow(
    modifier: Modifier,
    selected: Boolean,
    id: Int,
    summary: String?,
    title: String,
    type: String,
    description: String?,
    index: Int,
    onRowClick: ((Int, String) -> Unit)?,
    onRowAction: ((Int, String, Int) -> Unit)?
) {
    // The caller's modifier comes first, so padding passed in, such as the horizontal padding from
    // SearchItem, sits outside the background and the click area. The clip after the background
    // uses the same shape, so the thumbnail corners follow the rounded shape.
    val shapes = ThemeLocals.LocalAppShapes.current
    val shape = shapes.radiusMedium
    val appColors = ThemeLocals.LocalAppColors.current
    // Combine the passed-in modifier with base styling and click handling.
    val combinedModifier = modifier.then(
        Modifier
            .background(appColors.defaultColor, shape)
            .fillMaxWidth()
            .height(ThemeTokens.searchRowHeight)
            .clip(shape)
            .clickable {
                // One click fires both callbacks, onRowClick first. Either may be null and is then
                // skipped.
                onRowClick?.invoke(id, title)
                onRowAction?.invoke(id, title, index)
            }
    )

    // An empty type centres the slots vertically; any other type aligns them to the top. The
    // weights split the width 35/65, e.g. a 400dp row gives 140dp to the thumbnail.
    Row(
        modifier = combinedModifier,
        verticalAlignment = if (type.isEmpty()) Alignment.CenterVertically else Alignment.Top
    ) {
        // First slot: thumbnail.
        AsyncImage(
            model = summary,
            contentDescription = null,
            modifier = Modifier.weight(.35f).fillMaxHeight(),
            placeholder = painterResource(R.drawable.artical_summary_icon),
        )
        // Second slot: type, title and description.
        Column(
            modifier = Modifier.padding(Dimens.sizeSixteen).weight( .65f ).wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(Dimens.sizeSixteen),
        ) {

            // Only the first character is upper-cased, with Locale.ROOT so the result does not
            // depend on the device locale, e.g. "podcast" becomes "Podcast". The empty check keeps
            // first() from throwing on an empty type.
            val displayType = if (type.isNotEmpty()) {
                type.first().toString()
                    .uppercase(Locale.ROOT) + type.substring(1)
            } else {
                ""
            }

            // When selected, the type is shown beside a folder icon; otherwise it is shown in a
            // pill label.
            if (selected) {
                IconTitle(
                    icon = R.drawable.ic_folder,
                    text = displayType
                )
            } else {
                LabelText(
                    appColors.labelBackground,
                    null,
                    displayType
                )
            }

            TitleWithDescription(title, description)
        }
    }

}
