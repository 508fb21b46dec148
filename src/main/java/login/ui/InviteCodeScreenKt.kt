/*
 * Invite code entry screen. A scaffold holds a back navigation bar, a centered, scrollable column
 * and a bottom bar. The column shows an icon, a heading, a description and the code input fields.
 * The bottom bar has a continue button and a no-code button. The caller owns the code, loading and
 * error state and gets edits and clicks through callbacks. While loading, the continue button and
 * the code fields are both disabled. When an error appears, the content scrolls to its end.
 */
package login.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.codeinput.InputCodeFields
import app.codeinput.InputCodeText
import app.signup.SignupDimens
import app.ui.bottomsheet.CbtBottomSheetScreenHandle
import app.ui.button.PrimaryOutlinedButton
import app.ui.colors.g80
import app.ui.dimens11.Dimens
import app.ui.keyboard.keyboardVisibilityAsState
import app.ui.navigationbar.CbtNavigationType
import app.ui.navigationbar.CbtScreenNavigationBar
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppHeadingTypography
import app.compose.screen.ThemeLocals.LocalAppTypography

/**
 * Bottom bar actions. The no-code button is shown only while the soft keyboard is hidden.
 */
@Composable
internal fun InviteCodeActionButtons(
    modifier: Modifier,
    isLoading: Boolean,
    onContinueClick: () -> Unit,
    onNoCodeClick: () -> Unit,
) {
    // Read as state, so this column recomposes when the keyboard opens or closes.
    val isKeyboardVisible by keyboardVisibilityAsState()

    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Both isEnabled and isClickInProgress follow isLoading, so taps cannot fire
        // onContinueClick again while loading.
        PrimaryOutlinedButton(
            label = stringResource(2131953343),
            onClick = onContinueClick,
            modifier = Modifier.fillMaxWidth(),
            isEnabled = !isLoading,
            isClickInProgress = isLoading
        )

        Spacer(modifier = Modifier.height(Dimens.spacingLarge))

        // AnimatedVisibility animates the button in and out. Once hidden, it drops out of the
        // layout.
        AnimatedVisibility(visible = !isKeyboardVisible) {
            NoInviteCodeButton(onClick = onNoCodeClick)
        }
    }
}

/**
 * The system back gesture and the top bar back arrow both call onBackClick.
 */
@Composable
fun InviteCodeScreen(
    inviteCode: InputCodeText,
    isLoading: Boolean,
    isError: Boolean,
    onCodeChanged: (InputCodeText) -> Unit,
    onContinueClick: () -> Unit,
    onNoCodeClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // Used by the tap detector on the content to clear focus from the code fields. The detector is
    // keyed on Unit, so it is installed once and not restarted on recomposition.
    val focusManager = LocalFocusManager.current
    BackHandler { onBackClick() }

    CbtBottomSheetScreenHandle()

    // imePadding lifts the whole scaffold, bottom bar included, above the soft keyboard.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = { CbtScreenNavigationBar(navigationType = CbtNavigationType.Back { onBackClick() }) },
        bottomBar = {
            InviteCodeActionButtons(
                modifier = Modifier.background(LocalAppColors.current.g0),
                isLoading = isLoading,
                onContinueClick = onContinueClick,
                onNoCodeClick = onNoCodeClick
            )
        },
        containerColor = LocalAppColors.current.g0,
        content = { paddingValues ->
            InviteCodeContent(
                modifier = Modifier
                    .padding(paddingValues)
                    .pointerInput(Unit) { detectTapGestures { focusManager.clearFocus() } },
                inviteCode = inviteCode,
                isError = isError,
                isLoading = isLoading,
                onCodeChanged = onCodeChanged
            )
        }
    )
}

/**
 * Scrollable column for the icon, texts and code fields. Scrolling keeps them reachable when the
 * available height is short.
 */
@Composable
internal fun InviteCodeContent(
    modifier: Modifier,
    inviteCode: InputCodeText,
    isLoading: Boolean,
    isError: Boolean,
    onCodeChanged: (InputCodeText) -> Unit
) {
    val scrollState = rememberScrollState()
    
    // Auto-scroll to bottom when error appears
    LaunchedEffect(isError) {
        // The effect restarts only when isError changes. Turning the error off does not scroll
        // back up.
        if (isError) {
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }
    
    Column(
        modifier = modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Decorative image, so contentDescription is null and accessibility services skip it.
        Image(
            modifier = Modifier
                .size(SignupDimens.iconSize),
            painter = painterResource(2131231718),
            contentDescription = null,
        )

        Spacer(modifier = Modifier.height(Dimens.spacingMedium))

        // Heading centered across the full width in the heading typography.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(2131961692),
            color = LocalAppColors.current.g100,
            style = LocalAppHeadingTypography.current.headlineSmall,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(Dimens.spacingMedium))

        // Supporting text in a dimmer color under the heading.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(2131961691),
            style = LocalAppTypography.current.bodyMedium,
            color = LocalAppColors.current.g80,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(Dimens.spacingSmall))

        // Each edit goes straight to onCodeChanged. The fields show only what the caller passes
        // back as inviteCode, and they are disabled while loading.
        InputCodeFields(
            modifier = Modifier,
            value = inviteCode,
            isError = isError,
            isEnabled = !isLoading,
            onValueChange = onCodeChanged
        )
    }
}
