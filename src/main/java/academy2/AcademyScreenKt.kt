/*
 * Builds the academy screen in Compose from the view model's state. AcademyScreen shows either the
 * tabbed layout or, when there are no sections and tabs are not forced, a pull-to-refresh message,
 * and then draws a status banner and an optional toast on top. The tabbed path keeps one
 * LazyListState per tab (all, favorites, other), and it picks both the top-bar elevation and the
 * tab body from the same selectedTag key. AcademyScreenTabContent sends each selection to one of
 * three tab composables and passes the view-model callbacks down unchanged, except retry, which it
 * binds to the tab's key. Placeholder composables draw the loading states and are shared across
 * tabs.
 */
package academy2

import academy.ui2.AcademyUiState
import academy.ui2.AcademyViewModel
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.card.ClickableCard
import com.talratix.guarda.academy.common.logic.domain.EpisodeType
import com.talratix.guarda.academy.common.logic.domain.FilterTagKey
import com.talratix.guarda.domain.academy.MediaOrigin
import components.HorizontalSection
import components.PullToRefreshContainer
import components.StatusBanner
import components.TabsContainer
import app.ui.components4.CustomToast
import spacing.Spacing
import emptystate.EmptyFavorites
import app.episodes.LikedEpisodesResponse as FavoritesContent
import header.HeaderPlaceholder
import message.MessageScreen
import academy3.Academy as AcademyCatalog
import academy3.AcademySection
import academy3.AcademyRecommendationItem as ContentCard
import academy3.AcademyAllTopicsItem as ContentLink
import academy3.TopicSelection as ContentState
import academy3.AcademyTag as FilterTag
import model.FilterTagGroup
import app.navigation18.NavDirection as NavigationEvent
import othertag.OtherTagList
import app.search.SearchItemResponse as OtherTagItem
import app.search.SearchController as OtherTagStateHolder
import placeholder.PlaceholderBox
import placeholder.PlaceholderList
import shimmer.PlaceholderDimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import topnavigation.TopNavigationScreen
import topnavigation.topBarElevation

@Composable
internal fun FilterTagTabs(
	navigationObserver: Observer<NavigationEvent>,
	viewModel: AcademyViewModel,
) {
	// These are created here rather than inside the tabs, so each list keeps its scroll position
	// while another tab is selected and its tab composable has left composition.
	val allListState = rememberLazyListState()
	val favoritesListState = rememberLazyListState()
	val otherListState = rememberLazyListState()
	val uiState = viewModel.state.value

	// The top bar elevation follows the list of the selected tab.
	val elevation = when (uiState.selectedTag?.tagKey) {
		// A null selected tag, or any key other than Favorites and Other, falls to the all-tags
		// list. This matches the else branch in AcademyScreenTabContent, so the bar follows the
		// list that is actually shown.
		FilterTagKey.Favorites -> topBarElevation(favoritesListState)
		FilterTagKey.Other -> topBarElevation(otherListState)
		else -> topBarElevation(allListState)
	}

	// The bottom bar is empty, and the content stacks the filter-tag row above the body of the
	// selected tab.
	TopNavigationScreen(
		topBar = { AcademyTopBarTitle(uiState, viewModel) },
		bottomBar = {},
		content = {
			Column {
				// It gets the same elevation as the top bar, so the tag row's shadow changes
				// together with the visible list.
				ComposableFilterTagSection(
					uiState,
					elevation,
					viewModel::onFilterTagGroupClick,
					viewModel::onTagSelected,
				)
				// Retry is passed unbound, and AcademyScreenTabContent binds it to a key per tab.
				// tagContentLoader is the holder whose state feeds the Other tab.
				AcademyScreenTabContent(
					uiState,
					allListState,
					favoritesListState,
					otherListState,
					viewModel.tagContentLoader,
					viewModel::onFavoriteEpisodeClick,
					viewModel::onRemoveFavorite,
					viewModel::onExploreClick,
					viewModel::onRetry,
					viewModel::onOtherItemClick,
					viewModel::onSeriesClick,
					viewModel::onEpisodeClick,
					viewModel::onContentClick,
					viewModel::onFavoritesClick,
					viewModel::onOtherClick,
					viewModel::onCardClick,
					viewModel::onLinkClick,
					viewModel::onSectionClick,
					viewModel::onTagClick,
				)
			}
		},
	)
}

@Composable
internal fun TitleRow(onBack: () -> Unit, title: String) {
	// The title is capped at two lines with an ellipsis and is followed by a full-width clickable
	// card whose button calls onBack.
	Column {
		Text(
			text = title,
			modifier = Modifier.padding(start = Spacing.medium),
			color = LocalAppColors.current.onSurface,
			overflow = TextOverflow.Ellipsis,
			maxLines = 2,
			style = LocalAppTypography.current.titleMedium,
		)
		Spacer(Modifier.height(Spacing.medium))
		ClickableCard(
			modifier = Modifier.fillMaxSize().padding(horizontal = Spacing.medium),
			content = { SeeAllButton(onClick = onBack) },
		)
	}
}

@Composable
internal fun ComposableFilterTagSection(
	uiState: AcademyUiState,
	elevation: Dp,
	onTagGroupClick: (FilterTagGroup) -> Unit,
	onTagClick: (FilterTag<FilterTagKey>) -> Unit,
) {
	TabsContainer(
		modifier = Modifier.background(LocalAppColors.current.surface),
		elevation = elevation,
		color = LocalAppColors.current.surface,
		content = { FilterTagGroups(uiState, elevation, onTagGroupClick, onTagClick) },
	)
}

/**
 * It shows three placeholder blocks after a top gap; the all-tags tab passes a small gap, and
 * other callers keep the large default.
 */
@Composable
internal fun LoadingContent(topSpacing: Dp = Spacing.large) {
	Column(modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.medium)) {
		Spacer(Modifier.height(topSpacing))
		LazyColumn {
			// The count is fixed at three and does not depend on any loaded data.
			items(3) { ContentPlaceholder() }
		}
	}
}

/**
 * It stands in for one section, a title bar followed by three full-width rows. The favorites tab
 * also uses it on its own as its loading state.
 */
@Composable
internal fun ContentPlaceholder() {
	Column(modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.medium)) {
		PlaceholderBox(height = PlaceholderDimens.titleHeight, width = PlaceholderDimens.titleWidth)
		Spacer(Modifier.height(Spacing.medium))
		PlaceholderList(
			count = 3,
			content = { PlaceholderBox(modifier = Modifier.fillMaxWidth()) },
		)
	}
}

@Composable
fun AcademyScreen(
	navigationObserver: Observer<NavigationEvent>,
	viewModel: AcademyViewModel,
) {
	val uiState = viewModel.state.value
	Box(modifier = Modifier.fillMaxSize()) {
		val sections = uiState.academy?.sections
		// Tabs appear when the catalogue has at least one section or showTabs is set. A null
		// catalogue, null sections and an empty list all count as no sections, so academy = null
		// with showTabs = false leads to the refresh view.
		if (!sections.isNullOrEmpty() || uiState.showTabs) {
			FilterTagTabs(navigationObserver, viewModel)
		} else {
			// Only this empty path offers pull-to-refresh, with refreshing driven by isRefreshing
			// and pulls sent to onRefresh.
			PullToRefreshContainer(
				isRefreshing = uiState.isRefreshing,
				onRefresh = viewModel::onRefresh,
				enabled = true,
				content = { UnavailableMessage() },
			)
		}
		// It is drawn after the content, so it sits above it inside the Box and fills the same
		// size.
		StatusBanner(Modifier.matchParentSize())
		// The toast needs both a config and isToastVisible; if either is missing, nothing is
		// drawn. Dismissal goes back through hideToast.
		uiState.toastDataConfig?.takeIf { uiState.isToastVisible }?.let { config ->
			CustomToast(
				modifier = Modifier.matchParentSize(),
				config = config,
				onDismiss = viewModel::hideToast,
			)
		}
	}
	// The academy feedback sheet (AcademyFeedbackSheet) waits for its sheet and the feedback's
	// submission (README).
}

@Composable
internal fun AcademyScreenFavoritesTagTab(
	favorites: FavoritesContent?,
	isLoading: Boolean,
	onEpisodeClick: (Int, Int, String, EpisodeType) -> Unit,
	onRemoveFavorite: (Int, Int, EpisodeType) -> Unit,
	onExploreClick: () -> Unit,
	onRetry: () -> Unit,
	listState: LazyListState,
) {
	Spacer(Modifier.height(Spacing.medium))
	// The order of checks matters. Favorites that are already loaded stay listed during a reload,
	// so the placeholder shows only when there is nothing to list.
	if (favorites != null && favorites.data.isNotEmpty()) {
		LazyColumn(
			state = listState,
			verticalArrangement = Arrangement.spacedBy(Spacing.medium),
		) {
			favoriteEpisodes(favorites, onRetry, onEpisodeClick, onRemoveFavorite)
		}
	} else if (isLoading) {
		ContentPlaceholder()
	} else if (favorites?.data != null) {
		EmptyFavorites(onExploreClick)
	} else {
		MessageScreen(
			modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
			title = stringResource(2131951739),
			description = stringResource(2131951738),
		)
	}
}

@Composable
internal fun AcademyScreenOtherTagTab(
	isLoading: Boolean,
	isLoadingMore: Boolean,
	items: List<OtherTagItem>?,
	onItemClick: (Int, String, Int, Int) -> Unit,
	onLoadMore: () -> Unit,
	listState: LazyListState,
) {
	// Back to the top once loading has finished.
	var wasLoading by remember { mutableStateOf(isLoading) }
	// The effect is keyed on isLoading, so it reruns on each change. wasLoading starts at the
	// first value, so a tab opened mid-load scrolls up once that load ends: true followed by false
	// triggers scrollToItem(0).
	LaunchedEffect(isLoading) {
		// Only a finished load scrolls, so opening the tab with loading already done keeps the
		// held scroll position.
		if (wasLoading && !isLoading) {
			listState.scrollToItem(0)
		}
		// It is updated after the check, so the next run compares against this value.
		wasLoading = isLoading
	}
	Spacer(Modifier.height(Spacing.medium))
	// The arguments are positional: no header, an empty list in place of null, and a flag that is
	// true only when items has entries.
	OtherTagList(
		null,
		items ?: emptyList(),
		isLoadingMore,
		!items.isNullOrEmpty(),
		stringResource(2131961773),
		listState,
		onItemClick,
		onLoadMore,
	) {
		// The trailing slot shows placeholders while either loading flag is set.
		if (isLoading || isLoadingMore) {
			LoadingContent()
		}
	}
}

@Composable
internal fun AcademyScreenAllTagsTab(
	uiState: AcademyUiState,
	listState: LazyListState,
	isLoading: Boolean,
	catalog: AcademyCatalog?,
	shouldScrollToTop: Boolean,
	shouldResetScroll: Boolean,
	onItemClick: (Int, String, Int, Int, MediaOrigin?) -> Unit,
	onEpisodeClick: (Int, Int, Int, AcademySection) -> Unit,
	onRetry: () -> Unit,
	onFavoritesClick: () -> Unit,
	onOtherClick: () -> Unit,
	onContentClick: (Int, Boolean, Int, Boolean, String, ContentState, MediaOrigin) -> Unit,
	onCardClick: (ContentCard) -> Unit,
	onLinkClick: (String, ContentLink) -> Unit,
	onSectionClick: (Int, String, AcademySection, Int, Int) -> Unit,
	onTagClick: (Int, String, Int) -> Unit,
) {
	// There are two effects with separate keys. Each reruns when its own flag or isLoading changes
	// and scrolls only after loading ends, so a flag raised during a load waits until the list is
	// drawn. Neither effect clears its flag.
	LaunchedEffect(shouldScrollToTop, isLoading) {
		if (shouldScrollToTop && !isLoading) {
			listState.scrollToItem(0)
		}
	}
	LaunchedEffect(shouldResetScroll, isLoading) {
		if (shouldResetScroll && !isLoading) {
			listState.scrollToItem(0)
		}
	}
	// While loading, placeholders replace the list, so listState has no items to scroll. This is
	// why both effects wait for isLoading to be false.
	if (isLoading) {
		LoadingContent(topSpacing = Spacing.small)
	} else {
		LazyColumn(
			state = listState,
			contentPadding = PaddingValues(vertical = Spacing.medium),
			verticalArrangement = Arrangement.spacedBy(Spacing.medium),
		) {
			// academySections adds the section items into this LazyColumn. It is given the
			// catalogue, which may be null, together with the full UI state.
			academySections(
				catalog,
				onRetry,
				onCardClick,
				uiState,
				onSectionClick,
				onTagClick,
				onEpisodeClick,
				onFavoritesClick,
				onItemClick,
				onLinkClick,
				onOtherClick,
			)
		}
	}
}

/**
 * It is declared on BoxScope so it can align itself to the start, vertically centred, inside the
 * box that the refresh container provides.
 */
@Composable
internal fun BoxScope.UnavailableMessage() {
	Row(
		modifier = Modifier.align(Alignment.CenterStart),
		verticalAlignment = Alignment.CenterVertically,
	) {
		Text(
			text = stringResource(2131951761),
			color = LocalAppColors.current.onSurface,
			textAlign = TextAlign.Center,
			style = LocalAppTypography.current.titleSmall,
		)
	}
}

@Composable
internal fun AcademyScreenTabContent(
	uiState: AcademyUiState,
	allListState: LazyListState,
	favoritesListState: LazyListState,
	otherListState: LazyListState,
	otherTagStateHolder: OtherTagStateHolder,
	onFavoriteEpisodeClick: (Int, Int, String, EpisodeType) -> Unit,
	onRemoveFavorite: (Int, Int, EpisodeType) -> Unit,
	onExploreClick: () -> Unit,
	onRetry: (FilterTagKey?) -> Unit,
	onOtherItemClick: (Int, String, Int, Int) -> Unit,
	onItemClick: (Int, String, Int, Int, MediaOrigin?) -> Unit,
	onEpisodeClick: (Int, Int, Int, AcademySection) -> Unit,
	onContentClick: (Int, Boolean, Int, Boolean, String, ContentState, MediaOrigin) -> Unit,
	onFavoritesClick: () -> Unit,
	onOtherClick: () -> Unit,
	onCardClick: (ContentCard) -> Unit,
	onLinkClick: (String, ContentLink) -> Unit,
	onSectionClick: (Int, String, AcademySection, Int, Int) -> Unit,
	onTagClick: (Int, String, Int) -> Unit,
) {
	// collectAsStateWithLifecycle gathers the holder's state only while the lifecycle is at least
	// started, and only the Other tab reads it.
	val otherTagState by otherTagStateHolder.state.collectAsStateWithLifecycle()
	when (uiState.selectedTag?.tagKey) {
		// Each tab's retry is bound to its own key, and the all-tags tab retries with null.
		FilterTagKey.Favorites -> AcademyScreenFavoritesTagTab(
			uiState.favoriteEpisodes,
			uiState.isLoadingFavorites,
			onFavoriteEpisodeClick,
			onRemoveFavorite,
			onExploreClick,
			{ onRetry(FilterTagKey.Favorites) },
			favoritesListState,
		)
		// isLoadingMore is fixed to false here, so only the holder's isLoading drives the Other
		// tab's placeholders and its scroll reset.
		FilterTagKey.Other -> AcademyScreenOtherTagTab(
			otherTagState.isLoading,
			false,
			otherTagState.result,
			onOtherItemClick,
			{ onRetry(FilterTagKey.Other) },
			otherListState,
		)
		else -> AcademyScreenAllTagsTab(
			uiState,
			allListState,
			uiState.isLoading,
			uiState.academy,
			uiState.shouldScrollToTop,
			uiState.shouldResetScroll,
			onItemClick,
			onEpisodeClick,
			{ onRetry(null) },
			onFavoritesClick,
			onOtherClick,
			onContentClick,
			onCardClick,
			onLinkClick,
			onSectionClick,
			onTagClick,
		)
	}
}

/**
 * A full-page skeleton made of a header placeholder, a box of header height, and then the standard
 * LoadingContent.
 */
@Composable
internal fun LoadingScreen() {
	Column(modifier = Modifier.fillMaxWidth()) {
		HeaderPlaceholder()
		Spacer(Modifier.height(Spacing.medium))
		PlaceholderBox(
			modifier = Modifier.padding(horizontal = Spacing.medium),
			height = PlaceholderDimens.headerHeight,
		)
		LoadingContent()
	}
}

@Composable
internal fun AcademySectionRow(
	modifier: Modifier,
	sectionIndex: Int,
	section: AcademySection,
	header: (@Composable BoxScope.() -> Unit)? = null,
	onItemClick: (Int, String, Int, Int, MediaOrigin?) -> Unit,
	origin: MediaOrigin? = null,
) {
	val items = section.items
	// A section with null or empty items draws nothing, not even its title.
	if (!items.isNullOrEmpty()) {
		HorizontalSection(
			modifier = modifier,
			title = section.name,
			titleModifier = Modifier.padding(start = Spacing.medium),
			titleStyle = LocalAppTypography.current.titleMedium,
			header = header,
			itemSpacing = Spacing.medium,
			contentPadding = PaddingValues(horizontal = Spacing.medium),
			items = items,
		) { item ->
			SectionItem(section, items, sectionIndex, item, onItemClick, origin)
		}
	}
}

/**
 * It works like AcademySectionRow but adds its own background and vertical padding, uses a smaller
 * title style and has no header slot. Null or empty items draw nothing.
 */
@Composable
internal fun SectionWithEpisodes(
	section: AcademySection,
	backgroundColor: Color = LocalAppColors.current.background,
	onEpisodeClick: (sectionIndex: Int, episodeIndex: Int, episodeCount: Int, section: AcademySection) -> Unit
) {
	val episodes = section.items
	if (!episodes.isNullOrEmpty()) {
		HorizontalSection(
			modifier = Modifier
				.background(backgroundColor)
				.padding(top = Spacing.medium, bottom = Spacing.small),
			title = section.name,
			titleModifier = Modifier.padding(start = Spacing.medium),
			titleStyle = LocalAppTypography.current.titleSmall,
			itemSpacing = Spacing.medium,
			contentPadding = PaddingValues(horizontal = Spacing.medium),
			items = episodes,
		) { episode ->
			EpisodeSection(episode, section, onEpisodeClick)
		}
	}
}

@Composable
internal fun AnimatedFilterTags(
	isExpanded: Boolean,
	isVisible: Boolean,
	tags: List<FilterTag<FilterTagKey>>,
	onTagClick: (FilterTag<FilterTagKey>) -> Unit,
) {
	// The tags are hidden when the list is empty or isVisible is false. Showing and hiding animate
	// the height, so content below moves with it.
	AnimatedVisibility(
		visible = tags.isNotEmpty() && isVisible,
		enter = expandVertically(),
		exit = shrinkVertically(),
	) {
		FilterTagChips(tags, isExpanded, onTagClick)
	}
}
