/*
 * Renders the series detail screen from the episodes view model state, choosing between an empty
 * state and a scrolling list. SeriesScreenContent reads the state once per composition and passes
 * plain values and view model callbacks down to SeriesScreen. SeriesScreen stacks a header, a
 * description and an episode count above one card per episode. While isLoading is true, each
 * section shows shimmer placeholders laid out like the loaded content instead of real data.
 */
package academy.episodes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import cards.EpisodeCard
import components.RoundIconButton
import app.ui.components4.ShowToast as ToastHost
import app.ui.dimens11.Dimens
import academy3.Episode
import image.NetworkImage
import shimmer.ShimmerBox
import sizes.SeriesDimens
import states.EmptyState
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalMediumTypography
import app.compose.screen.ThemeLocals.LocalRegularTypography
import app.compose.screen.ThemeLocals.LocalSemiBoldTypography

/**
 * The status bar inset is applied to the list itself so nothing scrolls under it. The navigation
 * bar inset is content padding, so the last card can scroll clear of the navigation bar while the
 * list still draws behind it.
 */
@Composable
fun SeriesScreen(
    isLoading: Boolean,
    episodes: List<Episode>,
    seriesTitle: String,
    seriesDescription: String,
    imageUrl: String,
    onLikeEpisodeFromCard: (Episode) -> Unit,
    onEpisodeListItemClick: (Int) -> Unit,
    onBackClicked: () -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.statusBars)
            .fillMaxSize(),
        contentPadding = WindowInsets.navigationBars.asPaddingValues()
    ) {
        item {
            SeriesTopSection(isLoading, imageUrl, seriesTitle, onBackClicked)
        }
        item {
            DescriptionContent(isLoading, seriesDescription)
        }
        item {
            EpisodeSection(isLoading, episodes.size)
        }
        // Keys come from episode.id, so item state follows an episode when the list changes.
        // Compose rejects duplicate keys in a lazy list, so ids must be unique. During loading the
        // items are still emitted but draw nothing, so a stale list takes no height.
        itemsIndexed(episodes, key = { _, episode -> episode.id }) { index, episode ->
            // Episode cards are hidden while the series is loading
            if (!isLoading) {
                Spacer(Modifier.size(Dimens.sizeEight))
                // The list index is passed along with the episode. The click callback receives an
                // Int rather than the Episode.
                EpisodeCard(
                    Modifier.padding(horizontal = Dimens.sizeSixteen),
                    index,
                    episode,
                    onLikeEpisodeFromCard,
                    onEpisodeListItemClick
                )
                Spacer(Modifier.size(Dimens.sizeEight))
            }
        }
    }
}

/**
 * The Row has two texts. The weight(1f) on the first makes it take all spare width, which pushes
 * the formatted count to the end of the row. The count is passed as a format argument to the
 * second string resource.
 */
@Composable
fun EpisodeCountLabel(count: Int) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.sizeSixteen),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(2131958909),
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary,
            style = LocalSemiBoldTypography.current.medium
        )

        Text(
            text = stringResource(2131958911, count),
            color = LocalAppColors.current.textSecondary,
            style = LocalMediumTypography.current.small
        )
    }
}

/**
 * The spacer above and below are drawn in both states, so the gap around this section does not
 * change when loading ends.
 */
@Composable
fun EpisodeSection(isLoading: Boolean, episodeCount: Int) {
    Column(Modifier.fillMaxWidth()) {
        Spacer(Modifier.size(Dimens.sectionSpacing))
        Column {
            if (isLoading) {
                LoadingIndicator()
            } else {
                EpisodeCountLabel(episodeCount)
            }
        }
        Spacer(Modifier.size(Dimens.sizeEight))
    }
}

@Composable
fun LoadingIndicator() {
    Column(Modifier.fillMaxWidth().padding(horizontal = Dimens.sizeSixteen)) {
        ShimmerBox(
            height = SeriesDimens.episodeCountLoaderHeight,
            shape = LocalAppShapes.current.small
        )
    }
}

/**
 * The image fills the whole header and is cropped to fit. The gradient box is aligned to the
 * bottom and drawn after the image, so it darkens only the lower band where the title sits. A long
 * title is cut to two lines with an ellipsis.
 */
@Composable
fun SeriesHeader(imageUrl: String, title: String) {
    Box(Modifier.fillMaxSize()) {
        NetworkImage(
            modifier = Modifier.fillMaxSize(),
            url = imageUrl,
            contentScale = ContentScale.Crop,
            placeholder = { ShimmerBox(modifier = Modifier.fillMaxSize()) }
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(SeriesDimens.headerGradientHeight)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            LocalAppColors.current.gradientStart,
                            LocalAppColors.current.textPrimary
                        )
                    )
                )
                .align(Alignment.BottomStart),
            contentAlignment = Alignment.BottomStart
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(Dimens.sizeSixteen),
                color = LocalAppColors.current.textOnImage,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalSemiBoldTypography.current.large
            )
        }
    }
}

/**
 * The fixed height keeps the header the same size whether the shimmer or the image is shown. The
 * back button is composed after the Column, so it sits on top of both and stays tappable during
 * loading.
 */
@Composable
fun SeriesTopSection(isLoading: Boolean, imageUrl: String, title: String, onBackClicked: () -> Unit) {
    Box(Modifier.fillMaxWidth().height(SeriesDimens.headerHeight)) {
        Column {
            if (isLoading) {
                ShimmerBox(height = SeriesDimens.headerLoaderHeight)
            } else {
                SeriesHeader(imageUrl, title)
            }
        }
        RoundIconButton(
            modifier = Modifier
                .padding(start = Dimens.sizeSixteen, top = Dimens.sizeSixteen)
                .align(Alignment.TopStart),
            iconRes = 2131231187,
            onClick = onBackClicked,
            contentDescription = stringResource(2131951764)
        )
    }
}

@Composable
fun SeriesScreenContent(viewModel: EpisodesListViewModel) {
    Box(Modifier.fillMaxSize()) {
        // Reading state.value here makes this composable recompose whenever the view model
        // publishes a new state.
        val uiState = viewModel.state.value
        val series = uiState.series

        // The empty state is shown only when loading has finished and there are no episodes,
        // whether series is null or its list is empty. Its button calls onRefresh to load again.
        if (!uiState.isLoading && series?.episodes.isNullOrEmpty()) {
            EmptyState(
                title = stringResource(2131958665),
                description = stringResource(2131958848),
                buttonText = stringResource(2131958845),
                onButtonClick = viewModel::onRefresh
            )
        } else {
            // The null fallbacks below matter only while loading. A null series with loading
            // finished already goes to the empty state branch.
            SeriesScreen(
                isLoading = uiState.isLoading,
                episodes = series?.episodes ?: emptyList(),
                seriesTitle = uiState.seriesTitle,
                seriesDescription = series?.description ?: "",
                imageUrl = series?.previewThumbnail ?: "",
                onLikeEpisodeFromCard = viewModel::updateLikeEpisodeFromCard,
                onEpisodeListItemClick = viewModel::onEpisodeSelect,
                onBackClicked = viewModel::onBackPressed
            )
        }

        // Composed last in the Box, so the toast overlays both the list and the empty state.
        // Status bar padding keeps it below the status bar.
        ToastHost(modifier = Modifier.statusBarsPadding())
    }
}

/**
 * The description is limited to two lines with an ellipsis. Longer text is cut, not scrolled.
 */
@Composable
fun DescriptionSection(description: String) {
    Column {
        Text(
            text = stringResource(2131951756),
            color = LocalAppColors.current.textPrimary,
            style = LocalSemiBoldTypography.current.medium
        )
        Spacer(Modifier.size(Dimens.sizeEight))
        Text(
            text = description,
            color = LocalAppColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalRegularTypography.current.medium
        )
    }
}

/**
 * Both branches use the same sequence: a 16 spacer, a title, an 8 spacer in the section, the body,
 * a 16 spacer and a divider. This keeps the list from jumping when loading ends.
 */
@Composable
fun DescriptionContent(isLoading: Boolean, description: String) {
    Column {
        if (isLoading) {
            DescriptionLoadingIndicator()
        } else {
            Column(Modifier.padding(horizontal = Dimens.sizeSixteen)) {
                Spacer(Modifier.size(Dimens.sizeSixteen))
                DescriptionSection(description)
                Spacer(Modifier.size(Dimens.sizeSixteen))
                Divider(
                    modifier = Modifier.height(SeriesDimens.dividerThickness).fillMaxWidth(),
                    color = LocalAppColors.current.divider
                )
            }
        }
    }
}

/**
 * Mirrors DescriptionContent's loaded layout piece by piece, with shimmer boxes standing in for
 * the two texts. A spacing change in one should be made in the other too.
 */
@Composable
fun DescriptionLoadingIndicator() {
    Column(Modifier.fillMaxWidth().padding(horizontal = Dimens.sizeSixteen)) {
        Spacer(Modifier.size(Dimens.sizeSixteen))
        ShimmerBox(
            height = SeriesDimens.descriptionTitleLoaderHeight,
            shape = LocalAppShapes.current.small
        )
        Spacer(Modifier.height(Dimens.sizeEight))
        ShimmerBox(
            height = SeriesDimens.descriptionLoaderHeight,
            shape = LocalAppShapes.current.small
        )
        Spacer(Modifier.size(Dimens.sizeSixteen))
        // The modifier order here is the reverse of the loaded divider's. Width and height do not
        // depend on each other, so both give the same size.
        Divider(
            modifier = Modifier.fillMaxWidth().height(SeriesDimens.dividerThickness),
            color = LocalAppColors.current.divider
        )
    }
}
