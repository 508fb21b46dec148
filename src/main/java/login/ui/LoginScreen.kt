/*
 * Builds the login screen in Compose around LoginViewModel's uiState. LoginRoute picks one main
 * view from that state: a loading screen, a bad-credentials error banner, the invite code screen,
 * or the faded-in login content. It also composes LoginBottomSheet and wires view model callbacks
 * into it. One-off events from viewModel.events are forwarded to LoginNavigator only while the
 * lifecycle is at least started. A remembered social sign-in client and an activity-result
 * launcher are handed to the view model on social login, and the launcher's result goes back
 * through onSignInResult.
 */
package login.ui

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.ui.button.ColoredIconTextButton
import app.ui.button.OutlinedTextButton
import com.talratix.guarda.dawn.login.ui.login.components.bottomsheet.LoginBottomSheet
import com.talratix.guarda.dawn.login.ui.login.components.bottomsheet.LoginType
import app.ui.dimens11.Dimens
import emailfield.rememberEmailFieldState
import errorscreen.ErrorBanner
import hyperlink.HyperlinkClickableText
import lifecycleevents.ObserveLifecycle
import app.content.LoadingScreen
import logindimens.LoginDimens
import modifiers.dropShadow
import navigation.LoginNavigator
import org.koin.androidx.compose.koinViewModel
import palette.secondaryTextColor
import passwordfield.rememberPasswordFieldState
import richtext.toAnnotatedText
import systembars.SystemBarsColor
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBoldTypography
import theme.LocalButtonStyle
import app.compose.screen.ThemeLocals.LocalHeadlineTypography
import app.compose.screen.ThemeLocals.LocalRegularTypography

/**
 * Stateless sheet body with two full-width stacked buttons and an optional centered hyperlink
 * text. Every action is reported through the callbacks: the outlined button calls onRetry and the
 * colored button calls onSecondaryClick.
 */
@Composable
fun CodeSheetContent(
    modifier: Modifier,
    text: String?,
    linkMap: Map<String, String>?,
    showLink: Boolean,
    onRetry: () -> Unit,
    onSecondaryClick: () -> Unit,
    onLinkClick: (String) -> Unit,
) {
    // One padding value sets the side padding, the bottom padding and the gap between the two
    // buttons, so changing it moves all three together.
    val padding = Dimens.contentPadding
    Column(
        modifier = modifier
            .padding(horizontal = padding)
            .padding(bottom = padding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Action button
        OutlinedTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(2131960101),
            style = LocalButtonStyle.current.copy(textColor = LocalAppColors.current.textHeading),
            onClick = onRetry
        )

        Spacer(modifier = Modifier.height(padding))

        // Secondary action button
        ColoredIconTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(2131961448),
            onClick = onSecondaryClick,
        )

        Spacer(modifier = Modifier.height(Dimens.sectionSpacing))

        // When showLink is false only the buttons and the trailing spacer are drawn, and text,
        // linkMap and onLinkClick are ignored.
        if (showLink) {

            // A null text stays null and is passed through unchanged, while a null linkMap is
            // replaced by an empty map.
            val formattedText = text?.toAnnotatedText()
            val formattedLinkMap = linkMap ?: emptyMap()
            val style = LocalRegularTypography.current.body.copy(textAlign = TextAlign.Center)
            val linkStyle = LocalBoldTypography.current.body
            // Plain text and links use the same 60% alpha primary color, so links differ from
            // surrounding text only by bold weight and underline.
            HyperlinkClickableText(
                text = formattedText,
                linkMap = formattedLinkMap,
                style = style,
                linkStyle = linkStyle,
                textColor = LocalAppColors.current.contentPrimary.copy(alpha = 0.6f),
                linkColor = LocalAppColors.current.contentPrimary.copy(alpha = 0.6f),
                linkDecoration = TextDecoration.Underline,
                onClick = onLinkClick
            )
        }
    }
}

/**
 * Entry point that connects the view model to the login UI; the view model comes from Koin unless
 * a caller passes one in.
 */
@Composable
fun LoginRoute(
    navigator: LoginNavigator,
    viewModel: LoginViewModel = koinViewModel()
) {
    // Forwards one-off view model events to navigation while the screen is started
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on viewModel, so collection restarts only when a different view model instance is
    // supplied. flowWithLifecycle suspends collection below the started state, which keeps
    // navigation from firing while the screen is in the background.
    LaunchedEffect(viewModel) {
        viewModel.events
            .flowWithLifecycle(lifecycleOwner.lifecycle)
            .collect { event -> navigator.navigate(event) }
    }

    val uiState = viewModel.uiState
    val title = stringResource(2131960099)
    val activity = LocalActivity.current
    // Holds the sign-in client as Any? and starts as null until the effect below builds it. The
    // social click lambda reads its value at click time, so a click before creation passes null to
    // the view model.
    val signInClient = remember { mutableStateOf<Any?>(null) }
    // The email and password field states are seeded from uiState, with a null value mapped to an
    // empty string.
    val emailState = rememberEmailFieldState(uiState.email ?: "")
    val passwordState = rememberPasswordFieldState(uiState.password ?: "")
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result -> viewModel.onSignInResult(result) }
    )
    // Back presses are consumed on this screen
    BackHandler(onBack = {})
    // Rebuilds the social sign-in client whenever its client id changes
    LaunchedEffect(uiState.socialClientId) {
        // createSignInClient receives the whole uiState, not only socialClientId, but the effect
        // reruns only when that id changes.
        signInClient.value = createSignInClient(activity, uiState)
    }
    // viewModel.onCreate is tied to the lifecycle create callback rather than to first
    // composition.
    ObserveLifecycle(onCreate = viewModel::onCreate)

    // Branch order sets priority. For example, if isLoading and isBadCredentials are both true,
    // only the loading screen shows; the code screen appears only when neither of them is true.
    when {
        uiState.isLoading -> LoadingScreen()
        uiState.isBadCredentials -> {
            SystemBarsColor()
            ErrorBanner(
                title = stringResource(2131958665),
                message = stringResource(2131958848),
                buttonText = stringResource(2131958845),
                onDismiss = viewModel::hideErrorScreen
            )
        }
        uiState.shouldShowCodeScreen -> InviteCodeScreen(
            code = uiState.inputCode,
            isError = uiState.isCodeError,
            isLoading = uiState.isCodeLoading,
            onCodeChange = viewModel::onCodeChange,
            onContinueClick = viewModel::onContinueClick,
            onNoCodeClick = viewModel::onNoCodeClick,
            onBackClick = viewModel::onCodeScreenBackClick
        )
        else -> {
            // Full-screen login types get zero elevation and so no drop shadow, while every other
            // type uses the sheet elevation.
            val elevation = if (LoginType.isFullScreen(uiState.loginType)) Dimens.zero else LoginDimens.sheetElevation
            Box(modifier = Modifier.dropShadow(elevation, RectangleShape)) {
                SystemBarsColor()
                // The login content fades in when isContentVisible turns true, and it is not
                // composed while that flag is false.
                AnimatedVisibility(
                    visible = uiState.isContentVisible,
                    enter = fadeIn()
                ) {
                    LoginContent(state = uiState, viewModel = viewModel, title = title)
                }
            }
        }
    }

    // The bottom sheet sits outside the when, so it is composed in every branch, including loading
    // and the error banner; whether it is visible depends only on isLoginSheetVisible.
    LoginBottomSheet(
        isEmailError = uiState.isEmailError,
        isPasswordError = uiState.isPasswordError,
        isVisible = uiState.isLoginSheetVisible,
        isSubmitting = uiState.isSubmitting,
        loginType = uiState.loginType,
        isPasswordStep = uiState.isPasswordStep,
        emailState = emailState,
        passwordState = passwordState,
        onEmailChange = viewModel::onEmailChange,
        onClearErrors = viewModel::clearErrorStatesIfNeeded,
        onContinueWithEmailClick = viewModel::onContinueWithEmailClick,
        onSubmitLoginClick = viewModel::onSubmitLoginClick,
        onDismiss = viewModel::hideLoginBottomSheet,
        onSocialLoginClick = { viewModel.onSocialLoginClick(uiState, signInClient.value, launcher) },
        onForgotPasswordClick = { viewModel.onForgotPasswordClick() }
    )
}

/**
 * Renders a centered header with the logo, the given title and a fixed subtitle from resources,
 * spaced by the item spacing.
 */
@Composable
fun LoginHeader(
    modifier: Modifier,
    title: String
) {
    val padding = Dimens.sectionSpacing

    Column(
        modifier = modifier
            .padding(horizontal = padding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the logo as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(2131231718),
            contentDescription = null,
            modifier = Modifier.size(LoginDimens.logoSize)
        )

        Spacer(modifier = Modifier.height(Dimens.itemSpacing))

        // Title
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.textHeading,
            textAlign = TextAlign.Center,
            style = LocalHeadlineTypography.current.title
        )

        Spacer(modifier = Modifier.height(Dimens.itemSpacing))

        // Subtitle
        Text(
            text = stringResource(2131960123),
            modifier = Modifier.fillMaxWidth(),
            color = secondaryTextColor(LocalAppColors.current),
            textAlign = TextAlign.Center,
            style = LocalHeadlineTypography.current.subtitle
        )
    }
}
