/*
 * Draws the email login screen: a three-page pager driven by the view model's page, and a login
 * bottom sheet that shares the pager's email and password field states. Each composition reads the
 * view model's UI state. The Google client is rebuilt when the client id changes, and the pager
 * scrolls whenever the state's page changes. User actions go back to the view model through method
 * references. The Google button goes through SignInWithGoogleAction, which reads the client from
 * shared Compose state. While the error flag is set, the error screen replaces the content, but
 * the bottom sheet is still composed.
 */
package app.login.screen

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.designsystem.backgrounds.TopGradientBackground
import app.designsystem.error.ErrorScreen
import app.designsystem.modifier.clearFocusOnTap
import app.designsystem.modifier.contentWidth
import app.designsystem.scaffold.AppScaffold
import app.designsystem.textfield.email.EmailFieldState
import app.designsystem.textfield.email.rememberEmailFieldState
import app.designsystem.textfield.password.PasswordFieldState
import app.designsystem.textfield.password.rememberPasswordFieldState
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography
import spacing.Spacing
import app.designsystem.theme.overlay
import app.designsystem.toolbar.ToolbarConfig
import app.login.pages.LoginWithEmailPage
import app.login.ui.LoginDimens
import app.login.screen.LoginWithEmailViewModel
import app.navigation18.ActivityNavigationObserver
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.talratix.guarda.common.ui.components.backgrounds.gradientStyles.TopGradientStyle
import com.talratix.guarda.dawn.login.ui.login.components.bottomsheet.LoginBottomSheet
import com.talratix.guarda.dawn.login.ui.login.components.bottomsheet.LoginType

/**
 * The title and the spacing follow the pager's own current page, not the page in the view model's
 * state, so they switch once the scroll has settled.
 */
@Composable
fun LoginWithEmailPager(
    modifier: Modifier,
    viewModel: LoginWithEmailViewModel,
    pagerState: PagerState,
    emailFieldState: EmailFieldState,
    passwordFieldState: PasswordFieldState,
    titleRes: Int,
) {
    Column(
        modifier = modifier
            .contentWidth()
            .imePadding()
            .padding(horizontal = Spacing.medium)
            .padding(bottom = Spacing.extraLarge)
    ) {
        // Index 2 is the last of the screen's three pages and gets LoginDimens.lastPageSpacing;
        // pages 0 and 1 use Spacing.small.
        val pagerTopSpacing = if (pagerState.currentPage == 2) {
            LoginDimens.lastPageSpacing
        } else {
            Spacing.small
        }
        // The title is hidden on the third page
        if (pagerState.currentPage != 2) {
            Spacer(Modifier.height(Spacing.medium))
            Text(
                text = stringResource(titleRes),
                modifier = Modifier.fillMaxWidth(),
                color = LocalColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = LocalTypography.current.heading,
            )
        }
        Spacer(Modifier.height(pagerTopSpacing))
        // Swiping is disabled, so pages change only through the scroll driven by the state's
        // currentPage. Each page is drawn by LoginWithEmailPage with the shared field states.
        HorizontalPager(state = pagerState, userScrollEnabled = false) { page ->
            LoginWithEmailPage(page, viewModel, emailFieldState, passwordFieldState)
        }
    }
}

@Composable
fun LoginWithEmailScreen(
    navigator: ActivityNavigationObserver,
    viewModel: LoginWithEmailViewModel = hiltViewModel<LoginWithEmailViewModel>().also { loginViewModel ->
        val lifecycleOwner = LocalLifecycleOwner.current
        LaunchedEffect(loginViewModel) {
            HiltViewModelObserver(loginViewModel, lifecycleOwner, navigator).observeNavigation()
        }
    },
) {
    val state = viewModel.uiState.value
    val focusManager = LocalFocusManager.current
    val activity = LocalActivity.current
    // A null email or password seeds its field with an empty string.
    val emailFieldState = rememberEmailFieldState(state.email ?: "")
    val passwordFieldState = rememberPasswordFieldState(state.password ?: "")
    // Three pages with indices 0 to 2, matching the page-2 checks in LoginWithEmailPager.
    val pagerState = rememberPagerState { 3 }
    // Holds the Google client across recompositions. CreateGoogleSignInClient writes it and
    // SignInWithGoogleAction reads it, so no sign-in intent is launched until a client exists.
    val googleSignInClient = remember { mutableStateOf<GoogleSignInClient?>(null) }
    val googleSignInLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> viewModel.onGoogleSignInResult(result) }

    // Runs again whenever the client id changes, so an id that arrives after the first composition
    // still produces a client.
    LaunchedEffect(state.googleClientId) {
        CreateGoogleSignInClient(state, activity, googleSignInClient).create()
    }
    // Keyed on the state's page, so a page change in the view model animates the pager to match.
    LaunchedEffect(state.currentPage) {
        ScrollIntoPositionCoroutine(pagerState, state).run()
    }
    // System back goes to the same view model handler as the toolbar's back arrow.
    BackHandler { viewModel.onBackPressed() }
    TopGradientBackground(TopGradientStyle.DAYTIME)

    // Its button clears the flag through hideErrorScreen, which brings the pager back.
    if (state.showErrorScreen) {
        ErrorScreen(
            title = stringResource(2131958665),
            description = stringResource(2131958848),
            buttonText = stringResource(2131958845),
            onButtonClick = viewModel::hideErrorScreen,
        )
    } else {
        // The content is blurred and dimmed while the bottom sheet covers it
        val blurRadius = if (!LoginType.isDefault(state.loginType) && state.isBottomSheetVisible) {
            LoginDimens.backgroundBlur
        } else {
            Spacing.none
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .blur(blurRadius, BlurredEdgeTreatment(RectangleShape))
                .systemBarsPadding()
                .clearFocusOnTap(focusManager)
        ) {
            AppScaffold(
                toolbarConfig = ToolbarConfig.create(
                    titleColor = LocalColors.current.toolbarContent,
                    titleStyle = LocalTypography.current.toolbarTitle,
                    title = stringResource(2131951831),
                    onBackClick = { viewModel.onBackPressed() },
                ),
            ) {
                LoginWithEmailPager(
                    Modifier,
                    viewModel,
                    pagerState,
                    emailFieldState,
                    passwordFieldState,
                    state.titleRes,
                )
            }
            // Uses the same condition as the blur, so the dim overlay and the blur appear
            // together.
            if (!LoginType.isDefault(state.loginType) && state.isBottomSheetVisible) {
                Box(Modifier.fillMaxSize().background(LocalColors.current.overlay, RectangleShape))
            }
        }
    }

    // Sits outside the error branch, so it is composed even while the error screen shows; only
    // isBottomSheetVisible controls whether it is shown.
    LoginBottomSheet(
        isVisible = state.isBottomSheetVisible,
        isEmailError = state.isEmailError,
        isPasswordError = state.isPasswordError,
        isLoading = state.isLoading,
        isSubmitEnabled = state.isSubmitEnabled,
        loginType = state.loginType,
        canUseGoogleLogin = state.canUseGoogleLogin,
        emailFieldState = emailFieldState,
        passwordFieldState = passwordFieldState,
        onEmailChange = viewModel::onEmailChange,
        onClearErrors = viewModel::clearErrorStatesIfNeeded,
        onContinueWithGoogleClick = remember(viewModel, googleSignInLauncher) {
            SignInWithGoogleAction(viewModel, googleSignInClient, googleSignInLauncher)
        },
        onForgotPasswordClick = { viewModel.onForgotPasswordClick() },
        onSubmitClick = viewModel::onSubmitLoginIntoExistingAccountClick,
        onDismiss = viewModel::hideLoginBottomSheet,
    )
}
