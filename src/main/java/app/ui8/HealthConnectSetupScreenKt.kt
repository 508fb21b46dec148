/*
 * Builds the setup screen for connecting health data. HealthConnectSetupScreen reads the view
 * model's state and maps it onto HealthConnectSetupContent, and it wraps the view model in one
 * action object per button. The content picks an animation, a button label and a button action
 * from those flags, and HealthConnectPanel lays out the main button and an optional secondary one.
 * Allow access sets launchPermission, and the LaunchedEffect keyed on that flag then opens the
 * permission dialog through the remembered launcher.
 */
package app.ui8

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.Loop
import com.talratix.guarda.domain.member.MemberUnitType
import kotlinx.coroutines.launch
import app.ui.dimens11.Dimens
import app.ui.lifecycle.LifecycleEffect
import app.wearable.ui.WearableTopBar
import ui.rive.RiveAnimation
import ui.statusbar.MemberStatusBar
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalTitleTypography

@Composable
fun HealthConnectPanel(
    isConnected: Boolean,
    isSilentFallback: Boolean,
    subtitleTextRes: Int?,
    titleTextRes: Int,
    isAllReadyState: Boolean,
    onAllowAccess: () -> Unit,
    onClose: () -> Unit,
) {
    // The pair of flags keys the transition, so a change in either one fades the old panel out and
    // the new one in.
    AnimatedContent(
        targetState = isConnected to isSilentFallback,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The content passes isLoading in as isAllReadyState, so this button is disabled while
            // loading and a second tap cannot start another request.
            Button(
                onClick = onAllowAccess,
                modifier = Modifier.fillMaxWidth(),
                enabled = !isAllReadyState,
            ) {
                Text(text = stringResource(titleTextRes))
            }
            // A null subtitle hides the secondary button, and the content passes null only when
            // everything is set.
            if (subtitleTextRes != null) {
                TextButton(
                    onClick = onClose,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(text = stringResource(subtitleTextRes))
                }
            }
        }
    }
}

@Composable
fun IconTitle(
    modifier: Modifier,
    title: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(2131231363),
            contentDescription = null,
            tint = LocalAppColors.current.textAccent
        )
        // The icon and the text share the accent colour, and the text's start padding sets the gap
        // between them.
        Text(
            text = title,
            modifier = Modifier.padding(start = Dimens.spacingMedium),
            color = LocalAppColors.current.textAccent,
            style = LocalBodyTypography.current.small
        )
    }
}

@Composable
fun HealthConnectSetupContent(
    modifier: Modifier,
    isLoading: Boolean,
    isAllSet: Boolean,
    needsSettings: Boolean,
    openSettings: () -> Unit,
    onContinue: () -> Unit,
    onCancel: () -> Unit,
    onAllSet: () -> Unit,
) {
    // The all-set animation plays once, and the animation for any other state loops.
    val (animationRes, loop) = if (isAllSet) {
        2131886110 to Loop.ONESHOT
    } else {
        2131886111 to Loop.LOOP
    }
    // The button label favours the all-set state, while the action favours the settings shortcut.
    val buttonTextRes = if (isAllSet) 2131953343 else if (needsSettings) 2131953386 else 2131961454
    val secondaryTextRes = if (isAllSet) null else 2131953406
    // For example, with isAllSet false and needsSettings false, the label is 2131961454, the
    // secondary button shows 2131953406 and the main button runs onContinue.
    val buttonAction = if (needsSettings) openSettings else if (isAllSet) onAllSet else onContinue

    Column(modifier = modifier.fillMaxSize()) {
        // This column is weighted and scrollable, so it takes the leftover height and the panel
        // stays at the bottom while long text scrolls.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(Modifier.height(Dimens.spacingMedium))
            ScreenAnimation(animationRes, loop)
            Text(
                text = stringResource(2131961453),
                modifier = Modifier.padding(horizontal = Dimens.paddingHorizontal),
                color = LocalAppColors.current.textPrimary,
                style = LocalTitleTypography.current.large
            )
            Spacer(Modifier.height(Dimens.spacingSmall))
            Text(
                text = stringResource(2131961450),
                modifier = Modifier.padding(horizontal = Dimens.paddingHorizontal),
                color = LocalAppColors.current.textSecondary,
                style = LocalBodyTypography.current.medium
            )
        }
        Spacer(Modifier.height(Dimens.spacingLarge))
        // The panel's flags drive only its fade; the main button gets the chosen action and the
        // secondary button gets onCancel.
        HealthConnectPanel(
            isConnected = isAllSet,
            isSilentFallback = needsSettings,
            subtitleTextRes = secondaryTextRes,
            titleTextRes = buttonTextRes,
            isAllReadyState = isLoading,
            onAllowAccess = buttonAction,
            onClose = onCancel
        )
    }
}

@Composable
fun HealthConnectSetupScreen(type: MemberUnitType, viewModel: HealthConnectSetupViewModel) {
    val context = LocalContext.current
    val state = viewModel.state.value
    // An empty BackHandler takes the system back press and does nothing, so the user leaves only
    // through the top bar or the buttons.
    BackHandler {}
    LifecycleEffect(
        onResume = { viewModel.onResume() }
    )
    MemberStatusBar(unitType = type)
    // The top bar's back runs CloseFunction, which tracks the event and then finishes or redirects
    // like the other exit actions. Each action object reads the view model's state when it is
    // called, not when it is created.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = { WearableTopBar(onBack = CloseFunction(viewModel)) },
        containerColor = LocalAppColors.current.backgroundPrimary,
    ) { padding ->
        HealthConnectSetupContent(
            modifier = Modifier.padding(padding),
            isLoading = state.isLoading,
            isAllSet = state.isConnected,
            needsSettings = state.isError,
            openSettings = { viewModel.openSettings(context) },
            onContinue = AllowAccessFunction(viewModel),
            onCancel = SkipFunction(viewModel),
            onAllSet = ContinueFunction(viewModel),
        )
    }
    // The launcher is registered with the view model's permissionContract. Its result callback is
    // empty, so this function does nothing with the result.
    val permissionLauncher = rememberLauncherForActivityResult(viewModel.permissionContract) {}
    // This is keyed on launchPermission, so the dialog is attempted each time that flag
    // changes. The effect checks the flag as it was in this composition.
    LaunchedEffect(state.launchPermission, SetPermissionsEffect(state, permissionLauncher, viewModel))
}

@Composable
fun ScreenAnimation(resId: Int, loop: Loop) {
    // Holds the view received from onInit across recompositions, and stays null until the Rive
    // view exists.
    val riveView = remember { mutableStateOf<RiveAnimationView?>(null) }
    // Keyed on resId only: when the state switches animations, the effect loads the new resource
    // and its loop mode into the existing view, and it does nothing while the view is still null.
    LaunchedEffect(resId, RiveResourceEffect(riveView, resId, loop))
    RiveAnimation(
        resId = resId,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.2f),
        loop = loop,
        onInit = { riveView.value = it },
    )
}
