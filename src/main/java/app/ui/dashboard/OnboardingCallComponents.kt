/*
 * Compose UI for the home-screen onboarding call card. OnboardingCard is the entry point: it shows
 * a placeholder while loading, renders nothing when there is no call, and otherwise stacks
 * CallHeader, CallMessage and CallButtons inside a rounded card. The call's requiresReschedule
 * flag is passed to all three children. When it is set, they swap the title and date for fixed
 * strings and reduce the buttons to a single full-width outlined reschedule action.
 */
package app.ui.dashboard

import com.talratix.guarda.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.button.ColoredIconTextButton
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens
import extensions.orFalse
import app.compose.screen.ThemeLocals
import app.dimens.Dimens as AppDimens
import styling.ShapedTextStyle
import app.ui.card.CardWithRoundedCorners
import app.ui.modifier.testTagged
import app.ui.onboarding.LocalOnboardingLabels
import app.ui.placeholder.CardPlaceholder
import com.talratix.guarda.dashboard.home.logic.sections.CallType
import com.talratix.guarda.dashboard.home.logic.sections.OnboardingCall

@Composable
fun CallButtons(
    callType: CallType,
    isCallReminder: Boolean,
    showRescheduleButton: Boolean,
    onRescheduleClick: () -> Unit,
    onJoinCallClick: () -> Unit
) {
    // Branches are checked in order, so a pending reschedule wins over the call type. A phone call
    // that needs rescheduling still gets this outlined button, not the coloured one below.
    if (showRescheduleButton) {
        OutlinedTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .testTagged("home_card_onboarding_call_reschedule_button"),
            text = stringResource(R.string.onboarding_first_call_modal_reschedule),
            textStyle = ShapedTextStyle(
                size = Dimens.sizeFortyAlias2,
                shape = ThemeLocals.shapes.current.radiusM,
                textStyle = ThemeLocals.typography.current.bodyMedium
            ),
            onClick = onRescheduleClick
        )
    } else if (callType == CallType.PHONE_CALL) {
        // A phone call without a pending reschedule gets one coloured reschedule button and no
        // join action; it reuses the reschedule test tag.
        ColoredIconTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .testTagged("home_card_onboarding_call_reschedule_button"),
            text = stringResource(R.string.onboarding_first_call_modal_reschedule),
            textStyle = ShapedTextStyle(
                size = Dimens.sizeFortyAlias2,
                shape = ThemeLocals.shapes.current.radiusM,
                textStyle = ThemeLocals.typography.current.bodyMedium
            ),
            onClick = onRescheduleClick
        )
    } else {
        // Remaining call types, including the VIDEO_CALL fallback passed by OnboardingCard, split
        // the row evenly. Each button has weight(1F), so reschedule and join take equal halves
        // around the spacer.
        Row(Modifier.fillMaxWidth()) {
            // maxLines = 2 lets the reschedule label wrap inside its half-width slot.
            ColoredIconTextButton(
                modifier = Modifier
                    .weight(1F)
                    .testTagged("home_card_onboarding_call_reschedule_button"),
                text = stringResource(R.string.onboarding_first_call_modal_reschedule),
                textStyle = ShapedTextStyle(
                    size = Dimens.sizeFortyAlias2,
                    shape = ThemeLocals.shapes.current.radiusM,
                    textStyle = ThemeLocals.typography.current.bodyMedium
                ),
                onClick = onRescheduleClick,
                maxLines = 2
            )
            Spacer(Modifier.width(Dimens.sizeSixteen))
            // Join stays visible but is disabled until isCallReminder is true.
            OutlinedTextButton(
                modifier = Modifier
                    .weight(1F)
                    .testTagged("home_card_onboarding_call_join_call_button"),
                text = stringResource(R.string.app_join_now_cta_item),
                textStyle = ShapedTextStyle(
                    size = Dimens.sizeFortyAlias2,
                    shape = ThemeLocals.shapes.current.radiusM,
                    textStyle = ThemeLocals.typography.current.bodyMedium
                ),
                enabled = isCallReminder,
                onClick = onJoinCallClick
            )
        }
    }
}

@Composable
fun CallMessage(message: String, emptyCallMessageEnabled: Boolean) {
    // When the flag is set, the passed message is ignored and a fixed string resource is shown
    // instead. OnboardingCard sets the flag from requiresReschedule, so the formatted call date is
    // hidden for calls awaiting rescheduling.
    val formatLabel = if (emptyCallMessageEnabled) {
        stringResource(R.string.chapter_onboarding)
    } else {
        message
    }
    Text(
        modifier = Modifier.testTagged("home_card_onboarding_call_message"),
        text = formatLabel,
        color = ThemeLocals.colors.current.contentPrimary,
        style = ThemeLocals.secondaryTypography.current.bodyMedium
    )
}

@Composable
fun OnboardingCard(
    onboardingCall: OnboardingCall?,
    isLoading: Boolean,
    isCallReminder: Boolean,
    onRescheduleClick: () -> Unit,
    onJoinCallClick: () -> Unit
) {
    Column {
        // While loading, the placeholder replaces the card whatever onboardingCall holds.
        if (isLoading) {
            CardPlaceholder(
                modifier = Modifier.padding(horizontal = Dimens.sizeSixteen),
                height = AppDimens.cardPlaceholderHeight
            )
        } else {
            // A null call after loading leaves the Column with no children, so the section shows
            // nothing.
            if (onboardingCall != null) {
                // The same flag feeds the header, message and buttons, which keeps all three in
                // the same mode.
                val requiresReschedule = onboardingCall?.requiresReschedule.orFalse()
                CardWithRoundedCorners(
                    modifier = Modifier
                        .testTagged("home_card_onboarding_call")
                        .padding(horizontal = Dimens.sizeSixteen)
                ) {
                    Column(modifier = Modifier.padding(Dimens.sizeSixteen)) {
                        CallHeader(requiresReschedule)
                        Spacer(Modifier.height(Dimens.sizeSixteen))
                        // A null formatted date becomes an empty string; when requiresReschedule
                        // is set, CallMessage does not show it anyway.
                        CallMessage(onboardingCall?.callDateFormatted ?: "", requiresReschedule)
                        Spacer(Modifier.height(Dimens.buttonsTopSpacing))
                        // Arguments are positional: requiresReschedule lands in
                        // showRescheduleButton. A null callType falls back to VIDEO_CALL, which
                        // yields the two-button row.
                        CallButtons(
                            onboardingCall?.callType ?: CallType.VIDEO_CALL,
                            isCallReminder,
                            requiresReschedule,
                            onRescheduleClick,
                            onJoinCallClick
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun CallHeader(
    emptyCallMessageEnabled: Boolean
) {
    // When rescheduling, the title becomes a fixed description. Otherwise the title resource comes
    // from LocalOnboardingLabels, so the enclosing composition decides the wording.
    val title = if (emptyCallMessageEnabled) {
        stringResource(R.string.onboarding_onboarding_call_description)
    } else {
        stringResource(LocalOnboardingLabels.current.callTitleRes)
    }
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon sits centred in a square sized by callIconContainerSize, clipped to radiusS and
        // filled with iconBackground.
        Box(
            modifier = Modifier
                .size(AppDimens.callIconContainerSize)
                .clip(ThemeLocals.shapes.current.radiusS)
                .background(ThemeLocals.colors.current.iconBackground),
            contentAlignment = Alignment.Center
        ) {
            // An empty contentDescription gives accessibility services no label for this icon.
            Icon(
                painter = painterResource(2131231236),
                contentDescription = "",
                modifier = Modifier.size(AppDimens.callIconSize),
                tint = ThemeLocals.colors.current.contentPrimary
            )
        }
        Spacer(Modifier.width(Dimens.sizeSixteen))
        Text(
            text = title,
            color = ThemeLocals.colors.current.contentSecondary,
            style = ThemeLocals.typography.current.bodyMedium
        )
    }
}
