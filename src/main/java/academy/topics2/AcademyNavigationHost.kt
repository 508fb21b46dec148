/*
 * Renders one academy topic as a single lazy column: the topic name, a row of tags, an optional
 * error or empty message, and then one clickable row per content item. Each row reads the same
 * state snapshot taken at the start of composition. Tag taps go to selectTag. Item taps are routed
 * by the item's type string, either to openSeries with an all-topics origin or to openTopic with
 * the audio or shorts selection.
 */
package academy.topics2

import academy.navigation.AcademyDefaults
import academy.topics.AcademyAllTopicsViewModel
import academy3.AcademyTag
import academy3.TopicSelection
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.navigation18.NavDirection
import com.talratix.guarda.R
import com.talratix.guarda.academy.common.logic.domain.SearchTagKey
import com.talratix.guarda.domain.academy.MediaOrigin
import spacing.Spacing

/**
 * A topic of the academy (AcademyAllTopicsFragment): its name, the tags that filter its content by
 * type, and its content; a series opens the series screen, a short or an audio its player.
 */
@Composable
fun AcademyNavigationHost(navigator: Observer<NavDirection>, viewModel: AcademyAllTopicsViewModel) {
    // This single read feeds every row below, so the header, tags, message and items all reflect
    // the same state.
    val uiState = viewModel.state.value
    val colors = LocalAppColors.current
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(colors.background),
        contentPadding = PaddingValues(vertical = Spacing.medium),
        verticalArrangement = Arrangement.spacedBy(Spacing.small),
    ) {
        // A missing topic name shows as empty text rather than hiding the header row.
        item {
            Text(
                text = uiState.topicName.orEmpty(),
                modifier = Modifier.padding(horizontal = Spacing.medium),
                color = colors.textPrimary,
                style = LocalAppTypography.current.titleMedium,
            )
        }
        item {
            LazyRow(
                contentPadding = PaddingValues(horizontal = Spacing.medium),
                horizontalArrangement = Arrangement.spacedBy(Spacing.small),
            ) {
                // A tag is highlighted when it equals searchTopicSelectedTag, and tapping it hands
                // that tag to selectTag.
                items(uiState.tagsTopicsSearchList) { tag -> TopicTag(tag, tag == uiState.searchTopicSelectedTag) { viewModel.selectTag(tag) } }
            }
        }
        // && binds tighter than ||, so an error always shows its message while the empty notice
        // waits for loading to end. For example, hasError true with isLoading true still shows the
        // error, and no content with isLoading true shows nothing.
        if (uiState.hasError || uiState.shouldDisplayNoContentTopics && !uiState.isLoading) {
            item {
                Text(
                    text = stringResource(if (uiState.hasError) R.string.generic_error_description else R.string.academy_other_tag_empty),
                    modifier = Modifier.padding(Spacing.medium),
                    color = colors.textSecondary,
                )
            }
        }
        // Items are listed even when the message above is shown, so an error and earlier content
        // can appear together.
        items(uiState.topicsContentList) { item ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Both "audios" and "audio" open the audio player, and any other type,
                        // including an unknown one, opens the shorts player with no extra
                        // argument.
                        when (item.type) {
                            "series" -> viewModel.openSeries(
                                AcademyDefaults.buildSeriesState(item.id, item.title, mediaOrigin = MediaOrigin.ALL_TOPICS),
                            )
                            "audios", "audio" -> viewModel.openTopic(TopicSelection.Audios, item.id, null)
                            else -> viewModel.openTopic(TopicSelection.Shorts, item.id, null)
                        }
                    }
                    .padding(horizontal = Spacing.medium, vertical = Spacing.small),
            ) {
                // The title sits above the description in each item's column, and the whole column
                // is the tap target.
                Text(text = item.title, color = colors.textPrimary, style = LocalAppTypography.current.titleSmall)
                Text(text = item.description, color = colors.textSecondary, style = LocalAppTypography.current.bodyMedium)
            }
        }
    }
}

/**
 * One tag chip, labelled from its string resource when tagResourceId is set and from tagName
 * otherwise.
 */
@Composable
private fun TopicTag(tag: AcademyTag<SearchTagKey>, selected: Boolean, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    // Selection swaps the colours: primary background with background-coloured text when selected,
    // surfaceVariant with onSurface text when not.
    Text(
        text = tag.tagResourceId?.let { stringResource(it) } ?: tag.tagName,
        modifier = Modifier
            .background(if (selected) colors.primary else colors.surfaceVariant, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = Spacing.regular, vertical = Spacing.extraSmall),
        color = if (selected) colors.background else colors.onSurface,
    )
}
