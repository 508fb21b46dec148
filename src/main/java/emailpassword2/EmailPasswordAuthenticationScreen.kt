/*
 * Builds a two-page email-and-password sign-in screen in Jetpack Compose. The top composable reads
 * the view model's state and remembers the text field states, the pager and the measured page
 * size. It then shows either a full-screen loader or the content. Back presses and the
 * email-password login flag move the pager by exactly one measured page width. The content
 * composable wraps the pager in a focus-aware box with a scaffold and an optional toast, and the
 * pager composable fades and slides the header and pages, drawing each page from the previews
 * list. A page must be measured through onSizeChanged before any programmatic scroll, because a
 * zero width scrolls by zero.
 */
package emailpassword2

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import app.navigation18.NavDirection
import brand.LocalBrandStrings
import app.ui.dimens11.Dimens
import app.ui.textfields.EmailTextFieldState
import app.ui.textfields.rememberEmailTextFieldState
import keyboard.rememberKeyboardVisibility
import kotlinx.coroutines.launch
import loading.FullScreenLoading
import app.pair.clearFocusOnTap
import app.textfield.PasswordTextFieldState
import app.textfield.rememberPasswordTextFieldState
import scaffold.AppScaffold
import scaffold.rememberScrollElevation
import spacing.Spacing
import app.compose.screen.ThemeLocals.LocalAppColors
import app.login.ui.previews
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.components4.CustomToast
import topbar.TopBarConfig

@Composable
fun EmailPasswordHeader(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The headline comes from a format resource whose argument is the brand's name string, and
        // both are resolved on each composition.
        Text(
            text = stringResource(2131961894, stringResource(LocalBrandStrings.current.nameRes)),
            style = LocalTypography.current.headlineMedium,
            color = LocalAppColors.current.textPrimary
        )
        Spacer(modifier = Modifier.height(Dimens.spacingMedium))
        Text(
            text = stringResource(LocalBrandStrings.current.descriptionRes),
            modifier = Modifier.padding(horizontal = Spacing.horizontal),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalBodyTypography.current.bodyMedium
        )
    }
}

/**
 * Joins view model state to pager movement and back handling; onBackButtonClick is the exit used
 * when the pager is already on its first page.
 */
@Composable
fun EmailPasswordAuthenticationScreen(
    navigationObserver: Observer<NavDirection>,
    viewModel: EmailPasswordViewModel,
    onBackButtonClick: () -> Unit
) {
    // Reading state.value here subscribes this composable, so each state change recomposes it and
    // can swap between the loader and the content.
    val uiState = viewModel.state.value

    // A null email or password in state becomes an empty string as the field's starting value.
    val emailState = rememberEmailTextFieldState(uiState.email ?: "")
    val passwordState = rememberPasswordTextFieldState(password = uiState.password ?: "")
    val focusManager = LocalFocusManager.current

    val isKeyboardOpen = rememberKeyboardVisibility()
    val coroutineScope = rememberCoroutineScope()
    // The page count is fixed at two, so the only valid page indexes are 0 and 1.
    val pagerState = rememberPagerState(pageCount = { 2 })
    // Measured size of a pager page, used to scroll exactly one page
    val pageSize = remember { mutableStateOf(IntSize.Zero) }
    // The same spec drives both forward and backward scrolls, so both take 600 ms on the same
    // easing curve.
    val pageAnimationSpec = tween<Float>(
        durationMillis = 600,
        easing = CubicBezierEasing(0.27f, 0f, 0.28f, 1f)
    )
    // This is remembered without keys, so one lambda instance is kept across recompositions; it
    // reads pageSize.value when it is called, so it always uses the latest measured width.
    val onPreviousPage: () -> Unit = remember {
        {
            // Focus is cleared before the page slides away, so no field on the outgoing page keeps
            // focus.
            focusManager.clearFocus()
            coroutineScope.launch {
                // A negative page width scrolls back one page; for example, a width of 1080 px
                // scrolls by -1080 and goes from page 1 to page 0.
                pagerState.animateScrollBy(-pageSize.value.width.toFloat(), pageAnimationSpec)
            }
        }
    }
    // Back navigation inside the pager is only available past the first page
    val backAction = remember {
        // derivedStateOf only produces a new value when currentPage crosses zero; on page 0 the
        // value is null, and that null is passed on as the top bar's onNavigationClick.
        derivedStateOf { if (pagerState.currentPage > 0) onPreviousPage else null }
    }

    BackHandler {
        // On page 1 the system back press steps the pager back; on page 0 it falls through to
        // onBackButtonClick.
        if (backAction.value != null) onPreviousPage() else onBackButtonClick()
    }

    // Keyed on the keyboard flag, so it runs again on each open or close; when the keyboard
    // closes, clearFocus(false) clears focus without forcing it.
    LaunchedEffect(isKeyboardOpen.value) {
        if (!isKeyboardOpen.value) {
            focusManager.clearFocus(false)
        }
    }

    // The effect restarts each time the flag changes. The scroll is launched in the remembered
    // scope rather than the effect's own, so a later key change does not cancel a scroll that is
    // still running.
    LaunchedEffect(uiState.isEmailPasswordLogin) {
        if (uiState.isEmailPasswordLogin) {
            coroutineScope.launch {
                // Runs only when isEmailPasswordLogin changes and is true. It moves forward one page
                // width, which with two pages lands on the second.
                pagerState.animateScrollBy(pageSize.value.width.toFloat(), pageAnimationSpec)
            }
        }
    }

    // While loading, the content tree leaves composition, so its remembered scrollState and
    // hasError are recreated afterwards; pagerState and pageSize live in this function and
    // survive.
    if (uiState.isFullScreenLoading) {
        FullScreenLoading()
    } else {
        // backAction.value is read here, so the top bar's navigation action follows the current
        // page.
        EmailPasswordAuthenticationContent(
            viewModel = viewModel,
            emailState = emailState,
            passwordState = passwordState,
            focusManager = focusManager,
            pagerState = pagerState,
            onClearLoginBadCredentialsErrorMessage = { viewModel.dismissBadCredentials() },
            onBackClick = backAction.value,
            onPageSizeChange = { pageSize.value = it }
        )
    }
}

@Composable
internal fun EmailPasswordAuthenticationContent(
    viewModel: EmailPasswordViewModel,
    emailState: EmailTextFieldState,
    passwordState: PasswordTextFieldState,
    focusManager: FocusManager,
    pagerState: PagerState,
    onClearLoginBadCredentialsErrorMessage: () -> Unit,
    onBackClick: (() -> Unit)?,
    onPageSizeChange: (IntSize) -> Unit
) {
    val scrollState = rememberScrollState()
    // hasError follows whether anything inside the box has focus, and it is passed down as
    // isAnimating.
    val hasError = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .onFocusChanged { focusState ->
                hasError.value = focusState.hasFocus
                // Each time focus enters the box, the bad-credentials message is dismissed, so
                // editing again hides the earlier error.
                if (focusState.hasFocus) {
                    onClearLoginBadCredentialsErrorMessage()
                }
            }
            .clearFocusOnTap(focusManager)
    ) {
        // The scaffold's elevation follows the same scrollState that drives the verticalScroll
        // below.
        AppScaffold(
            topBarConfig = TopBarConfig.default(
                scrollElevation = rememberScrollElevation(scrollState),
                onNavigationClick = onBackClick
            )
        ) {
            EmailPasswordPagerContent(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState),
                pagerState = pagerState,
                onPageSizeChange = onPageSizeChange,
                viewModel = viewModel,
                emailState = emailState,
                passwordState = passwordState,
                focusManager = focusManager,
                isAnimating = hasError.value
            )
        }

        // The toast is drawn after the scaffold inside the Box, so it stacks above it; a null
        // config shows no toast, and dismissing asks the view model to hide it.
        val toastConfig = viewModel.state.value.toastDataConfig
        toastConfig?.let { config ->
            CustomToast(
                modifier = Modifier.statusBarsPadding(),
                config = config,
                onDismiss = { viewModel.hideToast() }
            )
        }
    }
}

@Composable
internal fun EmailPasswordPagerContent(
    modifier: Modifier,
    pagerState: PagerState,
    onPageSizeChange: (IntSize) -> Unit,
    viewModel: EmailPasswordViewModel,
    emailState: EmailTextFieldState,
    passwordState: PasswordTextFieldState,
    focusManager: FocusManager,
    isAnimating: Boolean
) {
    // Fades everything out when isAnimating is set and back in when it clears, over one second.
    val contentAlpha = animateFloatAsState(
        targetValue = if (viewModel.state.value.isAnimating) 0f else 1f,
        animationSpec = tween(durationMillis = 1000)
    )
    val configuration = LocalConfiguration.current
    // The screen height turns the fade progress into offsets. For example, at an alpha of 0 with
    // an 800 dp screen at density 2, the header sits 1600 px above its place and the pager sits
    // 1600 px below; at an alpha of 1, both offsets are zero.
    val screenHeight = configuration.screenHeightDp.toFloat()

    // Keyed on Unit, so ContentInitEffect runs once when this composable enters composition and
    // does not run again on recomposition.
    LaunchedEffect(Unit) {
        ContentInitEffect(viewModel)
    }

    // Alpha is set inside graphicsLayer, so the fade changes only drawing and never triggers a new
    // layout.
    Column(
        modifier = modifier.graphicsLayer { alpha = contentAlpha.value }
    ) {
        Spacer(modifier = Modifier.weight(0.5f, fill = true))
        // Header slides in from above while the content fades in
        EmailPasswordHeader(
            modifier = Modifier
                .graphicsLayer { translationY = -(1f - contentAlpha.value) * screenHeight.dp.toPx() }
                .fillMaxWidth()
                .padding(vertical = Dimens.spacingLarge)
        )
        Spacer(modifier = Modifier.weight(0.5f, fill = true))
        // Pages are switched programmatically only
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.graphicsLayer { translationY = (1f - contentAlpha.value) * screenHeight.dp.toPx() },
            userScrollEnabled = false
        ) { page ->
            // Each page is one of the login steps (app.login.ui.previews): the e-mail, then the password.
            Column(modifier = Modifier.onSizeChanged(onPageSizeChange)) {
                // The page index picks an entry from previews and is passed along with it; with
                // two pages, that list is indexed at 0 and 1.
                previews[page](page, viewModel, emailState, passwordState, focusManager, isAnimating)
            }
        }
        Spacer(modifier = Modifier.weight(1f, fill = true))
    }
}
