/*
 * Shows a program screen backed by a view model: a shimmer skeleton while the state is loading,
 * otherwise a top bar over either an error pane with retry or a two-page horizontal pager with
 * indicator and main button. Screen chooses between skeleton and Content and routes the callbacks
 * to the view model. Content owns the PagerState, and the pager, indicator, button label and
 * button action all read its current page, so they stay in step. Each main-button tap first
 * reports the current page index, then either scrolls forward or, on the last page, calls
 * onLetsGoButtonClick.
 */
package app.program

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import app.program.dimens.MemberProgramDimens
import app.ui.banner.BannerPlaceholder
import app.ui.banner.HeaderBanner
import app.ui.button.PrimaryButton
import app.ui.feedback.MessagePane
import app.ui.screens3.BackIconButton
import androidx.compose.ui.platform.testTag
import pager.PagerIndicator
import shimmer.ShimmerBox as Shimmer
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.dimens11.Dimens
import com.talratix.guarda.member.program.ui.MemberProgramScreenError
import kotlinx.coroutines.launch

/**
 * Each page is drawn by PagerItemContent, which indexes into pages, so the PagerState's page count
 * has to equal pages.size, as Content sets it.
 */
@Composable
fun Pager(
    modifier: Modifier,
    state: MemberProgramUiState,
    pagerState: PagerState
) {
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        pageContent = PagerItemContent(state)
    )
}

/**
 * List order fixes the pager indices: index 0 is firstPage and lastIndex is 1, which Content uses
 * to pick the button label and action.
 */
val pages = listOf(ProgramPages.firstPage, ProgramPages.secondPage)


@Composable
fun Screen(viewModel: MemberProgramViewModel, onBackButtonClick: () -> Unit) {
    val state = viewModel.state.value
    val isLoading = state.isLoading
    Column {
        when {
            isLoading -> LoadingSkeleton()
            else -> {
                // While an error is set, back goes to the view model's handler instead of the
                // caller's, both from the icon and from the system back gesture that TopBar
                // intercepts.
                val onBackIconClick: () -> Unit = when {
                    state.isError != MemberProgramScreenError.NONE -> viewModel::onBackButtonClick
                    else -> onBackButtonClick
                }

                Content(
                    state = state,
                    onBackButtonClick = onBackIconClick,
                    onButtonClick = viewModel::onButtonClick,
                    onLetsGoButtonClick = viewModel::onLetsGoButtonClick,
                    onRetryButtonClick = viewModel::onRetryButtonClick
                )
            }
        }
    }
}

@Composable
fun TopBar(
    enableBackClickButton: Boolean,
    title: String?,
    onBackClick: () -> Unit
) {
    // Registered whenever the top bar is composed, so system back runs the same callback as the
    // back icon.
    BackHandler { onBackClick() }
    Box(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        // The banner appears only with no error and a non-null header title; otherwise only the
        // back icon is drawn.
        if (!enableBackClickButton && title != null) {
            HeaderBanner(
                Modifier
                    .fillMaxWidth()
                    .height(MemberProgramDimens.headerHeight)
                    .background(
                        color = LocalColors.current.surfaceSecondary,
                        shape = RoundedCornerShape(bottomEnd = Dimens.large, bottomStart = Dimens.large)
                    ),
                title,
                placeholder = BannerPlaceholder.Empty,
                textStyle = LocalTypography.current.titleLarge,
                contentScale = ContentScale.Crop
            )
        }
        // Declared after the banner, so it is drawn on top of it inside the Box, kept below the
        // status bar by the padding.
        BackIconButton(
            modifier = Modifier.statusBarsPadding(),
            iconRes = 2131231198,
            onBackButtonClick = onBackClick
        )
    }
}

@Composable
fun Content(
    modifier: Modifier = Modifier,
    state: MemberProgramUiState,
    onBackButtonClick: () -> Unit,
    onRetryButtonClick: () -> Unit,
    onButtonClick: (Int) -> Unit,
    onLetsGoButtonClick: () -> Unit,
) {
    val pagerState = rememberPagerState(pageCount = { pages.size })
    val coroutineScope = rememberCoroutineScope()
    // The main button label and test tag depend on whether the first page is shown
    val (buttonTextRes, buttonTestTag) = if (pagerState.currentPage == 0) {
        // Only page 0 gets this label and tag; every later page gets the other pair.
        2131958259 to "get_started_next_button"
    } else {
        2131958888 to "get_started_lets_go_button"
    }
    // Remembered once, and it reads currentPage when invoked rather than when created, so a tap on
    // page 0 animates to page 1.
    val scrollToNextPage: () -> Unit = remember {
        { coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) } }
    }
    // Moves to the next page until the last one, where it starts the enrollment
    val mainButtonAction by remember {
        // Recomputed only when currentPage changes: with two pages, page 0 yields scrollToNextPage
        // and page 1 yields onLetsGoButtonClick.
        derivedStateOf {
            if (pagerState.currentPage < pages.lastIndex) scrollToNextPage else onLetsGoButtonClick
        }
    }
    Column(modifier = modifier.fillMaxSize().navigationBarsPadding()) {
        TopBar(
            enableBackClickButton = state.isError != MemberProgramScreenError.NONE,
            title = state.programHeader?.title,
            onBackClick = onBackButtonClick
        )
        // On error the pane replaces the pager, indicator and button entirely; the top bar above
        // stays.
        if (state.isError != MemberProgramScreenError.NONE) {
            MessagePane(
                title = stringResource(2131958665),
                message = stringResource(2131961387),
                buttonText = stringResource(2131958978),
                onClick = onRetryButtonClick
            )
        } else {
            // weight(1f) gives the pager whatever height the spacers, indicator and button leave
            // in the column.
            Pager(
                modifier = Modifier.fillMaxWidth().weight(1f),
                state = state,
                pagerState = pagerState
            )
            Spacer(modifier = Modifier.height(Dimens.large))
            PagerIndicator(
                modifier = Modifier.fillMaxWidth(),
                pagerState = pagerState
            )
            Spacer(modifier = Modifier.height(Dimens.medium))
            // The click reports the page before acting on it, so on the last page onButtonClick(1)
            // runs before onLetsGoButtonClick.
            PrimaryButton(
                modifier = Modifier
                    .testTag(buttonTestTag)
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.large),
                text = stringResource(buttonTextRes),
                isLoading = state.isButtonLoading,
                onClick = {
                    onButtonClick(pagerState.currentPage)
                    mainButtonAction()
                }
            )
            Spacer(modifier = Modifier.height(Dimens.small))
        }
    }
}


/**
 * Placeholder shown while isLoading: a banner-height shimmer matching TopBar's header, then a
 * title, one line, and three line-plus-paragraph blocks.
 */
@Composable
fun LoadingSkeleton() {
    Column(
        modifier = Modifier.fillMaxSize().navigationBarsPadding(),
        verticalArrangement = Arrangement.Top
    ) {
        Shimmer(height = MemberProgramDimens.headerHeight)
        Column(
            modifier = Modifier.padding(start = Dimens.large, top = Dimens.medium, end = Dimens.large)
        ) {
            Shimmer(height = MemberProgramDimens.titleHeight)
            Spacer(modifier = Modifier.height(Dimens.medium))
            Shimmer(height = MemberProgramDimens.lineHeight)
            Spacer(modifier = Modifier.height(Dimens.medium))
            // Three blocks of a line followed by a paragraph, separated by lineSpacing inside a
            // block and medium spacing between blocks.
            repeat(3) {
                Shimmer(height = MemberProgramDimens.lineHeight)
                Spacer(modifier = Modifier.height(MemberProgramDimens.lineSpacing))
                Shimmer(height = MemberProgramDimens.paragraphHeight)
                Spacer(modifier = Modifier.height(Dimens.medium))
            }
        }
    }
}
