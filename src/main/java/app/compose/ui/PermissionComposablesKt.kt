/*
 * Shows a screen that asks for the RECORD_AUDIO permission and runs the request flow.
 * PermissionScreen hosts a two-page pager, and each page draws PermissionContent: a ColorBanner
 * stacked over an ActionPanel. Tapping the panel's button sets the canShowIntro flag. That flag
 * brings in an effect that either launches the system prompt, opens the settings dialog through
 * the hasOptIn flag, or hands the outcome to the view model. SettingsCard uses SwitchableSection
 * to pick between ToggleSection and ButtonRow by a flag.
 */
package app.compose.ui

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.R
import app.illustration.IllustrationDimens
import app.layout.contentInsets
import app.memberui.LocalFenriTixColors
import app.memberui.LocalFenriTixDrawables
import app.navigation18.ActivityNavigationObserver
import app.permissions.rememberAppPermissionState
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalLabelTypography
import app.compose.screen.ThemeLocals.LocalTitleTypography
import app.ui.button.OutlinedTextButton
import app.ui.button.textButton
import app.ui.composables.CustomCheckBox
import app.ui.dialog.PermissionSettingsDialog
import app.ui.dimens11.Dimens
import app.ui.exercise.ContentCard
import app.util.dpToPx
import kotlinx.coroutines.CoroutineScope

/**
 * Banner with the permission illustration, a gradient-highlighted title and a subtitle.
 */
@Composable
public fun ColorBanner(
    modifier: Modifier,
    color: Color,
    iconResId: Int?,
) {
    // Theme gradient colours; they are drawn as a vertical gradient on top of the solid banner
    // colour.
    val topBrush = LocalFenriTixColors.current.contextScreenBackground
    Box(
        modifier = modifier.composed {
            // The solid colour is painted first and the gradient second, so the gradient always
            // lies over it.
            background(color).background(Brush.verticalGradient(topBrush))
        },
    ) {
        // The modifiers apply from outside in: insets and status-bar padding come before the
        // horizontal padding, so content starts below the status bar.
        Column(
            modifier = Modifier
                .contentInsets()
                .statusBarsPadding()
                .padding(horizontal = Dimens.sizeSixteen)
                .fillMaxWidth(),
        ) {
            Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
            // iconResId must be non-null here, because the !! operator throws a
            // NullPointerException on null. The image keeps a fixed width and is shifted sideways
            // by offsetX, converted to pixels, since graphicsLayer translations are in pixels.
            Image(
                painter = painterResource(iconResId!!),
                contentDescription = "",
                modifier = Modifier
                    .width(IllustrationDimens.width)
                    .graphicsLayer(translationX = dpToPx(IllustrationDimens.offsetX)),
                contentScale = ContentScale.FillWidth,
            )
            // The middle part of the title is drawn with the highlight gradient
            val title = buildAnnotatedString {
                append(stringResource(R.string.permission_banner_title_start))
                // The single spaces added around the highlighted span keep the three strings from
                // running together.
                append(" ")
                withStyle(
                    SpanStyle(brush = Brush.linearGradient(LocalFenriTixColors.current.contextHighlightGradient)),
                ) {
                    append(stringResource(R.string.permission_banner_title_highlight))
                }
                append(" ")
                append(stringResource(R.string.permission_banner_title_end))
            }
            Text(
                text = title,
                color = LocalAppColors.current.textPrimary,
                style = LocalTitleTypography.current.large,
            )
            Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
            // The subtitle shares textPrimary with the title and differs only in typography.
            Text(
                text = stringResource(R.string.permission_banner_subtitle),
                color = LocalAppColors.current.textPrimary,
                style = LocalBodyTypography.current.medium,
            )
        }
    }
}

/**
 * Ties the permission state to the view model. The default viewModel argument also starts
 * forwarding navigation events, so a caller passing its own view model must forward them itself.
 */
@Composable
public fun PermissionScreen(
    evveVio: ActivityNavigationObserver,
    scope: CoroutineScope = rememberCoroutineScope(),
    viewModel: EvveVioContextViewModel = hiltViewModel<EvveVioContextViewModel>().also { navigationViewModel ->
        val lifecycleOwner = LocalLifecycleOwner.current
        // Forwards the view model's navigation events to the navigator while the screen is active
        LaunchedEffect(navigationViewModel) {
            navigationViewModel.navigationEvents
                .flowWithLifecycle(lifecycleOwner.lifecycle)
                .collect { event -> evveVio.navigate(event) }
        }
    },
) {
    val state = viewModel.sessionState.value
    // Permission state for RECORD_AUDIO; its three flags drive the effect below.
    val permissionState = rememberAppPermissionState("android.permission.RECORD_AUDIO")
    // Starts false, so no prompt or result happens until the user taps the panel button. Only that
    // button sets it, and nothing in this code sets it back. Plain remember keeps it across
    // recompositions but not across a configuration change.
    val canShowIntro = remember { mutableStateOf(false) }
    // Controls the settings dialog; it is set on permanent denial and cleared when the dialog is
    // dismissed.
    val hasOptIn = remember { mutableStateOf(false) }
    if (canShowIntro.value) {
        // Keyed on the three flags, so the effect restarts whenever one of them changes. Example:
        // first run with granted=false and rationale=false launches the prompt. If the user denies
        // and rationale becomes true, the effect restarts and reports false. If granted becomes
        // true, it reports true.
        LaunchedEffect(
            permissionState.isGranted,
            permissionState.shouldShowRationale,
            permissionState.isPermanentlyDenied,
        ) {
            // A permanent denial opens the settings dialog instead of reporting a result. The
            // flags are compared with true, so a null counts as not denied and as not granted.
            // While the permission is neither granted nor answered (no rationale yet), the system
            // prompt is launched; its answer changes a flag, and this effect then reports it.
            if (permissionState.isPermanentlyDenied == true) {
                hasOptIn.value = true
            } else if (permissionState.isGranted != true && permissionState.shouldShowRationale != true) {
                permissionState.launchRequest()
            } else {
                viewModel.onPermissionResult(permissionState.isGranted == true)
            }
        }
    }
    // The session's badge count is used as the pager's initial page, and the pager has two pages.
    val badgeCountInPoints: Int = state.badgeCount
    val pagerState = rememberPagerState(initialPage = badgeCountInPoints) { 2 }
    Scaffold(
        backgroundColor = LocalAppColors.current.background,
    ) { padding ->
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.padding(padding),
        ) {
            // Every page draws the same content. Its button only sets the flag above, and the
            // effect then does the permission work.
            PermissionContent(onPermissionGranted = { canShowIntro.value = true })
        }
    }
    // Placed after the Scaffold so it shows over the pager whenever hasOptIn is true.
    PermissionSettingsDialog(
        visible = hasOptIn.value,
        onDismiss = { hasOptIn.value = false },
    )
}

@Composable
public fun PermissionContent(onPermissionGranted: () -> Unit) {
    // The same colour is passed to the banner and the panel, so the two read as one coloured area.
    val countdownTimerColor = LocalFenriTixColors.current.evveVioBackgroundColor
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        // weight(1f) gives the banner the space left in the column after the panel is measured.
        ColorBanner(
            modifier = Modifier.weight(1f),
            color = countdownTimerColor,
            iconResId = LocalFenriTixDrawables.current.permissionIllustration,
        )
        ActionPanel(countdownTimerColor, onPermissionGranted)
    }
}

/**
 * Draws the image and its leading spacer only when iconResId is non-null. The label is always
 * drawn.
 */
@Composable
public fun LabeledIconText(
    iconResId: Int?,
    label: String,
) {
    Column {
        if (iconResId != null) {
            Spacer(modifier = Modifier.height(Dimens.spacingS))
            Image(
                painter = painterResource(iconResId),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
            )
        }
        Spacer(modifier = Modifier.height(Dimens.spacingS))
        Text(
            text = label,
            modifier = Modifier.padding(vertical = Dimens.spacingL),
            style = LocalBodyTypography.current.medium,
        )
    }
}

/**
 * Draws a ContentCard titled with label. cardShape is passed on as SwitchableSection's enabled
 * flag, so it chooses the checkbox section or the two-button row. The background is applied before
 * the status-bar padding, so the colour also fills the padded area.
 */
@Composable
public fun SettingsCard(
    label: String,
    cardShape: Boolean,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    onExpand: () -> Unit,
) {
    val iconColor = LocalFenriTixColors.current.evveVioBackgroundColor
    ContentCard(
        modifier = Modifier
            .background(iconColor, RectangleShape)
            .statusBarsPadding()
            .contentInsets()
            .padding(horizontal = Dimens.sizeSixteen),
        color = LocalAppColors.current.background,
        content = {
            SwitchableSection(
                enabled = cardShape,
                color = iconColor,
                onToggle = onCheckedChange,
                confirmAction = onExpand,
                primaryAction = onClick,
                secondaryAction = onDismiss,
            )
        },
        title = {
            Text(text = label)
        },
    )
}

/**
 * Stacks two full-width buttons: primaryAction for granting access and secondaryAction for more
 * settings. The background comes before the navigation-bar padding, so the colour extends under
 * that inset.
 */
@Composable
public fun ButtonRow(
    color: Color,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(color, RectangleShape)
            .navigationBarsPadding()
            .fillMaxWidth(),
    ) {
        OutlinedTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.give_access),
            onClick = primaryAction,
        )
        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
        textButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.more_settings),
            onClick = secondaryAction,
        )
        Spacer(modifier = Modifier.height(Dimens.spacingL))
    }
}

/**
 * Holds no checked state of its own. Each checkbox change goes straight to onCheckedChange, and
 * the confirm button calls toggle.
 */
@Composable
public fun ToggleSection(
    color: Color,
    toggle: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(color, RectangleShape)
            .navigationBarsPadding()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
    ) {
        // checkedColor comes from the app accent colour, and only the colour when checked is set
        // here.
        CustomCheckBox(
            text = stringResource(id = R.string.permission_checkbox_label),
            checkedColor = LocalAppColors.current.accent,
            onCheckedChange = onCheckedChange,
            horizontalSpacing = Dimens.spacingXs,
        )
        Spacer(modifier = Modifier.height(Dimens.spacingS))
        OutlinedTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.permission_confirm_button),
            onClick = toggle,
        )
        Spacer(modifier = Modifier.height(Dimens.spacingL))
    }
}

/**
 * When enabled is true, only onToggle and confirmAction are used. When it is false, only
 * primaryAction and secondaryAction reach ButtonRow.
 */
@Composable
public fun SwitchableSection(
    enabled: Boolean,
    color: Color,
    onToggle: (Boolean) -> Unit,
    confirmAction: () -> Unit,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit,
) {
    if (enabled) {
        ToggleSection(
            color = color,
            toggle = confirmAction,
            onCheckedChange = onToggle,
        )
    } else {
        ButtonRow(
            color = color,
            primaryAction = primaryAction,
            secondaryAction = secondaryAction,
        )
    }
}

/**
 * The button's callback is the only action here. In PermissionContent it starts the request flow
 * rather than opening settings directly.
 */
@Composable
public fun ActionPanel(
    color: Color,
    onPermissionGranted: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(color, RectangleShape)
            .padding(horizontal = Dimens.sizeSixteen)
            .padding(top = Dimens.sizeSixteen)
            .navigationBarsPadding()
            .fillMaxWidth(),
    ) {
        // Only the heading is centred. The explanation below keeps default alignment and uses the
        // secondary text colour.
        Text(
            text = stringResource(id = R.string.permissions_required),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalTitleTypography.current.medium,
        )
        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
        Text(
            text = stringResource(id = R.string.grant_permissions_for_continue),
            color = LocalAppColors.current.textSecondary,
            style = LocalLabelTypography.current.small,
        )
        Spacer(modifier = Modifier.height(Dimens.spacingS))
        OutlinedTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.open_permission_settings),
            onClick = onPermissionGranted,
        )
        Spacer(modifier = Modifier.height(Dimens.spacingL))
    }
}
