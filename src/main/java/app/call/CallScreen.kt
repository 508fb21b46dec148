/*
 * Shows one scheduled call. It reads the call from the view model's state and uses the start time,
 * plus a clock that ticks each minute, to pick the call's stage, which it turns into a CallState.
 * That one CallState drives both the bottom buttons and the content column, so the tag, the join
 * button and the hyperlink text come from the same decision. Taps go back to CallViewModel, and
 * its navigation events are collected here and handed to the navigation observer. The scaffold is
 * only built once the state holds call information.
 */
package app.call

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.booking.slot.DateUtils2.diffUnits
import app.booking.slot.DateUtils2.parseUtcDate
import app.call.dimens.CallDimens
import app.booking.slot.DateUtils2.formatDefaultDate
import app.professional.CallInformation
import app.navigation18.ActivityNavigationObserver
import app.ui.dimens.Dimens
import app.ui.image.ImagePlaceholder
import app.ui.image.RemoteImage
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalCaptionTypography
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalLinkTypography
import app.ui.modifier.coloredShadow
import androidx.compose.ui.res.stringResource
import app.ui.tag.TagChipContent as TagChip
import androidx.compose.ui.unit.DpSize
import app.ui.tag.TagColors
import app.ui.tag.TagStyle
import app.ui.theme.AppTheme
import com.talratix.guarda.R
import com.talratix.guarda.common.ui.components.hyperlinktext.HyperlinkOccurrence
import hyperlinktext.HyperlinkClickableText
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.delay

@Composable
fun CallScreen(
    navigation: ActivityNavigationObserver,
    viewModel: CallViewModel = hiltViewModel<CallViewModel>().also { createdViewModel ->
        val lifecycleOwner = LocalLifecycleOwner.current
        // Hands the view model's navigation events to the navigation observer
        LaunchedEffect(createdViewModel) {
            // flowWithLifecycle stops collecting when the lifecycle drops below STARTED and starts
            // again on return, so events are not handed to the observer while the screen is in the
            // background. Keying the effect on the view model gives one collector per instance.
            createdViewModel.navigationEvents
                .flowWithLifecycle(lifecycleOwner.lifecycle)
                .collect { event -> navigation.onChanged(event) }
        }
    },
) {
    val uiState = viewModel.state
    val scrollState = rememberScrollState()

    // Refreshed every minute so the time-based call state follows the clock.
    var currentTime by remember { mutableStateOf(Date()) }
    // Keyed on Unit, the loop starts once when the screen enters composition and is cancelled when
    // it leaves, which ends the endless loop. Ticks count from that entry, not from the minute
    // boundary: entering at 10:00:40 gives updates at 10:01:40, 10:02:40 and so on, so a stage
    // change can appear up to about a minute late.
    LaunchedEffect(Unit) {
        while (true) {
            delay(60_000L)
            currentTime = Date()
        }
    }

    // The cast assumes the view model's state always holds a CallUiState.
    val state = (uiState.value as CallUiState)

    // This is registered outside the call-information check, so system back reaches
    // onBackButtonClick even while no call is loaded.
    BackHandler(onBack = viewModel::onBackButtonClick)

    // The member's glow background (MemberGlowBackgroundOrDefault, app/gradient/MemberIcon.kt) is not built.

    state.callInformation?.let { call ->
        val onJoinCallButton = viewModel::onJoinCallClick
        val onReschedule = viewModel::onRescheduleClick
        // Stages are checked in order. A completed call wins over any time check. An unparseable
        // start time falls to the same warning state as a start that has passed. The elvis
        // fallback can only come from the parse returning null, because every branch of the inner
        // when yields a CallState.
        val tag = when {
            call.completed -> CallState(
                tagColorStyle =  TagColors(
                    LocalColors.current.success,
                    LocalColors.current.surface
                ),
                tagText = stringResource(R.string.call_completed_tag),
                tagIcon = R.drawable.check_circle_icon,
                showHyperlinkText = false,
            )

            else -> call.startTime.parseUtcDate("yyyy-MM-dd'T'HH:mm:ss'Z'")
                ?.let { date ->
                    val now = currentTime
                    // now comes from currentTime, which is refreshed every minute, so this code
                    // recomposes as the start time and the 30-minute mark pass.
                    when {
                        // before is strict, so a start equal to now goes on to the minute checks.
                        // Once the start has passed, only rescheduling is offered.
                        date.before(now) -> CallState(
                            tagColorStyle =  TagColors(
                                LocalColors.current.warning,
                                LocalColors.current.textPrimary
                            ),
                            tagText = stringResource(R.string.refresh_2),
                            tagIcon = R.drawable.refresh_off_icon,
                            showHyperlinkText = true,
                            isFirstButtonEnabled = true,
                            firstButtonText = stringResource(R.string.ask_reschedule),
                            firstButtonLambda = onReschedule,
                        )

                        (diffUnits(now, date, Calendar.MINUTE)) > 30 -> {
                            // This branch is for more than 30 minutes per diffUnits: join is shown
                            // but disabled. For example, a result of 45 lands here, while 30 or 15
                            // falls to the next branch.
                            val dateTime = date.formatDefaultDate()
                            CallState(
                                tagText = dateTime,
                                tagColorStyle =  TagColors(
                                    LocalColors.current.primary,
                                    LocalColors.current.surface
                                ),
                                isFirstButtonEnabled = false,
                                firstButtonText = stringResource(R.string.join_call_button),
                                secondButtonText = stringResource(R.string.ask_reschedule),
                                firstButtonLambda = onJoinCallButton,
                                secondButtonLambda = onReschedule,
                            )
                        }

                        else -> {
                            // Within the 30-minute mark, isFirstButtonEnabled keeps its default of
                            // true, so join is enabled. showHyperlinkText also keeps its default
                            // of true here and in the branch above, so only the completed stage
                            // hides the hyperlink text.
                            val dateTime = date.formatDefaultDate()
                            CallState(
                                tagText = dateTime,
                                tagColorStyle =  TagColors(
                                    LocalColors.current.primary,
                                    LocalColors.current.surface
                                ),
                                firstButtonText = stringResource(R.string.join_call_button),
                                secondButtonText = stringResource(R.string.ask_reschedule),
                                firstButtonLambda = onJoinCallButton,
                                secondButtonLambda = onReschedule,
                            )
                        }
                    }
                }
        } ?: CallState(
            tagColorStyle =  TagColors(
                LocalColors.current.warning,
                LocalColors.current.textPrimary
            ),
            tagText = stringResource(R.string.refresh_2),
            tagIcon = R.drawable.refresh_off_icon,
            showHyperlinkText = true,
            isFirstButtonEnabled = true,
            firstButtonText = stringResource(R.string.ask_reschedule),
            firstButtonLambda = onReschedule,
        )

        // The same tag feeds the bottom bar and the content. The one scrollState goes to both the
        // toolbar and the scrolling column, so the toolbar sees the content's scroll position.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            topBar = {
                CallToolbar(
                    scrollState = scrollState,
                    navigation = navigation,
                    onBackClick = viewModel::onBackButtonClick,
                )
            },
            bottomBar = { CallButtons(callState = tag) },
            containerColor = LocalColors.current.background,
            content = { paddingValues ->
                CallContent(
                    modifier = Modifier
                        .padding(paddingValues)
                        .verticalScroll(scrollState),
                    callState = tag,
                    callInformation = call,
                    onLinkClick = viewModel::onLinkClick,
                )
            }
        )
    }
}

/**
 * Lays out, top to bottom: the stage tag, the call title, the professional's picture with the
 * platform name over its lower edge, and the platform link text when the stage allows it.
 */
@Composable
fun CallContent(
    modifier: Modifier,
    callState: CallState,
    callInformation: CallInformation,
    onLinkClick: (String) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(Dimens.contentPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
    ) {
        // Only the height is fixed, from Dimens.tagFontSize; the width is left unspecified.
        TagChip(
            tagText = callState.tagText,
            tagStyle = TagStyle(
                size = DpSize.Unspecified.copy(height = Dimens.tagFontSize),
                shape = CircleShape,
                textStyle = LocalCaptionTypography.current.regular,
            ),
            tagColors = callState.tagColorStyle,
            iconResId = callState.tagIcon,
        )

        // A title longer than two lines ends with an ellipsis.
        Text(
            text = callInformation.title,
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.title,
        )

        // The shadow sits on the box holding both the picture and the platform label, at 5% of the
        // primary text colour.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .coloredShadow(
                    color = AppTheme.colors.textPrimary,
                    alpha = 0.05f,
                    offsetY = CallDimens.shadowOffsetY,
                    blurRadius = CallDimens.shadowBlurRadius,
                )
        ) {
            // aspectRatio 1.2 makes the height the width divided by 1.2, so a 360 dp wide image is
            // 300 dp tall. Crop fills that box and cuts off whatever overflows it.
            RemoteImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.2f),
                url = callInformation.professional.picture,
                shape = AppTheme.shapes.medium,
                contentScale = ContentScale.Crop,
                placeholder = { ImagePlaceholder() },
            )
            // BottomStart lays this label over the image's lower edge. clip comes before
            // background so the surface fill takes the rounded shape, and padding comes after it
            // so the inset stays inside the fill.
            Text(
                text = callInformation.platform.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
                    .clip(AppTheme.shapes.medium)
                    .background(AppTheme.colors.surface)
                    .padding(Dimens.contentPadding),
                color = AppTheme.colors.textSecondary,
                style = LocalBodyTypography.current.regular,
            )
        }

        // Given the CallState built above, this is false only for a completed call.
        if (callState.showHyperlinkText) {
            val professional = callInformation.professional
            // The formatted string contains the professional's name, and the map ties that name to
            // the platform link. LAST picks which occurrence of the name becomes the link, and a
            // click passes the mapped URL to onLinkClick.
            HyperlinkClickableText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = CallDimens.hyperlinkPadding),
                text = stringResource(R.string.call_hyperlink, professional.name),
                hyperLinks = mapOf(professional.name to (callInformation.platform.link ?: "")),
                textStyle = LocalBodyTypography.current.regular,
                linkStyle = LocalLinkTypography.current.regular,
                color = AppTheme.colors.textPrimary,
                linkColor = AppTheme.colors.primary,
                textDecoration = TextDecoration.Underline,
                occurrence = HyperlinkOccurrence.LAST,
                onHyperLinkClick = onLinkClick
            )
        }
    }
}
