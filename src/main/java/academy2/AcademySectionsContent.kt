/*
 * Draws the academy home in Compose: a title bar with a search button, the filter tag chips, the
 * favourites list and the home's sections, with their cards drawn by ContentTile. The functions
 * read AcademyUiState or the catalog and pass every tap upward through callbacks, so none of them
 * changes state itself. Filter tags are split by key: tags with FilterTagKey.Other stay out of the
 * top row and appear only in the topic row, behind one group chip. academySections walks the
 * catalog's sections in order, picks each section's layout from its TopicSelection type and passes
 * the section's position to the click callbacks.
 */
package academy2

import academy.ui2.AcademyUiState
import academy.ui2.AcademyViewModel
import academy3.Academy
import academy3.AcademyAllTopicsItem
import academy3.AcademyItem
import academy3.AcademyRecommendationItem
import academy3.AcademySection
import academy3.AcademyTag
import academy3.AcademyUnfinishedContentItem
import academy3.TopicSelection
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.episodes.LikedEpisodesResponse
import com.talratix.guarda.R
import com.talratix.guarda.academy.common.logic.domain.EpisodeType
import com.talratix.guarda.academy.common.logic.domain.FilterTagKey
import com.talratix.guarda.domain.academy.MediaOrigin
import components.HorizontalSection
import extensions.orZero
import model.FilterTagGroup
import spacing.Spacing

/**
 * The academy's title bar, with the search button that opens the academy search (SearchOpenAction).
 */
@Composable
internal fun AcademyTopBarTitle(uiState: AcademyUiState, viewModel: AcademyViewModel) {
    // The title takes weight 1f, so it fills the free width and pushes the search icon to the
    // row's end.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(R.string.academy_title),
            modifier = Modifier.weight(1f).padding(Spacing.medium),
            color = LocalAppColors.current.onSurface,
            style = LocalAppTypography.current.titleMedium,
        )
        // The click handler is built from the view model by SearchOpenAction, not written inline.
        IconButton(onClick = SearchOpenAction(viewModel)) {
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = stringResource(R.string.academy_search_open),
                tint = LocalAppColors.current.onSurface,
            )
        }
    }
}

@Composable
internal fun SeeAllButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(text = stringResource(R.string.academy_see_all)) }
}

/**
 * The fixed tags (all, favourites) and, when the academy has topic tags, the chip that shows
 * them below.
 */
@Composable
internal fun FilterTagGroups(
    uiState: AcademyUiState,
    elevation: Dp,
    onTagGroupClick: (FilterTagGroup) -> Unit,
    onTagClick: (AcademyTag<FilterTagKey>) -> Unit,
) {
    // A null tagsList becomes an empty list, so the top row has no chips and the topic group chip
    // is left out.
    val tags = uiState.tagsList.orEmpty()
    // Topics are the tags keyed Other; they never get a chip of their own in the top row.
    val topics = tags.filter { it.tagKey == FilterTagKey.Other }
    // The group is rebuilt on each composition with its localized title, and the same object goes
    // to onTagGroupClick.
    val group = FilterTagGroup(stringResource(R.string.academy_filter_tag_topics))
    Column(modifier = Modifier.padding(vertical = Spacing.small)) {
        Row(
            modifier = Modifier.padding(horizontal = Spacing.medium),
            horizontalArrangement = Arrangement.spacedBy(Spacing.small),
        ) {
            // Each fixed tag keeps its list order and is drawn selected only when it equals
            // uiState.selectedTag.
            tags.filter { it.tagKey != FilterTagKey.Other }.forEach { tag ->
                TagChip(tagLabel(tag), tag == uiState.selectedTag) { onTagClick(tag) }
            }
            if (topics.isNotEmpty()) {
                // The group chip counts as selected whenever the selected tag is any Other topic,
                // so picking a topic in the row below keeps this chip highlighted.
                TagChip(group.title, uiState.selectedTag?.tagKey == FilterTagKey.Other) { onTagGroupClick(group) }
            }
        }
        // The topic row gets only the Other tags and the expansion flag from uiState.
        AnimatedFilterTags(uiState.isTagGroupExpanded, uiState.isTagGroupExpanded, topics, onTagClick)
    }
}

/**
 * A horizontally scrolling row of tag chips with the same side padding as the top row.
 */
@Composable
internal fun FilterTagChips(
    tags: List<AcademyTag<FilterTagKey>>,
    isExpanded: Boolean,
    onTagClick: (AcademyTag<FilterTagKey>) -> Unit,
) {
    LazyRow(
        modifier = Modifier.padding(top = Spacing.small),
        contentPadding = PaddingValues(horizontal = Spacing.medium),
        horizontalArrangement = Arrangement.spacedBy(Spacing.small),
    ) {
        // Chips in this row are always drawn unselected, whatever the selected tag is.
        items(tags) { tag -> TagChip(tagLabel(tag), false) { onTagClick(tag) } }
    }
}

/**
 * A tag's string resource wins; tagName is used only when tagResourceId is null.
 */
@Composable
private fun tagLabel(tag: AcademyTag<FilterTagKey>): String =
    tag.tagResourceId?.let { stringResource(it) } ?: tag.tagName

@Composable
private fun TagChip(label: String, selected: Boolean, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    // The background comes before clickable and padding, so the colored pill and the tap area both
    // include the padding.
    Text(
        text = label,
        modifier = Modifier
            .background(if (selected) colors.primary else colors.surfaceVariant, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = Spacing.regular, vertical = Spacing.extraSmall),
        color = if (selected) colors.background else colors.onSurface,
        style = LocalAppTypography.current.labelLarge,
    )
}

/**
 * The favourites' rows: a tap opens the item, its heart takes the like back.
 */
internal fun LazyListScope.favoriteEpisodes(
    favorites: LikedEpisodesResponse,
    onRetry: () -> Unit,
    onEpisodeClick: (Int, Int, String, EpisodeType) -> Unit,
    onRemoveFavorite: (Int, Int, EpisodeType) -> Unit,
) {
    // One row per liked episode; tapping anywhere on the row opens it with its id, seriesId
    // through orZero, title and type.
    items(favorites.data) { episode ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onEpisodeClick(episode.id, episode.seriesId.orZero(), episode.title, episode.type) }
                .padding(horizontal = Spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = episode.title,
                modifier = Modifier.weight(1f),
                color = LocalAppColors.current.onSurface,
                style = LocalAppTypography.current.titleSmall,
            )
            // This callback gets seriesId first and the episode id second, the reverse of the
            // row's open callback.
            TextButton(onClick = { onRemoveFavorite(episode.seriesId.orZero(), episode.id, episode.type) }) {
                // Only the label follows episode.liked; the button calls onRemoveFavorite either
                // way.
                Text(text = stringResource(if (episode.liked) R.string.academy_unlike else R.string.academy_like))
            }
        }
    }
}

/**
 * The academy home's sections, each drawn as its type asks: series rows, rows of shorts and
 * audios, the recommendation card, the topics, the content left unfinished and the interests.
 */
internal fun LazyListScope.academySections(
    catalog: Academy?,
    onRetry: () -> Unit,
    onCardClick: (AcademyRecommendationItem) -> Unit,
    uiState: AcademyUiState,
    onSectionClick: (Int, String, AcademySection, Int, Int) -> Unit,
    onTagClick: (Int, String, Int) -> Unit,
    onEpisodeClick: (Int, Int, Int, AcademySection) -> Unit,
    onFavoritesClick: () -> Unit,
    onItemClick: (Int, String, Int, Int, MediaOrigin?) -> Unit,
    onLinkClick: (String, AcademyAllTopicsItem) -> Unit,
    onOtherClick: () -> Unit,
) {
    // A null catalog or null sections draws nothing. The index is the section's position in the
    // full list, so a Stories section, which adds no item, still counts toward the indexes of the
    // sections after it.
    catalog?.sections?.forEachIndexed { index, section ->
        when (section.type) {
            // Shorts and audios share one layout, drawn by SectionWithEpisodes.
            TopicSelection.Shorts, TopicSelection.Audios -> item {
                SectionWithEpisodes(section, onEpisodeClick = onEpisodeClick)
            }

            // Only the first AcademyRecommendationItem becomes a full-width card; if the section
            // has none, no list item is added at all.
            TopicSelection.Recommendation -> section.items?.filterIsInstance<AcademyRecommendationItem>()?.firstOrNull()?.let { card ->
                item { ContentTile(card.title, Modifier.fillMaxWidth().padding(horizontal = Spacing.medium)) { onCardClick(card) } }
            }

            // Items of other types are dropped, and a tap passes the section's name with the
            // chosen topic.
            TopicSelection.AllTopics -> item {
                HorizontalSection(
                    title = section.name,
                    titleModifier = Modifier.padding(start = Spacing.medium),
                    titleStyle = LocalAppTypography.current.titleMedium,
                    itemSpacing = Spacing.medium,
                    contentPadding = PaddingValues(horizontal = Spacing.medium),
                    items = section.items?.filterIsInstance<AcademyAllTopicsItem>().orEmpty(),
                ) { topic -> ContentTile(topic.title) { onLinkClick(section.name, topic) } }
            }

            TopicSelection.UnfinishedContent -> item {
                // Cards come from uiState.unfinishedContentList, not from section.items; the
                // section gives only the title and is passed to the click.
                val items = uiState.unfinishedContentList.orEmpty()
                HorizontalSection(
                    title = section.name,
                    titleModifier = Modifier.padding(start = Spacing.medium),
                    titleStyle = LocalAppTypography.current.titleMedium,
                    itemSpacing = Spacing.medium,
                    contentPadding = PaddingValues(horizontal = Spacing.medium),
                    items = items,
                ) { content ->
                    Column {
                        ContentTile(content.titleItem) {
                            // A null mediaType is passed as an empty string; the last argument is
                            // this section's index in the catalog.
                            onSectionClick(content.id, content.mediaType.orEmpty(), section, content.seriesId.orZero(), index)
                        }
                        // The dismiss button reports the same id, media type and seriesId through
                        // onTagClick.
                        TextButton(onClick = { onTagClick(content.id, content.mediaType.orEmpty(), content.seriesId.orZero()) }) {
                            Text(text = stringResource(R.string.academy_dismiss))
                        }
                    }
                }
            }

            TopicSelection.Interests -> item {
                // With no interests chosen, the section shows only a button that calls
                // onFavoritesClick.
                if (section.items.isNullOrEmpty()) {
                    TextButton(onClick = onFavoritesClick, modifier = Modifier.padding(horizontal = Spacing.medium)) {
                        Text(text = stringResource(R.string.academy_select_interests))
                    }
                } else {
                    // Chosen interests use the ordinary row layout, but with MediaOrigin.INTERESTS
                    // and an edit button at the header's end.
                    AcademySectionRow(
                        Modifier,
                        index,
                        section,
                        header = { TextButton(onClick = onOtherClick, modifier = Modifier.align(Alignment.CenterEnd)) { Text(stringResource(R.string.academy_edit_interests)) } },
                        onItemClick = onItemClick,
                        origin = MediaOrigin.INTERESTS,
                    )
                }
            }

            // The stories open from the academy's story player, which is not built yet (README).
            TopicSelection.Stories -> Unit

            else -> item { AcademySectionRow(Modifier, index, section, onItemClick = onItemClick, origin = MediaOrigin.ACADEMY_HOME) }
        }
    }
}

/**
 * One card of a series row: [onItemClick] gets the item's id and title, its place in the row and
 * the section's.
 */
@Composable
internal fun SectionItem(
    section: AcademySection,
    items: List<AcademyItem>,
    sectionIndex: Int,
    item: AcademyItem,
    onItemClick: (Int, String, Int, Int, MediaOrigin?) -> Unit,
    origin: MediaOrigin?,
) {
    // indexOf returns the first equal item's position, so two equal items both report the first
    // one's index, and an item not in the list reports -1.
    ContentTile(item.title) { onItemClick(item.id, item.title, items.indexOf(item), sectionIndex, origin) }
}

/**
 * One card of a row of shorts or audios: [onEpisodeClick] gets the section's id, the item's place,
 * the row's size and the section.
 */
@Composable
internal fun EpisodeSection(
    episode: AcademyItem,
    section: AcademySection,
    onEpisodeClick: (Int, Int, Int, AcademySection) -> Unit,
) {
    // Null section items give an empty list, so the click would pass index -1 and size 0.
    val items = section.items.orEmpty()
    ContentTile(episode.title) { onEpisodeClick(section.id, items.indexOf(episode), items.size, section) }
}

/**
 * A card with a plain thumbnail block above its title.
 */
@Composable
private fun ContentTile(title: String, modifier: Modifier = Modifier.width(160.dp), onClick: () -> Unit) {
    // The whole card, thumbnail and title, is one tap target; the default 160dp width is replaced
    // when a caller passes its own modifier, as the recommendation card does.
    Column(modifier = modifier.clickable(onClick = onClick)) {
        // The thumbnail is a plain 90dp tall colored block with no image.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(90.dp)
                .background(LocalAppColors.current.surfaceVariant, RoundedCornerShape(Spacing.small)),
        )
        // Titles stop at two lines and end with an ellipsis, so cards in a row keep the same
        // height.
        Text(
            text = title,
            modifier = Modifier.padding(top = Spacing.extraSmall),
            color = LocalAppColors.current.onSurface,
            style = LocalAppTypography.current.titleSmall,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
