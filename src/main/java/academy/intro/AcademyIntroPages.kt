package academy.intro

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.button.OutlinedTextButton
import interests.PersonalInterests
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The intro's two pages side by side: the academy's welcome, then the member's interests. Without
 * interests the second page shows no chips.
 */
@Composable
fun IntroContent(
    modifier: Modifier,
    listState: LazyListState,
    pagerState: PagerState,
    personalInterests: PersonalInterests?,
    isToAnimate: Boolean,
    onAction: (OnboardingAction, Boolean) -> Unit,
) {
    val pageContent = IntroPagerContent(personalInterests ?: PersonalInterests(0, emptyList()), onAction, listState, isToAnimate)
    HorizontalPager(state = pagerState, modifier = modifier) { pageContent(this, it) }
}

/**
 * One page of the intro: page 0 the welcome, any other the interests list, whose position is
 * [listState] (the footer brings it back to its top).
 */
@Composable
fun AcademyIntroPage(
    pageIndex: Int,
    listState: LazyListState,
    content: PersonalInterests,
    expanded: Boolean,
    onAction: (OnboardingAction, Boolean) -> Unit,
) {
    if (pageIndex == 0) {
        LazyColumn(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            item(content = IntroComposables.introPageContent)
        }
    } else {
        LazyColumn(Modifier.fillMaxSize(), state = listState, content = IntroLazyListContent(content, onAction, listState, expanded))
    }
}

/** The footer's button: it moves on to the next page, and on the last it hands on to [onNext]. */
@Composable
fun AcademyIntroFooter(
    pagerState: PagerState,
    title: String,
    scope: CoroutineScope,
    listState: LazyListState,
    isSubmitting: Boolean,
    onNext: () -> Unit,
) {
    OutlinedTextButton(
        modifier = Modifier.fillMaxWidth(),
        text = title,
        isLoading = isSubmitting,
        onClick = { scope.launch { IntroFooterScrollCoroutine(pagerState, onNext, listState).run(this) } },
    )
}

/** A page's title, centred. */
@Composable
fun IntroTitle(textRes: Int) {
    Text(
        text = stringResource(textRes),
        modifier = Modifier.fillMaxWidth(),
        color = LocalColors.current.textPrimary,
        textAlign = TextAlign.Center,
        style = LocalTypography.current.headline,
    )
}
