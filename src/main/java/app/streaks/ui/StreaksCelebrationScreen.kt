/*
 * Composable screens for a streak celebration flow: themed info and error cards, a switch between
 * a loading screen and the content sheet, and the sheet's pager, CTA footer and image or Rive
 * media. The sheet keeps a remembered background type that paints the Scaffold, and pages can
 * change it only while shouldUpdate is true. Pager state is shared by the CTA text, the skip-all
 * action, the selection notifier and the auto-advance effect.
 */
package app.streaks.ui

import com.talratix.guarda.R
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.B_2
import app.assessment.card.StarsSection
import app.compose.screen.ThemeLocals
import app.content.LoadingScreen
import app.events.StreaksEvent
import app.onboarding.util.OnboardingUtils
import app.pair.actionBarPadding
import app.rive.runtime.kotlin.RiveAnimationView
import app.streaks.background.background
import app.streaks.dimens.StreaksDimens
import app.ui.compose6.LoadRiveFromUrl
import app.ui.exercise.ContentCard
import app.ui.image.AsyncImage
import com.talratix.guarda.domain.streaks.BackgroundType
import com.talratix.guarda.domain.streaks.StreakPage
import kotlinx.coroutines.launch

/**
 * Full-width card on the theme's infoCardBackground; the icon and both texts go to
 * CardContentLambda.
 */
@Composable
fun StreaksInfoCard(@DrawableRes iconRes: Int, title: String, subtitle: String) {
    StarsSection(Modifier.fillMaxWidth(), ThemeLocals.appColors.current.infoCardBackground) {
        CardContentLambda(iconRes, title, subtitle)
    }
}

@Composable
fun StreaksErrorScreen(errorCode: Int) {
    StreaksInfoCard(
        R.drawable.streak_lost_broken,
        stringResource(R.string.streak_lost_title),
        stringResource(R.string.error_code_message, errorCode),
    )
}

@Composable
fun StreaksGenericErrorScreen(errorCode: Int) {
    StreaksInfoCard(
        R.drawable.code_icon,
        stringResource(R.string.generic_error),
        stringResource(R.string.generic_error_message, errorCode),
    )
}

@Suppress("FunctionName")
@Composable
fun StreaksCelebrationScreen(
    lifecycleOwner: B_2<StreaksEvent>? = null,
    streaksPages: List<StreakPage>,
    title: String,
    isLoading: Boolean = false,
    shouldUpdate: Boolean,
    durationMillis: Long = 2000L,
    type: BackgroundType = BackgroundType.LIGHT,
    label: String = "",
    onStreakSelected: (Int, String) -> Unit,
    onClose: () -> Unit,
    onBackgroundChanged: (BackgroundType) -> Unit = { _ -> },
) {
    // While loading, the content sheet is not composed, so its remembered background state starts
    // again from the type argument once loading ends.
    if (isLoading) {
        LoadingScreen(
            backgroundColor = ThemeLocals.appColors.current.loadingBackground,
        )
    } else {
        StreaksContentSheet(
            title = title,
            streaksPages = streaksPages,
            shouldUpdate = shouldUpdate,
            durationMillis = durationMillis,
            type = type,
            label = label,
            onStreakSelected = onStreakSelected,
            onClose = onClose,
            onBackgroundChanged = onBackgroundChanged,
        )
    }
}

@Composable
fun StreaksContentSheet(
    title: String,
    streaksPages: List<StreakPage>,
    shouldUpdate: Boolean,
    durationMillis: Long,
    type: BackgroundType,
    label: String,
    onStreakSelected: (Int, String) -> Unit,
    onClose: () -> Unit,
    onBackgroundChanged: (BackgroundType) -> Unit,
) {
    val theme = ThemeLocals.appColors.current
    // The empty handler consumes system back presses, so back does nothing on this screen.
    BackHandler(onBack = {})
    // Created once from the initial type; later changes to the type argument do not reset it.
    val currentBackgroundType = remember { OnboardingUtils.createMutableState(type) }

    // Restarts each time the background value changes, giving BackgroundTypeEmitter the callback
    // and the state.
    LaunchedEffect(currentBackgroundType.value) {
        BackgroundTypeEmitter(onBackgroundChanged, currentBackgroundType)
    }

    // When shouldUpdate is false, page requests are dropped and the background keeps its initial
    // type.
    val onPageBackgroundChanged: (BackgroundType) -> Unit = { backgroundType ->
        if (shouldUpdate) {
            currentBackgroundType.value = backgroundType
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize().background(currentBackgroundType.value).statusBarsPadding(),
        containerColor = theme.screenBackground,
        content = ScreenContentEmitter(title, streaksPages, durationMillis, label, onPageBackgroundChanged, onStreakSelected, onClose),
    )
}

@Composable
fun StreaksPagerContent(
    streaksPages: List<StreakPage>,
    durationMillis: Long,
    label: String,
    onBackgroundChanged: (BackgroundType) -> Unit,
    onStreakSelected: (Int, String) -> Unit,
    onClose: () -> Unit,
) {
    val pagerState = rememberPagerState {
        streaksPages.size
    }
    val scope = rememberCoroutineScope()
    // getOrNull yields null for an empty list, and a null page falls back to the default CTA.
    val currentStreak = streaksPages.getOrNull(pagerState.currentPage)
    // An empty ctaCopy counts as missing, so "" also shows default_cta.
    val currentCta = currentStreak?.ctaCopy?.ifEmpty { null } ?: stringResource(R.string.default_cta)

    // Remembered once, so it keeps the pagerState, scope and onClose from the first composition.
    // With 4 pages on page 1 it animates to page 3; on page 3 it calls onClose.
    val onSkipAll: () -> Unit = remember {
        {
            if (pagerState.currentPage < pagerState.pageCount - 1) {
                scope.launch {
                    pagerState.animateScrollToPage(pagerState.pageCount - 1)
                }
            } else {
                onClose.invoke()
            }
        }
    }

    // This runs once as an effect when the list is empty, not on every recomposition. The early
    // return skips the selection effect and the card.
    if (streaksPages.isEmpty()) {
        LaunchedEffect(Unit) {
            onClose.invoke()
        }
        return
    }

    // Relaunches StreakSelectionNotifier on every change of the current page, the first page
    // included.
    LaunchedEffect(pagerState.currentPage) {
        StreakSelectionNotifier(onStreakSelected, streaksPages, pagerState)
    }

    // The sticky action bar's CTA text follows the current page.
    ContentCard(
        modifier = Modifier.fillMaxSize().navigationBarsPadding().actionBarPadding(),
        backgroundColor = ThemeLocals.appColors.current.screenBackground,
        centered = false,
        content = StickyFooterColumnContent(pagerState, streaksPages, durationMillis, label, onBackgroundChanged),
        stickyActionBar = StickyActionBarContent(currentCta, onSkipAll),
    )
}

@Composable
fun StreaksPager(
    modifier: Modifier,
    pagerState: PagerState,
    streaksPages: List<StreakPage>,
    durationMillis: Long,
    screenTitle: String,
    onBackgroundChanged: (BackgroundType) -> Unit,
) {
    // Holds a Boolean that starts false; it is shared by the auto-advance effect and the page
    // content.
    val currentBackgroundType = remember { OnboardingUtils.createMutableState(false) }
    // A page change or a flip of the flag cancels the running auto-advance coroutine and starts a
    // new one.
    LaunchedEffect(pagerState.currentPage, currentBackgroundType.value) {
        StreakAutoAdvance(streaksPages, pagerState, currentBackgroundType, durationMillis, onBackgroundChanged)
    }
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        beyondViewportPageCount = streaksPages.size,
        userScrollEnabled = true,
        pageContent = StreaksPagerPage(streaksPages, screenTitle, pagerState, currentBackgroundType),
    )
}

@Composable
fun StreaksImage(onClick: () -> Unit, url: String) {
    // onClick runs once when the image enters composition, not on a tap.
    LaunchedEffect(Unit) {
        onClick()
    }
    AsyncImage(
        modifier = Modifier.fillMaxWidth().heightIn(max = StreaksDimens.maxMediaHeight).aspectRatio(1.6741072f),
        model = url,
        contentScale = ContentScale.FillWidth,
        loading = { CircularProgressIndicator() },
    )
}

@Composable
fun StreaksRiveAnimation(
    url: String,
    index: Int,
    @RawRes iconRes: Int?,
    copy: String?,
    pagerState: PagerState,
    onClick: () -> Unit,
) {
    // Passed into StreakLambda for onStart; the effect below plays whatever view it holds.
    val animationViewState = remember { OnboardingUtils.createMutableState<RiveAnimationView?>(null) }
    LaunchedEffect(
        pagerState.settledPage, animationViewState.value) {
        // Only the animation on the settled page plays.
        if (index == pagerState.settledPage) {
            animationViewState.value?.play()
        }
    }


    LoadRiveFromUrl(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = StreaksDimens.maxMediaHeight)
            .aspectRatio(1.6741072f),
        loading = { CircularProgressIndicator() },
        url = url,
        dynamicProperties = mapOf(
            "pt_image" to (copy ?: ""),
        ),
        onStart =  StreakLambda(animationViewState, onClick, iconRes)
    )
}
